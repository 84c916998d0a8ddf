/*
 * Money bill contract. The presenter loads a card list and bill data, each from a Context and a
 * string-keyed map. The view receives a RechargecardBean and a MoneyBillsListBean through two
 * separate callbacks.
 */
package privebex.cn.electriccharge_privebex.ui.control;

import android.content.Context;

import java.util.Map;

import privebex.cn.electriccharge_privebex.bean.MoneyBillsListBean;
import privebex.cn.electriccharge_privebex.bean.RechargecardBean;
import privebex.cn.electriccharge_privebex.ui.Base.IPresenter;
import privebex.cn.electriccharge_privebex.ui.Base.IView;

public class MoneyBillListContract {

    public interface View extends IView {
        void showMoneyBillCardList(RechargecardBean rechargecardBean);
        void showMoneyBillDataSuccess(MoneyBillsListBean moneyBillsListBean);
    }

    public interface Presenter extends IPresenter {
        void getMoneyBillCardList(Context context, Map<String, String> map);
        void getMoneyBillData(Context context, Map<String, String> map);
    }
}
