/*
 * Sends app requests through Volley on the application-wide queue. sendVolleyJson and
 * sendVolleyJsonRepeat both build their POST through jsonRequest, whose getParams encodes the JSON
 * under the form field "request" and whose listener decodes the reply with MyOkHttputls.getInfo
 * before parsing it. Image loads use the same queue, and every request is tagged with the caller's
 * context. Unreadable replies, handler exceptions and network errors all end in onError.
 */
package privebex.cn.electriccharge_privebex.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.StringRequest;
import com.yxr.util.endecode.YxrDataEnDecodeXorBase64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import privebex.cn.electriccharge_privebex.http.LogInterceptor;
import privebex.cn.electriccharge_privebex.ui.activty.myApplication;

/**
 * Volley 网络请求
 * Posts a JSON text as the one form field "request" (encoded), on myApplication's queue, and hands
 * the decoded reply to the callback as a JSONObject on the main thread.
 */
public class HttpGetInfomation {
    /** The wire codec, shared with LogInterceptor. */
    public static YxrDataEnDecodeXorBase64 yxrDataEnDecodeXorBase64 = LogInterceptor.yxrDataEnDecodeXorBase64;

    public static void sendVolleyJson(Context context, String json, String url, VolleyJsonCallback callback) {
        myApplication.getHttpQueue().add(jsonRequest(context, json, url, callback));
    }

    /** As sendVolleyJson, retrying a timed-out request up to retryCount times. */
    public static void sendVolleyJsonRepeat(Context context, String json, int retryCount, String url, VolleyJsonCallback callback) {
        Request<String> request = jsonRequest(context, json, url, callback);
        // This policy replaces the request's default one; retryCount counts retries after the
        // first attempt, so 2 allows three tries, each with its timeout grown by the backoff
        // multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, retryCount,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        myApplication.getHttpQueue().add(request);
    }

    private static Request<String> jsonRequest(Context context, final String json, String url, final VolleyJsonCallback callback) {
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // Parse failures and any exception thrown by the caller's onSuccess land in
                    // the catch, so onError can also run after a handler fails partway.
                    callback.onSuccess(JSONObject.parseObject(MyOkHttputls.getInfo(response)));
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onError();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onError();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // Volley calls getParams while building the body, so encoding happens at send time
                // and the body is form-encoded with this single field.
                params.put("request", yxrDataEnDecodeXorBase64.encodeDataInfo(json));
                return params;
            }
        };
        // The context tag lets a caller cancel its pending requests, e.g. with the queue's
        // cancelAll(context).
        request.setTag(context);
        return request;
    }

    /** Loads an image; the bitmap goes to the callback and, when given, into imageView. */
    public static void getVolleyImage(Context context, final ImageView imageView, String url, final VolleyJsonImageCallback callback) {
        // Max width and height of 0 decode the image at full size; RGB_565 uses two bytes per
        // pixel instead of four.
        ImageRequest request = new ImageRequest(url, new Response.Listener<Bitmap>() {
            @Override
            public void onResponse(Bitmap response) {
                if (imageView != null) {
                    imageView.setImageBitmap(response);
                }
                try {
                    // The view is filled before the callback; an IOException from the callback is
                    // only logged and does not reach onError.
                    callback.onSuccess(response);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }, 0, 0, ImageView.ScaleType.CENTER_INSIDE, Bitmap.Config.RGB_565, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onError();
            }
        });
        request.setTag(context);
        myApplication.getHttpQueue().add(request);
    }

    /** 图片转 BASE64 (JPEG, no line breaks). */
    public static String Bitmap2StrByBase64(Bitmap bitmap) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Quality 60 trades detail for size; NO_WRAP keeps the text on one line so it can sit in a
        // JSON string.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 60, bos);
        return Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP);
    }

    public static abstract class VolleyJsonCallback {
        public abstract void onSuccess(JSONObject result) throws Exception;

        /** 网络错误 */
        public void onError() {
        }
    }

    public static abstract class VolleyJsonImageCallback {
        public abstract void onSuccess(Bitmap result) throws IOException;

        public void onError() {
        }
    }
}
