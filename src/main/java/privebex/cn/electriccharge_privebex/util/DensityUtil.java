package privebex.cn.electriccharge_privebex.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

/**
 * 尺寸转换
 */
public class DensityUtil {

    /** dp → px */
    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, int dpValue) {
        return dip2px(context, (float) dpValue);
    }

    /** sp → px, with the system's scale */
    public static int sp2px(float spValue) {
        return (int) (spValue * Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int getWindowWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getWindowHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Width of text at textSize (dp), in dp. */
    public static float getTextWidth(Context context, String text, int textSize) {
        return StringUtils.getTextWidth(context, text, textSize);
    }

    /** Width of text at textSize (sp), in px. */
    public static int getTextIntWidth(Context context, String text, int textSize) {
        Paint paint = new Paint();
        paint.setTextSize(textSize * context.getResources().getDisplayMetrics().scaledDensity);
        return (int) paint.measureText(text);
    }

    /** Screen width in dp. */
    public static int getSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return (int) (dm.widthPixels / dm.density);
    }

    /** Tab margin divisor for a screen getSize dp wide: 4 on a 360dp screen, never 0. */
    public static int getMargin(int size) {
        return Math.max(1, size / 90);
    }

    /** Sets the view's margins in px. */
    public static void setMargin(View view, Context context, int left, int top, int right, int bottom) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMargins(left, top, right, bottom);
        view.setLayoutParams(params);
    }
}
