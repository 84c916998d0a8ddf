/*
 * Runs the two startup requests for the splash screen. One posts to the boot-app endpoint and
 * hands a parsed BootAppBean to the view; the other posts to the auto-login endpoint and hands
 * back a LoginBean. Both follow the same steps: show loading, post the encoded params with token
 * and ip headers, then dismiss loading in every callback hook before reporting. All callbacks
 * share the view reference, and onDestroyView clears it. Each hook checks it for null first, so a
 * response that arrives after the screen is gone is dropped.
 */
package privebex.cn.electriccharge_privebex.ui.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

import privebex.cn.electriccharge_privebex.bean.BootAppBean;
import privebex.cn.electriccharge_privebex.bean.LoginBean;
import privebex.cn.electriccharge_privebex.constant.NetworkPortUrl;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.ui.Base.BasePresenter;
import privebex.cn.electriccharge_privebex.ui.activty.myApplication;
import privebex.cn.electriccharge_privebex.ui.control.SplashContract;
import privebex.cn.electriccharge_privebex.util.IpUtils;
import privebex.cn.electriccharge_privebex.util.MyNewStringCallback;
import privebex.cn.electriccharge_privebex.util.MyOkHttputls;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;

public class SplashPresenter extends BasePresenter implements SplashContract.Presenter {
    /**
     * Set once by the constructor and cleared by onDestroyView. The callbacks read it when the
     * response arrives, not when the request was made.
     */
    private SplashContract.View view;

    public SplashPresenter(SplashContract.View view) {
        this.view = view;
    }

    @Override
    public void onDestroyView() {
        if (view != null) {
            this.view = null;
        }
    }

    @Override
    public void getAddData(Context context, Map<String, String> params) {
        // This runs before the request is built, so the view must still be attached when
        // getAddData is called; only the callbacks guard against a cleared view.
        view.showLoading();
        // The token is read from shared preferences on every call, so a token stored after a login
        // goes out with the next request. tag(context) lets the request be cancelled by that
        // context.
        OkHttpUtils
                .post()
                .addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, ""))
                .addHeader("ip", IpUtils.getIPAddress(context))
                .params(MyOkHttputls.getEncodeMap(params))
                .url(NetworkPortUrl.INSTANCE.getBootApp())
                .tag(context)
                .build()
                .execute(new MyNewStringCallback(context) {
                    @Override
                    public void doErrorCodeThings(String message) {
                        // Returns without touching the UI once onDestroyView has run, so a late
                        // reply never calls into a destroyed screen.
                        if (view == null) return;
                        view.dissLoading();
                        view.showErrMsg(message);
                    }

                    @Override
                    public void doNoneThings() {
                        if (view == null) return;
                        view.dissLoading();
                    }

                    @Override
                    public void doErrorThings() {
                        if (view == null) return;
                        view.dissLoading();
                    }

                    @Override
                    public void onMyResponse(String response) {
                        if (view == null) return;
                        view.dissLoading();
                        // A new Gson parses the raw body. Malformed JSON makes fromJson throw
                        // inside this callback, after loading has already been dismissed, and
                        // nothing reaches showAddData.
                        view.showAddData(new Gson().fromJson(response, BootAppBean.class));
                    }
                });

    }

    @Override
    public void getaAutoLogin(Context context, Map<String, String> params) {
        // Same flow and null guards as getAddData. It differs only in the auto-login endpoint and
        // in parsing the reply as a LoginBean for showAutoLogin.
        view.showLoading();
        OkHttpUtils
                .post()
                .addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, ""))
                .addHeader("ip", IpUtils.getIPAddress(context))
                .params(MyOkHttputls.getEncodeMap(params))
                .url(NetworkPortUrl.INSTANCE.getAutologin())
                .tag(context)
                .build()
                .execute(new MyNewStringCallback(context) {
                    @Override
                    public void doErrorCodeThings(String message) {
                        if (view == null) return;
                        view.dissLoading();
                        view.showErrMsg(message);
                    }

                    @Override
                    public void doNoneThings() {
                        if (view == null) return;
                        view.dissLoading();
                    }

                    @Override
                    public void doErrorThings() {
                        if (view == null) return;
                        view.dissLoading();
                    }

                    @Override
                    public void onMyResponse(String response) {
                        if (view == null) return;
                        view.dissLoading();
                        view.showAutoLogin(new Gson().fromJson(response, LoginBean.class));
                    }
                });

    }
}
