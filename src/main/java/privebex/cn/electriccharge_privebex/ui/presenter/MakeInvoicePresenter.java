/*
 * Drives the invoice-issuing screen: it loads the orders that can be invoiced, asks the server how
 * many invoices and what amount a selection of orders yields, and submits the invoice order. Each
 * network method shows the view's loading indicator first and each of its four callbacks dismisses
 * it again, with error codes passed to showErrMsg. The count check feeds the split-invoice dialog:
 * a selection producing at most one invoice goes straight to view.showTipsMakeInvoiceDialog, while
 * a larger count first shows a confirmation dialog whose confirm button ends in that same view
 * method.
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
import android.widget.TextView;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.bean.IdListRequestBean;
import privebex.cn.electriccharge_privebex.bean.InvoiceCountAndAmountBean;
import privebex.cn.electriccharge_privebex.bean.MakeInvoiceBean;
import privebex.cn.electriccharge_privebex.bean.MakeInvoiceSubmitOrderInfoBean;
import privebex.cn.electriccharge_privebex.constant.NetworkPortUrl;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.ui.Base.BasePresenter;
import privebex.cn.electriccharge_privebex.ui.activty.myApplication;
import privebex.cn.electriccharge_privebex.ui.control.MakeInvoiceContract;
import privebex.cn.electriccharge_privebex.util.MyNewStringCallback;
import privebex.cn.electriccharge_privebex.util.MyOkHttputls;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;

//开发票操作
public class MakeInvoicePresenter extends BasePresenter implements MakeInvoiceContract.Presenter {
    /**
     * Receives loading, data and error callbacks; set in the constructor and dropped in
     * onDestroyView.
     */
    private MakeInvoiceContract.View view;

    public MakeInvoicePresenter(MakeInvoiceContract.View view) {
        this.view = view;
    }

    @Override
    public void onDestroyView() {
        if (view != null) {
            view = null;
        }
    }

    //获取开发票所需数据
    @Override
    public void getInvoiceShowOrdersData(Context context, Map<String, String> map) {
        // Loading is shown before the request so that each of the four handlers below can pair it
        // with exactly one dissLoading.
        view.showLoading();
        OkHttpUtils.post().addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, ""))
                .params(MyOkHttputls.getEncodeMap(map))
                .url(NetworkPortUrl.INSTANCE.getUrlInvoiceShowOrders())
                .tag(context).build().execute(new MyNewStringCallback(context) {
            @Override
            public void onMyResponse(String response) {
                view.dissLoading();
                MakeInvoiceBean makeInvoiceBean = new Gson().fromJson(response, MakeInvoiceBean.class);
                view.showInvoiceShowOrdersData(makeInvoiceBean);
            }

            @Override
            public void doNoneThings() {
                view.dissLoading();
            }

            @Override
            public void doErrorCodeThings(String code) {
                view.dissLoading();
                // The string received by doErrorCodeThings goes straight to showErrMsg, so
                // whatever the callback supplies is what the user sees.
                view.showErrMsg(code);
            }

            @Override
            public void doErrorThings() {
                view.dissLoading();
            }
        });

    }

    //发票提交
    @Override
    public void getMakeInvoiceCommitData(Context context, Map<String, String> map) {
        view.showLoading();
        // Same request shape as the order list call, posting the caller's map to the submit
        // endpoint; the parsed MakeInvoiceSubmitOrderInfoBean goes to the view without any status
        // check here.
        OkHttpUtils.post().addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, ""))
                .params(MyOkHttputls.getEncodeMap(map))
                .url(NetworkPortUrl.INSTANCE.getUrlInvoiceSubmitOrderInfo())
                .tag(context).build().execute(new MyNewStringCallback(context) {
            @Override
            public void onMyResponse(String response) {
                view.dissLoading();
                MakeInvoiceSubmitOrderInfoBean makeInvoiceBean = new Gson().fromJson(response, MakeInvoiceSubmitOrderInfoBean.class);
                view.showMakeInvoiceCommitData(makeInvoiceBean);
            }

            @Override
            public void doNoneThings() {
                view.dissLoading();
            }

            @Override
            public void doErrorCodeThings(String code) {
                view.dissLoading();
                view.showErrMsg(code);
            }

            @Override
            public void doErrorThings() {
                view.dissLoading();
            }
        });


    }

    //提示所选订单将拆分成多张发票
    @Override
    public void getTipsMakeInvoiceDialog(Activity context, InvoiceCountAndAmountBean invoiceCountAndAmountBean) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_tips_make_invoice_dialog, null);
        // show() is called before the window content is set and before the attributes are changed,
        // so the size and gravity below are applied to an already visible window.
        Dialog dialog = new Dialog(context, R.style.AlarmDialog);
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setContentView(dialogView);
        Display d = context.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // Example: on a 1080 by 1920 display the dialog window becomes 756 pixels wide and 1920
        // high, centred.
        p.width = (int) (d.getWidth() * 0.7); // 宽度设置为屏幕的0.7
        p.height = d.getHeight(); // 高度设置为屏幕高度
        p.gravity = Gravity.CENTER; // 设置弹出框居中显示
        dialogWindow.setAttributes(p);
        TextView balance_queren = (TextView) dialogView.findViewById(R.id.queren_balance);
        TextView tv_tips = (TextView) dialogView.findViewById(R.id.queren_tips);
        ImageView imageView = (ImageView) dialogView.findViewById(R.id.balance_close);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon only dismisses, so the flow stops here and the view is not told.
                dialog.dismiss();
            }
        });
        balance_queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming dismisses first and then hands the same bean to the view, joining the
                // path that single-invoice selections take directly.
                dialog.dismiss();
                view.showTipsMakeInvoiceDialog(invoiceCountAndAmountBean);
            }
        });
        // The message embeds the invoice count from the response, so a count of 3 tells the user
        // the orders will be split into 3 invoices by actual charging service provider.
        tv_tips.setText("所选订单包含多个运营区域，将会根据实际的充电服务提供商拆分成" + invoiceCountAndAmountBean.getData().getCount() + "张发票");
    }

    //获取发票数量和金额
    @Override
    public void getCountAndAmountData(Activity context, IdListRequestBean idListRequestBean) {
        view.showLoading();
        // Unlike the map-based calls, this request serializes the id list to JSON and passes it
        // through getEncodeJson.
        OkHttpUtils.post().addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, ""))
                .params(MyOkHttputls.getEncodeJson(new Gson().toJson(idListRequestBean)))
                .url(NetworkPortUrl.INSTANCE.getUrlgetInvoiceCountAndAmount())
                .tag(context).build().execute(new MyNewStringCallback(context) {
            @Override
            public void onMyResponse(String response) {
                // Loading is dismissed before parsing, so the early return on missing data still
                // clears it but leaves the view with no further callback.
                view.dissLoading();
                InvoiceCountAndAmountBean invoiceCountAndAmountBean = new Gson().fromJson(response, InvoiceCountAndAmountBean.class);
                if (invoiceCountAndAmountBean.getData() == null) {
                    return;
                }
                // With the constant on the left of equals, a null status falls through to the
                // final else branch instead of throwing.
                if ("0".equals(invoiceCountAndAmountBean.getData().getStatus())) {
                    // Example: status "0" with count 1 goes straight to the view; status "0" with
                    // count 2 opens the split-invoice dialog first.
                    if (invoiceCountAndAmountBean.getData() != null && invoiceCountAndAmountBean.getData().getCount() <= 1) {
                        view.showTipsMakeInvoiceDialog(invoiceCountAndAmountBean);
                    } else {
                        getTipsMakeInvoiceDialog(context, invoiceCountAndAmountBean);
                    }
                } else if ("2".equals(invoiceCountAndAmountBean.getData().getStatus())) {
                    // Status "2" marks orders of group users, which cannot be invoiced.
                    view.showErrMsg("集团用户订单不可开票");
                } else {
                    // Any other status, null included, is reported as insufficient stock with
                    // advice to retry later.
                    view.showErrMsg("库存不足,显示库存不足过段时间重试");
                }
            }

            @Override
            public void doNoneThings() {
                view.dissLoading();
            }

            @Override
            public void doErrorCodeThings(String code) {
                view.dissLoading();
                view.showErrMsg(code);
            }

            @Override
            public void doErrorThings() {
                view.dissLoading();
            }
        });

    }
}
