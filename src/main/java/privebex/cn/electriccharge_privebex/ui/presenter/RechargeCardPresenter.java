/*
 * Backs the recharge-card list screen: it fetches the user's cards, unbinds a card, and shows a
 * yes/no dialog for the delete. getRechargeCardData parses the success body with Gson into a
 * RechargecardBean for showRechargeCardData. getDelectRechargeCard posts to the unbinding endpoint
 * and reports success with an empty string. getDelectDialog makes no network call; it only reports
 * the user's choice through showCancleDelectDialog or showCommitDelectDialog, and the view decides
 * what follows.
 */
package privebex.cn.electriccharge_privebex.ui.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.bean.RechargecardBean;
import privebex.cn.electriccharge_privebex.constant.NetworkPortUrl;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.ui.Base.BasePresenter;
import privebex.cn.electriccharge_privebex.ui.activty.myApplication;
import privebex.cn.electriccharge_privebex.ui.control.RechargeCardContract;
import privebex.cn.electriccharge_privebex.util.MyNewStringCallback;
import privebex.cn.electriccharge_privebex.util.MyOkHttputls;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;

public class RechargeCardPresenter extends BasePresenter implements RechargeCardContract.Presenter {

    /**
     * Set by the constructor and cleared by onDestroyView. The network callbacks and the dialog's
     * button listeners all call through it.
     */
    private RechargeCardContract.View view;

    public RechargeCardPresenter(RechargeCardContract.View view) {
        this.view = view;

    }
    @Override
    public void onDestroyView() {

        if (view!=null){
            view=null;
        }
    }

    @Override
    public void getRechargeCardData(Context context, Map<String, String> map) {
        // Loading is shown before the post. Each of the four callback hooks calls dissLoading, so
        // the indicator ends on every outcome.
        view.showLoading();
         OkHttpUtils.post()
                  .addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token,""))
                .params(MyOkHttputls.getEncodeMap(map))
                .url(NetworkPortUrl.INSTANCE.getUrlgetCardInfo())
                .tag(context)
                .build()
                .execute(new MyNewStringCallback(context) {
                    @Override
                    public void doErrorCodeThings(String errorMsg) {
                        view.dissLoading();
                        view.showErrMsg(errorMsg);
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
                        // Gson maps the whole response string onto RechargecardBean. Malformed
                        // JSON raises a JsonSyntaxException inside this callback, after the
                        // loading indicator is already hidden.
                        view.showRechargeCardData(new Gson().fromJson(response,RechargecardBean.class));
                    }
                });
    }

    @Override
    public void getDelectRechargeCard(Context context, Map<String, String> map) {



        view.showLoading();
        OkHttpUtils.post()
                .addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token,""))
                .params(MyOkHttputls.getEncodeMap(map))
                .url(NetworkPortUrl.INSTANCE.getUrlcardUnBinding())
                .tag(context)
                .build()
                .execute(new MyNewStringCallback(context) {
                    @Override
                    public void doErrorCodeThings(String errorMsg) {
                        view.dissLoading();
                        view.showErrMsg(errorMsg);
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
                        // The unbinding reply is not parsed. The argument is always the empty
                        // string, so the view learns only that the call succeeded.
                        view.showDelectRechargeCard("");
                    }
                });

    }

    @Override
    public void getDelectDialog(Activity activity) {
        // pop_user is inflated with a null parent, so the layout parameters of its root are
        // dropped. The size is set below through setContentView and the minimum width.
        View v = LayoutInflater.from(activity).inflate(R.layout.pop_user, null);
        v.setMinimumWidth((int) (activity.getWindowManager().getDefaultDisplay().getWidth() * 0.8));//设置dialog的最小宽度为屏幕宽度的80%

    // The AlarmDialog style gives the dialog its look. The content view is asked to fill the
    // dialog window in both directions.
    final Dialog builder = new Dialog(activity, R.style.AlarmDialog);
          builder.setContentView(v, new WindowManager.LayoutParams(
                  WindowManager.LayoutParams.MATCH_PARENT,
                  WindowManager.LayoutParams.MATCH_PARENT));

    // The buttons are looked up after show(). Dialog.findViewById searches the content view set
    // just above.
    builder.show();


        Button btnCancle =  builder.findViewById(R.id.btn_cancle);
        Button btnSure =  builder.findViewById(R.id.btn_sure);

// If the layout lacks either button, no listener is attached, and the view is never told which
// choice was made.
if (null != btnCancle && null != btnSure) {

    btnCancle.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Each button dismisses the dialog first and then reports to the view, so the view's
            // handler runs while the dialog is already closing.
            builder.dismiss();
            view.showCancleDelectDialog();

        }
    });

    btnSure.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            builder.dismiss();
            // Confirming only tells the view; the actual unbinding happens only when
            // getDelectRechargeCard is called.
            view.showCommitDelectDialog();

        }
    });

}


    }
}
