/*
 * Largest contract here, with nine view callbacks and eight presenter calls. They span charging
 * orders, pay type, group detail, balance checks, opening the gun and the lock. Most presenter
 * calls take a Context and string map, while placeholderRemind takes an Activity.
 */
package privebex.cn.electriccharge_privebex.ui.control;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

import privebex.cn.electriccharge_privebex.bean.BaseResultEntity;
import privebex.cn.electriccharge_privebex.bean.Basebean;
import privebex.cn.electriccharge_privebex.bean.MyUseInFo;
import privebex.cn.electriccharge_privebex.bean.StakeGroupDetalBean;
import privebex.cn.electriccharge_privebex.bean.StartChargeBean;
import privebex.cn.electriccharge_privebex.bean.chargingOrderListBean;
import privebex.cn.electriccharge_privebex.ui.Base.IPresenter;
import privebex.cn.electriccharge_privebex.ui.Base.IView;

public class PaymentOptionsContract {
    public interface View extends IView {

        void showChargingOrderData(chargingOrderListBean chargingOrderListBean);
        void showPayTypeSet(Basebean basebean);
        void showOpenDiSuo();
        void startcheck();
        /**
         * sethasOpne takes a boolean named hasgone, while startcheck and showOpenDiSuo take no
         * data.
         */
        void sethasOpne(boolean hasgone);
        void showStarkGroupDetalData(StakeGroupDetalBean stakeGroupDetalBean);
        /**
         * Receives a MyUseInFo, though the parameter is named baseResultEntity, along with the
         * same isCharge flag name that getCheckTheMoney accepts.
         */
        void showCheckTheMoney(MyUseInFo baseResultEntity,boolean isCharge);
        void showopenTheGun(StartChargeBean baseResultEntity);
        void showCheckOpenLock(BaseResultEntity baseResultEntity);

    }

    public interface Presenter extends IPresenter {
        void getChargingOrderData(Context context, Map<String, String> map);
        void payTypeSet(Context context, Map<String, String> map);
        void placeholderRemind(Activity context);
        void getStarkGroupDetalData(Context context,Map<String, String> map);
        void getCheckTheMoney(Context context,Map<String, String> map,boolean isCharge);
        void getopenTheGun(Context context, Map<String, String> map);
        void getCheckOpenLock(Context context, Map<String, String> map);
        void getApplyTheLock(Context context, Map<String, String> map);

    }

}
