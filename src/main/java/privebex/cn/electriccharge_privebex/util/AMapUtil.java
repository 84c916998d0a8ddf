/*
 * Wraps the AMap location, geocode and marker APIs plus the system location settings for the map
 * screens. dealMap takes one high-accuracy fix, writes it to ACache under lat, long, currentcity,
 * cityCode and location, then calls sentCityCode, which geocodes the city name, overwrites
 * location with the result and, for a logged-in user, posts that area id. The GPS helpers,
 * jumpPoint and goToNaviActivity stand alone and share no state.
 */
package privebex.cn.electriccharge_privebex.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.animation.BounceInterpolator;
import android.view.animation.Interpolator;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import privebex.cn.electriccharge_privebex.constant.NetworkPortUrl;
import privebex.cn.electriccharge_privebex.constant.StatusCode;

/**
 * 高德地图相关工具：启动定位并缓存位置、上报城市编码、GPS检查、标记跳动、调起高德导航
 */
public class AMapUtil {

    /**
     * 启动时定位一次。成功后把位置写入ACache：lat、long、currentcity（如"深圳"）、
     * cityCode和location（城市编码，如"440300"，各接口的areaId），再上报城市。
     */
    public static void dealMap(Activity activity) {
        // The application context is kept so the location callback, which can arrive after the
        // activity closes, holds no activity.
        final Context context = activity.getApplicationContext();
        final AMapLocationClient client = new AMapLocationClient(context);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        client.setLocationOption(option);
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                // The client is stopped and destroyed on the first callback, success or not, so
                // each dealMap call yields at most one fix.
                client.stopLocation();
                client.onDestroy();
                // Error code 0 is success; any other code, or a null location, is logged and
                // nothing is cached.
                if (location == null || location.getErrorCode() != 0) {
                    Log.e("AmapErr", "定位失败," + (location == null ? "" : location.getErrorCode() + ": " + location.getErrorInfo()));
                    return;
                }
                ACache aCache = ACache.get(context);
                // Coordinates are stored as decimal strings; readers must parse them back.
                aCache.put("lat", "" + location.getLatitude());
                aCache.put("long", "" + location.getLongitude());
                aCache.put("currentcity", getShortCity(location.getCity()));
                // Both keys get the same city code here; location may later be replaced by
                // sentCityCode's geocode result.
                aCache.put("cityCode", getCityNo(location.getAdCode()));
                aCache.put("location", getCityNo(location.getAdCode()));
                // Passes the full city name from the fix, not the shortened one.
                sentCityCode(context, location.getCity());
            }
        });
        client.startLocation();
    }

    /**
     * 去掉"市"及其后的部分，"深圳市"得"深圳"
     */
    private static String getShortCity(String city) {
        if (TextUtils.isEmpty(city)) {
            return "";
        }
        // Cuts at the first 市 only; a name without 市 passes through unchanged.
        return city.contains("市") ? city.substring(0, city.indexOf("市")) : city;
    }

    /**
     * 区县编码转为所在城市的编码，如"440305"得"440300"；空值得""
     */
    public static String getCityNo(String adCode) {
        if (TextUtils.isEmpty(adCode)) {
            return "";
        }
        // Codes of any other length are returned unchanged, e.g. 4403 stays 4403.
        return adCode.length() == 6 ? adCode.substring(0, 4) + "00" : adCode;
    }

    /**
     * 按城市名查出城市编码，缓存为ACache的"location"，已登录时上报给服务器（userId、areaId）。
     * 城市名为空或查不到时什么也不做。
     */
    public static void sentCityCode(final Context context, String cityName) {
        if (TextUtils.isEmpty(cityName)) {
            return;
        }
        GeocodeSearch geocodeSearch = new GeocodeSearch(context);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onGeocodeSearched(GeocodeResult result, int code) {
                // Any code other than 1000, or an empty address list, ends silently without
                // touching the cache.
                if (code != 1000 || result == null || result.getGeocodeAddressList() == null
                        || result.getGeocodeAddressList().isEmpty()) {
                    return;
                }
                // Only the first geocoded address is used, reduced to its city code by getCityNo.
                String areaId = getCityNo(result.getGeocodeAddressList().get(0).getAdcode());
                ACache.get(context).put("location", areaId);
                String userId = UseUtils.getUseID(context);
                // Not logged in: the code is cached but not sent.
                if (StringUtils.isEmpty(userId)) {
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("userId", userId);
                map.put("areaId", areaId);
                // 上报结果不影响界面，各种结果都不处理
                OkHttpUtils.post().addHeader("token", (String) SharedPreferencesUtils.getParam(context, StatusCode.token, ""))
                        .params(MyOkHttputls.getEncodeMap(map))
                        .url(NetworkPortUrl.INSTANCE.getUrlSendAreaId())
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

            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int code) {
            }
        });
        geocodeSearch.getFromLocationNameAsyn(new GeocodeQuery(cityName, cityName));
    }

    /**
     * GPS或网络定位是否打开
     */
    public static boolean isOPenGPS(Context context) {
        // A missing location service counts as off; either the GPS or the network provider being
        // on counts as on.
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm != null && (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /**
     * 定位没有打开时提示去设置页打开
     */
    public static void initGPS(final Activity activity) {
        // No dialog when the activity is null or a provider is already on.
        if (activity == null || isOPenGPS(activity)) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("请打开GPS定位，以便查看附近的充电站")
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the system location settings; request code 0 comes back to the
                        // activity's onActivityResult when the user returns.
                        activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 0);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * 选中的标记从上方48像素处弹跳落回原位（1.5秒）
     */
    public static void jumpPoint(final Marker marker, AMap aMap) {
        final LatLng target = marker.getPosition();
        // getScalePerPixel gives metres per screen pixel at the current zoom; dividing 48 pixels'
        // worth of metres by about 111320 m per degree of latitude turns it into degrees, e.g. 2
        // m/px gives 96 m, about 0.00086°.
        final double lift = aMap.getScalePerPixel() * 48 / 111320.0;
        // Frames run on the main looper, so marker updates happen on the main thread whatever
        // thread calls jumpPoint.
        final Handler handler = new Handler(Looper.getMainLooper());
        final long start = SystemClock.uptimeMillis();
        final Interpolator interpolator = new BounceInterpolator();
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Progress t goes from 0 to 1 over 1500 ms of uptime and is clamped at 1.
                float t = Math.min(1f, (SystemClock.uptimeMillis() - start) / 1500f);
                if (t < 1f) {
                    float f = interpolator.getInterpolation(t);
                    // The offset is (1 − f) × lift above the target: full lift at t = 0, none when
                    // the bounce curve reaches 1, with the curve's dips making it rebound in
                    // between.
                    marker.setPosition(new LatLng(target.latitude + (1 - f) * lift, target.longitude));
                    // About 16 ms between frames, roughly 60 per second.
                    handler.postDelayed(this, 16);
                } else {
                    // The last frame sets the exact starting position so no offset is left behind.
                    marker.setPosition(target);
                }
            }
        });
    }

    /**
     * 调起高德地图导航到指定坐标
     */
    public static void goToNaviActivity(Context context, String sourceApplication, String poiname,
                                        String lat, String lon, String dev, String style) {
        // Only poiname is URI-encoded; sourceApplication, lat, lon, dev and style are appended as
        // given, so they must already be URI-safe.
        StringBuilder uri = new StringBuilder("androidamap://navi?sourceApplication=").append(sourceApplication);
        if (!TextUtils.isEmpty(poiname)) {
            uri.append("&poiname=").append(Uri.encode(poiname));
        }
        uri.append("&lat=").append(lat).append("&lon=").append(lon).append("&dev=").append(dev).append("&style=").append(style);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri.toString()));
        // Restricted to the AMap app's package; Android throws ActivityNotFoundException from
        // startActivity when that app is not installed.
        intent.setPackage("com.autonavi.minimap");
        context.startActivity(intent);
    }
}
