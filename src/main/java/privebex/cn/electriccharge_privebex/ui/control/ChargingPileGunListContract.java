/*
 * Declares the gun-list contract. getGunList takes a Context and a string-keyed parameter map,
 * while the view callback showGunList receives an OutstandingOrderBean rather than a list type.
 */
package privebex.cn.electriccharge_privebex.ui.control;

import android.content.Context;

import java.util.Map;

import privebex.cn.electriccharge_privebex.bean.OutstandingOrderBean;
import privebex.cn.electriccharge_privebex.ui.Base.IPresenter;
import privebex.cn.electriccharge_privebex.ui.Base.IView;

public class ChargingPileGunListContract {

    public interface View extends IView {

        void showGunList(OutstandingOrderBean outstandingOrderBean);

    }

    public interface Presenter extends IPresenter {
        void getGunList(Context context, Map<String, String> map);
    }
}
