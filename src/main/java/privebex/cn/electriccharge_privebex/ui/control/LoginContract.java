/*
 * Login contract. Login and getcode each take a Context and a string-keyed parameter map. The view
 * gets a LoginBean through showData and a plain String through showCode.
 */
package privebex.cn.electriccharge_privebex.ui.control;

import android.content.Context;

import java.util.Map;

import privebex.cn.electriccharge_privebex.bean.LoginBean;
import privebex.cn.electriccharge_privebex.ui.Base.IPresenter;
import privebex.cn.electriccharge_privebex.ui.Base.IView;

public class LoginContract {
    public interface View extends IView {
        void showData(LoginBean loginBean);

        void showCode(String s);
    }

    public interface Presenter extends IPresenter {
        void Login(Context context, Map<String, String> map);

        void getcode(Context context, Map<String, String> map);

    }

}
