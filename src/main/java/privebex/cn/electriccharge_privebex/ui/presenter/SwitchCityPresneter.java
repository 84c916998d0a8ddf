/*
 * Presenter for a city-switching screen that gives the view a cached current city name and fetches
 * the list of other cities from the server. The view is passed in at construction and cleared by
 * onDestroyView. getOtherCity posts a request whose callback dismisses the loading indicator in
 * every branch. On success it parses the body with Gson into a SwitchCityBean for the view.
 */
package privebex.cn.electriccharge_privebex.ui.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import privebex.cn.electriccharge_privebex.bean.SwitchCityBean;
import privebex.cn.electriccharge_privebex.constant.NetworkPortUrl;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.ui.Base.BasePresenter;
import privebex.cn.electriccharge_privebex.ui.activty.myApplication;
import privebex.cn.electriccharge_privebex.ui.control.SwitchCityContract;
import privebex.cn.electriccharge_privebex.util.ACache;
import privebex.cn.electriccharge_privebex.util.IpUtils;
import privebex.cn.electriccharge_privebex.util.MyNewStringCallback;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;

public class SwitchCityPresneter extends BasePresenter implements SwitchCityContract.Presenter {
    private SwitchCityContract.View view;

    public SwitchCityPresneter(SwitchCityContract.View view){
        this.view=view;
    }
    @Override
    public void onDestroyView() {
        if (null!=view){
            view=null;
        }        
    }

    @Override
    public void getLocation(Context context) {
        // Reads the city name stored under the "currentcity" key in this context's ACache and
        // passes it to the view unchanged, with no network call.
        ACache mCache = ACache.get(context);
        String mCurrentCity = mCache.getAsString("currentcity");
        view.showLocation(mCurrentCity);

    }

    @Override
    public void getCityClick(Context context) {

    }

    @Override
    public void getOtherCity(Context context) {
        view.showLoading();
        // The login token comes from shared preferences, with the default given here, and is sent
        // as the "token" header along with the device IP from IpUtils.
        String str = (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, "");
        // Tagging the request with the context lets the library cancel pending requests by that
        // tag.
        OkHttpUtils.post()
                .addHeader("token",str )
                        .addHeader("ip", IpUtils.getIPAddress(context))
                .url(NetworkPortUrl.INSTANCE.getStakeGroupCitys())
                .tag(context)
                .build()
                .execute(new MyNewStringCallback(context) {
                    @Override
                    public void doErrorCodeThings(String code) {
                        view.dissLoading();
                        // Only the error-code branch shows a message; the other failure branches
                        // just dismiss loading.
                        view.showErrMsg(code);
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
                        Gson gson = new Gson();
                        SwitchCityBean switchCityBean = gson.fromJson(response, SwitchCityBean.class);

                        view.showOtherCity(switchCityBean);
                    }


                });
    }
}
