/*
 * Personal center contract. getPersonData takes an Activity and string map, while getIconList
 * takes a Context and map. The view receives an AllUseInfoBean through showPersonData and an
 * IconLlistBean through icon.
 */
package privebex.cn.electriccharge_privebex.ui.control;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

import privebex.cn.electriccharge_privebex.bean.AllUseInfoBean;
import privebex.cn.electriccharge_privebex.bean.IconLlistBean;
import privebex.cn.electriccharge_privebex.ui.Base.IPresenter;
import privebex.cn.electriccharge_privebex.ui.Base.IView;

public class PersonMyCenterContract {
    public interface View extends IView {
        void showPersonData(AllUseInfoBean useInfoBean);
        void icon(IconLlistBean iconLlistBean);
    }

    public interface Presenter extends IPresenter {
        void getPersonData(Activity mContext, Map<String, String> map);

        void getIconList(Context context, Map<String, String> map);
    }

}
