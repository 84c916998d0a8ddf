/*
 * Paper invoice contract with four view callbacks and four presenter calls. Title data is
 * requested with an Activity and string map, and a commit uses a MakeInvoiceCommitBean. The
 * special invoice call and the dialog call take their fields as separate strings.
 */
package privebex.cn.electriccharge_privebex.ui.control;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

import privebex.cn.electriccharge_privebex.bean.InvoiceTitleBean;
import privebex.cn.electriccharge_privebex.bean.MakeInvoiceCommitBean;
import privebex.cn.electriccharge_privebex.ui.Base.IPresenter;
import privebex.cn.electriccharge_privebex.ui.Base.IView;

public class PaperInvoiceContract {




    public interface View extends IView {
        void showInvoiceTitleData(InvoiceTitleBean invoiceTitleBean);
        void showGteneralElectronicInvoiceData();
        void showSpecialElectronicInvoiceData();
        void showBtElectronicInvoiceData();
    }

    public interface Presenter extends IPresenter {
        void getInvoiceTitleData(Activity mActivity, Map<String, String> map);
        /**
         * Takes every field as its own String in a fixed order, so callers must match positions
         * exactly. Swapping two adjacent arguments still compiles.
         */
        void getSpecialInvoiceData(Activity mActivity, String id, String verify_phone, String verify_sms_code,
                                   String invoice_type, String invoice_title, String shuihao,String register_address,
                                   String register_phone,String bank_name,String bank_account,String company_bank_address);
        void getBtElectronicInvoiceData(Context context, MakeInvoiceCommitBean makeInvoiceCommitBean);
        /**
         * Passes ids as both orderIds and jsonOrderIds, and passes flags such as trueOrFalse as
         * strings rather than booleans.
         */
        void geGteneralPaperInvoiceDialog(Activity mActivity, String orderIds, String jsonOrderIds, String trueOrFalse, String dianzi, String invoice_type, String name, String remark);

    }

}
