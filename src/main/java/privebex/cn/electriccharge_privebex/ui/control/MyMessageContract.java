/*
 * Message contract. The presenter calls getNearStationData with a string map, getDelectNearStation
 * with a list of strings, and getDelectDialog with an Activity. The view receives a List of
 * UseNessageSaveBean, a message string, and commit and cancel dialog callbacks.
 */
package privebex.cn.electriccharge_privebex.ui.control;

import android.app.Activity;
import android.content.Context;

import java.util.List;
import java.util.Map;

import privebex.cn.electriccharge_privebex.bean.UseNessageSaveBean;
import privebex.cn.electriccharge_privebex.ui.Base.IPresenter;
import privebex.cn.electriccharge_privebex.ui.Base.IView;

public class MyMessageContract {
    public interface View extends IView {

        void showNearStationData(List<UseNessageSaveBean> list);

        void showDelectNearStation(String message);

        void showCommitDelectDialog();

        void showCancleDelectDialog();

    }

    public interface Presenter extends IPresenter {
        void getNearStationData(Context context, Map<String, String> map);

        void getDelectNearStation(Context context, List<String> list);

        void getDelectDialog(Activity activity);
    }

}
