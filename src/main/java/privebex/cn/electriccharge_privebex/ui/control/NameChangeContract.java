/*
 * Name change contract. getUpName takes a Context and a string-keyed map, and showUpNameSuccess
 * takes no data, so the view learns nothing beyond completion.
 */
package privebex.cn.electriccharge_privebex.ui.control;

import android.content.Context;

import java.util.Map;

import privebex.cn.electriccharge_privebex.ui.Base.IPresenter;
import privebex.cn.electriccharge_privebex.ui.Base.IView;

public class NameChangeContract {
    public interface View extends IView {

        void showUpNameSuccess();

    }

    public interface Presenter extends IPresenter {
        void getUpName(Context context, Map<String, String> map);

    }

}
