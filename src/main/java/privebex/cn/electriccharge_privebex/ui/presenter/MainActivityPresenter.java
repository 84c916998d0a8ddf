/*
 * Backs the main screen with three independent actions: a token-authenticated POST that asks for
 * usable promotions and hands the parsed result to the view, a fire-and-forget POST that generates
 * first-registration coupons, and a local check that sends the user to location settings when GPS
 * is off. The two network calls read the stored token into a header, encode their parameters
 * through MyOkHttputls.getEncodeMap and tag the request with the caller's context. Only the
 * promotion success path calls back into the view; every other outcome is silently ignored.
 */
package privebex.cn.electriccharge_privebex.ui.presenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import privebex.cn.electriccharge_privebex.bean.YouHuiAdBean;
import privebex.cn.electriccharge_privebex.constant.NetworkPortUrl;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.ui.Base.BasePresenter;
import privebex.cn.electriccharge_privebex.ui.activty.myApplication;
import privebex.cn.electriccharge_privebex.ui.control.MainActivityContract;
import privebex.cn.electriccharge_privebex.util.MyNewStringCallback;
import privebex.cn.electriccharge_privebex.util.MyOkHttputls;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;
import privebex.cn.electriccharge_privebex.util.UseUtils;

public class MainActivityPresenter extends BasePresenter implements MainActivityContract.Presenter {
    /**
     * Set by the constructor and cleared by onDestroyView; the promotion success handler is the
     * only network path here that uses it.
     */
    private MainActivityContract.View view;

    public MainActivityPresenter(MainActivityContract.View view) {
        this.view = view;
    }

    @Override
    public void onDestroyView() {
        // Drops the view reference when the screen is torn down; the null check only skips a
        // redundant write.
        if (view != null) {
            view = null;
        }
    }

    //查看是否有返券
    @Override
    public void getCheckUseablePromotion(Context context) {
        Map<String, String> map = new HashMap<>();
        // The request carries just the user id from UseUtils plus the token header, and the stored
        // token falls back to an empty string when none has been saved.
        map.put("userid", UseUtils.getUseID(context));
        OkHttpUtils.post().addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, ""))
                .params(MyOkHttputls.getEncodeMap(map))
                .url(NetworkPortUrl.INSTANCE.getUseablePromotion())
                .tag(context).build().execute(new MyNewStringCallback(context) {
            @Override
            public void onMyResponse(String response) {
                YouHuiAdBean data = new Gson().fromJson(response, YouHuiAdBean.class);
                // Only a successful response reaches the view; because doNoneThings,
                // doErrorCodeThings and doErrorThings are empty, the view gets no callback at all
                // on any other outcome.
                view.showCheckUseablePromotion(data);
            }

            @Override
            public void doNoneThings() {

            }

            @Override
            public void doErrorCodeThings(String code) {
            }

            @Override
            public void doErrorThings() {

            }
        });

    }

    //生成首单注册返券
    @Override
    public void getUpIsFirstLogin(Context context, Map<String, String> map) {
        // Parameters come entirely from the caller's map, and every handler below is empty, so the
        // response is discarded and the caller learns nothing of success or failure.
        OkHttpUtils.post().addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, ""))
                .params(MyOkHttputls.getEncodeMap(map))
                .url(NetworkPortUrl.INSTANCE.getUrlgeneratorCouponsRegister())
                .tag(context).build().execute(new MyNewStringCallback(context) {
            @Override
            public void onMyResponse(String response) {
            }

            @Override
            public void doNoneThings() {
            }

            @Override
            public void doErrorCodeThings(String code) {
            }

            @Override
            public void doErrorThings() {
            }
        });

    }

    //检查GPS是否打开
    @Override
    public void getCheckGps(Activity activity) {
        LocationManager m = (LocationManager) activity.getSystemService(myApplication.LOCATION_SERVICE);
        // isProviderEnabled returns a primitive boolean that is boxed here; when GPS is already on
        // the method returns without showing anything.
        Boolean gpsOpen = m.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!gpsOpen) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage("地图功能需要您打开GPS！");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent openGps = new Intent(
                            Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    // Opens the system location settings; request code 0 is what the activity's
                    // onActivityResult receives when the user comes back.
                    activity.startActivityForResult(openGps, 0);
                }
            });
            builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Cancel only closes the dialog, leaving GPS off and the activity uninformed.
                    dialog.dismiss();
                }
            });
            builder.show();
        }
    }
}
