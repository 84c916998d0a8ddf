/*
 * Loads two independent data sets for the billing screen: the monthly charge bill report and the
 * card information list. Both methods post the caller's map, encoded by MyOkHttputls.getEncodeMap,
 * with the stored token as a header, and share one callback pattern: loading is shown before the
 * request, dismissed in each of the four handlers, and error codes go to showErrMsg. Successful
 * responses are parsed with Gson into their bean and handed to the view unchanged.
 */
package privebex.cn.electriccharge_privebex.ui.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

import privebex.cn.electriccharge_privebex.bean.MoneyBillsListBean;
import privebex.cn.electriccharge_privebex.bean.RechargecardBean;
import privebex.cn.electriccharge_privebex.constant.NetworkPortUrl;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.ui.Base.BasePresenter;
import privebex.cn.electriccharge_privebex.ui.activty.myApplication;
import privebex.cn.electriccharge_privebex.ui.control.MoneyBillListContract;
import privebex.cn.electriccharge_privebex.util.MyNewStringCallback;
import privebex.cn.electriccharge_privebex.util.MyOkHttputls;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;

public class MoneyBillListPresenter extends BasePresenter implements MoneyBillListContract.Presenter {
    /**
     * Target of every callback; assigned once in the constructor and cleared in onDestroyView.
     */
    private MoneyBillListContract.View view;

    public MoneyBillListPresenter(MoneyBillListContract.View view) {
        this.view = view;
    }

    @Override
    public void onDestroyView() {
        if (view != null) {
            view = null;
        }
    }

    @Override
    public void getMoneyBillData(Context context, Map<String, String> map) {
        // This showLoading is matched by a dissLoading in each handler, whichever outcome
        // MyNewStringCallback reports.
        view.showLoading();
        OkHttpUtils.post().addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, ""))
                .params(MyOkHttputls.getEncodeMap(map))
                .url(NetworkPortUrl.INSTANCE.getGetChargeBiiMonthReport())
                .tag(context).build().execute(new MyNewStringCallback(context) {
            @Override
            public void onMyResponse(String response) {
                view.dissLoading();
                MoneyBillsListBean moneyBillsListBean = new Gson().fromJson(response, MoneyBillsListBean.class);
                // The parsed bean is not checked here, so an empty or partial report reaches the
                // view as is.
                view.showMoneyBillDataSuccess(moneyBillsListBean);
            }

            @Override
            public void doNoneThings() {
                view.dissLoading();
            }

            @Override
            public void doErrorCodeThings(String code) {
                view.dissLoading();
                view.showErrMsg(code);
            }

            @Override
            public void doErrorThings() {
                view.dissLoading();
            }
        });

    }

    @Override
    public void getMoneyBillCardList(Context context, Map<String, String> map) {
        // Uses the same view loading indicator as getMoneyBillData; the two calls do not
        // coordinate, so each dismisses it on its own when it finishes.
        view.showLoading();
        OkHttpUtils.post().addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, ""))
                .params(MyOkHttputls.getEncodeMap(map))
                .url(NetworkPortUrl.INSTANCE.getUrlgetCardInfo())
                .tag(context).build().execute(new MyNewStringCallback(context) {
            @Override
            public void onMyResponse(String response) {
                view.dissLoading();
                RechargecardBean rechargecardBean = new Gson().fromJson(response, RechargecardBean.class);
                view.showMoneyBillCardList(rechargecardBean);
            }

            @Override
            public void doNoneThings() {
                view.dissLoading();
            }

            @Override
            public void doErrorCodeThings(String code) {
                view.dissLoading();
                // Only the error-code handler surfaces a message; doNoneThings and doErrorThings
                // just clear the loading state.
                view.showErrMsg(code);
            }

            @Override
            public void doErrorThings() {
                view.dissLoading();
            }
        });

    }
}
