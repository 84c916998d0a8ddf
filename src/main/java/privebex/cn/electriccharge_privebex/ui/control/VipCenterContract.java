/*
 * A contract for the member centre. The presenter requests the user's information with a parameter
 * map.
 */
package privebex.cn.electriccharge_privebex.ui.control;

import android.content.Context;

import java.util.Map;

import privebex.cn.electriccharge_privebex.bean.AllUseInfoBean;
import privebex.cn.electriccharge_privebex.ui.Base.IPresenter;
import privebex.cn.electriccharge_privebex.ui.Base.IView;

public class VipCenterContract {
    public interface View extends IView {
         /**
          * The reply comes back as a single AllUseInfoBean.
          */
         void showPersionInformation(AllUseInfoBean bean);
    }
    public interface Presenter extends IPresenter{
        void getPersionInformation(Context context, Map<String, String> map);
    }
}
