/*
 * Group evaluation contract. The presenter's getGroupEvaluateData takes a Context and a
 * string-keyed map, and the view's showGroupEvaluateData receives a GroupEvaluateBean.
 */
package privebex.cn.electriccharge_privebex.ui.control;

import android.content.Context;

import java.util.Map;

import privebex.cn.electriccharge_privebex.bean.GroupEvaluateBean;
import privebex.cn.electriccharge_privebex.ui.Base.IPresenter;
import privebex.cn.electriccharge_privebex.ui.Base.IView;

public class GroupEvaluateContract {
    public interface View extends IView {

        void showGroupEvaluateData(GroupEvaluateBean groupEvaluate);

    }

    public interface Presenter extends IPresenter {
        void getGroupEvaluateData(Context context, Map<String, String> map);
    }

}
