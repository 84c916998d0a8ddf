/*
 * Fetches the charging-stake list for a group and passes it to the view as a
 * GroupBottonGunListBean. The request carries the stored token and the encoded form map. Only
 * success reaches the view; the three failure hooks do nothing, and no loading indicator is shown.
 */
package privebex.cn.electriccharge_privebex.ui.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

import privebex.cn.electriccharge_privebex.bean.GroupBottonGunListBean;
import privebex.cn.electriccharge_privebex.constant.NetworkPortUrl;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.ui.Base.BasePresenter;
import privebex.cn.electriccharge_privebex.ui.activty.myApplication;
import privebex.cn.electriccharge_privebex.ui.control.GroupDetalBottomGunListContract;
import privebex.cn.electriccharge_privebex.util.MyNewStringCallback;
import privebex.cn.electriccharge_privebex.util.MyOkHttputls;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;

public class GroupDetalBottomGunListPresenter extends BasePresenter implements GroupDetalBottomGunListContract.Presenter {
    /**
     * Cleared by onDestroyView; the success callback checks it because the reply may arrive after
     * the view is released.
     */
    private GroupDetalBottomGunListContract.View groupDetalBottomView;
    public GroupDetalBottomGunListPresenter(GroupDetalBottomGunListContract.View groupDetalBottomGunListView) {
        this.groupDetalBottomView = groupDetalBottomGunListView;
    }
    @Override
    public void onDestroyView() {
        if(groupDetalBottomView != null){
            groupDetalBottomView = null;
        }
    }

    @Override
    public void getGroupDetalGGunList(Context context, Map<String, String> map) {
        // No showLoading here, so the failure hooks have no indicator to hide and are left empty.
        OkHttpUtils.post()
                .addHeader("token",(String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token,""))
                .params(MyOkHttputls.getEncodeMap(map))
                .url(NetworkPortUrl.INSTANCE.getSearchStakebyGroup())
                .tag(context)
                .build()
                .execute(new MyNewStringCallback(context) {
                    @Override
                    public void onMyResponse(String response) {
                        if(groupDetalBottomView != null){
                            groupDetalBottomView.showGroupDetalGGunList(new Gson().fromJson(response,GroupBottonGunListBean.class));
                        }
                    }
                    // Errors are swallowed: an error code is not shown, and the view keeps
                    // whatever list it already had.
                    @Override
                    public void doErrorCodeThings(String errCode) {

                    }
                    @Override
                    public void doNoneThings() {

                    }
                    @Override
                    public void doErrorThings() {

                    }
                });
    }
}
