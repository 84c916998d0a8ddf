/*
 * TextView that paints an outlined circle and its text centred inside it, both in the current text
 * colour. onDraw never calls super.onDraw, so only what it draws itself appears.
 */
package privebex.cn.electriccharge_privebex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 绘制圆形及数字的视图
 */
public class CircleNumberView extends TextView {
    public CircleNumberView(Context context) {
        super(context);
    }

    public CircleNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleNumberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //绘制圆圈
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(getCurrentTextColor());
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setTextSize(getTextSize());
        paint.setStrokeWidth(2);
        // The radius is half the width minus 5 px, which keeps the 2 px stroke inside the bounds.
        // For example, a 40 px wide view gets radius 15, centred at (20, height/2).
        canvas.drawCircle(getMeasuredWidth() / 2, getMeasuredHeight() / 2, getMeasuredWidth() / 2 - 5, paint);

        //绘制文字
        paint.setStyle(Paint.Style.FILL);
        // The text is centred horizontally by subtracting half its measured width. Vertically,
        // half the font's ascent-to-descent height is added to the centre, with fixed 5 and 4 px
        // pixel adjustments.
        canvas.drawText(String.valueOf(getText()), getMeasuredWidth() / 2 - paint.measureText(String.valueOf(getText())) / 2, getMeasuredHeight() / 2 - 5 + (paint.getFontMetrics().descent - paint.getFontMetrics().ascent) / 2 - 4, paint);
    }

}
