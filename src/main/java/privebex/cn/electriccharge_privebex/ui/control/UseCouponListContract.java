/*
 * A contract with two map-based presenter requests, getOverCharge and stopCharging.
 */
package privebex.cn.electriccharge_privebex.ui.control;

import android.content.Context;

import java.util.Map;

import privebex.cn.electriccharge_privebex.ui.Base.IPresenter;
import privebex.cn.electriccharge_privebex.ui.Base.IView;

public class UseCouponListContract {
    public interface View extends IView {
         /**
          * The View receives only a success or a failure callback. Neither carries data, so any
          * detail must come from elsewhere.
          */
         void showPileChargingSuccess();
         void showPileChargingFail();
    }
    public interface Presenter extends IPresenter{
        void getOverCharge(Context context,Map<String, String> map);
        void stopCharging(Context context,Map<String, String> map);
    }
}
