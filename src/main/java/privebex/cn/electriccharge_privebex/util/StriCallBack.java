/*
 * Callback whose parsed result is the response body read as text, passed through
 * MyOkHttputls.getInfo, then converted with toString.
 */
package privebex.cn.electriccharge_privebex.util;

import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class StriCallBack extends Callback<String> {

    @Override
    public String parseNetworkResponse(Response response, int id) throws IOException {
        return MyOkHttputls.getInfo(response.body().string()).toString();
    }

}
