/*
 * Drives a phone-change flow for its view in two requests, each sent with the stored token and
 * encoded parameters. getcode requests a verification code and tells the view it was sent.
 * changePhone submits the verification request and calls showSuccess. Both show a loading
 * indicator first, hide it on every outcome, and pass error-code messages to the view.
 */
package privebex.cn.electriccharge_privebex.ui.presenter;

import android.content.Context;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

import privebex.cn.electriccharge_privebex.constant.NetworkPortUrl;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.ui.Base.BasePresenter;
import privebex.cn.electriccharge_privebex.ui.activty.myApplication;
import privebex.cn.electriccharge_privebex.ui.control.ChangePhoneContract;
import privebex.cn.electriccharge_privebex.util.MyNewStringCallback;
import privebex.cn.electriccharge_privebex.util.MyOkHttputls;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;

public class ChangePhonePresenter extends BasePresenter implements ChangePhoneContract.Presenter {
    private ChangePhoneContract.View view;

    public ChangePhonePresenter(ChangePhoneContract.View view){
        this.view=view;
    }

    @Override
    public void onDestroyView() {
        if (view != null) {
            view = null;
        }
    }

    @Override
    public void getcode(Context context, Map<String, String> map) {
        // showLoading runs without a null check, so getcode is to be called only while a view is
        // attached, before onDestroyView.
        view.showLoading();
        OkHttpUtils.post().
                addHeader("token",(String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, ""))
                .params(MyOkHttputls.getEncodeMap(map))
                .url(NetworkPortUrl.INSTANCE.getNewsmscode()).tag(context)
                .build().execute(new MyNewStringCallback(context) {
            @Override
            public void doErrorCodeThings(String data) {
                // Each callback returns early once onDestroyView has cleared the view, so a reply
                // that arrives after that touches nothing.
                if (view == null) return;
                view.dissLoading();
                view.showErrMsg(data);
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
                // The view gets a fixed message saying the verification code was sent; the
                // response body is not parsed.
                view.showCode("发送验证码成功");
            }
        });
    }

    @Override
    public void changePhone(Context context, Map<String, String> map) {
        // Same request shape as getcode, sent to the verification URL; success carries no data to
        // the view, only the showSuccess call.
        view.showLoading();
        OkHttpUtils.post().
                addHeader("token",(String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, ""))
                .params(MyOkHttputls.getEncodeMap(map))
                .url(NetworkPortUrl.INSTANCE.getVerifyNewSMSUrl()).tag(context)
                .build().execute(new MyNewStringCallback(context) {
            @Override
            public void doErrorCodeThings(String data) {
                if (view == null) return;
                view.dissLoading();
                view.showErrMsg(data);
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
                view.showSuccess();
            }
        });
    }

}
