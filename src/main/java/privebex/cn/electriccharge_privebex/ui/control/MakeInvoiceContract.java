/*
 * Make-invoice contract with three view callbacks and four presenter calls. Counts and amounts are
 * requested with an IdListRequestBean, while orders and commits use string maps. The tips dialog
 * call takes the same InvoiceCountAndAmountBean type that showTipsMakeInvoiceDialog receives.
 */
package privebex.cn.electriccharge_privebex.ui.control;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

import privebex.cn.electriccharge_privebex.bean.IdListRequestBean;
import privebex.cn.electriccharge_privebex.bean.InvoiceCountAndAmountBean;
import privebex.cn.electriccharge_privebex.bean.MakeInvoiceBean;
import privebex.cn.electriccharge_privebex.bean.MakeInvoiceSubmitOrderInfoBean;
import privebex.cn.electriccharge_privebex.ui.Base.IPresenter;
import privebex.cn.electriccharge_privebex.ui.Base.IView;

public class MakeInvoiceContract {
    public interface View extends IView {

        void showInvoiceShowOrdersData(MakeInvoiceBean makeInvoiceBean);

        void showMakeInvoiceCommitData(MakeInvoiceSubmitOrderInfoBean makeInvoiceSubmitOrderInfoBean);

        void showTipsMakeInvoiceDialog(InvoiceCountAndAmountBean invoiceCountAndAmountbean);
    }

    public interface Presenter extends IPresenter {
        /**
         * Takes a typed bean of ids instead of the string map used by the other requests, so the
         * id list is not flattened into text keys.
         */
        void getCountAndAmountData(Activity mActivity, IdListRequestBean idListRequestBean);

        void getInvoiceShowOrdersData(Context mContext, Map<String, String> requestParmes);

        void getMakeInvoiceCommitData(Context mContext, Map<String, String> requestParmes);
        void getTipsMakeInvoiceDialog(Activity activity, InvoiceCountAndAmountBean invoiceCountAndAmountbean);

    }

}
