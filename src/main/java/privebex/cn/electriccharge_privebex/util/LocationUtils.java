/*
 * Checks the GPS provider and opens the location settings screen, both through myApplication's
 * application context, so no activity is needed.
 */
package privebex.cn.electriccharge_privebex.util;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import privebex.cn.electriccharge_privebex.ui.activty.myApplication;

/**
 * 定位服务（GPS）开关的检查和设置页跳转，使用应用的上下文
 */
public class LocationUtils {

    /**
     * GPS定位是否打开
     */
    public static boolean isGpsEnabled() {
        LocationManager lm = (LocationManager) myApplication.getApplication().getSystemService(Context.LOCATION_SERVICE);
        return lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * 打开系统的定位服务设置页
     */
    public static void openGpsSettings() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK;
        // without it startActivity throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        myApplication.getApplication().startActivity(intent);
    }
}
