/*
 * Map screen contract that mixes app beans with library types. getGroupDetail takes an AMap
 * Marker, and the view's showMapPoly receives a fastjson JSONObject. Most presenter calls take a
 * Context and string map, while getShowQuesstionDialog takes an Activity.
 */
package privebex.cn.electriccharge_privebex.ui.control;

import android.app.Activity;
import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.model.Marker;

import java.util.Map;

import privebex.cn.electriccharge_privebex.bean.IconLlistBean;
import privebex.cn.electriccharge_privebex.bean.NoticeListBean;
import privebex.cn.electriccharge_privebex.bean.StakeGroupDetalBean;
import privebex.cn.electriccharge_privebex.ui.Base.IPresenter;
import privebex.cn.electriccharge_privebex.ui.Base.IView;

public class NearMapContract {
    public interface View extends IView {

        void noticeList(NoticeListBean noticeListBean);

        void icon(IconLlistBean iconLlistBean);

        void showGroupDetail(String id, StakeGroupDetalBean stakeGroupDetal);

        void showMapPoly(JSONObject jsonObject);

        /**
         * Unlike the other view callbacks, this one takes a Context and string map, the same shape
         * as the presenter's request methods.
         */
        void showCurrentChargeUser(Context context, Map<String, String> map);
    }

    public interface Presenter extends IPresenter {
        void getNoticeList(Context context, Map<String, String> map);

        void getIconList(Context context, Map<String, String> map);

        /**
         * Receives a map Marker alongside the request map. The view's showGroupDetail takes an id
         * string together with the StakeGroupDetalBean.
         */
        void getGroupDetail(Marker marker, Context mContext, Map<String, String> map);

        void getMapPoly(Context context, Map<String, String> map);

        void getCurrentChargeUser(Context context, Map<String, String> map);

        void getShowQuesstionDialog(Activity activity);
    }

}
