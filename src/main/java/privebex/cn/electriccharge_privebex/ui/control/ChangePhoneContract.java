/*
 * Declares the phone change contract. The presenter calls getcode and changePhone each take a
 * Context and a string map. The view gets a String through showCode, and showSuccess carries no
 * data.
 */
package privebex.cn.electriccharge_privebex.ui.control;

import android.content.Context;

import java.util.Map;

import privebex.cn.electriccharge_privebex.ui.Base.IPresenter;
import privebex.cn.electriccharge_privebex.ui.Base.IView;

public class ChangePhoneContract {
    public interface View extends IView {

        void showSuccess();

        void showCode(String code);
    }

    public interface Presenter extends IPresenter {
        void getcode(Context context, Map<String, String> map);
        void changePhone(Context context, Map<String, String> map);

    }

}
