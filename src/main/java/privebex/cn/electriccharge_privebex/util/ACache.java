package privebex.cn.electriccharge_privebex.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import privebex.cn.electriccharge_privebex.ui.activty.myApplication;

/**
 * 缓存
 * Strings live in SharedPreferencesUtils' file under the same keys (so "lat", "long",
 * "currentcity", "cityCode", "location" written by either helper are read by both), with an
 * optional lifetime; objects are serialised to files in the cache directory.
 */
public class ACache {
    private static final String DEADLINE_SUFFIX = "_acache_deadline";
    private final Context mContext;

    private ACache(Context context) {
        mContext = context != null ? context.getApplicationContext() : myApplication.getApplication();
    }

    public static ACache get(Context context) {
        return new ACache(context);
    }

    public void put(String key, String value) {
        SharedPreferencesUtils.setParam(mContext, key, value);
        SharedPreferencesUtils.setParam(mContext, key + DEADLINE_SUFFIX, null);
    }

    /** Keeps the value for saveTime seconds. */
    public void put(String key, String value, int saveTime) {
        SharedPreferencesUtils.setParam(mContext, key, value);
        SharedPreferencesUtils.setParam(mContext, key + DEADLINE_SUFFIX, System.currentTimeMillis() + saveTime * 1000L);
    }

    /** The cached text, null when none or expired. */
    public String getAsString(String key) {
        Object deadline = SharedPreferencesUtils.getParam(mContext, key + DEADLINE_SUFFIX, null);
        if (deadline instanceof Long && System.currentTimeMillis() > (Long) deadline) {
            remove(key);
            return null;
        }
        Object value = SharedPreferencesUtils.getParam(mContext, key, null);
        return value == null ? null : value.toString();
    }

    public void put(String key, Serializable value) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
            out.writeObject(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The cached object, null when none. */
    public Object getAsObject(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void remove(String key) {
        SharedPreferencesUtils.setParam(mContext, key, null);
        SharedPreferencesUtils.setParam(mContext, key + DEADLINE_SUFFIX, null);
        file(key).delete();
    }

    private File file(String key) {
        File dir = new File(mContext.getCacheDir(), "ACache");
        dir.mkdirs();
        return new File(dir, String.valueOf(key.hashCode()));
    }
}
