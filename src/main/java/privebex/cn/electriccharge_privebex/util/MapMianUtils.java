/*
 * Reads cached user and location state. A first-run check combines two preference values with
 * ACache's location entry, and a LatLng is parsed from the cached lat and long strings.
 */
package privebex.cn.electriccharge_privebex.util;

import android.content.Context;
import android.util.Log;

import com.amap.api.maps.model.LatLng;

import privebex.cn.electriccharge_privebex.constant.StatusCode;

public class MapMianUtils {

    /*
    判断是否是第一次打开此App
     */

    public static boolean isFirstLogin(Context context) {

        boolean isFirstRun = true;
        try {

            Boolean userFirst = (Boolean) SharedPreferencesUtils.getParam(context, StatusCode.userIsNew, true);

            String useID = (String) SharedPreferencesUtils.getParam(context, StatusCode.useId, "");

            // The result is true only when the new-user flag is still set and a non-empty location
            // is cached. An exception leaves the initial true in place.
            if (useID != null && userFirst && !StringUtils.isEmpty(ACache.get(context).getAsString("location"))) {
                isFirstRun = true;
            } else {
                isFirstRun = false;
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        return isFirstRun;
    }

    public static LatLng getLatLng(ACache aCache) {
        LatLng latLng = null;
        try {
            // Only lat is checked for null. A missing or unparsable long throws a RuntimeException
            // inside the try, so the method returns null.
            if (aCache.getAsString("lat") != null) {
                Log.i("latitude", aCache.getAsString("lat"));
                latLng = new LatLng(Double.parseDouble
                        (aCache.getAsString("lat")), Double.parseDouble
                        (aCache.getAsString("long")));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return latLng;
    }
}
