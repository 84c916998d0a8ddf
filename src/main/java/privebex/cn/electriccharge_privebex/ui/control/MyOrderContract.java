/*
 * Order list contract. getAllOrderData takes status and query strings, an isloading flag and an
 * int tag instead of a map. showAllOrderData receives a CompleteOrderBean together with an
 * isloading flag.
 */
package privebex.cn.electriccharge_privebex.ui.control;

import android.content.Context;

import privebex.cn.electriccharge_privebex.bean.CompleteOrderBean;
import privebex.cn.electriccharge_privebex.ui.Base.IPresenter;
import privebex.cn.electriccharge_privebex.ui.Base.IView;

public class MyOrderContract {
    public interface View extends IView {
        void showAllOrderData(CompleteOrderBean completeOrderBean, boolean isloading);
    }

    public interface Presenter extends IPresenter {
        void  getAllOrderData(Context context, String status, String queryParams,  boolean isloading, int tag);
    }
}
