package privebex.cn.electriccharge_privebex.util;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * 屏幕尺寸 (also serves the former ScreenUtil2)
 */
public class ScreenUtil {
    private static final float DESIGN_WIDTH_DP = 360f;
    private static final Set<View> SCALED = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Scales the text of a view tree laid out for a 360dp wide screen to this screen's width.
     * A tree already scaled is left as it is.
     */
    public static void initScale(View view) {
        if (!SCALED.add(view)) {
            return;
        }
        float widthDp = getScreenWidth(view.getContext()) / view.getResources().getDisplayMetrics().density;
        scale(view, widthDp / DESIGN_WIDTH_DP);
    }

    private static void scale(View view, float factor) {
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() * factor);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                scale(group.getChildAt(i), factor);
            }
        }
    }
}
