/*
 * A contract for the server fragment. The presenter sends a request built from a parameter map,
 * and the View receives the reply as a ServerFragmentBean.
 */
package privebex.cn.electriccharge_privebex.ui.control;

import android.content.Context;

import java.util.Map;

import privebex.cn.electriccharge_privebex.bean.ServerFragmentBean;
import privebex.cn.electriccharge_privebex.ui.Base.IPresenter;
import privebex.cn.electriccharge_privebex.ui.Base.IView;

public class ServerFragmentContract {
    public interface View extends IView {
         void showServerData(ServerFragmentBean bean);
    }
    public interface Presenter extends IPresenter{
        /**
         * The only request in this contract. Its result arrives through showServerData.
         */
        void getServerData(Context context,Map<String, String> paramsMapUpdate);
    }
}
