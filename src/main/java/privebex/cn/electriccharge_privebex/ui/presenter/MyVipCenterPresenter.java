/*
 * Requests rank-rule data through getMyVipCenter and gives the view a parsed RunkRuleBean. The
 * caller's map is encoded by MyOkHttputls.getEncodeMap and posted with the saved token header,
 * tagged by the context. Each hook does nothing once onDestroyView has cleared the view. Otherwise
 * it hides loading and then shows either the error text or the parsed data.
 */
package privebex.cn.electriccharge_privebex.ui.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

import privebex.cn.electriccharge_privebex.bean.RunkRuleBean;
import privebex.cn.electriccharge_privebex.constant.NetworkPortUrl;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.ui.Base.BasePresenter;
import privebex.cn.electriccharge_privebex.ui.activty.myApplication;
import privebex.cn.electriccharge_privebex.ui.control.MyVipCenterContract;
import privebex.cn.electriccharge_privebex.util.MyNewStringCallback;
import privebex.cn.electriccharge_privebex.util.MyOkHttputls;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;

public class MyVipCenterPresenter extends BasePresenter implements MyVipCenterContract.Presenter {
    /**
     * Set at construction and set to null by onDestroyView; hooks test it before each use.
     */
    private MyVipCenterContract.View view;

    public MyVipCenterPresenter(MyVipCenterContract.View view) {
        this.view = view;
    }

    @Override
    public void onDestroyView() {
        if (view != null) {
            this.view = null;
        }
    }

    @Override
    public void getMyVipCenter(Context context, Map<String, String> map) {
        // This call has no null check, so getMyVipCenter must be called while the view is
        // attached.
        view.showLoading();
        // If no token has been stored, the header is sent with the default "".
        OkHttpUtils.post().addHeader("token",
                (String)SharedPreferencesUtils.getParam(myApplication.getApplication(),StatusCode.token,""))
                .params(MyOkHttputls.getEncodeMap(map))
                .url(NetworkPortUrl.INSTANCE.getUrlGetRankRule())
                .tag(context)
                .build()
                .execute(new MyNewStringCallback(context) {
                    @Override
                    public void doErrorCodeThings(String errMsg) {
                        // This guard keeps a late response from reaching a screen that has already
                        // detached.
                        if (view == null) return;
                        view.dissLoading();
                        view.showErrMsg(errMsg);
                    }

                    @Override
                    public void doNoneThings() {
                        if (view == null) return;
                        // The none hook only hides loading; nothing is shown to the user.
                        view.dissLoading();

                    }

                    @Override
                    public void doErrorThings() {
                        if (view == null) return;
                        view.dissLoading();

                    }

                    @Override
                    public void onMyResponse(String response) {
                        if (view == null) return;
                        view.dissLoading();
                        // Gson maps the body onto RunkRuleBean; malformed JSON throws inside this
                        // hook, after dissLoading has already run.
                        view.showMyVipCenter(new Gson().fromJson(response,  RunkRuleBean.class));
                    }
                });
    }
}
