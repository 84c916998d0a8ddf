/*
 * Electronic invoice contract. The presenter loads title data from an Activity and string map,
 * submits a MakeInvoiceCommitBean with a Context, and opens a dialog from an id, money and type,
 * all passed as strings.
 */
package privebex.cn.electriccharge_privebex.ui.control;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

import privebex.cn.electriccharge_privebex.bean.InvoiceTitleBean;
import privebex.cn.electriccharge_privebex.bean.MakeInvoiceCommitBean;
import privebex.cn.electriccharge_privebex.ui.Base.IPresenter;
import privebex.cn.electriccharge_privebex.ui.Base.IView;

public class ElectronicInvoiceContract {


    public interface View extends IView {
        void showInvoiceTitleData(InvoiceTitleBean invoiceTitleBean);
        void showBtElectronicInvoiceData(String content);
        /**
         * Overloads the callback above without the content string, so the argument count picks
         * which variant runs.
         */
        void showBtElectronicInvoiceData();
    }

    public interface Presenter extends IPresenter {
        void getInvoiceTitleData(Activity mActivity, Map<String, String> map);
        void getBtElectronicInvoiceData(Context context, MakeInvoiceCommitBean makeInvoiceCommitBean);
        void getBtElectronicInvoiceDialog(Activity context, String id, String money,String type);
    }
}
