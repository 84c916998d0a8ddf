/*
 * A contract for the splash screen with two independent requests, each built from a map. The
 * boot-app data returns as a BootAppBean to showAddData. The automatic login returns as a
 * LoginBean to showAutoLogin.
 */
package privebex.cn.electriccharge_privebex.ui.control;

import android.content.Context;

import java.util.Map;

import privebex.cn.electriccharge_privebex.bean.BootAppBean;
import privebex.cn.electriccharge_privebex.bean.LoginBean;
import privebex.cn.electriccharge_privebex.ui.Base.IPresenter;
import privebex.cn.electriccharge_privebex.ui.Base.IView;

public class SplashContract {
    public interface View extends IView {
         void showAddData(BootAppBean bean);
         void showAutoLogin(LoginBean bean);
    }
    public interface Presenter extends IPresenter{
        void getAddData(Context context,Map<String,String> map);
        /**
         * Its result reaches the View through showAutoLogin, not through showAddData.
         */
        void getaAutoLogin(Context context,Map<String,String> map);
    }


}
