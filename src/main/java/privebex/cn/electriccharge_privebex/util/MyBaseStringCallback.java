/*
 * Base HTTP string callback that checks each response for a forced-logoff result code before
 * passing it on. onResponse unwraps the body with MyOkHttputls.getInfo and parses it into
 * BaseResultEntity. On the logoff code it clears the login flags, finishes all tracked activities
 * and opens the login screen; otherwise it calls onMyResponse. Network failures go through
 * MyOkhttpReponserUtils.onError and then doErrorThings. Exceptions thrown while parsing or inside
 * onMyResponse also end in doErrorThings.
 */
package privebex.cn.electriccharge_privebex.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import privebex.cn.electriccharge_privebex.bean.BaseResultEntity;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.ui.activty.LoginActivity;

public abstract class MyBaseStringCallback extends StringCallback {
    protected Context mContext;

    public MyBaseStringCallback(Context context) {
        mContext = context;
    }

    /**
     * 网络错误
     *
     * @param call
     * @param e
     * @param id
     */
    @Override
    public void onError(Call call, Exception e, int id) {
        // Exceptions from the shared error handler or from doErrorThings are only printed, so they
        // never reach the HTTP library.
        try {
            MyOkhttpReponserUtils.onError(mContext, e);
            doErrorThings();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * 成功回来之后 判断
     */
    @Override
    public void onResponse(String response, int id) {
        // A null response is dropped silently: neither onMyResponse nor doErrorThings runs.
        if (response != null) {// 这里判断错误，放到每一个请求结果里面去判断了
            try {
                BaseResultEntity baseResultEntity = new Gson().fromJson(
                        MyOkHttputls.getInfo(response), BaseResultEntity.class);
                if (baseResultEntity.getResultCode() != null
                        && baseResultEntity.getResultCode().equals(
                        StatusCode.Forced_Logoff)) {
                    // 抢登陆，退出
                    SharedPreferencesUtils.setParam(mContext, StatusCode.islogin, false);
                    SharedPreferencesUtils.setParam(mContext, StatusCode.You_Hui_JUan, false);
                    // This cast and the finish() call below need mContext to be an Activity; any
                    // other Context throws ClassCastException, which the catch below routes to
                    // doErrorThings after the flags are already cleared.
                    ActivityCollectorUtlis.finishAll((Activity) mContext);
                    ToastUtils.show(mContext, "当前账号在其他手机登陆，您已被迫下线！");
                    Intent intent = new Intent(new Intent(
                            mContext,
                            LoginActivity.class));
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    intent.putExtra("701", "701");
                    mContext.startActivity(intent);
                    ((Activity) mContext).finish();
                } else {
                    // A throw from the subclass hook lands in the catch below, so doErrorThings
                    // also covers failures in onMyResponse.
                    onMyResponse(response);
                }
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    doErrorThings();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    /**
     * 回掉函数服务器错误的不会走这里
     */
    public abstract void onMyResponse(String response);

    /**
     * 网络错误的，会走这里
     */
    public abstract void doErrorThings();
}
