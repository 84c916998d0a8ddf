// Stand-in for the AMap location SDK's AMapLocationClient: no GPS or network location here. Each
// startLocation() reports one fix, posted on the main looper, read from a setting: system properties
// amap.lat, amap.lng, amap.city, amap.adcode, amap.error (default Shenzhen 22.543099/114.057868, 深圳市,
// 440300, error 0). Test hooks: setFix(...), setError(code, info) for "no fix", reset().
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private static double latitude, longitude;
    private static String city, adCode, errorInfo;
    private static int errorCode;

    static {
        reset();
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option;
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    /** Back to the system properties (or the Shenzhen default). */
    public static synchronized void reset() {
        latitude = Double.parseDouble(System.getProperty("amap.lat", "22.543099"));
        longitude = Double.parseDouble(System.getProperty("amap.lng", "114.057868"));
        city = System.getProperty("amap.city", "深圳市");
        adCode = System.getProperty("amap.adcode", "440300");
        errorCode = Integer.getInteger("amap.error", 0);
        errorInfo = errorCode == 0 ? "success" : "定位失败";
    }

    public static synchronized void setFix(double lat, double lng, String cityName, String adcode) {
        latitude = lat;
        longitude = lng;
        city = cityName;
        adCode = adcode;
        errorCode = 0;
        errorInfo = "success";
    }

    /** Makes the next fixes fail with this code (e.g. 12 = no location permission). */
    public static synchronized void setError(int code, String info) {
        errorCode = code;
        errorInfo = info;
    }

    private static synchronized AMapLocation current() {
        AMapLocation location = new AMapLocation("lbs");
        location.setErrorCode(errorCode);
        location.setErrorInfo(errorInfo);
        if (errorCode == 0) {
            location.setLatitude(latitude);
            location.setLongitude(longitude);
            location.setCity(city);
            location.setAdCode(adCode);
            location.setTime(System.currentTimeMillis());
        }
        return location;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        started = true;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (started && listener != null) {
                    listener.onLocationChanged(current());
                }
            }
        });
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        listener = null;
    }
}
