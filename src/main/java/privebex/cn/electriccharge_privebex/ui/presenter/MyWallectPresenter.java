/*
 * Serves the wallet screen in two ways. getWalletData posts the caller's map to the balance-detail
 * endpoint and passes a parsed BalanceBean to the view. getWalletDialog shows a popup with two
 * amounts, using only the activity and the strings passed in. The network path follows the
 * presenters' common pattern: show loading, post the encoded map with the stored token header, and
 * in each hook skip everything after detach, otherwise hide loading. The dialog does not touch the
 * presenter's view field.
 */
package privebex.cn.electriccharge_privebex.ui.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.bean.BalanceBean;
import privebex.cn.electriccharge_privebex.constant.NetworkPortUrl;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.ui.Base.BasePresenter;
import privebex.cn.electriccharge_privebex.ui.activty.myApplication;
import privebex.cn.electriccharge_privebex.ui.control.MyWalletContract;
import privebex.cn.electriccharge_privebex.util.MyNewStringCallback;
import privebex.cn.electriccharge_privebex.util.MyOkHttputls;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;

public class MyWallectPresenter extends BasePresenter implements MyWalletContract.Presenter {
    /**
     * Set by the constructor and nulled by onDestroyView; the network hooks read it, but
     * getWalletDialog does not.
     */
    private MyWalletContract.View view;

    public MyWallectPresenter(MyWalletContract.View view) {
        this.view = view;
    }

    @Override
    public void onDestroyView() {
        if (view != null) {
            this.view = null;
        }
    }

    /**
     * showLoading is matched by dissLoading on every callback path while the view is attached.
     */
    @Override
    public void getWalletData(Context context, Map<String, String> map) {
        view.showLoading();
        // The caller's map is passed through MyOkHttputls.getEncodeMap; the token comes from
        // shared preferences with a default of "".
        OkHttpUtils.post().addHeader("token",
                (String)SharedPreferencesUtils.getParam(myApplication.getApplication(),StatusCode.token,""))
                .params(MyOkHttputls.getEncodeMap(map))
                .url(NetworkPortUrl.INSTANCE.getUrlGetBalanceDetail())
                .tag(context)
                .build()
                .execute(new MyNewStringCallback(context) {
                    @Override
                    public void doErrorCodeThings(String errMsg) {
                        // After detach, this hook exits before touching the view.
                        if (view == null) return;
                        view.dissLoading();
                        view.showErrMsg(errMsg);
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
                        // The body is parsed into BalanceBean; invalid JSON throws here, after
                        // loading has been hidden.
                        view.showWalletData(new Gson().fromJson(response, BalanceBean.class));
                    }
                });
    }

    @Override
    public void getWalletDialog(Activity activity, String xfcharge, String zsbalance) {
        // A final local lets the anonymous listener capture this dialog, so each call gets its own
        // dialog instead of sharing a field.
        final Dialog builder;
        // This local View shadows the presenter's view field inside the method.
        final View view = LayoutInflater.from(activity).inflate(R.layout.layout_balance_dialog, null);
        builder = new Dialog(activity, R.style.AlarmDialog);
        // The dialog is shown before its content and attributes are set, so setAttributes below
        // updates the live window.
        builder.show();
        Window dialogWindow = builder.getWindow();
        dialogWindow.setContentView(view);
        //获取屏幕尺寸
        Display d = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width is set to 70% of the display width in pixels; for example, 1080 × 0.7 gives
        // 756 after the int cast.
        lp.width = (int) (d.getWidth() * 0.7);
        dialogWindow.setAttributes(lp);
        TextView chigzhi    = (TextView) view.findViewById(R.id.chigzhi_balance);
        TextView zsBalvance = (TextView) view.findViewById(R.id.reBalance);
        // Amounts are shown with a "￥" prefix and no number formatting; a null string shows as
        // "￥null".
        chigzhi.setText("￥" + xfcharge);
        zsBalvance.setText("￥" + zsbalance);
        ImageView balance_close = (ImageView) view.findViewById(R.id.balance_close);
        balance_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this close icon dismisses the dialog in code; outside-tap and back-key
                // behaviour stay at the Dialog defaults.
                builder.dismiss();
            }
        });
    }

}
