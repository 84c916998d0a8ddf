/*
 * Declares the all-bills list contract. The presenter takes a Context and a string-keyed parameter
 * map, and the view receives an AllBillsListBean through showAllBillDataSuccess.
 */
package privebex.cn.electriccharge_privebex.ui.control;

import android.content.Context;

import java.util.Map;

import privebex.cn.electriccharge_privebex.bean.AllBillsListBean;
import privebex.cn.electriccharge_privebex.ui.Base.IPresenter;
import privebex.cn.electriccharge_privebex.ui.Base.IView;

public class AllBillListContract {

    public interface View extends IView {
        void showAllBillDataSuccess(AllBillsListBean allBillsListBean);
    }

    public interface Presenter extends IPresenter {
        void getAllBillData(Context context, Map<String, String> map);
    }

}
