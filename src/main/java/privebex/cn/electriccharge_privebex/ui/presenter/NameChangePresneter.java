/*
 * Sends a profile name change through getUpName and tells the view when the request succeeds. The
 * caller's map is posted to the URL from getUrlPutInformation. Each hook returns early once
 * onDestroyView has cleared the view. Otherwise it hides loading, shows the error text on an error
 * code, and calls showUpNameSuccess on success without reading the response body.
 */
package privebex.cn.electriccharge_privebex.ui.presenter;

import android.content.Context;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

import privebex.cn.electriccharge_privebex.constant.NetworkPortUrl;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.ui.Base.BasePresenter;
import privebex.cn.electriccharge_privebex.ui.activty.myApplication;
import privebex.cn.electriccharge_privebex.ui.control.NameChangeContract;
import privebex.cn.electriccharge_privebex.util.MyNewStringCallback;
import privebex.cn.electriccharge_privebex.util.MyOkHttputls;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;

public class NameChangePresneter extends BasePresenter implements NameChangeContract.Presenter {
    /**
     * Set in the constructor and nulled in onDestroyView; the hooks check it before use because
     * responses arrive asynchronously.
     */
    private NameChangeContract.View view;

    public NameChangePresneter(NameChangeContract.View view) {
        this.view = view;
    }

    @Override
    public void onDestroyView() {
        if (view != null) {
            this.view = null;
        }
    }

    @Override
    public void getUpName(Context context, Map<String, String> map) {
        // The view is used here without a null check, so getUpName must be called while the view
        // is attached.
        view.showLoading();
        // The map is passed through MyOkHttputls.getEncodeMap before sending, with the stored
        // token as header.
        OkHttpUtils.post().addHeader("token", (String)SharedPreferencesUtils.getParam(myApplication.getApplication(),StatusCode.token,"")).params(MyOkHttputls.getEncodeMap(map))
                .url(NetworkPortUrl.INSTANCE.getUrlPutInformation())
                .tag(context)
                .build()
                .execute(new MyNewStringCallback(context) {
                    @Override
                    public void doErrorCodeThings(String errMsg) {
                        // This guard keeps a response that arrives after the screen is torn down
                        // from reaching a null view.
                        if (view == null) return;
                        view.dissLoading();
                        view.showErrMsg(errMsg);
                    }

                    @Override
                    public void doNoneThings() {
                        if (view == null) return;
                        // The none hook hides loading but shows no message.
                        view.dissLoading();

                    }

                    @Override
                    public void doErrorThings() {
                        if (view == null) return;
                        // The error hook hides loading but shows no message either.
                        view.dissLoading();

                    }

                    @Override
                    public void onMyResponse(String response) {
                        if (view == null) return;
                        view.dissLoading();
                        // Success is signalled with no data; the response string is ignored.
                        view.showUpNameSuccess();
                    }
                });
    }
}
