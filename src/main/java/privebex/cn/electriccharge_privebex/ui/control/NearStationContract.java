/*
 * Station list contract. getNearStationData takes a Context and string map, and the view receives
 * a NearListBean. getinitTab takes only a Context, and showinitTab gets a String.
 */
package privebex.cn.electriccharge_privebex.ui.control;

import android.content.Context;

import java.util.Map;

import privebex.cn.electriccharge_privebex.bean.NearListBean;
import privebex.cn.electriccharge_privebex.ui.Base.IPresenter;
import privebex.cn.electriccharge_privebex.ui.Base.IView;

public class NearStationContract {
    public interface View extends IView {

        void showNearStationData(NearListBean nearStationData);
        void showinitTab(String message);
    }

    public interface Presenter extends IPresenter {
        void getNearStationData(Context context, Map<String, String> map);
        void getinitTab(Context context);
    }

}
