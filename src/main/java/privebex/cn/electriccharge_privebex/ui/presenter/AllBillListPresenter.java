/*
 * Loads the user's bill list for its view. getAllBillData shows a loading indicator, posts the
 * encoded parameters with the stored token to the bill-list URL, and hides the indicator on every
 * outcome. An error code is passed to the view as a message. A successful body is parsed with Gson
 * into AllBillsListBean and handed to showAllBillDataSuccess. onDestroyView clears the view
 * reference.
 */
package privebex.cn.electriccharge_privebex.ui.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

import privebex.cn.electriccharge_privebex.bean.AllBillsListBean;
import privebex.cn.electriccharge_privebex.constant.NetworkPortUrl;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.ui.Base.BasePresenter;
import privebex.cn.electriccharge_privebex.ui.activty.myApplication;
import privebex.cn.electriccharge_privebex.ui.control.AllBillListContract;
import privebex.cn.electriccharge_privebex.util.MyNewStringCallback;
import privebex.cn.electriccharge_privebex.util.MyOkHttputls;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;

public class AllBillListPresenter extends BasePresenter implements AllBillListContract.Presenter {
    private AllBillListContract.View view;

    public AllBillListPresenter(AllBillListContract.View view){
        this.view=view;
    }

    @Override
    public void onDestroyView() {
        if (view != null) {
            view = null;
        }
    }

    @Override
    public void getAllBillData(Context context, Map<String, String> map) {
        view.showLoading();
        // The token header is read from shared preferences at call time, falling back to an empty
        // string; the request is tagged with the caller's context.
        OkHttpUtils.post().
                addHeader("token",(String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, ""))
                .params(MyOkHttputls.getEncodeMap(map))
                .url(NetworkPortUrl.INSTANCE.getUserbillList()).tag(context)
                .build().execute(new MyNewStringCallback(context) {
            // Every branch of the callback hides the loading indicator, so showLoading above is
            // always paired with dissLoading; only the error-code branch also shows the server's
            // message.
            @Override
            public void doErrorCodeThings(String data) {
                view.dissLoading();
                view.showErrMsg(data);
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
                Gson gson=new Gson();
                AllBillsListBean allBillsListBean=gson.fromJson(response,AllBillsListBean.class);
                view.showAllBillDataSuccess(allBillsListBean);
            }
        });
    }
}
