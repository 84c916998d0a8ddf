/*
 * Drives the payment-options screen: each method but one posts a form request and routes the reply
 * to the contract view, and placeholderRemind builds a local confirmation dialog instead. Every
 * request reads the saved token from SharedPreferences (empty string if none), encodes the
 * caller's map with MyOkHttputls.getEncodeMap and tags the call with the given context. The reply
 * goes to a MyNewStringCallback, whose four hooks are error code, none, error and response. The
 * only shared state is the view field: onDestroyView clears it, and every hook checks it before
 * use, so replies that arrive after teardown are dropped. Successful bodies are parsed with Gson
 * into the bean each view method expects.
 */
package privebex.cn.electriccharge_privebex.ui.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.bean.BaseResultEntity;
import privebex.cn.electriccharge_privebex.bean.Basebean;
import privebex.cn.electriccharge_privebex.bean.MyUseInFo;
import privebex.cn.electriccharge_privebex.bean.StakeGroupDetalBean;
import privebex.cn.electriccharge_privebex.bean.StartChargeBean;
import privebex.cn.electriccharge_privebex.bean.chargingOrderListBean;
import privebex.cn.electriccharge_privebex.constant.NetworkPortUrl;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.ui.Base.BasePresenter;
import privebex.cn.electriccharge_privebex.ui.activty.myApplication;
import privebex.cn.electriccharge_privebex.ui.control.PaymentOptionsContract;
import privebex.cn.electriccharge_privebex.util.IpUtils;
import privebex.cn.electriccharge_privebex.util.MyNewStringCallback;
import privebex.cn.electriccharge_privebex.util.MyOkHttputls;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;

public class PaymentOptionsPresenter extends BasePresenter implements PaymentOptionsContract.Presenter {

    /**
     * View that receives every result. The constructor sets it once and onDestroyView sets it to
     * null, after which all callbacks return early.
     */
    private PaymentOptionsContract.View view;

    public PaymentOptionsPresenter(PaymentOptionsContract.View view) {
        this.view = view;
    }

    /**
     * Runs on teardown. Clearing the reference releases the view and also tells pending callbacks
     * to do nothing.
     */
    @Override
    public void onDestroyView() {
        if (view != null)
            view = null;
    }

