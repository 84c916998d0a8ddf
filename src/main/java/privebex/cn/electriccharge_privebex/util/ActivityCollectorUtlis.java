package privebex.cn.electriccharge_privebex.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动管理: the open screens, added in their onCreate and removed in onDestroy.
 */
public class ActivityCollectorUtlis {
    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** Finishes every listed screen and the given one. */
    public static void finishAll(Activity activity) {
        for (Activity a : new ArrayList<>(activities)) {
            if (!a.isFinishing()) {
                a.finish();
            }
        }
        activities.clear();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    /** 关闭除当前界面外的其他界面 */
    public static void finishAllExcept(Activity activity) {
        for (Activity a : new ArrayList<>(activities)) {
            if (a != activity) {
                a.finish();
                activities.remove(a);
            }
        }
    }

    /** Finishes the listed screens of that class (simple name). */
    public static void removeActivityByName(String simpleName) {
        for (Activity a : new ArrayList<>(activities)) {
            if (a.getClass().getSimpleName().equals(simpleName)) {
                a.finish();
                activities.remove(a);
            }
        }
    }
}
