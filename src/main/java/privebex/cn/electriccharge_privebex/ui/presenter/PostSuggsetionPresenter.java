/*
 * Sends the user-suggestion requests and shows the view's loading indicator while each one runs.
 * Each request sends the saved login token as a header, sends the caller's map after passing it
 * through MyOkHttputls.getEncodeMap, and is tagged with the given context. Replies arrive through
 * a MyNewStringCallback subclass with four hooks: server error code, empty result, failure and
 * success. Every hook first checks that view is still set, so a reply that lands after
 * onDestroyView is dropped. Neither request passes response data to the view; success only hides
 * the loading indicator.
 */
package privebex.cn.electriccharge_privebex.ui.presenter;

import android.content.Context;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

import privebex.cn.electriccharge_privebex.constant.NetworkPortUrl;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.ui.Base.BasePresenter;
import privebex.cn.electriccharge_privebex.ui.activty.myApplication;
import privebex.cn.electriccharge_privebex.ui.control.PostSuggsetionContract;
import privebex.cn.electriccharge_privebex.util.IpUtils;
import privebex.cn.electriccharge_privebex.util.MyNewStringCallback;
import privebex.cn.electriccharge_privebex.util.MyOkHttputls;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;

public class PostSuggsetionPresenter extends BasePresenter implements PostSuggsetionContract.Presenter {
    /**
     * Set by the constructor and cleared by onDestroyView. The callbacks read it when the reply
     * arrives, not when the request is sent.
     */
    private PostSuggsetionContract.View view;

    public PostSuggsetionPresenter(PostSuggsetionContract.View view) {
        this.view = view;

    }
    @Override
    public void onDestroyView() {
        // Clearing the reference is what lets the callbacks' null checks drop replies that arrive
        // after the screen is gone.
        if (view!=null){
            view=null;
        }
    }


    @Override
    public void getlabel(Context context, Map<String, String> map) {
        // showLoading is called before the request is built, and each callback hook ends in
        // dissLoading, so the indicator is hidden however the call finishes.
        view.showLoading();
        OkHttpUtils.post()
                .addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token,""))
                .params(MyOkHttputls.getEncodeMap(map))
                .url(NetworkPortUrl.INSTANCE.getUrlGoLogin())
                .tag(context)
                .build()
                .execute(new MyNewStringCallback(context) {
                    @Override
                    public void doErrorCodeThings(String errorMsg) {
                        // A server-reported error is the only case that shows a message. The
                        // empty-result and failure hooks only hide the loading indicator.
                        if (view == null) return;
                        view.dissLoading();
                        view.showErrMsg(errorMsg);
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
                        // The response string is not read here. Success looks the same to the view
                        // as an empty result.
                        if (view == null) return;
                        view.dissLoading();


                    }
                });
    }

    @Override
    public void getPostMsg(Context context, Map<String, String> map) {
        view.showLoading();

        OkHttpUtils.post()
                .addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token,""))
                .addHeader("ip", IpUtils.getIPAddress(context))
                .params(MyOkHttputls.getEncodeMap(map))
                .url(NetworkPortUrl.INSTANCE.getUrlGoLogin())
                .tag(context)
                .build()
                .execute(new MyNewStringCallback(context) {
                    @Override
                    public void doErrorCodeThings(String errorMsg) {
                        if (view == null) return;
                        view.dissLoading();
                        view.showErrMsg(errorMsg);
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
                        // The reply body is ignored, so the view gets no confirmation beyond the
                        // loading indicator going away.
                        if (view == null) return;
                        view.dissLoading();

                    }
                });

    }


}
