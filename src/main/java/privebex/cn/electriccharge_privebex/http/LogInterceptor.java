/*
 * Logs each OkHttp request with its method, path, decoded query pairs and form field names, and
 * times the call. When the reply is JSON with a string field named response, that field is decoded
 * with the shared XOR/Base64 decoder and becomes the body the caller receives; otherwise the raw
 * text is kept. The static format method indents JSON text for display.
 */
package privebex.cn.electriccharge_privebex.http;

import android.net.Uri;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.yxr.util.endecode.YxrDataEnDecodeXorBase64;

import java.io.IOException;
import java.util.Locale;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import privebex.cn.electriccharge_privebex.constant.NetworkPort;

public  class LogInterceptor implements Interceptor {
    private final static String TAG = LogInterceptor.class.getSimpleName();
    /**
     * The key bytes and the decoder are built once, when the class loads, and every instance
     * shares them.
     */
    public static byte[] srtbyte= NetworkPort.INSTANCE.getEncryptionKey().getBytes();
    public static YxrDataEnDecodeXorBase64 yxrDataEnDecodeXorBase64=new YxrDataEnDecodeXorBase64(srtbyte);

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The start time is taken before proceed, so the logged cost covers the network call,
        // reading the body and decoding it.
        long t1 = System.nanoTime();
        StringBuffer sBuffer = new StringBuffer();
        sBuffer.append(request.method());
        sBuffer.append("\n");
        String[] params = request.url().toString().split("\\?");
        sBuffer.append(params[0]);
        sBuffer.append("\n");
        // The query is logged only when the URL splits into exactly two parts; a URL with a second
        // '?' logs only the part before the first one.
        if (params.length == 2) {
            String[] param = params[1].split("&");
            for (String str :
                    param) {
                sBuffer.append(Uri.decode(str));
                sBuffer.append("\n");
            }

        }

        if (request.body()instanceof FormBody) {
            FormBody formBody = (FormBody) request.body();
            if (formBody != null) {
                sBuffer.append("post:");
                sBuffer.append("\n");
                for (int i = 0; i < formBody.size(); i++) {
                    // Form values are masked, so only field names reach the log.
                    sBuffer.append(formBody.name(i) + "=***");
                    sBuffer.append("\n");
                }

            }
        }


        Response response = chain.proceed(request);
        //这个chain里面包含了request和response，所以你要什么都在这里面了吧

        String bodyString = response.body().string();
        // A body can be read only once, so its text is kept here and the response is rebuilt with
        // it below.
        String data = bodyString;
        try {
            JSONObject responseObject = JSONObject.parseObject(bodyString);
            String responseS = responseObject == null ? null : responseObject.getString("response");
            if (responseS != null) {
                String decoded = yxrDataEnDecodeXorBase64.decodeDataInfo(responseS);
                if (decoded != null) {
                    data = decoded;
                }
            }
        } catch (RuntimeException e) {
            Log.w(TAG, "response is not encoded json", e);
        }


        long t2 = System.nanoTime();
        // Logs the body's size, not its content; for example, 12,345,678 ns elapsed prints as
        // 12.3ms.
        Log.i(TAG, String.format(Locale.getDefault(), "%s cost %.1fms%n%d chars", sBuffer.toString(), (t2 - t1) / 1e6d, data.length()));
        // The new body is always labeled application/json, whatever type the server sent.
        return response.newBuilder().body(ResponseBody.create(MediaType.parse("application/json"),data)).build();
    }

    /**
     * Adds a newline after every brace, bracket and comma and indents by depth with tabs, without
     * treating quoted text specially. For example, {"a":[1,2]} becomes {, then a tab and "a":[,
     * then 1, and 2 each after two tabs, then a tab and ], then }.
     */
    public static String format(String json) {
        StringBuffer result = new StringBuffer();
        int level = 0;
        for (int index = 0; index < json.length(); index++) {
            char c = json.charAt(index);
            if (level > 0 && '\n' == result.charAt(result.length() - 1)) {
                result.append(getLevelStr(level));
            }
            switch (c) {
                case '{':
                case '[':
                    result.append(c + "\n");
                    level++;
                    break;
                case ',':
                    result.append(c + "\n");
                    break;
                case '}':
                case ']':
                    result.append("\n");
                    level--;
                    result.append(getLevelStr(level));
                    result.append(c);
                    break;
                default:
                    result.append(c);
                    break;
            }
        }

        return result.toString();
    }

    // 获得缩进字符串
    private static String getLevelStr(int level) {
        StringBuffer levelStr = new StringBuffer();
        for (int levelI = 0; levelI < level; levelI++) {
            levelStr.append("\t");
        }
        return levelStr.toString();
    }
}
