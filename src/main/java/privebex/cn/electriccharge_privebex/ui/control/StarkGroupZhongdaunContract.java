/*
 * A contract for a group's gun list. The presenter requests the list with a parameter map, and the
 * View receives it as a GroupBottonGunListBean.
 */
package privebex.cn.electriccharge_privebex.ui.control;

import android.content.Context;

import java.util.Map;

import privebex.cn.electriccharge_privebex.bean.GroupBottonGunListBean;
import privebex.cn.electriccharge_privebex.ui.Base.IPresenter;
import privebex.cn.electriccharge_privebex.ui.Base.IView;

public class StarkGroupZhongdaunContract {
    public interface View extends IView {
         void showstarkGroupZhongdaunGunList(GroupBottonGunListBean bean);
    }
    public interface Presenter extends IPresenter{
        /**
         * The only request here. The map carries its parameters, and the answer comes back through
         * showstarkGroupZhongdaunGunList.
         */
        void getstarkGroupZhongdaunGunList(Context context,Map<String, String> map);
    }
}
