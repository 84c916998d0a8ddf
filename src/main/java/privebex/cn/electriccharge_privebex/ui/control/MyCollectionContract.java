/*
 * Collection contract. The presenter calls getNearStationData and getDelectNearStation, both with
 * a Context and string map. The view gets a CollectionBean through showNearStationData and a
 * String message through showDelectNearStation.
 */
package privebex.cn.electriccharge_privebex.ui.control;

import android.content.Context;

import java.util.Map;

import privebex.cn.electriccharge_privebex.bean.CollectionBean;
import privebex.cn.electriccharge_privebex.ui.Base.IPresenter;
import privebex.cn.electriccharge_privebex.ui.Base.IView;

public class MyCollectionContract {
    public interface View extends IView {

        void showNearStationData(CollectionBean collectionBean);

        void showDelectNearStation(String message);

    }

    public interface Presenter extends IPresenter {
        void getNearStationData(Context context, Map<String, String> map);


        void getDelectNearStation(Context context,Map<String,String>map);
    }

}
