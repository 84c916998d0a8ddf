/*
 * Loads nearby charging-station groups for a list screen. getNearStationData shows a loading
 * indicator, posts the search form with the saved token and device IP, and decodes a successful
 * reply into NearListBean for the view. Each of the four overridden callbacks hides the indicator
 * first, so loading ends on success, error code, empty result or failure alike. The view field is
 * the only state and is cleared by onDestroyView.
 */
package privebex.cn.electriccharge_privebex.ui.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.Map;

import privebex.cn.electriccharge_privebex.bean.NearListBean;
import privebex.cn.electriccharge_privebex.constant.NetworkPortUrl;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.ui.Base.BasePresenter;
import privebex.cn.electriccharge_privebex.ui.activty.myApplication;
import privebex.cn.electriccharge_privebex.ui.control.NearStationContract;
import privebex.cn.electriccharge_privebex.util.IpUtils;
import privebex.cn.electriccharge_privebex.util.MyNewStringCallback;
import privebex.cn.electriccharge_privebex.util.MyOkHttputls;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;

public class NearStationPresenter extends BasePresenter implements NearStationContract.Presenter {
    private NearStationContract.View view;

    public NearStationPresenter(NearStationContract.View view) {
        this.view = view;
    }

    @Override
    public void onDestroyView() {
        if (view != null) {
            view = null;
        }
    }

    @Override
    public void getNearStationData(Context context, Map<String, String> params) {
        // These callbacks use the view without testing it, so the view must still be set when a
        // reply arrives.
        view.showLoading();
        PostFormBuilder builder = OkHttpUtils.post()
                .addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, ""))
                .addHeader("ip", IpUtils.getIPAddress(myApplication.getApplication()));
        builder.params(MyOkHttputls.getEncodeMap(params))
                .url(NetworkPortUrl.INSTANCE.getSearchStakeGroup())
                .tag(context)
                .build()
                .execute(new MyNewStringCallback(context) {
                    @Override
                    public void doErrorCodeThings(String respon) {
                        view.dissLoading();
                        view.showErrMsg(respon);
                    }

                    @Override
                    public void doNoneThings() {
                        view.dissLoading();
                    }

                    @Override
                    public void doErrorThings() {
                        view.dissLoading();
                    }

                    @Override
                    public void onMyResponse(String response) {
                        // Loading is dismissed before parsing, so the indicator closes even if
                        // decoding then throws.
                        view.dissLoading();
                        Gson gson = new Gson();
                        NearListBean nearListBean = gson.fromJson(response, NearListBean.class);
                        view.showNearStationData(nearListBean);
                    }
                });
    }

    @Override
    public void getinitTab(Context context) {

    }
}
