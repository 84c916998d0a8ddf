package privebex.cn.electriccharge_privebex.util;

import android.os.Environment;

import java.io.File;

import privebex.cn.electriccharge_privebex.ui.activty.myApplication;

/**
 * 存储路径; "" when the storage is not available.
 */
public class PathUtils {

    /** The app's cache directory on external storage. */
    public static String getExternalAppCachePath() {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return "";
        }
        File dir = myApplication.getApplication().getExternalCacheDir();
        return dir == null ? "" : dir.getAbsolutePath();
    }

    /** The root of external storage. */
    public static String getExternalStoragePath() {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return "";
        }
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
