/*
 * A contract for filtering power stations. The presenter receives every filter value at once, and
 * the View is told only that the selection was handled.
 */
package privebex.cn.electriccharge_privebex.ui.control;

import android.content.Context;

import privebex.cn.electriccharge_privebex.ui.Base.IPresenter;
import privebex.cn.electriccharge_privebex.ui.Base.IView;

public class ScreenPowerStationContract {
    public interface View extends IView {
         void showremoberSelectData();
    }
    public interface Presenter extends IPresenter{
        /**
         * All eight filter values arrive as separate Strings, and none are bundled into a map the
         * way the other contracts send their requests.
         */
        void setRemoberSelectData(Context context, String servicemac,  String opid,  String cityid,  String screenName,  String usetype,  String managertype,  String typedata);
    }
}
