// Replacement of the OkHttpUtils library: runs one built request on the shared client and reports
// to a Callback on the main thread (onBefore, then onResponse or onError, then onAfter);
// parseNetworkResponse runs on the network thread. A call cancelled through cancelTag reports
// nothing, so no callback reaches a closed screen.
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class RequestCall {
    private final Request request;
    /**
     * Always 0, so every callback gets id 0, where the library passes the id set on its request
     * builder (no id setter exists here).
     */
    private final int id = 0;

    public RequestCall(Request request) {
        this.request = request;
    }

    @SuppressWarnings("unchecked")
    public void execute(final Callback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        if (Looper.myLooper() == Looper.getMainLooper()) {
            callback.onBefore(request, id);
        } else {
            main.post(() -> callback.onBefore(request, id));
        }
        Request sent = request;
        // Only a multipart body reports upload progress here; the library wraps the posted form
        // body for progress whether or not it holds files.
        if (request.body() instanceof MultipartBody) {
            sent = request.newBuilder().method(request.method(), new ProgressBody(request.body(), callback, main)).build();
        }
        OkHttpUtils.getInstance().getOkHttpClient().newCall(sent).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        fail(call, new IOException("request failed, response code " + response.code()));
                        return;
                    }
                    final Object result = callback.parseNetworkResponse(response, id);
                    main.post(() -> {
                        // A cancelled call reports nothing here, and fail does the same, where the
                        // library still calls onError and onAfter.
                        if (call.isCanceled()) return;
                        callback.onResponse(result, id);
                        callback.onAfter(id);
                    });
                } catch (Exception e) {
                    fail(call, e);
                } finally {
                    response.close();
                }
            }

            private void fail(Call call, Exception e) {
                main.post(() -> {
                    if (call.isCanceled()) return;
                    callback.onError(call, e, id);
                    callback.onAfter(id);
                });
            }
        });
    }

    /** Reports upload progress of a multipart body to the callback's inProgress. */
    private final class ProgressBody extends RequestBody {
        private final RequestBody body;
        private final Callback callback;
        private final Handler main;

        ProgressBody(RequestBody body, Callback callback, Handler main) {
            this.body = body;
            this.callback = callback;
            this.main = main;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    final float progress = written * 1f / total;
                    main.post(() -> callback.inProgress(progress, total, id));
                }
            });
            body.writeTo(counting);
            counting.flush();
        }
    }
}
