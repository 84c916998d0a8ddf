/*
 * Wraps the push SDK's alias and tag calls for the logged-in user and adds two static checks: one
 * for a connected network, one for an installed package. Only setAlias needs an instance, which
 * holds the application context.
 */
package privebex.cn.electriccharge_privebex.control;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Collections;
import java.util.HashSet;

import cn.jpush.android.api.JPushInterface;

/**
 * 网络 / 应用检测 and the push alias of the logged-in user.
 */
public class WorkAvailable {
    /**
     * Request number shared by every instance and raised before each push call, so each alias,
     * delete or tag request gets a new value.
     */
    private static int sequence;
    private final Context mContext;

    public WorkAvailable(Context context) {
        // Keeping the application context rather than the caller's lets the push calls run after
        // the calling screen has closed.
        mContext = context.getApplicationContext();
    }

    /**
     * 设置推送别名: the user id as alias and the user type as tag; empty values clear them
     * (on logout).
     */
    public void setAlias(String alias, String tag) {
        if (alias == null || alias.isEmpty()) {
            JPushInterface.deleteAlias(mContext, ++sequence);
        } else {
            JPushInterface.setAlias(mContext, ++sequence, alias);
        }
        // Tags are set on every call: a null or empty tag sends an empty set, which clears them,
        // and any other tag replaces them with a one-element set.
        JPushInterface.setTags(mContext, ++sequence, tag == null || tag.isEmpty()
                ? new HashSet<String>() : new HashSet<>(Collections.singleton(tag)));
    }

    /** 网络是否可用 */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager counts as no network instead of throwing.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** 是否安装了该应用 */
    public static boolean isAvilible(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
