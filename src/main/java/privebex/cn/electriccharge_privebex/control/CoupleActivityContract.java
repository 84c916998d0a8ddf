/*
 * Defines the view and presenter for the exchange-code dialog, as used by CoupleActivitPresenter.
 */
package privebex.cn.electriccharge_privebex.control;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

import privebex.cn.electriccharge_privebex.ui.Base.BaseView;
import privebex.cn.electriccharge_privebex.ui.Base.IBasePresenter;

public class CoupleActivityContract {
    /**
     * The presenter calls coupleActivityDialogShow with the text typed into the dialog. It calls
     * coupleActivityDialogErroeShow with the server message on failure and
     * coupleActivityDialogSuccessDiss on success.
     */
    public interface coupleActivityView extends BaseView {
         void showLoading();

         void dissLoading();

        void coupleActivityDialogShow(String s);

         void coupleActivityDialogErroeShow(String s);


        void coupleActivityDialogSuccessDiss();

    }

    public interface coupleActivityPresenter extends IBasePresenter {
         /**
          * Sends the given parameters to the server and reports the outcome back through the view
          * callbacks.
          */
         void coupleActivityGetMessage(Context context, Map<String, String> map);

        void coupleActivityDialogShow(Activity context);

        void coupleActivityDialogDiss();

        void coupleActivityDialogError(String s);

    }
}
