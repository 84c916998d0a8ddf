/*
 * Fetches banner data for the server fragment view. getServerData shows loading first, then posts
 * the caller's map with the saved token header to getServiceBanner. On success it parses the body
 * with Gson into a ServerFragmentBean for showServerData. Of the four callback hooks, only
 * onMyResponse checks whether onDestroyView has cleared view before using it.
 */
package privebex.cn.electriccharge_privebex.ui.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

import privebex.cn.electriccharge_privebex.bean.ServerFragmentBean;
import privebex.cn.electriccharge_privebex.constant.NetworkPortUrl;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.ui.Base.BasePresenter;
import privebex.cn.electriccharge_privebex.ui.activty.myApplication;
import privebex.cn.electriccharge_privebex.ui.control.ServerFragmentContract;
import privebex.cn.electriccharge_privebex.util.MyNewStringCallback;
import privebex.cn.electriccharge_privebex.util.MyOkHttputls;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;

public class ServerFragmentPresenter extends BasePresenter implements ServerFragmentContract.Presenter{

    /**
     * Set by the constructor and cleared by onDestroyView. onMyResponse checks it before use.
     */
    private ServerFragmentContract.View view;

    public ServerFragmentPresenter(ServerFragmentContract.View  view) {
        this.view = view;

    }
    @Override
    public void onDestroyView() {
        if (view!=null){
            view=null;
        }
    }


    @Override
    public void getServerData(Context context, Map<String, String> map) {
        // Loading starts before the post, and each callback hook calls dissLoading to end it.
        view.showLoading();
        OkHttpUtils.post()
                .addHeader("token",(String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token,""))
                .params(MyOkHttputls.getEncodeMap(map))
                .url(NetworkPortUrl.INSTANCE.getServiceBanner())
                .tag(context)
                .build()
                .execute(new MyNewStringCallback(context) {
                    @Override
                    public void doErrorCodeThings(String errorMsg) {
                        view.dissLoading();
                        // A server error code is the only outcome that shows the user a message;
                        // the other failure hooks just hide loading.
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
                        // A reply after onDestroyView finds view null and returns here, so the
                        // body is not parsed at all.
                        if (view == null) {
                            return;
                        }
                        view.dissLoading();
                        // Gson maps the response onto ServerFragmentBean. Malformed JSON raises
                        // JsonSyntaxException here, after the loading indicator is hidden.
                        view.showServerData(new Gson().fromJson(response,ServerFragmentBean.class));
                    }
                });

    }
}
