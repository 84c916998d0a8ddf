/*
 * VIP center contract. getMyVipCenter takes a Context and a string-keyed parameter map, and
 * showMyVipCenter receives a RunkRuleBean.
 */
package privebex.cn.electriccharge_privebex.ui.control;

import android.content.Context;

import java.util.Map;

import privebex.cn.electriccharge_privebex.bean.RunkRuleBean;
import privebex.cn.electriccharge_privebex.ui.Base.IPresenter;
import privebex.cn.electriccharge_privebex.ui.Base.IView;

public class MyVipCenterContract {
    public interface View extends IView{
        void showMyVipCenter(RunkRuleBean runkRuleBean);
    }

    public interface Presenter extends IPresenter{
        void  getMyVipCenter(Context context,Map<String,String> map);
    }
}
