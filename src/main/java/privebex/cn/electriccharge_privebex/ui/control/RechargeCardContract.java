/*
 * A contract pairing the recharge-card screen's View with its Presenter. The presenter takes a
 * Context and a request map to load or delete cards, and each result comes back through the
 * matching View method as a RechargecardBean or a String.
 */
package privebex.cn.electriccharge_privebex.ui.control;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

import privebex.cn.electriccharge_privebex.bean.RechargecardBean;
import privebex.cn.electriccharge_privebex.ui.Base.IPresenter;
import privebex.cn.electriccharge_privebex.ui.Base.IView;

public class RechargeCardContract {

    public interface View extends IView{
        void showRechargeCardData(RechargecardBean bean);
        void showDelectRechargeCard(String result);
        void showCommitDelectDialog();
        void showCancleDelectDialog();
    }
    public interface Presenter extends IPresenter{
        void getRechargeCardData(Context context ,Map<String,String> map);
        void getDelectRechargeCard(Context context ,Map<String,String> map);
        /**
         * Takes an Activity, unlike the two request methods above, which take a Context and a map.
         */
        void getDelectDialog(Activity activity);

    }
}
