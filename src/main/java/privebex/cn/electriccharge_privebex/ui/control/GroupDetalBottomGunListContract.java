/*
 * Group detail bottom gun list contract. getGroupDetalGGunList takes a Context and a string-keyed
 * map, and showGroupDetalGGunList receives a GroupBottonGunListBean.
 */
package privebex.cn.electriccharge_privebex.ui.control;

import android.content.Context;

import java.util.Map;

import privebex.cn.electriccharge_privebex.bean.GroupBottonGunListBean;
import privebex.cn.electriccharge_privebex.ui.Base.IPresenter;
import privebex.cn.electriccharge_privebex.ui.Base.IView;

public class GroupDetalBottomGunListContract {
    public interface View extends IView {

        void showGroupDetalGGunList(GroupBottonGunListBean groupBottomGunListBean);

    }

    public interface Presenter extends IPresenter {
        void getGroupDetalGGunList(Context context, Map<String, String> map);
    }

}
