/*
 * Runs a search request: getGroupData posts the caller's map, with the saved token header, to the
 * getSearchStake endpoint, showing loading while it runs. The callback hides the loading indicator
 * on every outcome and passes a server error message to showErrMsg. On success it parses the body
 * with Gson into a SeekGroupBean for showGroupData. onDestroyView clears the view reference.
 */
package privebex.cn.electriccharge_privebex.ui.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

import privebex.cn.electriccharge_privebex.bean.SeekGroupBean;
import privebex.cn.electriccharge_privebex.constant.NetworkPortUrl;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.ui.Base.BasePresenter;
import privebex.cn.electriccharge_privebex.ui.activty.myApplication;
import privebex.cn.electriccharge_privebex.ui.control.SeekGroupContract;
import privebex.cn.electriccharge_privebex.util.MyNewStringCallback;
import privebex.cn.electriccharge_privebex.util.MyOkHttputls;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;

public class SeekGroupPresenter  extends BasePresenter implements SeekGroupContract.Presenter{

    /**
     * Set by the constructor and set to null by onDestroyView. The callbacks in this class call it
     * directly.
     */
    private SeekGroupContract.View view;

    public SeekGroupPresenter(SeekGroupContract.View  view) {
        this.view = view;

    }
    @Override
    public void onDestroyView() {
        if (view!=null){
            view=null;
        }
    }

    @Override
    public void getGroupData(Context context, Map<String, String> map) {
        // Shown before the request is built; each of the four callback hooks hides it again.
        view.showLoading();
        OkHttpUtils.post()
                .addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token,""))
                .params(MyOkHttputls.getEncodeMap(map))
                .url(NetworkPortUrl.INSTANCE.getSearchStake())
                .tag(context)
                .build()
                .execute(new MyNewStringCallback(context) {
                    @Override
                    public void doErrorCodeThings(String errorMsg) {
                        view.dissLoading();
                        // A server error code is the only outcome that shows the user a message.
                        view.showErrMsg(errorMsg);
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
                        view.dissLoading();
                        // Gson parses the raw response into SeekGroupBean. Malformed JSON raises
                        // JsonSyntaxException here, after dissLoading has already run.
                        view.showGroupData(new Gson().fromJson(response,SeekGroupBean.class));
                    }
                });

    }

}
