/*
 * Drives an exchange-code dialog and the request that redeems the code. coupleActivityDialogShow
 * inflates the dialog and stores it, with its error label, in fields; confirm only hands the typed
 * text to the view. The view then calls coupleActivityGetMessage, which posts the parameters with
 * a token header and reports either success or the server message back to the view.
 * coupleActivityDialogDiss and coupleActivityDialogError reuse the stored dialog fields, so
 * coupleActivityDialogShow must run first. onDestroyView clears the view, and both network
 * callbacks return early once it is gone.
 */
package privebex.cn.electriccharge_privebex.control.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.Map;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.bean.DuihuanMaBean;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.control.CoupleActivityContract;
import privebex.cn.electriccharge_privebex.ui.Base.BasePresenter;
import privebex.cn.electriccharge_privebex.ui.activty.myApplication;
import privebex.cn.electriccharge_privebex.util.MyBaseStringCallback;
import privebex.cn.electriccharge_privebex.util.MyOkHttputls;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;

public class CoupleActivitPresenter extends BasePresenter implements CoupleActivityContract.coupleActivityPresenter {

    /**
     * Set to null by onDestroyView; each network callback checks it so a response arriving after
     * the view is destroyed is dropped.
     */
    private CoupleActivityContract.coupleActivityView coupleActivityView;
    /**
     * builder and tv_error are assigned only in coupleActivityDialogShow; the dismiss and error
     * methods dereference them.
     */
    Dialog builder;
    TextView tv_error;
    public CoupleActivitPresenter(CoupleActivityContract.coupleActivityView coupleActivityView) {
        this.coupleActivityView = coupleActivityView;
    }

    @Override
    public void onDestroyView() {
        coupleActivityView = null;
    }

    @Override
    public void coupleActivityGetMessage(final Context context, Map<String, String> map) {
        // The loading indicator is hidden again in both doErrorThings and onMyResponse, unless the
        // view has already been cleared.
        coupleActivityView.showLoading();
        // The token is read from shared preferences under StatusCode.token, with a default when
        // none is stored, and sent as a header.
        PostFormBuilder postFormBuilder = OkHttpUtils
                .post()
                .addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, ""));
        // Parameters go through MyOkHttputls.getEncodeMap before they are attached to the form.
        Map<String, String> params = MyOkHttputls.getEncodeMap(map);
        postFormBuilder.params(params)
                .url("https://app.charge-service.example:9001/phone/cloud/coupon/getCouponsByExchangeCode.p")
                .tag(context)
                .build()
                .execute(new MyBaseStringCallback(context) {
                    @Override
                    public void doErrorThings() {
                        if (coupleActivityView == null) {
                            return;
                        }
                        coupleActivityView.dissLoading();

                    }

                    @Override
                    public void onMyResponse(String response) {
                        if (coupleActivityView == null) {
                            return;
                        }
                        Gson gson = new Gson();
                        // The raw response goes through MyOkHttputls.getInfo and toString before
                        // Gson maps it onto DuihuanMaBean.
                        String string = MyOkHttputls.getInfo(response).toString();
                        DuihuanMaBean list = gson.fromJson(string, DuihuanMaBean.class);
                        // Success needs both a non-null data object and a result code equal to
                        // SUCCESS_CODE; otherwise the server's msg is shown as the dialog error.
                        if (list.getData() != null && list.getResultCode().equals(StatusCode.SUCCESS_CODE)) {
                            Toast.makeText(context, "兑换成功", Toast.LENGTH_SHORT).show();
                            coupleActivityView.coupleActivityDialogSuccessDiss();
                        } else {
                            coupleActivityView.coupleActivityDialogErroeShow(list.getMsg());
                        }
                        // Runs after either branch, so loading is dismissed on both success and
                        // failure.
                        coupleActivityView.dissLoading();

                    }
                });
    }

    @Override
    public void coupleActivityDialogShow(Activity context) {
        View textEntryView = LayoutInflater.from(context).inflate(R.layout.layout_couple_dialogragment, null);
        // The minimum width is 80% of the display width; for example, 1080 px gives (int)(1080 *
        // 0.8) = 864 px.
        textEntryView.setMinimumWidth((int) (context.getWindowManager().getDefaultDisplay().getWidth() * 0.8));
        // A new Dialog is created on every call, replacing any previous one held in builder.
        builder = new Dialog(context,R.style.AlarmDialog);
        builder.setContentView(textEntryView, new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT));
        builder.show();
        // Touches outside the dialog do not close it; the cancel text is the explicit way to
        // dismiss it.
        builder.setCanceledOnTouchOutside(false);
        TextView textViewCancle = (TextView) textEntryView.findViewById(R.id.couple_duihuan_quxiap_tv);
        final EditText et_message = (EditText) textEntryView.findViewById(R.id.couple_duihuan_quxiap_et_message);
        // Stored in a field so coupleActivityDialogError and coupleActivityDialogDiss can reach
        // the label after this method returns.
        tv_error = (TextView) textEntryView.findViewById(R.id.couple_duihuan_quxiap_tv_error);
        textViewCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        TextView textViewCommit = (TextView) textEntryView.findViewById(R.id.couple_duihuan_queding_tv);
        textViewCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm sends no request itself; it passes the raw typed text to the view, with
                // no trimming or empty check here.
                coupleActivityView.coupleActivityDialogShow(et_message.getText().toString());
            }
        });

    }

    @Override
    public void coupleActivityDialogDiss() {
        // Hides the error label, then dismisses the dialog; this assumes coupleActivityDialogShow
        // has run.
        tv_error.setVisibility(View.GONE);
        builder.dismiss();

    }

    @Override
    public void coupleActivityDialogError(String errorMessage) {
        // Makes the label visible, then fills it, so a message shown earlier is replaced rather
        // than added to.
        tv_error.setVisibility(View.VISIBLE);
        tv_error.setText(errorMessage);
    }
}
