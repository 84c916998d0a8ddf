/*
 * Pairs a view and a presenter whose dialog calls mirror each other. The presenter fetches data
 * with a Context and string map, then shows, dismisses or reports an error on a dialog. The view
 * gets matching callbacks plus loading show and dismiss.
 */
package privebex.cn.electriccharge_privebex.ui.control;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

import privebex.cn.electriccharge_privebex.ui.Base.IPresenter;
import privebex.cn.electriccharge_privebex.ui.Base.IView;

public class CoupleActivityContract {
    public interface coupleActivityView extends IView {

        void coupleActivityDialogShow(String code);

        void coupleActivityDialogSuccessDiss();

        void coupleActivityDialogErroeShow(String error);

        void showLoading();

        void dissLoading();

    }

    public interface coupleActivityPresenter extends IPresenter {

        void coupleActivityGetMessage(Context context, Map<String, String> map);

        /**
         * Takes an Activity rather than a plain Context, since an Android dialog needs an activity
         * window to attach to.
         */
        void coupleActivityDialogShow(Activity context);

        void coupleActivityDialogDiss();

        void coupleActivityDialogError(String error);

    }

}