    @Override
    public void getStarkGroupDetalData(Context context, Map<String, String> map) {
        view.showLoading();
        OkHttpUtils.post()
                .addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, ""))
                .addHeader("ip", IpUtils.getIPAddress(context))
                .params(MyOkHttputls.getEncodeMap(map))
                .url(NetworkPortUrl.INSTANCE.getUrlGroupDetail())
                .tag(context)
                .build()
                .execute(new MyNewStringCallback(context) {

                    @Override
                    public void doErrorCodeThings(String decodeStr) {
                        // The guard is needed because the reply can arrive after onDestroyView has
                        // cleared view.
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
                        // Unlike most success hooks here, this one does not call dissLoading; the
                        // parsed StakeGroupDetalBean goes straight to showStarkGroupDetalData.
                        if (view == null) return;
                        // 桩组详情数据
                        StakeGroupDetalBean stakeGroupDetalBean = new Gson().fromJson(response, StakeGroupDetalBean.class);
                        view.showStarkGroupDetalData(stakeGroupDetalBean);

                    }
                });
    }

    @Override
    public void getCheckTheMoney(Context context, Map<String, String> map, final boolean isStartCharging) {
        OkHttpUtils.post()
                .addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, ""))
                .params(MyOkHttputls.getEncodeMap(map))

                .url(NetworkPortUrl.INSTANCE.getUrlGetMoney())
                .tag(context)
                .build()
                .execute(new MyNewStringCallback(context) {

                    @Override
                    public void doErrorCodeThings(String decodeStr) {
                        if (view == null) return;
                        view.showErrMsg(decodeStr);
                        view.dissLoading();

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
                        MyUseInFo myUseInFo = new Gson().fromJson(response, MyUseInFo.class);
                        // On success the view first gets the parsed MyUseInFo and the flag, and
                        // only then is the indicator dismissed.
                        view.showCheckTheMoney(myUseInFo, isStartCharging);
                        view.dissLoading();
                    }
                });
    }

    @Override
    public void getChargingOrderData(Context context, Map<String, String> map) {
        view.showLoading();
        OkHttpUtils.post()
                .addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, ""))
                .addHeader("ip", IpUtils.getIPAddress(context))

                .params(MyOkHttputls.getEncodeMap(map))
                .url(NetworkPortUrl.INSTANCE.getUrlOutstandingOrder())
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
                        chargingOrderListBean chargingOrderListBean = new Gson().fromJson(response, chargingOrderListBean.class);
                        view.showChargingOrderData(chargingOrderListBean);
                        view.dissLoading();

                    }
                });
    }

    /**
     * Shows a reminder dialog built from pop_placeholde_remind, at least 80% of the screen width.
     * On a 1366-pixel-wide display, 1366 * 0.8 = 1092.8, which the int cast truncates to 1092.
     * Cancel only closes the dialog; confirm closes it and then calls showOpenDiSuo on the
     * contract view.
     */
    @Override
    public void placeholderRemind(Activity activity) {
        // This local named view shadows the field, which is why the confirm listener must write
        // this.view to reach the contract view.
        View view = LayoutInflater.from(activity)
                .inflate(R.layout.pop_placeholde_remind, null);
        view.setMinimumWidth((int) (activity.getWindowManager().getDefaultDisplay().getWidth() * 0.8));
        Dialog dialog = new Dialog(activity, R.style.AlarmDialog);
        dialog.setContentView(view, new WindowManager.LayoutParams(WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.FILL_PARENT));
        dialog.show();
        TextView tv_msg = (TextView) dialog.findViewById(R.id.tv_msg);

        ImageView btn_cancle = (ImageView) dialog.findViewById(R.id.btn_cancle);
        Button btn_sure = (Button) dialog.findViewById(R.id.btn_sure);
        // Listeners are attached only when all three views exist in the inflated layout. If any is
        // missing, the dialog still shows but neither button reacts.
        if (tv_msg != null && btn_cancle != null && btn_sure != null) {//获取取消跟确定控件  有就设置
            btn_cancle.setOnClickListener((View v) -> {
                dialog.dismiss();
            });
            btn_sure.setOnClickListener((View v) -> {
                dialog.dismiss();
                this.view.showOpenDiSuo();

            });
        }


    }

    @Override
    public void getApplyTheLock(Context context, Map<String, String> map) {
        OkHttpUtils.post()
                .addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, ""))
                .params(MyOkHttputls.getEncodeMap(map))
                .url(NetworkPortUrl.INSTANCE.getOpenLock())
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
                        view.startcheck();

                    }
                });
    }

    @Override
    public void getCheckOpenLock(Context context, Map<String, String> map) {
        OkHttpUtils.post()
                .addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, ""))
                .params(MyOkHttputls.getEncodeMap(map))
                .url(NetworkPortUrl.INSTANCE.getCheckLockStatus())
                .tag(context)
                .build()
                .execute(new MyNewStringCallback(context) {
                    @Override
                    public void doErrorCodeThings(String decodeStr) {
                        if (view == null) return;
                        view.sethasOpne(false);

                    }

                    @Override
                    public void doNoneThings() {
                        if (view == null) return;
                        view.sethasOpne(false);

                    }

                    @Override
                    public void doErrorThings() {
                        if (view == null) return;
                        view.sethasOpne(false);

                    }

                    @Override
                    public void onMyResponse(String response) {
                        if (view == null) return;
                        BaseResultEntity baseResultEntity = new Gson().fromJson(response, BaseResultEntity.class);
                        view.showCheckOpenLock(baseResultEntity);
                    }
                });

    }

    @Override
    public void getopenTheGun(Context context, Map<String, String> map) {
        view.showLoading();
        OkHttpUtils.post()
                .addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, ""))
                .params(MyOkHttputls.getEncodeMap(map))
                .url(NetworkPortUrl.INSTANCE.getUrlstartCharge())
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
                        StartChargeBean startChargeBean = new Gson().fromJson(response, StartChargeBean.class);
                        view.showopenTheGun(startChargeBean);
                        view.dissLoading();

                    }
                });
    }

    @Override
    public void payTypeSet(Context context, Map<String, String> map) {
        OkHttpUtils.post()
                .addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, ""))
                .params(MyOkHttputls.getEncodeMap(map))
                .url(NetworkPortUrl.INSTANCE.getPayTypeSet())
                .tag(context)
                .build()
                .execute(new MyNewStringCallback(context) {
                    @Override
                    public void doErrorCodeThings(String decodeStr) {
                        if (view == null) return;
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
                        view.showPayTypeSet(new Gson().fromJson(response, Basebean.class));
                    }
                });
    }
}
