// Replacement of the PhotoPicker library (me.iwf.photopicker): tells whether an image may still be
// loaded into a view of this context (not when its Activity is finishing or destroyed).
package me.iwf.photopicker.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

public class AndroidLifecycleUtils {
    public static boolean canLoadImage(Context context) {
        if (!(context instanceof Activity)) return true;
        Activity activity = (Activity) context;
        boolean destroyed = Build.VERSION.SDK_INT >= 17 && activity.isDestroyed();
        return !activity.isFinishing() && !destroyed;
    }
}
