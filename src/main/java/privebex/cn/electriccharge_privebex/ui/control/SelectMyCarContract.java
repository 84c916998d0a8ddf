/*
 * A contract for picking the user's car. The presenter loads the car list and sends an update of
 * the user's car type. The View gets the list plus brand and type name arrays.
 */
package privebex.cn.electriccharge_privebex.ui.control;

import android.content.Context;

import java.util.Map;

import privebex.cn.electriccharge_privebex.bean.CarListBean;
import privebex.cn.electriccharge_privebex.ui.Base.IPresenter;
import privebex.cn.electriccharge_privebex.ui.Base.IView;

public class SelectMyCarContract {
    public interface View extends IView {
        /**
         * Brand and type names come as String arrays passed alongside the CarListBean.
         */
        void showCarData(String[] brandString,  String[] typeString,  CarListBean bean);
        /**
         * Takes no arguments, unlike the Presenter method of the same name, which needs a Context
         * and a parameter map.
         */
        void getupdateUserCarType();


    }
    public interface Presenter extends IPresenter{
        void getCarData(Context context);
       void getupdateUserCarType(Context context, Map<String, String> paramsMapUpdate);
    }
}
