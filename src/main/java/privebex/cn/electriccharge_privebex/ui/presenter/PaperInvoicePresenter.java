/*
 * Drives the paper-invoice screen. Two confirmation dialogs show the fields entered for a general
 * or a special invoice, and confirming either one tells the view to continue. A submit request
 * sends the filled invoice bean, and a lookup request fetches invoice-title data for the view.
 * Both dialogs are inflated, shown, then sized to the full display width and pinned to the bottom,
 * and in each the close icon and the confirm button both dismiss the dialog. The two network
 * methods show a loading indicator first and hide it in every callback they override before
 * reporting a result or an error. The view field, cleared by onDestroyView, is the only state.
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
import android.widget.TextView;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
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
import privebex.cn.electriccharge_privebex.ui.control.PaperInvoiceContract;
import privebex.cn.electriccharge_privebex.util.IpUtils;
import privebex.cn.electriccharge_privebex.util.MyNewStringCallback;
import privebex.cn.electriccharge_privebex.util.MyOkHttputls;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;

public class PaperInvoicePresenter extends BasePresenter implements PaperInvoiceContract.Presenter {
    /**
     * Target of all results and dialog confirmations; callbacks and confirm buttons use it without
     * a null check, so it must still be set when they fire.
     */
    private PaperInvoiceContract.View view;

    public PaperInvoicePresenter(PaperInvoiceContract.View view) {
        this.view = view;
    }


    @Override
    public void onDestroyView() {
        if (view != null) {
            view = null;
        }
    }

    @Override
    public void geGteneralPaperInvoiceDialog(Activity activity, String name, String person, String addres, String hao, String kaihuhang, String yinghang, String zhanghao) {
        // Seven values fill seven text views in parameter order, from name in the first to
        // zhanghao in the seventh.
        View inflate = LayoutInflater.from(activity).inflate(privebex.cn.electriccharge_privebex.R.layout.layout_pape_genter_invoice_dialog, null);
        //创建对话框
        final Dialog builder;
        builder = new Dialog(activity, privebex.cn.electriccharge_privebex.R.style.AlarmDialog);
        builder.show();
        Window window = builder.getWindow();
        window.setContentView(inflate);
        Display d = activity.getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        p.width = d.getWidth(); // 宽度设置为屏幕宽度
        // Full height with BOTTOM gravity makes this dialog cover the screen, whereas the
        // special-invoice dialog stops at 70 percent.
        p.height = d.getHeight(); // 高度设置为屏幕高度
        p.gravity = Gravity.BOTTOM;
        window.setAttributes(p);
        // The confirm button and close icon ids are the same ones the special dialog's layout
        // uses.
        Button btEmail = inflate.findViewById(privebex.cn.electriccharge_privebex.R.id.bt_electron_icinvoice_view_emali);
        ImageView ivClose = inflate.findViewById(R.id.balance_close);
        TextView listOneTv = inflate.findViewById(R.id.pape_genter_icinvoice_dagial_tv_one);
        TextView listTwoTv = inflate.findViewById(R.id.pape_genter_icinvoice_dagial_tv_two);
        TextView listThrtTv = inflate.findViewById(R.id.pape_genter_icinvoice_dagial_tv_three);
        TextView listFourTv = inflate.findViewById(R.id.pape_genter_icinvoice_dagial_tv_four);
        TextView listFiveTv = inflate.findViewById(R.id.pape_genter_icinvoice_dagial_tv_five);
        TextView listSixTv = inflate.findViewById(R.id.pape_genter_icinvoice_dagial_tv_six);
        TextView listSevenTv = inflate.findViewById(R.id.pape_genter_icinvoice_dagial_tv_seven);
        // Concatenating with an empty string means a null argument displays as the text null
        // instead of throwing.
        listOneTv.setText("" + name);
        listTwoTv.setText("" + person);
        listThrtTv.setText("" + addres);
        listFourTv.setText("" + hao);
        listFiveTv.setText("" + kaihuhang);
        listSixTv.setText("" + yinghang);
        listSevenTv.setText("" + zhanghao);
        //关闭对话框
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        btEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before notifying means the dialog is gone whichever way the view
                // responds.
                builder.dismiss();
                view.showGteneralElectronicInvoiceData();
            }
        });
    }

    @Override
    public void getSpecialInvoiceData(Activity activity, String name, String person, String addres, String hao, String kaihuhang, String yinghang, String zhanghao, String fanwei, String shu, String yiqi, String type) {

        // Eleven values fill eleven text views in parameter order, with fanwei, shu, yiqi and type
        // going to the eighth through eleventh.
        View inflate = LayoutInflater.from(activity).inflate(privebex.cn.electriccharge_privebex.R.layout.layout_pape_specal_invoice_dialog, null);
        //创建对话框
        final Dialog builder;
        builder = new Dialog(activity, privebex.cn.electriccharge_privebex.R.style.AlarmDialog);
        builder.show();
        Window window = builder.getWindow();
        window.setContentView(inflate);
        Display d = activity.getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        p.width = d.getWidth(); // 宽度设置为屏幕宽度
        // On a 1920-pixel-tall display this gives (int)(1920 × 0.7) = 1344 pixels, so with BOTTOM
        // gravity the top 576 pixels stay uncovered.
        p.height = (int) (d.getHeight() * 0.7); // 高度设置为屏幕的0.7
        p.gravity = Gravity.BOTTOM;
        window.setAttributes(p);
        Button btEmail = inflate.findViewById(privebex.cn.electriccharge_privebex.R.id.bt_electron_icinvoice_view_emali);
        ImageView ivClose = inflate.findViewById(R.id.balance_close);
        TextView listOneTv = inflate.findViewById(R.id.pape_specal_icinvoice_dagial_tv_one);
        TextView listTwoTv = inflate.findViewById(R.id.pape_specal_icinvoice_dagial_tv_two);
        TextView listThreeTv = inflate.findViewById(R.id.pape_specal_icinvoice_dagial_tv_three);
        TextView listFourTv = inflate.findViewById(R.id.pape_specal_icinvoice_dagial_tv_four);
        TextView listFiveTv = inflate.findViewById(R.id.pape_specal_icinvoice_dagial_tv_five);
        TextView listSixTv = inflate.findViewById(R.id.pape_specal_icinvoice_dagial_tv_six);
        TextView listSevenTv = inflate.findViewById(R.id.pape_specal_icinvoice_dagial_tv_seven);
        TextView listEightTv = inflate.findViewById(R.id.pape_specal_icinvoice_dagial_tv_eight);
        TextView listNineTv = inflate.findViewById(R.id.pape_specal_icinvoice_dagial_tv_nine);
        TextView listTenTv = inflate.findViewById(R.id.pape_specal_icinvoice_dagial_tv_ten);
        TextView listElevTv = inflate.findViewById(R.id.pape_specal_icinvoice_dagial_tv_eleve);
        listOneTv.setText("" + name);
        listTwoTv.setText("" + person);
        listThreeTv.setText("" + addres);
        listFourTv.setText("" + hao);
        listFiveTv.setText("" + kaihuhang);
        listSixTv.setText("" + yinghang);
        listSevenTv.setText("" + zhanghao);
        listEightTv.setText("" + fanwei);
        listNineTv.setText("" + shu);
        listTenTv.setText("" + yiqi);
        listElevTv.setText("" + type);
        //关闭对话框
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        btEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                // Confirming the special dialog triggers showSpecialElectronicInvoiceData, the
                // counterpart of the general dialog's callback.
                view.showSpecialElectronicInvoiceData();
            }
        });
    }

    /**
     * Submits the invoice. Unlike the other requests, this one uses a plain StringCallback and
     * sends no IP header. The bean is serialised to JSON and passed through getEncodeJson to build
     * the form params.
     */
    @Override
    public void getBtElectronicInvoiceData(Context context, MakeInvoiceCommitBean makeInvoiceBeanCommit) {
        view.showLoading();
        PostFormBuilder builder = OkHttpUtils.post()
                .addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, ""));
        builder.params(MyOkHttputls.getEncodeJson(new Gson().toJson(makeInvoiceBeanCommit)))
                .url(NetworkPortUrl.INSTANCE.getUrlInvoiceSubmitInvoiceForm())
                .tag(context)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // This is the transport-failure path; it shows a fixed message rather than
                        // any text from the server.
                        view.dissLoading();
                        view.showErrMsg("开票失败稍后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        view.dissLoading();
                        // getInfo extracts part of the raw reply, and its string form is decoded
                        // again as MakeInvoiceMsgBackBean, so the result code checked below comes
                        // from that inner part.
                        String info = MyOkHttputls.getInfo(response).toString();
                        MakeInvoiceMsgBackBean makeInvoiceMsgBackBean = new Gson().fromJson(info, MakeInvoiceMsgBackBean.class);
                        // Calling equals on the constant means a missing result code falls into
                        // the error branch instead of throwing; only an exact match with
                        // SUCCESS_CODE counts as success.
                        if (StatusCode.SUCCESS_CODE.equals(makeInvoiceMsgBackBean.getResultCode())) {
                            view.showBtElectronicInvoiceData();
                        } else {
                            // For any non-success code the server's own message is shown.
                            view.showErrMsg(makeInvoiceMsgBackBean.getMsg());
                        }
                    }
                });
    }

    @Override
    public void getInvoiceTitleData(Activity activity, Map<String, String> params) {
        // Title lookup follows the shared pattern, with the activity supplying both the IP lookup
        // and the request tag.
        view.showLoading();
        PostFormBuilder builder = OkHttpUtils.post()
                .addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, ""))
                .addHeader("ip", IpUtils.getIPAddress(activity));
        builder.params(MyOkHttputls.getEncodeMap(params))
                .url(NetworkPortUrl.INSTANCE.getUrlCheckNumberByCompany())
                .tag(activity)
                .build()
                .execute(new MyNewStringCallback(activity) {
                    @Override
                    public void doErrorCodeThings(String string) {
                        // All three non-success paths hide the indicator, but only server error
                        // codes produce a message for the user.
                        view.dissLoading();
                        view.showErrMsg(string);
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
                        // The reply is decoded into InvoiceTitleBean and handed to the view after
                        // the indicator is hidden.
                        InvoiceTitleBean noteBalanceBean = new Gson().fromJson(response, InvoiceTitleBean.class);
                        view.showInvoiceTitleData(noteBalanceBean);
                    }
                });

    }


}
