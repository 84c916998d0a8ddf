/*
 * Coupon contract with three presenter calls, each taking a Context and a string-keyed map. Of the
 * three view callbacks, two receive a CouponNumBean and one receives a DuihuanMaBean.
 */
package privebex.cn.electriccharge_privebex.ui.control;

import android.content.Context;

import java.util.Map;

import privebex.cn.electriccharge_privebex.bean.CouponNumBean;
import privebex.cn.electriccharge_privebex.bean.DuihuanMaBean;
import privebex.cn.electriccharge_privebex.ui.Base.IPresenter;
import privebex.cn.electriccharge_privebex.ui.Base.IView;

public class CouponContract {
    public interface View extends IView {


        void showCouponNumData(CouponNumBean couponNumBean);

        /**
         * Receives the same bean type as showCouponNumData, so only the callback name tells a
         * refresh result from a first load.
         */
        void showRefushCouponNumData(CouponNumBean couponNumBean);

        void showExchangeCoupon(DuihuanMaBean duihuanMaBean);
    }

    public interface Presenter extends IPresenter {
        void getCouponNumData(Context context, Map<String, String> map);

        void getRefushCouponNumData(Context context, Map<String, String> map);

        void getExchangeCoupon(Context context, Map<String, String> map);

    }
}
