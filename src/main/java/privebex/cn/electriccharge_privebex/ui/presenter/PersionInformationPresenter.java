/*
 * Backs the personal-information screen with four posts, each carrying the saved token and the
 * encoded caller map and tagged with the context. One fetches the full user record and hands the
 * Gson-parsed AllUseInfoBean to the view. The other three upload a head picture, sex and birthday,
 * and on success they only notify the view, ignoring the body. The view field is the only state:
 * onDestroyView clears it, and the callbacks check it before use. None of these methods calls
 * showLoading, though several hooks dismiss the indicator.
 */
package privebex.cn.electriccharge_privebex.ui.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

import privebex.cn.electriccharge_privebex.bean.AllUseInfoBean;
import privebex.cn.electriccharge_privebex.constant.NetworkPortUrl;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.ui.Base.BasePresenter;
import privebex.cn.electriccharge_privebex.ui.activty.myApplication;
import privebex.cn.electriccharge_privebex.ui.control.PersionInformationContract;
import privebex.cn.electriccharge_privebex.util.MyNewStringCallback;
import privebex.cn.electriccharge_privebex.util.MyOkHttputls;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;

public class PersionInformationPresenter extends BasePresenter implements PersionInformationContract.Presenter {
    /**
     * Set by the constructor and cleared by onDestroyView; a null value tells late replies to do
     * nothing.
     */
    private PersionInformationContract.View view;

    public PersionInformationPresenter(PersionInformationContract.View view) {
        this.view = view;
    }

    @Override
    public void onDestroyView() {
        if (view != null)
            view = null;
    }

    @Override
    public void getPersionInformation(Context context, Map<String, String> map) {
        OkHttpUtils.post()
                .addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, ""))
                .params(MyOkHttputls.getEncodeMap(map))
                .url(NetworkPortUrl.INSTANCE.getUrlAllUserInfo())
                .tag(context)
                .build()
                .execute(new MyNewStringCallback(context) {
                    @Override
                    public void doErrorCodeThings(String decodeStr) {

                    }

                    @Override
                    public void doNoneThings() {
                        if (view == null) return;
                        view.dissLoading();
                    }

                    @Override
                    public void doErrorThings() {
                        if (view == null) return;
                        view.dissLoading();
                    }

                    @Override
                    public void onMyResponse(String response) {
                        // Parsing runs before the null guard, so a reply that arrives after
                        // teardown is still decoded and then discarded.
                        AllUseInfoBean allUseInfoBean = new Gson().fromJson(response, AllUseInfoBean.class);
                        if (view == null) return;
                        view.showPersionInformation(allUseInfoBean);
                    }
                });
    }

    @Override
    public void getUpHeadPic(Context context, Map<String, String> map) {
        OkHttpUtils.post()
                .addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, ""))
                .params(MyOkHttputls.getEncodeMap(map))
                .url(NetworkPortUrl.INSTANCE.getUrlPutHead())
                .tag(context)
                .build()
                .execute(new MyNewStringCallback(context) {
                    @Override
                    public void doErrorCodeThings(String decodeStr) {
                        if (view == null) return;
                        view.showErrMsg(decodeStr);
                    }

                    @Override
                    public void doNoneThings() {
                        if (view == null) return;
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
                        view.showUpHeadPicSuccess();
                    }
                });
    }

    @Override
    public void getUpSex(Context context, Map<String, String> map) {
        OkHttpUtils.post()
                .addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, ""))
                .params(MyOkHttputls.getEncodeMap(map))
                .url(NetworkPortUrl.INSTANCE.getUrlPutInformation())
                .tag(context)
                .build()
                .execute(new MyNewStringCallback(context) {
                    @Override
                    public void doErrorCodeThings(String decodeStr) {
                        if (view == null) return;
                        view.showErrMsg(decodeStr);
                    }

                    @Override
                    public void doNoneThings() {
                        if (view == null) return;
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
                        view.showUpSexSuccess();
                    }
                });
    }
    @Override
    public void getUpShengri(Context context, Map<String, String> map) {
        OkHttpUtils.post()
                .addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, ""))
                .params(MyOkHttputls.getEncodeMap(map))
                .url(NetworkPortUrl.INSTANCE.getUrlUpdateUserBirthday())
                .tag(context)
                .build()
                .execute(new MyNewStringCallback(context) {
                    @Override
                    public void doErrorCodeThings(String decodeStr) {
                        if (view == null) return;
                        view.showErrMsg(decodeStr);
                    }

                    @Override
                    public void doNoneThings() {
                        if (view == null) return;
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
                        view.showUpShengriSuccess();
                    }
                });
    }
}
