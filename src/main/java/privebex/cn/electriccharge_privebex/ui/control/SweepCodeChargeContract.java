/*
 * A contract for the scan-to-charge screen. The presenter checks for an existing charge order
 * using a request map.
 */
package privebex.cn.electriccharge_privebex.ui.control;

import android.content.Context;

import java.util.Map;

import privebex.cn.electriccharge_privebex.bean.LoginBean;
import privebex.cn.electriccharge_privebex.ui.Base.IPresenter;
import privebex.cn.electriccharge_privebex.ui.Base.IView;

public class SweepCodeChargeContract {
    public interface View extends IView {
         /**
          * The check result is delivered as a LoginBean, the same type SplashContract uses for its
          * auto-login reply.
          */
         void showCheckHasChargeOrderData(LoginBean bean);
    }
    public interface Presenter extends IPresenter{
        void getCheckHasChargeOrderData(Context context,Map<String, String> map);
    }
}
