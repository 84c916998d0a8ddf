/*
 * A contract for the pile price screen. The presenter fetches prices with a request map, and the
 * View receives them as a StakePriceBean.
 */
package privebex.cn.electriccharge_privebex.ui.control;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

import privebex.cn.electriccharge_privebex.bean.StakePriceBean;
import privebex.cn.electriccharge_privebex.ui.Base.IPresenter;
import privebex.cn.electriccharge_privebex.ui.Base.IView;

public class StakePriceContract {
    public interface View extends IView {
         void showStakePriceData(StakePriceBean bean);
    }
    public interface Presenter extends IPresenter{
        void getStakePriceData(Context context,Map<String, String> map);
        /**
         * Takes a StakePriceBean, the same type delivered to showStakePriceData, plus the Activity
         * for the dialog.
         */
        void getStakePriceDialog(Activity activity,StakePriceBean bean);
    }
}
