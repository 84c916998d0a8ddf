/*
 * Drives an electronic-invoice screen. It shows a bottom confirmation dialog for the entered
 * title, tax number and email, then submits the invoice form and looks up invoice titles by
 * company. The dialog's confirm button reports back through showBtElectronicInvoiceData with a
 * flag saying whether a tax number was present. The view then starts the submission with
 * getBtElectronicInvoiceData, which serializes a MakeInvoiceCommitBean to JSON. The submission
 * uses a plain StringCallback and checks the result code itself, while the title lookup goes
 * through MyNewStringCallback. Every network callback checks that the view has not been released
 * by onDestroyView.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.bean.InvoiceTitleBean;
import privebex.cn.electriccharge_privebex.bean.MakeInvoiceCommitBean;
import privebex.cn.electriccharge_privebex.bean.MakeInvoiceMsgBackBean;
import privebex.cn.electriccharge_privebex.constant.NetworkPortUrl;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.ui.Base.BasePresenter;
import privebex.cn.electriccharge_privebex.ui.activty.myApplication;
import privebex.cn.electriccharge_privebex.ui.control.ElectronicInvoiceContract;
import privebex.cn.electriccharge_privebex.util.IpUtils;
import privebex.cn.electriccharge_privebex.util.MyNewStringCallback;
import privebex.cn.electriccharge_privebex.util.MyOkHttputls;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;
import privebex.cn.electriccharge_privebex.util.StringUtils;

public class ElectronicInvoicePresenter extends BasePresenter implements ElectronicInvoiceContract.Presenter {
    /**
     * Cleared by onDestroyView; each network callback checks it, because replies can outlive the
     * screen.
     */
    private ElectronicInvoiceContract.View view;
    public ElectronicInvoicePresenter(ElectronicInvoiceContract.View view) {
        this.view = view;
    }
    @Override
    public void onDestroyView() {
        if(view != null){
            view = null;
        }
    }

    /**
     * Builds a dialog over the given activity from layout_electronic_invoice_dialog, fills its
     * three text fields and wires the close and confirm buttons. Nothing is sent to the server
     * here; confirming only notifies the view.
     */
    @Override
    public void getBtElectronicInvoiceDialog(Activity activity, String taidou, String shuihao, String email) {
        final View inflate = LayoutInflater.from(activity).inflate(R.layout.layout_electronic_invoice_dialog, null);
        final Dialog dialog = new Dialog(activity, R.style.AlarmDialog);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(inflate);
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The window is stretched to the full display width and height, and bottom gravity anchors
        // the content to the lower edge instead of the centre.
        attributes.width = defaultDisplay.getWidth();
        attributes.height = defaultDisplay.getHeight();
        attributes.gravity = Gravity.BOTTOM;//如果不设置 默认是屏幕正中间
        window.setAttributes(attributes);
        Button bt_electron_icinvoice_view_emali = (Button) inflate.findViewById(R.id.bt_electron_icinvoice_view_emali);
        ImageView iv_electron_invioce_close = (ImageView) inflate.findViewById(R.id.balance_close);
        LinearLayout ll_electron_icinvoice_view_shuihao = (LinearLayout) inflate.findViewById(R.id.ll_electron_icinvoice_view_shuihao);
        TextView electron_icinvoice_view_taidou = (TextView) inflate.findViewById(R.id.electron_icinvoice_view_taidou);
        TextView electron_icinvoice_view_shuihao = (TextView) inflate.findViewById(R.id.electron_icinvoice_view_shuihao);
        TextView electron_icinvoice_view_email = (TextView) inflate.findViewById(R.id.electron_icinvoice_view_email);
        // The tax-number row is hidden when no tax number was given, so an empty field is not
        // shown.
        if(StringUtils.isEmpty(shuihao)){
            ll_electron_icinvoice_view_shuihao.setVisibility(View.GONE);
        }else{
            ll_electron_icinvoice_view_shuihao.setVisibility(View.VISIBLE);
        }
        electron_icinvoice_view_taidou.setText(taidou);
        electron_icinvoice_view_shuihao.setText(shuihao);
        electron_icinvoice_view_email.setText(email);
        iv_electron_invioce_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Confirm dismisses the dialog and tells the view which form was confirmed. For example,
        // shuihao null or empty gives "1" and a tax number such as "91310000..." gives "0", judged
        // by StringUtils.isEmpty as for the row above.
        bt_electron_icinvoice_view_emali.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if(StringUtils.isEmpty(shuihao)){
                    // The click parameter is also named view and shadows the field, so the
                    // presenter's view must be reached through ElectronicInvoicePresenter.this.
                    ElectronicInvoicePresenter.this.view.showBtElectronicInvoiceData("1");
                }else{
                    ElectronicInvoicePresenter.this.view.showBtElectronicInvoiceData("0");
                }
            }
        });
    }
    /**
     * Serializes the bean to JSON, encodes it with MyOkHttputls.getEncodeJson and posts it with
     * token and IP headers. Success calls the no-argument showBtElectronicInvoiceData, which
     * differs from the one-argument overload the dialog uses.
     */
    @Override
    public void getBtElectronicInvoiceData(Context context, MakeInvoiceCommitBean makeInvoiceCommitBean) {
        view.showLoading();
        OkHttpUtils.post()
                .addHeader("token",(String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token,""))
                .addHeader("ip",IpUtils.getIPAddress(context))
                .params(MyOkHttputls.getEncodeJson(new Gson().toJson(makeInvoiceCommitBean)))
                .url(NetworkPortUrl.INSTANCE.getUrlInvoiceSubmitInvoiceForm())
                .tag(context)
                .build()
                .execute(new StringCallback() {
                    // A transport failure gives no server message, so a fixed retry prompt is
                    // shown instead.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if(view == null) return;
                        view.dissLoading();
                        view.showErrMsg("开票失败稍后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if(view == null) return;
                        view.dissLoading();
                        // The payload is taken from the reply by MyOkHttputls.getInfo and parsed
                        // into MakeInvoiceMsgBackBean. The loader is already hidden, so both
                        // branches below only decide between success and the server's message.
                        String info = MyOkHttputls.getInfo(response).toString();
                        MakeInvoiceMsgBackBean makeInvoiceMsgBackBean = new Gson().fromJson(info, MakeInvoiceMsgBackBean.class);
                        // Only a result code equal to StatusCode.SUCCESS_CODE counts as issued;
                        // any other code shows the message the server returned.
                        if(StatusCode.SUCCESS_CODE.equals(makeInvoiceMsgBackBean.getResultCode())){
                            view.showBtElectronicInvoiceData();
                        }else{
                            view.showErrMsg(makeInvoiceMsgBackBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Looks up invoice title data for the company described in the map, sending the activity's IP
     * as a header. The parsed InvoiceTitleBean goes to showInvoiceTitleData after the loader is
     * hidden.
     */
    @Override
    public void getInvoiceTitleData(Activity mActivity, Map<String, String> map) {
        view.showLoading();
        OkHttpUtils.post()
                .addHeader("token",(String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token,""))
                .addHeader("ip",IpUtils.getIPAddress(mActivity))
                .params(MyOkHttputls.getEncodeMap(map))
                .url(NetworkPortUrl.INSTANCE.getUrlCheckNumberByCompany())
                .tag(mActivity)
                .build()
                .execute(new MyNewStringCallback(mActivity) {
                    @Override
                    public void onMyResponse(String response) {
                        if(view == null) return;
                        view.dissLoading();
                        view.showInvoiceTitleData(new Gson().fromJson(response,InvoiceTitleBean.class));
                    }

                    @Override
                    public void doErrorCodeThings(String errCode) {
                        if(view == null) return;
                        view.dissLoading();
                        view.showErrMsg(errCode);
                    }
                    @Override
                    public void doNoneThings() {
                        if(view == null) return;
                        view.dissLoading();
                    }

                    @Override
                    public void doErrorThings() {
                        if(view == null) return;
                        view.dissLoading();
                    }
                });
    }
}
