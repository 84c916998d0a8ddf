/*
 * Fetches user information from the all-user-info url and hands it to the view.
 * getPersionInformation shows loading, then posts the encoded map with the stored token header.
 * Its callback dismisses loading in every branch while the view is attached. Only a successful
 * response reaches the view as data, parsed by Gson into an AllUseInfoBean. A server error code is
 * shown as a message, and other failures end silently.
 */
package privebex.cn.electriccharge_privebex.ui.presenter;

import android.content.Context;
import android.widget.PopupWindow;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.Map;

import privebex.cn.electriccharge_privebex.bean.AllUseInfoBean;
import privebex.cn.electriccharge_privebex.constant.NetworkPortUrl;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.ui.Base.BasePresenter;
import privebex.cn.electriccharge_privebex.ui.activty.myApplication;
import privebex.cn.electriccharge_privebex.ui.control.VipCenterContract;
import privebex.cn.electriccharge_privebex.util.MyNewStringCallback;
import privebex.cn.electriccharge_privebex.util.MyOkHttputls;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;

public class VipCenterPresenter extends BasePresenter implements VipCenterContract.Presenter {
    /**
     * Cleared by onDestroyView; every callback returns early when it is null, so a late response
     * does not touch a destroyed screen.
     */
    private VipCenterContract.View view;

    public VipCenterPresenter(VipCenterContract.View view){this.view=view;}

    PopupWindow popupWindow;

    @Override
    public void onDestroyView() {
        if (null!=view){
            view=null;
        }     
    }


    @Override
    public void getPersionInformation(Context mContext, Map<String, String> map) {

        view.showLoading();
        String str = (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, "");
        // The token is read from shared preferences with a default value and added as a header
        // before the form params are set.
        PostFormBuilder builder = OkHttpUtils.post()
                .addHeader("token", str);

        builder.params(MyOkHttputls.getEncodeMap(map))
                .url(NetworkPortUrl.INSTANCE.getUrlAllUserInfo())
                .tag(mContext)
                .build()
                .execute(new MyNewStringCallback(mContext) {
                    @Override
                    public void doErrorCodeThings(String code) {
                        if (view == null) return;
                        view.dissLoading();
                        view.showErrMsg(code);
                    }

                    @Override
                    public void doErrorThings() {
                        if (view == null) return;
                        view.dissLoading();
                    }

                    @Override
                    public void doNoneThings() {
                        if (view == null) return;
                        view.dissLoading();
                    }

                    @Override
                    public void onMyResponse(String response) {
                        // The null check comes before parsing, so a response arriving after
                        // onDestroyView is dropped without being parsed.
                        if (view == null) return;
                        view.dissLoading();
                        Gson gson = new Gson();
                        AllUseInfoBean allUseInfoBean = gson.fromJson(response, AllUseInfoBean.class);
                        view.showPersionInformation(allUseInfoBean);

                    }
                });
    }


}
