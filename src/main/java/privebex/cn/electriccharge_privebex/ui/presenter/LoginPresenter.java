/*
 * Handles phone login in two steps: getcode asks the server to send a verification code, and Login
 * posts the credentials and hands the parsed LoginBean to the view. Both requests carry the stored
 * token, falling back to an empty string, and an "ip" header taken from the application context.
 * Both wrap their callbacks in MyNewStringCallback with the same failure handling. The view field
 * is shared with onDestroyView, so every callback checks it before use.
 */
package privebex.cn.electriccharge_privebex.ui.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

import privebex.cn.electriccharge_privebex.bean.LoginBean;
import privebex.cn.electriccharge_privebex.constant.NetworkPortUrl;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.ui.Base.BasePresenter;
import privebex.cn.electriccharge_privebex.ui.activty.myApplication;
import privebex.cn.electriccharge_privebex.ui.control.LoginContract;
import privebex.cn.electriccharge_privebex.util.IpUtils;
import privebex.cn.electriccharge_privebex.util.MyNewStringCallback;
import privebex.cn.electriccharge_privebex.util.MyOkHttputls;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;

public class LoginPresenter extends BasePresenter implements LoginContract.Presenter {
    private LoginContract.View view;
    public  LoginPresenter(LoginContract.View loginView){
        this.view=loginView;
    }
    @Override
    public void onDestroyView() {
        if (view!=null){
            view=null;
        }
    }
    /**
     * Requests a verification code for the number in the map. The body of a successful reply is
     * not parsed; the view just gets a fixed success message.
     */
    @Override
    public void getcode(Context context, Map<String, String> map) {
        view.showLoading();
        // The IP comes from the application context rather than the caller's context, unlike the
        // other presenters.
        OkHttpUtils.post()
                .addHeader("token",(String)SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token,""))
                .addHeader("ip",IpUtils.getIPAddress(myApplication.getApplication()))
                .params(MyOkHttputls.getEncodeMap(map))
                .url(NetworkPortUrl.INSTANCE.getUrlGetIPhobeMessage())
                .tag(context)
                .build()
                .execute(new MyNewStringCallback(context) {
                    @Override
                    public void onMyResponse(String response) {
                        // Returning early drops replies that arrive after onDestroyView; the
                        // loader is then not hidden either.
                        if (view == null) return;
                        view.dissLoading();
                        view.showCode("发送验证码成功");
                    }
                    @Override
                    public void doErrorCodeThings(String errCode) {
                        if (view == null) return;
                        view.dissLoading();
                        view.showErrMsg(errCode);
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
                });
    }

    /**
     * Posts the login form; on success the reply is parsed into LoginBean, while failures hide the
     * loader and report any error code.
     */
    @Override
    public void Login(Context context, final Map<String, String> map) {
        view.showLoading();
        OkHttpUtils.post()
                .addHeader("token",(String)SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token,""))
                .addHeader("ip",IpUtils.getIPAddress(myApplication.getApplication()))
                .params(MyOkHttputls.getEncodeMap(map))
                .url(NetworkPortUrl.INSTANCE.getUrlGoLogin())
                .tag(context)
                .build()
                .execute(new MyNewStringCallback(context) {
                    @Override
                    public void onMyResponse(String response) {
                        if (view == null) return;
                        view.dissLoading();
                        LoginBean bean = new Gson().fromJson(response, LoginBean.class);
                        // A reply without a data object hides the loader but calls nothing else on
                        // the view, so the login screen stays as it was.
                        if(bean.getData() != null){
                            view.showData(bean);
                        }
                    }
                    @Override
                    public void doErrorCodeThings(String errCode) {
                        if (view == null) return;
                        view.dissLoading();
                        view.showErrMsg(errCode);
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
                });
    }
}
