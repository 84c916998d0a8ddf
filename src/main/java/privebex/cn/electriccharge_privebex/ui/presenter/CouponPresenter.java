/*
 * Exposes two coupon operations to a view: reading the coupon count (with or without a loading
 * indicator) and redeeming an exchange code. Each method posts the caller's form map, encoded by
 * MyOkHttputls, with the stored login token in a header. It routes the reply through a
 * MyNewStringCallback, which splits the outcome into four hooks. Successful replies are parsed
 * with Gson into a bean and handed to the view. The callbacks share the view field with
 * onDestroyView, so each hook first checks that the view is still attached.
 */
package privebex.cn.electriccharge_privebex.ui.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

import privebex.cn.electriccharge_privebex.bean.CouponNumBean;
import privebex.cn.electriccharge_privebex.bean.DuihuanMaBean;
import privebex.cn.electriccharge_privebex.constant.NetworkPortUrl;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.ui.Base.BasePresenter;
import privebex.cn.electriccharge_privebex.ui.activty.myApplication;
import privebex.cn.electriccharge_privebex.ui.control.CouponContract;
import privebex.cn.electriccharge_privebex.util.IpUtils;
import privebex.cn.electriccharge_privebex.util.MyNewStringCallback;
import privebex.cn.electriccharge_privebex.util.MyOkHttputls;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;

public class CouponPresenter extends BasePresenter implements CouponContract.Presenter {
    /**
     * Set once in the constructor and cleared only by onDestroyView; the asynchronous callbacks
     * read it later, so it may already be null when a reply arrives.
     */
    private CouponContract.View view;
    public CouponPresenter(CouponContract.View view) {
        this.view = view;
    }
    /**
     * Drops the view reference so replies that arrive after the screen is gone no longer reach it.
     * The null check only avoids a redundant assignment.
     */
    @Override
    public void onDestroyView() {
        if(view != null){
            view = null;
        }
    }

    /**
     * Posts to the coupon-count endpoint with the token header; the token falls back to an empty
     * string when none is stored. On success the raw JSON becomes a CouponNumBean for
     * showCouponNumData. Every outcome hides the loading indicator.
     */
    @Override
    public void getCouponNumData(Context context, final Map<String, String> map) {
        // The view is used here without a null check, so this must only be called while the view
        // is attached, that is, before onDestroyView.
        view.showLoading();
        OkHttpUtils.post()
                .addHeader("token",(String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token,""))
                .params(MyOkHttputls.getEncodeMap(map))
                .url(NetworkPortUrl.INSTANCE.getGetCouponNum())
                .tag(context)
                .build()
                .execute(new MyNewStringCallback(context) {
                    @Override
                    public void onMyResponse(String response) {
                        // The reply can arrive after onDestroyView has cleared the field;
                        // returning early keeps the callback from dereferencing null.
                        if (view == null) return;
                        view.showCouponNumData(new Gson().fromJson(response,CouponNumBean.class));
                        view.dissLoading();
                    }
                    // The error-code hook passes its string straight to showErrMsg after hiding
                    // the loader. The other two failure hooks only hide it.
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
     * Redeems an exchange code; unlike the count request it also sends the device IP, taken from
     * IpUtils with the caller's context, as an "ip" header. The reply is parsed into DuihuanMaBean
     * for showExchangeCoupon.
     */
    @Override
    public void getExchangeCoupon(Context context, Map<String, String> map) {
        view.showLoading();
        OkHttpUtils.post()
                .addHeader("token",(String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token,""))
                .addHeader("ip",IpUtils.getIPAddress(context))
                .params(MyOkHttputls.getEncodeMap(map))
                .url(NetworkPortUrl.INSTANCE.getUrlCouponsByExchange())
                .tag(context)
                .build()
                .execute(new MyNewStringCallback(context) {
                    @Override
                    public void onMyResponse(String response) {
                        if (view == null) return;
                        view.showExchangeCoupon(new Gson().fromJson(response,DuihuanMaBean.class));
                        view.dissLoading();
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
     * Hits the same coupon-count endpoint as getCouponNumData but shows no loading indicator and
     * delivers to showRefushCouponNumData instead. The view can therefore tell a silent refresh
     * apart from the first load.
     */
    @Override
    public void getRefushCouponNumData(Context context, Map<String, String> map) {
        OkHttpUtils.post()
                .addHeader("token",(String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token,""))
                .params(MyOkHttputls.getEncodeMap(map))
                .url(NetworkPortUrl.INSTANCE.getGetCouponNum())
                .tag(context)
                .build()
                .execute(new MyNewStringCallback(context) {
                    @Override
                    public void onMyResponse(String response) {
                        if (view == null) return;
                        view.showRefushCouponNumData(new Gson().fromJson(response,CouponNumBean.class));
                    }
                    @Override
                    public void doErrorCodeThings(String errCode) {
                        if (view == null) return;
                        view.showErrMsg(errCode);
                    }
                    // With no loader to hide, the none and plain-error outcomes are ignored
                    // entirely; only an error code reaches the view.
                    @Override
                    public void doNoneThings() {
                    }
                    @Override
                    public void doErrorThings() {
                    }
                });
    }
}
