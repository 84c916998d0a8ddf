/*
 * Feeds the personal-center screen with two posts: one fetches the full user record and one
 * fetches an icon list. Both send the saved token and the encoded caller map, and the replies are
 * parsed with Gson into AllUseInfoBean and IconLlistBean for the view. onDestroyView clears the
 * view field, and the success hooks check it before use.
 */
package privebex.cn.electriccharge_privebex.ui.presenter;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

import privebex.cn.electriccharge_privebex.bean.AllUseInfoBean;
import privebex.cn.electriccharge_privebex.bean.IconLlistBean;
import privebex.cn.electriccharge_privebex.constant.NetworkPortUrl;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.ui.Base.BasePresenter;
import privebex.cn.electriccharge_privebex.ui.activty.myApplication;
import privebex.cn.electriccharge_privebex.ui.control.PersonMyCenterContract;
import privebex.cn.electriccharge_privebex.util.IpUtils;
import privebex.cn.electriccharge_privebex.util.MyNewStringCallback;
import privebex.cn.electriccharge_privebex.util.MyOkHttputls;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;

public class PersonMyCenterPresenter extends BasePresenter implements PersonMyCenterContract.Presenter {
    /**
     * Cleared by onDestroyView. Only the two success hooks and the icon error-code hook test it
     * for null.
     */
    private PersonMyCenterContract.View view;

    public PersonMyCenterPresenter(PersonMyCenterContract.View view) {
        this.view = view;
    }

    @Override
    public void onDestroyView() {
        if (view != null)
            view = null;
    }

    @Override
    public void getPersonData(Activity activity, Map<String, String> map) {

        view.showLoading();
        OkHttpUtils
                .post()
                .addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, ""))
                .params(MyOkHttputls.getEncodeMap(map))
                .url(NetworkPortUrl.INSTANCE.getUrlAllUserInfo())
                .tag(activity)
                .build()
                .execute(new MyNewStringCallback(activity) {
                    @Override
                    public void doErrorCodeThings(String decodeStr) {
                        view.dissLoading();
                        view.showErrMsg(decodeStr);

                    }

                    @Override
                    public void doNoneThings() {

                        view.dissLoading();
                    }

                    @Override
                    public void doErrorThings() {
                        view.dissLoading();
                    }

                    @Override
                    public void onMyResponse(String response) {
                        if (view == null)
                            return;

                        // The indicator is dismissed before the parsed record is handed to
                        // showPersonData.
                        view.dissLoading();

                        view.showPersonData(new Gson().fromJson(response, AllUseInfoBean.class));
                    }
                });
    }

    @Override
    public void getIconList(Context context, Map<String, String> map) {
        OkHttpUtils.post()
                .addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, ""))
                .addHeader("ip", IpUtils.getIPAddress(context))
                .params(MyOkHttputls.getEncodeMap(map))
                .url(NetworkPortUrl.INSTANCE.getIconList())
                .tag(context)
                .build()
                .execute(new MyNewStringCallback(context) {
                    @Override
                    public void doErrorCodeThings(String decodeStr) {
                        if (view == null)
                            return;
                        view.showErrMsg(decodeStr);

                    }

                    @Override
                    public void doNoneThings() {

                    }

                    @Override
                    public void doErrorThings() {

                    }

                    @Override
                    public void onMyResponse(String response) {
                        if (view == null)
                            return;
                        IconLlistBean iconLlistBean = new Gson().fromJson(response, IconLlistBean.class);
                        view.icon(iconLlistBean);
                    }
                });
    }
}
