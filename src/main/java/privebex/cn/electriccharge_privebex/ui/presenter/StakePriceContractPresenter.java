/*
 * Loads a charging point's price data and shows a price detail dialog. getStakePriceData shows
 * loading, posts the encoded params with the token header to the stake-price endpoint, dismisses
 * loading in every callback hook and passes a parsed StakePriceBean to the view.
 * getStakePriceDialog takes such a bean, inflates the price detail layout in an AlarmDialog-style
 * dialog, sizes it from the display and picks its gravity from two of the bean's fields.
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

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.bean.StakePriceBean;
import privebex.cn.electriccharge_privebex.constant.NetworkPortUrl;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.ui.Base.BasePresenter;
import privebex.cn.electriccharge_privebex.ui.activty.myApplication;
import privebex.cn.electriccharge_privebex.ui.control.StakePriceContract;
import privebex.cn.electriccharge_privebex.util.MyNewStringCallback;
import privebex.cn.electriccharge_privebex.util.MyOkHttputls;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;

/**
 * 充电点电价
 */

public class StakePriceContractPresenter extends BasePresenter implements StakePriceContract.Presenter {

    /**
     * Set by the constructor and cleared by onDestroyView. The request callbacks use it when the
     * reply arrives.
     */
    private StakePriceContract.View view;

    public StakePriceContractPresenter(StakePriceContract.View view) {
        this.view = view;
    }

    @Override
    public void onDestroyView() {
        if (view != null) {
            this.view = null;
        }
    }

    @Override
    public void getStakePriceData(Context context, Map<String, String> params) {
        view.showLoading();
        OkHttpUtils
                .post()
                .addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, ""))
                .params(MyOkHttputls.getEncodeMap(params))
                .url(NetworkPortUrl.INSTANCE.getStakeprice())
                .tag(context)
                .build()
                .execute(new MyNewStringCallback(context) {
                    @Override
                    public void doErrorCodeThings(String message) {
                        // Every hook dismisses loading first, so the indicator is taken down on
                        // error, empty and success paths alike.
                        view.dissLoading();
                        view.showErrMsg(message);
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
                        view.showStakePriceData(new Gson().fromJson(response, StakePriceBean.class));
                    }
                });
    }

    @Override
    public void getStakePriceDialog(Activity activity, StakePriceBean bean) {
        // The local View shadows the view field. Only the window size and gravity are set up; no
        // bean data is bound to the inflated layout.
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_jijia_detal_dialog, null);
        final Dialog builder = new Dialog(activity, R.style.AlarmDialog);
        builder.show();
        Window window = builder.getWindow();
        window.setContentView(view);
        Display d = activity.getWindowManager().getDefaultDisplay();//获取屏幕宽、高用
        WindowManager.LayoutParams lp = window.getAttributes();
        // Each dimension is 70% of the display, cut to int. A 1080x1920 display yields a 756x1344
        // window.
        lp.width = (int) (d.getWidth() * 0.7);
        lp.height = (int) (d.getHeight() * 0.7);
        // Both type fields must equal "1" for BOTTOM gravity; a null or any other value centres
        // the dialog. bean.getData() must be non-null, or this line throws.
        if(("1").equals(bean.getData().getPricetype()) && "1".equals(bean.getData().getServicepricetype())){
            lp.gravity = Gravity.BOTTOM;
        }else{
            lp.gravity = Gravity.CENTER;
        }
        window.setAttributes(lp);
    }
}
