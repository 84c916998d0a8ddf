/*
 * Presenter that sends charging commands to the server. stopCharging posts to the stop-charge url
 * and reports success or failure to the view, while getOverCharge posts to the charge callback url
 * and only manages the loading indicator. Both read the token from shared preferences, pass the
 * caller's map through MyOkHttputls.getEncodeMap, tag the request with the given context and hand
 * the body to a MyNewStringCallback subclass. Each callback checks that the view is still
 * attached, because onDestroyView sets it to null and a response can arrive afterwards.
 */
package privebex.cn.electriccharge_privebex.ui.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.Map;

import privebex.cn.electriccharge_privebex.bean.BaseResultEntity;
import privebex.cn.electriccharge_privebex.constant.NetworkPortUrl;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.ui.Base.BasePresenter;
import privebex.cn.electriccharge_privebex.ui.activty.myApplication;
import privebex.cn.electriccharge_privebex.ui.control.UseCouponListContract;
import privebex.cn.electriccharge_privebex.util.MyNewStringCallback;
import privebex.cn.electriccharge_privebex.util.MyOkHttputls;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;
import privebex.cn.electriccharge_privebex.util.ToastUtils;

public class UseCouponListPresenter extends BasePresenter implements UseCouponListContract.Presenter {

    /**
     * Set in the constructor and cleared in onDestroyView; callbacks treat null as a detached
     * screen and return early.
     */
    private UseCouponListContract.View view;

    public UseCouponListPresenter(UseCouponListContract.View view){this.view=view;}

    @Override
    public void onDestroyView() {
        if (null != view) {
            view = null;
        }
    }
    /**
     * Shows loading, then posts the form. While the view is attached, every outcome dismisses
     * loading and ends in exactly one of success or failure on the view.
     */
    @Override
    public void stopCharging(Context context, Map<String ,String > map) {
        view.showLoading();
        // The token falls back to the default passed here when none is stored, and the request is
        // sent either way.
        String str = (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, "");
        PostFormBuilder builder = OkHttpUtils
                .post();

        // The caller's map passes through getEncodeMap before it becomes form parameters.
        builder.addHeader("token", str)
                .params(MyOkHttputls.getEncodeMap(map))
                .url(NetworkPortUrl.INSTANCE.getUrlStopCharge())
                .tag(context)
                .build()
                .execute(new MyNewStringCallback(context) {
                    @Override
                    public void doErrorCodeThings(String code) {
                        if (view == null) return;
                        view.dissLoading();
                        // A server error code gets both the message and the failure callback, so
                        // the view shows the code and also takes its failure path.
                        view.showErrMsg(code);
                        view.showPileChargingFail();

                    }

                    @Override
                    public void doErrorThings() {
                        if (view == null) return;
                        view.dissLoading();
                        view.showPileChargingFail();
                    }

                    @Override
                    public void doNoneThings() {
                        if (view == null) return;
                        view.dissLoading();
                        view.showPileChargingFail();
                    }

                    @Override
                    public void onMyResponse(String response) {
                        Gson gson = new Gson();
                        // The body is parsed as BaseResultEntity only to take its msg. That msg is
                        // toasted through mContext before the view check, so the toast appears
                        // even after the screen is detached.
                        BaseResultEntity entity = gson.fromJson(response, BaseResultEntity.class);

                        ToastUtils.showPostEvaluatToast(mContext, entity.getMsg());
                        if (view == null) return;
                        view.dissLoading();
                        // Any body routed to onMyResponse counts as success; the entity's content
                        // is not checked here.
                        view.showPileChargingSuccess();

                    }
                });


    }

    /**
     * Posts to the charge callback url with the same token header and decoded params. Every outcome
     * dismisses loading while the view is attached; none is passed back to the view as success or
     * failure.
     */
    @Override
    public void getOverCharge(Context mContext, Map<String, String> map) {
        // Loading is shown first, and whichever callback fires later dismisses it.
        view.showLoading();
        String str = (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, "");
        PostFormBuilder builder = OkHttpUtils
                .post();

        builder.addHeader("token", str)
                .params(MyOkHttputls.getEncodeMap(map))
                .url(NetworkPortUrl.INSTANCE.getCallbackCharge())
                .tag(mContext)
                .build()
                .execute(new MyNewStringCallback(mContext) {
                    @Override
                    public void doErrorCodeThings(String code) {
                        if (view == null) return;
                        view.dissLoading();
                    }

                    @Override
                    public void doErrorThings() {
                        if (view == null) return;
                        view.dissLoading();
                    }

                    @Override
                    public void doNoneThings() {
                        if (view == null) return;
                        view.dissLoading();
                    }

                    @Override
                    public void onMyResponse(String response) {
                        // The response body is ignored; reaching this branch only ends the loading
                        // state.
                        if (view == null) return;
                        view.dissLoading();
                    }
                });

    }
}
