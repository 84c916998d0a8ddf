/*
 * Supports the post-evaluation screen with two posts. Each shows loading first, and each callback
 * hook dismisses it while the view is set. Both send the saved token and the caller's encoded map,
 * tagged with the context, and getlabel also sends the device IP. Reply data reaches the view only
 * through the success hook of getPostMsg, which parses a BaseResultEntity. All hooks return early
 * once onDestroyView has cleared the view field.
 */
package privebex.cn.electriccharge_privebex.ui.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

import privebex.cn.electriccharge_privebex.bean.BaseResultEntity;
import privebex.cn.electriccharge_privebex.constant.NetworkPortUrl;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.ui.Base.BasePresenter;
import privebex.cn.electriccharge_privebex.ui.activty.myApplication;
import privebex.cn.electriccharge_privebex.ui.control.PostEvaluationContract;
import privebex.cn.electriccharge_privebex.util.IpUtils;
import privebex.cn.electriccharge_privebex.util.MyNewStringCallback;
import privebex.cn.electriccharge_privebex.util.MyOkHttputls;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;

public class PostEvaluationPresenter extends BasePresenter implements PostEvaluationContract.Presenter {
    /**
     * Set by the constructor and nulled by onDestroyView. Both showLoading calls read it without a
     * guard, so requests must start while it is set.
     */
    private PostEvaluationContract.View view;

    public PostEvaluationPresenter(PostEvaluationContract.View view) {
        this.view = view;
    }

    @Override
    public void onDestroyView() {
        if (view != null)
            view = null;
    }

    @Override
    public void getlabel(Context context, Map<String, String> map) {

        view.showLoading();
        OkHttpUtils
                .post()
                .addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, ""))
                .addHeader("ip", IpUtils.getIPAddress(context))
                .params(MyOkHttputls.getEncodeMap(map))
                .url(NetworkPortUrl.INSTANCE.getUrlGoLogin())
                .tag(context)
                .build()
                .execute(new MyNewStringCallback(context) {
                    @Override
                    public void doErrorCodeThings(String decodeStr) {
                        if (view == null) return;
                        view.dissLoading();
                        view.showErrMsg(decodeStr);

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

                    }
                });

    }

    @Override
    public void getPostMsg(Context context, Map<String, String> map) {
        view.showLoading();
        OkHttpUtils
                .post()
                .addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, ""))
                .params(MyOkHttputls.getEncodeMap(map))
                .url(NetworkPortUrl.INSTANCE.getUrlCommitMode1())
                .tag(context)
                .build()
                .execute(new MyNewStringCallback(context) {
                    @Override
                    public void doErrorCodeThings(String decodeStr) {
                        if (view == null) return;
                        view.dissLoading();
                        view.showErrMsg(decodeStr);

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

                        if (view == null)
                            return;
                        // Loading is dismissed first; then the parsed BaseResultEntity goes to
                        // showPostMsg.
                        view.dissLoading();
                        view.showPostMsg(new Gson().fromJson(response, BaseResultEntity.class));
                    }
                });
    }
}
