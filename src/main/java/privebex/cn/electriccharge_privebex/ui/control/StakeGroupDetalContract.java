/*
 * A contract for the charging-station group detail screen. The presenter handles two kinds of
 * work. Map-based requests load the detail, price, notice list and favourite state. Activity-based
 * methods open dialogs. The detail, price and notice results reach the View as beans, while
 * favouring and unfavouring return raw fastjson JSONObjects.
 */
package privebex.cn.electriccharge_privebex.ui.control;

import android.app.Activity;
import android.content.Context;

import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;

import privebex.cn.electriccharge_privebex.bean.GroupCarTypeListBean;
import privebex.cn.electriccharge_privebex.bean.NoticeListBean;
import privebex.cn.electriccharge_privebex.bean.StakeGroupDetalBean;
import privebex.cn.electriccharge_privebex.bean.StakePriceBean;
import privebex.cn.electriccharge_privebex.ui.Base.IPresenter;
import privebex.cn.electriccharge_privebex.ui.Base.IView;

public class StakeGroupDetalContract {
    public interface View extends IView {
         void showStarkGroupDetalData(StakeGroupDetalBean bean);
         void showStakePriceData(StakePriceBean bean);
        /**
         * Unfavour and favour results stay as raw JSONObject bodies, so the View must read their
         * fields itself.
         */
        void showCancleGroupFavour(JSONObject objbody);
        void showGroupFavour(JSONObject objbody);
        /**
         * Receives a url String rather than a bean. It pairs with getMoreDataDialog on the
         * Presenter side.
         */
        void showMoreDataDialogDoType(String url);
        void noticeList(NoticeListBean bean);
    }
    public interface Presenter extends IPresenter{
        void getStarkGroupDetalData(Context context,Map<String, String> map);
        void getStakePriceData(Context context,Map<String, String> map);
        void getCancleGroupFavour(Context context,Map<String, String> map);
        void getGroupFavour(Context context,Map<String, String> map);
        void getMoreDataDialog(Activity activity);
        /**
         * The car type list is passed in directly, so this dialog needs no request of its own.
         */
        void getCarListDialog(Activity activity,List<GroupCarTypeListBean> listData);
        /**
         * Takes a StakePriceBean, the same type that showStakePriceData delivers, along with the
         * Activity hosting the dialog.
         */
        void getJiJiaDialog(Activity acivity,StakePriceBean bean);
        void placeholderRemind(Activity activity);
        void getNoticeList(Context context,Map<String, String> map);
    }
}
