package privebex.cn.electriccharge_privebex.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

import privebex.cn.electriccharge_privebex.ui.activty.myApplication;

/**
 * 本地存储
 * One preferences file for the whole app (ACache keeps its strings in it too, so a value written
 * through either helper is read under the same key through the other). Keys are the StatusCode
 * constants and the literal keys the screens use ("lat", "long", "currentcity", "cityCode",
 * "location", the station filter keys ...).
 */
public class SharedPreferencesUtils {
    private static final String FILE_NAME = "share_data";

    /** 站点筛选条件 (reset at start and on a double-back exit) */
    private static final String[] FILTER_KEYS = {"ACFast", "ACSlow", "DC", "freeParking", "isFree", "isFullTimeOpen", "parkingLock"};

    private static SharedPreferences preferences(Context context) {
        Context c = context != null ? context : myApplication.getApplication();
        return c.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** Saves a String, Boolean, Integer, Long or Float as itself; anything else as its text. */
    public static void setParam(Context context, String key, Object object) {
        SharedPreferences.Editor editor = preferences(context).edit();
        if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else {
            editor.putString(key, object == null ? null : object.toString());
        }
        editor.apply();
    }

    /**
     * The stored value, or defaultObject when none is stored. Callers cast to the type of the
     * default, so a value stored as another type is converted to it (a String default gets the
     * value's text, a Boolean default gets "true"/"false" parsed).
     */
    public static Object getParam(Context context, String key, Object defaultObject) {
        Object value = preferences(context).getAll().get(key);
        if (value == null) {
            return defaultObject;
        }
        if (defaultObject instanceof String && !(value instanceof String)) {
            return value.toString();
        }
        if (defaultObject instanceof Boolean && value instanceof String) {
            return Boolean.valueOf((String) value);
        }
        return value;
    }

    /** Map → JSON text. */
    public static String getMaptojson(Map<String, String> map) {
        return new Gson().toJson(map);
    }

    /** JSON text → Map; null for an empty text. */
    public static Map<String, String> gettojsontoMap(String json) {
        if (StringUtils.isEmpty(json)) {
            return null;
        }
        return new Gson().fromJson(json, new TypeToken<Map<String, String>>() {
        }.getType());
    }

    /** 清除筛选条件: every station filter back to "0". */
    public static void clearShaxuan(Context context) {
        for (String key : FILTER_KEYS) {
            setParam(context, key, "0");
        }
    }
}
