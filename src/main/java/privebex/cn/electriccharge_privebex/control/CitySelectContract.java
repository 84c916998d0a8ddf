/*
 * Pairs a view and a presenter interface for city selection. The presenter starts location lookup
 * with a Context, then stops and destroys it. The view receives the result as a single string.
 */
package privebex.cn.electriccharge_privebex.control;

import android.content.Context;

import privebex.cn.electriccharge_privebex.ui.Base.BaseView;
import privebex.cn.electriccharge_privebex.ui.Base.IBasePresenter;

public class CitySelectContract {
    public interface citySelectrView extends BaseView {
        public void citySelecLocation(String location);

    }

    public interface citySelectPresenter extends IBasePresenter{
        public void citySelectStartLocation(Context context);

        void citySelectStopLocation();

        void citySelectDestoryLocation();
    }
}
