/*
 * Fetches one month of completed orders for a user and hands the parsed result to the order view.
 * getAllOrderData builds a form map from the user id, month and type, shows the loading state, and
 * posts the map with the saved token as a header. Each callback hook hides the loading state. The
 * error-code hook also shows the message text, and the success hook parses the body as
 * CompleteOrderBean. onDestroyView clears the view reference that those hooks use.
 */
package privebex.cn.electriccharge_privebex.ui.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import privebex.cn.electriccharge_privebex.bean.CompleteOrderBean;
import privebex.cn.electriccharge_privebex.constant.NetworkPortUrl;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.ui.Base.BasePresenter;
import privebex.cn.electriccharge_privebex.ui.activty.myApplication;
import privebex.cn.electriccharge_privebex.ui.control.MyOrderContract;
import privebex.cn.electriccharge_privebex.util.MyNewStringCallback;
import privebex.cn.electriccharge_privebex.util.MyOkHttputls;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;

public class MyOrderPresenter extends BasePresenter implements MyOrderContract.Presenter {
    /**
     * Set in the constructor and cleared in onDestroyView; the callback hooks read it later, when
     * the response arrives.
     */
    private MyOrderContract.View view;

    public MyOrderPresenter(MyOrderContract.View view) {
        this.view = view;
    }

    @Override
    public void onDestroyView() {
        if (view != null) {
            this.view = null;
        }
    }

    @Override
    public void getAllOrderData(Context context, String userId, String atMonth, boolean isfresh, int type) {
        Map<String, String> map = new HashMap();
        map.put("userId", userId);
        // Concatenating with "" turns a null month into the text "null" rather than a null map
        // value.
        map.put("atMonth", atMonth+"");
        // Type is sent as its decimal text, e.g. 2 becomes "2".
        map.put("type",type+"");
        view.showLoading();
        // The token comes from shared preferences with a default of "", so a user with no saved
        // token sends an empty token header; tag(context) lets requests be cancelled by that
        // context through OkHttpUtils.
        OkHttpUtils.post().addHeader("token", (String)SharedPreferencesUtils.getParam(myApplication.getApplication(),StatusCode.token,"")).params(MyOkHttputls.getEncodeMap(map))
                .url(NetworkPortUrl.INSTANCE.getUrlCompleteOrder())
                .tag(context)
                .build()
                .execute(new MyNewStringCallback(context) {
                    @Override
                    public void doErrorCodeThings(String errMsg) {
                        view.dissLoading();
                        view.showErrMsg(errMsg);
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
                        // isfresh is captured from the method call and handed back to the view
                        // unchanged, together with the parsed bean.
                        view.showAllOrderData(new Gson().fromJson(response, CompleteOrderBean.class),isfresh);

                    }
                });

    }


}
