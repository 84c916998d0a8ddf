/*
 * A contract for the city switching screen. The presenter resolves the current location and loads
 * other cities.
 */
package privebex.cn.electriccharge_privebex.ui.control;

import android.content.Context;

import privebex.cn.electriccharge_privebex.bean.SwitchCityBean;
import privebex.cn.electriccharge_privebex.ui.Base.IPresenter;
import privebex.cn.electriccharge_privebex.ui.Base.IView;

public class SwitchCityContract {
    public interface View extends IView {
         /**
          * The location arrives as a plain String, while the other cities come back as a
          * SwitchCityBean.
          */
         void showLocation(String isLocation);
         void showOtherCity(SwitchCityBean bean);
    }
    public interface Presenter extends IPresenter{
        /**
         * These three presenter methods take only a Context and no request map.
         */
        void getLocation(Context context);
        void getOtherCity(Context context);
        void getCityClick(Context context);
    }
}
