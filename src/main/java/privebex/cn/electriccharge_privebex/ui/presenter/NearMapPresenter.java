/*
 * Backs the nearby-map screen: four methods post form requests whose headers carry the saved login
 * token and the device IP, and they hand the parsed replies to the contract view held in a single
 * field. That view reference is the only shared state, and onDestroyView clears it. Every callback
 * here that touches the view checks it for null first, so replies arriving after teardown are
 * dropped rather than delivered. Map data reaches the view as a fastjson object, while group
 * detail, notices and icons are decoded with Gson into beans. Separately, getShowQuesstionDialog
 * builds a dialog locally with no network call.
 */
package privebex.cn.electriccharge_privebex.ui.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.model.Marker;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.Map;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.bean.IconLlistBean;
import privebex.cn.electriccharge_privebex.bean.NoticeListBean;
import privebex.cn.electriccharge_privebex.bean.StakeGroupDetalBean;
import privebex.cn.electriccharge_privebex.constant.NetworkPortUrl;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.ui.Base.BasePresenter;
import privebex.cn.electriccharge_privebex.ui.activty.myApplication;
import privebex.cn.electriccharge_privebex.ui.control.NearMapContract;
import privebex.cn.electriccharge_privebex.util.IpUtils;
import privebex.cn.electriccharge_privebex.util.MyNewStringCallback;
import privebex.cn.electriccharge_privebex.util.MyOkHttputls;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;

public class NearMapPresenter extends BasePresenter implements NearMapContract.Presenter {
    /**
     * The view that every request reports to; it becomes null after onDestroyView, which is why
     * each callback tests it before use.
     */
    private NearMapContract.View mainMapContractView;


    public NearMapPresenter(NearMapContract.View mainMapContractView) {
        this.mainMapContractView = mainMapContractView;
    }

    @Override
    public void onDestroyView() {
        // The field ends up null whatever it held before; requests already in flight still
        // complete but find no view to call.
        if (mainMapContractView != null) {
            mainMapContractView = null;
        }
    }

