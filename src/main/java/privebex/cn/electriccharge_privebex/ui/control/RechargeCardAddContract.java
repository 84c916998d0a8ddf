/*
 * Recharge card add contract. getAddCard and getAddMsgCode each take a Context and a string-keyed
 * map. The view has two no-argument callbacks, showAddCard and showAddMsgCodeSuccess.
 */
package privebex.cn.electriccharge_privebex.ui.control;

import android.content.Context;

import java.util.Map;

import privebex.cn.electriccharge_privebex.ui.Base.IPresenter;
import privebex.cn.electriccharge_privebex.ui.Base.IView;

public class RechargeCardAddContract {
    public interface View extends IView {

        void showAddCard();

        void showAddMsgCodeSuccess();
    }

    public interface Presenter extends IPresenter {
        void getAddCard(Context context, Map<String, String> map);

        void getAddMsgCode(Context context, Map<String, String> map);

    }

}
