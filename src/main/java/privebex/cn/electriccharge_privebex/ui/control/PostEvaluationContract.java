/*
 * Evaluation posting contract. getlabel and getPostMsg each take a Context and a string-keyed map.
 * The view receives a String through showlabel and a BaseResultEntity through showPostMsg.
 */
package privebex.cn.electriccharge_privebex.ui.control;

import android.content.Context;

import java.util.Map;

import privebex.cn.electriccharge_privebex.bean.BaseResultEntity;
import privebex.cn.electriccharge_privebex.ui.Base.IPresenter;
import privebex.cn.electriccharge_privebex.ui.Base.IView;

public class PostEvaluationContract {
    public interface View extends IView {

        void showPostMsg(BaseResultEntity baseResultEntity);

        void showlabel(String message);
    }

    public interface Presenter extends IPresenter {
        void getlabel(Context context, Map<String, String> map);

        void getPostMsg(Context context, Map<String, String> map);
    }

}
