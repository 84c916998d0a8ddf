/*
 * Settings contract with five presenter calls and four view callbacks. Three calls take a Context
 * and string map, while getLoginOut and getLogoff take an Activity. The view offers
 * showMySettingData with a String, showCheckVersion with a VersionBean, and no-argument
 * showLoginOut and showLogoff.
 */
package privebex.cn.electriccharge_privebex.ui.control;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

import privebex.cn.electriccharge_privebex.bean.VersionBean;
import privebex.cn.electriccharge_privebex.ui.Base.IPresenter;
import privebex.cn.electriccharge_privebex.ui.Base.IView;

public class MySettingContract {
    public interface View extends IView {

        void showMySettingData(String message);

        void showCheckVersion(VersionBean versionBean);

        void showLoginOut();

        void showLogoff();
    }

    public interface Presenter extends IPresenter {
        void getMySettingData(Context context, Map<String, String> map);
        void getHeadMessageSet(Context context,  Map<String, String> map);
        void getCheckVersion(Context context,  Map<String, String> map);
        void getLoginOut(Activity activity);
        void getLogoff(Activity activity);
    }

}
