/*
 * Fetches the list of charging guns for a group. It shows loading, posts the encoded params with
 * the token header to the search-by-group endpoint and passes the parsed GroupBottonGunListBean to
 * the view on success. Every callback hook dismisses loading. onDestroyView clears the view
 * reference that the hooks use.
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
import privebex.cn.electriccharge_privebex.ui.control.StarkGroupZhongdaunContract;
import privebex.cn.electriccharge_privebex.util.MyNewStringCallback;
import privebex.cn.electriccharge_privebex.util.MyOkHttputls;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;

public class StarkGroupZhongdaunPresenter extends BasePresenter implements StarkGroupZhongdaunContract.Presenter {
    /**
     * Set by the constructor and cleared by onDestroyView. The callbacks read it when the reply
     * arrives.
     */
    private StarkGroupZhongdaunContract.View starkGroupZhongdaunView;

    public StarkGroupZhongdaunPresenter(StarkGroupZhongdaunContract.View starkGroupZhongdaunView) {
        this.starkGroupZhongdaunView = starkGroupZhongdaunView;
    }

    @Override
    public void onDestroyView() {
        if (starkGroupZhongdaunView != null) {
            this.starkGroupZhongdaunView = null;
        }
    }

    @Override
    public void getstarkGroupZhongdaunGunList(Context context, Map<String, String> params) {
        // The view must be attached here, because loading is shown before the request starts.
        starkGroupZhongdaunView.showLoading();
        OkHttpUtils
                .post()
                .addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, ""))
                .params(MyOkHttputls.getEncodeMap(params))
                .url(NetworkPortUrl.INSTANCE.getSearchStakebyGroup())
                .tag(context)
                .build().execute(new MyNewStringCallback(context) {
            @Override
            public void doErrorCodeThings(String message) {
                starkGroupZhongdaunView.dissLoading();
                starkGroupZhongdaunView.showErrMsg(message);
            }

            @Override
            public void doNoneThings() {
                starkGroupZhongdaunView.dissLoading();
            }

            @Override
            public void doErrorThings() {
                starkGroupZhongdaunView.dissLoading();
            }

            @Override
            public void onMyResponse(String response) {
                // Here the list is handed to the view before loading is dismissed, the reverse of
                // the other hooks. If Gson throws on a malformed body, dissLoading on the next
                // line is never reached.
                starkGroupZhongdaunView.showstarkGroupZhongdaunGunList(new Gson().fromJson(response,GroupBottonGunListBean.class));
                starkGroupZhongdaunView.dissLoading();
            }
        });
    }

}