    @Override
    public void getMapPoly(Context context, Map<String, String> params) {
        // The token is read with an empty string given as the default, and the IP header is
        // derived from the caller's context.
        PostFormBuilder builder = OkHttpUtils.post()
                .addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, ""))
                .addHeader("ip", IpUtils.getIPAddress(context));
        // Params pass through getEncodeMap before becoming form fields. Tagging with the context
        // lets OkHttpUtils cancel all requests carrying that tag together.
        builder.params(MyOkHttputls.getEncodeMap(params))
                .url(NetworkPortUrl.INSTANCE.getUrlPoly())
                .tag(context)
                .build()
                .execute(new MyNewStringCallback(context) {
                    @Override
                    public void doErrorCodeThings(String respon) {
                        // Server-reported error codes arrive here with their message, which goes
                        // straight to the view for display.
                        if (mainMapContractView == null) return;
                        mainMapContractView.showErrMsg(respon);
                    }

                    @Override
                    public void doNoneThings() {
                    }

                    // Nothing reaches the view for a transport failure or an empty result, so the
                    // screen gets no message in those cases.
                    @Override
                    public void doErrorThings() {

                    }

                    @Override
                    public void onMyResponse(String response) {
                        if (mainMapContractView == null) return;
                        // The raw reply is parsed into a generic fastjson JSONObject rather than a
                        // bean, leaving field access to the view.
                        mainMapContractView.showMapPoly(JSONObject.parseObject(response));
                    }
                });
    }

    @Override
    public void getGroupDetail(Marker marker, Context context, Map<String, String> params) {
        PostFormBuilder builder = OkHttpUtils.post()
                .addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, ""))
                .addHeader("ip", IpUtils.getIPAddress(context));
        // Same header and tagging pattern as getMapPoly; only the endpoint and the reply handling
        // differ.
        builder.params(MyOkHttputls.getEncodeMap(params))
                .url(NetworkPortUrl.INSTANCE.getUrlGroupDetail())
                .tag(context)
                .build()
                .execute(new MyNewStringCallback(context) {
                    @Override
                    public void doErrorCodeThings(String respon) {
                        if (mainMapContractView == null) return;
                        mainMapContractView.showErrMsg(respon);
                    }

                    @Override
                    public void doNoneThings() {
                    }

                    @Override
                    public void doErrorThings() {
                    }

                    @Override
                    public void onMyResponse(String response) {
                        // Decoding happens before the null check, so the Gson parse runs even when
                        // the view is already gone; the view receives both the raw string and the
                        // bean.
                        Gson gson = new Gson();
                        StakeGroupDetalBean stakeGroupDetalBean = gson.fromJson(response, StakeGroupDetalBean.class);
                        if (mainMapContractView == null) return;
                        mainMapContractView.showGroupDetail(response, stakeGroupDetalBean);
                    }
                });
    }

    @Override
    public void getShowQuesstionDialog(Activity activity) {
        //填充对话框的布局
        View inflate = LayoutInflater.from(activity).inflate(privebex.cn.electriccharge_privebex.R.layout.layout_map_question_dialog, null);
        //创建对话框
        final Dialog builder;
        // The dialog is shown before its window is configured, and the inflated layout is set on
        // that window rather than on the dialog itself.
        builder = new Dialog(activity, privebex.cn.electriccharge_privebex.R.style.AlarmDialog);
        builder.show();
        Window window = builder.getWindow();
        window.setContentView(inflate);
        Display d = activity.getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        // On a 1080-pixel-wide display this gives (int)(1080 × 0.7) = 756 pixels, and CENTER
        // gravity places the box mid-screen.
        p.width = (int) (d.getWidth() * 0.7); // 宽度设置为屏幕的0.7
        p.height = d.getHeight(); // 高度设置为屏幕高度
        p.gravity = Gravity.CENTER;
        // Writing p back applies the new size and gravity to the dialog that is already showing.
        window.setAttributes(p);
        // The close icon is looked up in the inflated view, and its listener captures the final
        // dialog so that a tap dismisses it; it is the only control wired here.
        ImageView ivClose = inflate.findViewById(R.id.balance_close);
        //关闭对话框
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });

    }

    @Override
    public void getNoticeList(Context context, Map<String, String> params) {
        PostFormBuilder builder = OkHttpUtils.post()
                .addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, ""))
                .addHeader("ip", IpUtils.getIPAddress(context));
        builder.params(MyOkHttputls.getEncodeMap(params))
                .url(NetworkPortUrl.INSTANCE.getNoticelist())
                .tag(context)
                .build()
                .execute(new MyNewStringCallback(context) {
                    @Override
                    public void doErrorCodeThings(String respon) {
                        if (mainMapContractView == null) return;
                        mainMapContractView.showErrMsg(respon);
                    }

                    @Override
                    public void doNoneThings() {
                    }

                    @Override
                    public void doErrorThings() {
                    }

                    @Override
                    public void onMyResponse(String response) {
                        Gson gson = new Gson();
                        // Decoded into NoticeListBean before the view check, as with group detail,
                        // and passed on only while the view is attached.
                        NoticeListBean noticeListBean = gson.fromJson(response, NoticeListBean.class);
                        if (mainMapContractView == null) return;
                        mainMapContractView.noticeList(noticeListBean);

                    }
                });
    }

    @Override
    public void getIconList(Context context, Map<String, String> params) {
        PostFormBuilder builder = OkHttpUtils.post()
                .addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, ""))
                .addHeader("ip", IpUtils.getIPAddress(context));
        builder.params(MyOkHttputls.getEncodeMap(params))
                .url(NetworkPortUrl.INSTANCE.getIconList())
                .tag(context)
                .build()
                .execute(new MyNewStringCallback(context) {
                    @Override
                    public void doErrorCodeThings(String respon) {
                        if (mainMapContractView == null) return;
                        mainMapContractView.showErrMsg(respon);
                    }

                    @Override
                    public void doNoneThings() {
                    }

                    @Override
                    public void doErrorThings() {
                    }

                    @Override
                    public void onMyResponse(String response) {
                        Gson gson = new Gson();
                        // Icon data is decoded into IconLlistBean and delivered only if the view
                        // has not been cleared meanwhile.
                        IconLlistBean iconLlistBean = gson.fromJson(response, IconLlistBean.class);
                        if (mainMapContractView == null) return;
                        mainMapContractView.icon(iconLlistBean);

                    }
                });
    }

    @Override
    public void getCurrentChargeUser(Context context, Map<String, String> params) {

    }

}
