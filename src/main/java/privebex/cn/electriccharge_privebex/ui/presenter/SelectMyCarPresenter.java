/*
 * Loads the car-brand list and saves the user's chosen car type. getCarData builds its own map
 * holding only the current user id and posts it. On success it turns the parsed CarListBean into
 * two parallel arrays, names and picture paths, and hands both arrays and the bean to showCarData.
 * getupdateUserCarType posts the caller's map and on success calls the view's getupdateUserCarType
 * with no data. Every callback hook returns early once onDestroyView has set view to null.
 */
package privebex.cn.electriccharge_privebex.ui.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import privebex.cn.electriccharge_privebex.bean.CarListBean;
import privebex.cn.electriccharge_privebex.constant.NetworkPortUrl;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.ui.Base.BasePresenter;
import privebex.cn.electriccharge_privebex.ui.activty.myApplication;
import privebex.cn.electriccharge_privebex.ui.control.SelectMyCarContract;
import privebex.cn.electriccharge_privebex.util.MyNewStringCallback;
import privebex.cn.electriccharge_privebex.util.MyOkHttputls;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;
import privebex.cn.electriccharge_privebex.util.UseUtils;

public class SelectMyCarPresenter  extends BasePresenter implements SelectMyCarContract.Presenter{

    /**
     * Cleared by onDestroyView; every hook below checks it first.
     */
    private    SelectMyCarContract.View view;
    /**
     * Holds brand names from getName. It is filled only on a successful, non-empty load and
     * replaced on each one; until then it is null.
     */
    String[] cityStr;
    /**
     * Holds brand pictures from getBrandPic, not names. It has the same length and order as
     * cityStr.
     */
    String[] cityStrName;


    public SelectMyCarPresenter(SelectMyCarContract.View  view) {
        this.view = view;

    }
    @Override
    public void onDestroyView() {
        if (view!=null){
            view=null;
        }
    }

    @Override
    public void getCarData(Context context) {
        // The caller passes no map. The request body is only userId, taken from UseUtils.getUseID.
        Map<String, String> map = new HashMap<>();
        map.put("userId", UseUtils.getUseID(context));
        view.showLoading();
        OkHttpUtils.post()
                .addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token,""))

                .url(NetworkPortUrl.INSTANCE.getCarBrandList())
                .params(MyOkHttputls.getEncodeMap(map))
                .tag(context)
                .build()
                .execute(new MyNewStringCallback(context) {
                    @Override
                    public void doErrorCodeThings(String errorMsg) {
                        if (view == null) return;
                        view.dissLoading();
                        view.showErrMsg(errorMsg);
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
                        view.dissLoading();
                        CarListBean carListBean = new Gson().fromJson(response, CarListBean.class);
                        // An absent or empty data list skips showCarData entirely. The view then
                        // sees only the loading indicator go away.
                        if (null != carListBean.getData() && carListBean.getData().size() > 0) {

                            // 品牌名称与品牌图片按下标一一对应
                            cityStr = new String[carListBean.getData().size()];
                            cityStrName = new String[carListBean.getData().size()];
                            // Example: with three brands in data, both arrays have length 3, and
                            // cityStr[2] and cityStrName[2] both come from data.get(2).
                            for (int i = 0; i < carListBean.getData().size(); i++) {

                                cityStr[i] = carListBean.getData().get(i).getName();
                                cityStrName[i] = carListBean.getData().get(i).getBrandPic();
                            }


                            // The bean goes along with the two arrays, so the view also has every
                            // field of each entry.
                            view.showCarData(cityStr,cityStrName,carListBean);


                        }


                    }
                });
    }

    @Override
    public void getupdateUserCarType(Context context, Map<String, String> map) {
        // The map comes from the caller and is sent to getUpdateUserCarType after getEncodeMap.
        view.showLoading();
        OkHttpUtils.post()
                .addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token,""))

                .url(NetworkPortUrl.INSTANCE.getUpdateUserCarType())
                .params(MyOkHttputls.getEncodeMap(map))
                .tag(context)
                .build()
                .execute(new MyNewStringCallback(context) {
                    @Override
                    public void doErrorCodeThings(String errorMsg) {
                        if (view == null) return;
                        view.dissLoading();
                        view.showErrMsg(errorMsg);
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
                        view.dissLoading();
                        // Success is reported with no data from the response. The view's method of
                        // the same name is called only here, after dissLoading.
                        view.getupdateUserCarType();
                    }
                });
    }

}
