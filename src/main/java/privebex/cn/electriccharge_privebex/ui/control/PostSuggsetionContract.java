/*
 * Suggestion contract. getlabel and getPostMsg take a Context and string map. The view's showlabel
 * gets a String, and its showPostMsg takes the same Context and map shape.
 */
package privebex.cn.electriccharge_privebex.ui.control;

import android.content.Context;

import java.util.Map;

import privebex.cn.electriccharge_privebex.ui.Base.IPresenter;
import privebex.cn.electriccharge_privebex.ui.Base.IView;

public class PostSuggsetionContract {
    public interface View extends IView {

        void showlabel(String message);

        void showPostMsg(Context context, Map<String, String> map);
    }

    public interface Presenter extends IPresenter {
        void getlabel(Context context, Map<String, String> map);

        void getPostMsg(Context context, Map<String, String> map);

    }

}
