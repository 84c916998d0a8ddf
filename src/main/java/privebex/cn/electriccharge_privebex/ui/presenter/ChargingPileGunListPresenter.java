/*
 * Requests a list from the server for its view. getGunList shows a loading indicator, posts the
 * encoded parameters with the stored token, and hides the indicator on every outcome. Error codes
 * reach the view as messages. A successful body is parsed with Gson into OutstandingOrderBean and
 * passed to showGunList. onDestroyView clears the view reference.
 */
package privebex.cn.electriccharge_privebex.ui.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

import privebex.cn.electriccharge_privebex.bean.OutstandingOrderBean;
import privebex.cn.electriccharge_privebex.constant.NetworkPortUrl;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.ui.Base.BasePresenter;
import privebex.cn.electriccharge_privebex.ui.activty.myApplication;
import privebex.cn.electriccharge_privebex.ui.control.ChargingPileGunListContract;
import privebex.cn.electriccharge_privebex.util.MyNewStringCallback;
import privebex.cn.electriccharge_privebex.util.MyOkHttputls;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;

public class ChargingPileGunListPresenter extends BasePresenter implements ChargingPileGunListContract.Presenter {

    private ChargingPileGunListContract.View view;

    public ChargingPileGunListPresenter(ChargingPileGunListContract.View view){
        this.view=view;
    }

    @Override
    public void onDestroyView() {
        if (view != null) {
            view = null;
        }
    }

    @Override
    public void getGunList(Context context, Map<String, String> map) {
        view.showLoading();
        // The token header comes from shared preferences with an empty-string default; the map
        // goes through MyOkHttputls.getEncodeMap before it is sent as form parameters.
        OkHttpUtils.post().
                addHeader("token",(String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, ""))
                .params(MyOkHttputls.getEncodeMap(map))
                .url(NetworkPortUrl.INSTANCE.getUrlOutstandingOrder2()).tag(context)
                .build().execute(new MyNewStringCallback(context) {
            @Override
            public void doErrorCodeThings(String data) {
                view.dissLoading();
                view.showErrMsg(data);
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
                view.dissLoading();
                Gson gson=new Gson();
                // The whole response body is parsed into OutstandingOrderBean and passed to the
                // view unchanged; the loading indicator is already hidden by then.
                OutstandingOrderBean outstandingOrderBean=gson.fromJson(response,OutstandingOrderBean.class);
                view.showGunList(outstandingOrderBean);
            }
        });
    }
}
