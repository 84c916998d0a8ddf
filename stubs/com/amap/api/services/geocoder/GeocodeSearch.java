// Stand-in for the AMap search SDK's GeocodeSearch: forward geocoding of city names from the stand-in's
// own table, answered asynchronously on the main looper with code 1000 (an empty list when no city
// matches). Test hook: addCity(name, adcode, lat, lng) adds a row.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {
    private static final List<GeocodeAddress> CITIES = new ArrayList<>();

    static {
        addCity("北京市", "110100", 39.904211, 116.407395);
        addCity("上海市", "310100", 31.230416, 121.473701);
        addCity("天津市", "120100", 39.084158, 117.200983);
        addCity("重庆市", "500100", 29.563010, 106.551557);
        addCity("广州市", "440100", 23.129110, 113.264385);
        addCity("深圳市", "440300", 22.543099, 114.057868);
        addCity("佛山市", "440600", 23.021548, 113.121416);
        addCity("东莞市", "441900", 23.020536, 113.751765);
        addCity("杭州市", "330100", 30.274084, 120.155070);
        addCity("南京市", "320100", 32.060255, 118.796877);
        addCity("苏州市", "320500", 31.298979, 120.585289);
        addCity("武汉市", "420100", 30.592849, 114.305539);
        addCity("长沙市", "430100", 28.228209, 112.938814);
        addCity("成都市", "510100", 30.572816, 104.066801);
        addCity("西安市", "610100", 34.341568, 108.940174);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public static synchronized void addCity(String name, String adcode, double lat, double lng) {
        CITIES.add(0, new GeocodeAddress(name, adcode, new LatLonPoint(lat, lng)));
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /** A row matches when the name holds the city's name without "市" (e.g. "深圳", "广东省深圳市"). */
    public void getFromLocationNameAsyn(final GeocodeQuery query) {
        final List<GeocodeAddress> found = new ArrayList<>();
        String name = query.getLocationName() == null ? "" : query.getLocationName();
        synchronized (GeocodeSearch.class) {
            for (GeocodeAddress city : CITIES) {
                if (!name.isEmpty() && name.contains(city.getCity().replace("市", ""))) {
                    found.add(city);
                    break;
                }
            }
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGeocodeSearched(new GeocodeResult(query, found), 1000);
                }
            }
        });
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int code);

        void onGeocodeSearched(GeocodeResult result, int code);
    }
}
