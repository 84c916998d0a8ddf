/*
 * Runs an exchange-code dialog and its request for its view. coupleActivityDialogShow builds and
 * shows the dialog, and its confirm button hands the typed text to the view.
 * coupleActivityGetMessage posts parameters with the stored token, parses the reply, and tells the
 * view whether to close the dialog or show an error. coupleActivityDialogDiss and
 * coupleActivityDialogError act on the dialog from the latest coupleActivityDialogShow, so that
 * call must come first.
 */
package privebex.cn.electriccharge_privebex.ui.presenter;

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

import java.util.Map;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.bean.DuihuanMaBean;
import privebex.cn.electriccharge_privebex.constant.NetworkPortUrl;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.ui.Base.BasePresenter;
import privebex.cn.electriccharge_privebex.ui.activty.myApplication;
import privebex.cn.electriccharge_privebex.ui.control.CoupleActivityContract;
import privebex.cn.electriccharge_privebex.util.MyOkHttputls;
import privebex.cn.electriccharge_privebex.util.MyStringCallback;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;

public class CoupleActivitPresenter extends BasePresenter implements CoupleActivityContract.coupleActivityPresenter{
    private CoupleActivityContract.coupleActivityView coupleActivityView;
    /**
     * Dialog and error label from the latest coupleActivityDialogShow; each call replaces both.
     */
    Dialog builder;
    TextView tv_error;
    public CoupleActivitPresenter(CoupleActivityContract.coupleActivityView coupleActivityView){
this.coupleActivityView=coupleActivityView;
    }

    @Override
    public void onDestroyView() {
        coupleActivityView=null;
    }

    @Override
    public void coupleActivityGetMessage(Context context, Map<String, String> map) {
        coupleActivityView.showLoading();
        OkHttpUtils.post().
                addHeader("token",(String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, ""))
                .params(MyOkHttputls.getEncodeMap(map))
                .url(NetworkPortUrl.INSTANCE.getUrlCouponsByExchange()).tag(context)
                .build().execute(new MyStringCallback(context) {
            @Override
            public void doErrorThings() {
                coupleActivityView.dissLoading();
            }

            @Override
            public void onMyResponse(String response) {

                Gson gson=new Gson();
                // The reply is first narrowed by MyOkHttputls.getInfo and turned into a string,
                // then parsed as DuihuanMaBean.
                DuihuanMaBean duihuanMaBean=gson.fromJson(MyOkHttputls.getInfo(response).toString(),
                        DuihuanMaBean.class);
                // Success needs both non-null data and a result code equal to
                // StatusCode.SUCCESS_CODE; anything else sends the server's msg to the view as an
                // error.
                if(duihuanMaBean.getData()!=null&&duihuanMaBean.getResultCode().equals(StatusCode.SUCCESS_CODE)){
                    Toast.makeText(context,"兑换成功",Toast.LENGTH_SHORT).show();
                    coupleActivityView.coupleActivityDialogSuccessDiss();
                }else{
                    coupleActivityView.coupleActivityDialogErroeShow(duihuanMaBean.getMsg());
                }
                // The loading indicator is hidden after either outcome, once the view has been
                // told the result.
                coupleActivityView.dissLoading();
            }
        });
    }


    @Override
    public void coupleActivityDialogShow(Activity activity) {
        View view = LayoutInflater.from(activity)
                .inflate(R.layout.layout_couple_dialogragment, null);
        // Minimum width is 80% of the display width; e.g. a 1080-pixel-wide display gives 864.
        view.setMinimumWidth((int) (activity.getWindowManager().getDefaultDisplay()
                .getWidth() * 0.8));
        builder = new Dialog(activity, R.style.AlarmDialog);
        // -1 is MATCH_PARENT for both width and height.
        builder.setContentView(view, new WindowManager.LayoutParams(-1, -1));
        builder.show();
        // Touching outside does not close the dialog; the cancel button dismisses it directly.
        builder.setCanceledOnTouchOutside(false);
        TextView tvCancel= (TextView) view.findViewById(R.id.couple_duihuan_quxiap_tv);
        EditText et_message=(EditText) view.findViewById(R.id.couple_duihuan_quxiap_et_message);
        tv_error=(TextView) view.findViewById(R.id.couple_duihuan_quxiap_tv_error);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              builder.dismiss();
            }
        });
        TextView tvCOnfirm= (TextView) view.findViewById(R.id.couple_duihuan_queding_tv);
        tvCOnfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm button sends nothing itself; it only passes the entered text to the
                // view.
                coupleActivityView.coupleActivityDialogShow(et_message.getText().toString());
            }
        });
    }

    @Override
    public void coupleActivityDialogDiss() {
        tv_error.setVisibility(View.GONE);
        builder.dismiss();
    }

    @Override
    public void coupleActivityDialogError(String content) {
        // Makes the label visible and sets its text; the dialog is not dismissed, so the entered
        // text can be corrected and confirmed again.
        tv_error.setVisibility(View.VISIBLE);
        tv_error.setText(content);
    }
}
