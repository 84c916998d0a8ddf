/*
 * Wallet contract. getWalletData takes a Context and string map, and the view receives a
 * BalanceBean. getWalletDialog takes an Activity plus a state code and description, both strings.
 */
package privebex.cn.electriccharge_privebex.ui.control;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

import privebex.cn.electriccharge_privebex.bean.BalanceBean;
import privebex.cn.electriccharge_privebex.ui.Base.IPresenter;
import privebex.cn.electriccharge_privebex.ui.Base.IView;

public class MyWalletContract {

    public interface View extends IView {

        void showWalletData(BalanceBean balanceBean);

    }

    public interface Presenter extends IPresenter {

        void getWalletData(Context context, Map<String, String> map);
        void getWalletDialog(Activity context, String stateCode, String descrption);
    }

}
