/*
 * Backs the favourites list: one call fetches the collected stations and another removes a station
 * from the collection. Both post the caller's map with the stored token header to their endpoint,
 * show the loading indicator before sending, clear it in each of the four handlers and pass error
 * codes to showErrMsg. The list call hands a parsed CollectionBean to the view, while the removal
 * call ignores the response body.
 */
package privebex.cn.electriccharge_privebex.ui.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

import privebex.cn.electriccharge_privebex.bean.CollectionBean;
import privebex.cn.electriccharge_privebex.constant.NetworkPortUrl;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.ui.Base.BasePresenter;
import privebex.cn.electriccharge_privebex.ui.activty.myApplication;
import privebex.cn.electriccharge_privebex.ui.control.MyCollectionContract;
import privebex.cn.electriccharge_privebex.util.MyNewStringCallback;
import privebex.cn.electriccharge_privebex.util.MyOkHttputls;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;

public class MyCollectionPresenter extends BasePresenter implements MyCollectionContract.Presenter {
    /**
     * Assigned in the constructor and cleared in onDestroyView; every handler below calls into it.
     */
    private MyCollectionContract.View view;

    public MyCollectionPresenter(MyCollectionContract.View view) {
        this.view = view;
    }

    @Override
    public void onDestroyView() {
        if (view != null) {
            view = null;
        }
    }

    @Override
    public void getNearStationData(Context context, Map<String, String> map) {
        view.showLoading();
        OkHttpUtils.post().addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, ""))
                .params(MyOkHttputls.getEncodeMap(map))
                .url(NetworkPortUrl.INSTANCE.getUrlCollect())
                .tag(context).build().execute(new MyNewStringCallback(context) {
            @Override
            public void onMyResponse(String response) {
                view.dissLoading();
                CollectionBean nearStationBeen = new Gson().fromJson(response, CollectionBean.class);
                // The whole CollectionBean goes to the view, not just its list, leaving unpacking
                // to the view.
                view.showNearStationData(nearStationBeen);
            }

            @Override
            public void doNoneThings() {
                view.dissLoading();
            }

            @Override
            public void doErrorCodeThings(String error) {
                view.dissLoading();
                view.showErrMsg(error);
            }

            @Override
            public void doErrorThings() {
                view.dissLoading();
            }
        });

    }


    @Override
    public void getDelectNearStation(Context context, Map<String, String> map) {
        view.showLoading();
        OkHttpUtils.post().addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, ""))
                .params(MyOkHttputls.getEncodeMap(map))
                .url(NetworkPortUrl.INSTANCE.getUrlCancCollect())
                .tag(context).build().execute(new MyNewStringCallback(context) {
            @Override
            public void onMyResponse(String response) {
                view.dissLoading();
                // The response body is never parsed; any response that reaches onMyResponse is
                // reported to the view with a fixed message saying the station was removed from
                // favourites.
                view.showDelectNearStation("取消收藏成功");
            }

            @Override
            public void doNoneThings() {
                view.dissLoading();
            }

            @Override
            public void doErrorCodeThings(String error) {
                view.dissLoading();
                // A failed removal shows only the error code; the view's removal callback is not
                // called.
                view.showErrMsg(error);
            }

            @Override
            public void doErrorThings() {
                view.dissLoading();
            }
        });

    }


}
