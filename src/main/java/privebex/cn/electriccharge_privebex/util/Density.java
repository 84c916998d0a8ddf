package privebex.cn.electriccharge_privebex.util;

import android.app.Activity;
import android.app.Application;
import android.util.DisplayMetrics;

/**
 * 屏幕适配: screens are laid out for a 360dp wide design. setDensity (at start) notes the
 * application's metrics; setDefault (before an activity's setContentView) scales that activity's
 * density so 360dp fill the screen width.
 */
public class Density {
    private static final float DESIGN_WIDTH_DP = 360f;
    private static float appDensity;
    private static float appScaledDensity;
    private static DisplayMetrics appDisplayMetrics;

    public static void setDensity(Application application) {
        appDisplayMetrics = application.getResources().getDisplayMetrics();
        if (appDensity == 0) {
            appDensity = appDisplayMetrics.density;
            appScaledDensity = appDisplayMetrics.scaledDensity;
        }
    }

    public static void setDefault(Activity activity) {
        if (appDisplayMetrics == null) {
            return;
        }
        float targetDensity = appDisplayMetrics.widthPixels / DESIGN_WIDTH_DP;
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        dm.density = targetDensity;
        dm.scaledDensity = targetDensity * (appScaledDensity / appDensity);
        dm.densityDpi = (int) (160 * targetDensity);
    }
}
