/*
 * A contract for the group search screen. The presenter fetches groups with a request map, and the
 * View receives them as one SeekGroupBean.
 */
package privebex.cn.electriccharge_privebex.ui.control;

import android.content.Context;

import java.util.Map;

import privebex.cn.electriccharge_privebex.bean.SeekGroupBean;
import privebex.cn.electriccharge_privebex.ui.Base.IPresenter;
import privebex.cn.electriccharge_privebex.ui.Base.IView;

public class SeekGroupContract {
    public interface View extends IView {
         void showGroupData(SeekGroupBean bean);
    }
    public interface Presenter extends IPresenter{
        /**
         * The map holds the request parameters. Its results reach the View only through
         * showGroupData.
         */
        void getGroupData(Context context, Map<String, String> paramsMapUpdate);
    }
}
