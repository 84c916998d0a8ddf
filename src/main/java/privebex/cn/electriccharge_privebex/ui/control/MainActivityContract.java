/*
 * Main screen contract. The presenter calls getUpIsFirstLogin with a string map,
 * getCheckUseablePromotion with only a Context, and getCheckGps with an Activity. The view
 * receives a YouHuiAdBean.
 */
package privebex.cn.electriccharge_privebex.ui.control;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

import privebex.cn.electriccharge_privebex.bean.YouHuiAdBean;
import privebex.cn.electriccharge_privebex.ui.Base.IPresenter;
import privebex.cn.electriccharge_privebex.ui.Base.IView;

public class MainActivityContract {
    public interface View extends IView {
        void showCheckUseablePromotion(YouHuiAdBean youHuiAdBean);
    }

    public interface Presenter extends IPresenter {
        void getUpIsFirstLogin(Context context, Map<String, String> map);
        void getCheckUseablePromotion(Context context);
        void getCheckGps(Activity activity);
    }

}
