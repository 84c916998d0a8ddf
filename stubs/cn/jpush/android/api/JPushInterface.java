// Stand-in for JPush's JPushInterface: no push server here. Calls are recorded: isInitialized(),
// isPushStopped(ctx), alias() (null after deleteAlias), tags().
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

/**
 * Nothing here reaches a push server: calls only set static fields, and setAlias and setTags take
 * effect at once, with no result callback such as the real SDK delivers.
 */
public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    private static boolean initialized, stopped;
    private static String alias;
    private static Set<String> tags;

    public static synchronized void init(Context context) {
        initialized = true;
    }

    public static synchronized void resumePush(Context context) {
        stopped = false;
    }

    public static synchronized void stopPush(Context context) {
        stopped = true;
    }

    public static synchronized void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
    }

    public static synchronized void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    public static synchronized void setTags(Context context, int sequence, Set<String> newTags) {
        tags = newTags;
    }

    public static synchronized boolean isInitialized() {
        return initialized;
    }

    public static synchronized boolean isPushStopped(Context context) {
        return stopped;
    }

    public static synchronized String alias() {
        return alias;
    }

    public static synchronized Set<String> tags() {
        return tags;
    }
}
