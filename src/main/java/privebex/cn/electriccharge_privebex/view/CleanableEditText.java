/*
 * An EditText that draws its own clear icon in extra right padding and clears the text on a tap
 * there. Drawing and tapping share the same focus-and-non-empty check.
 */
package privebex.cn.electriccharge_privebex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 带清除按钮的输入框：获得焦点且有内容时右侧显示“×”，点击清空内容
 */
public class CleanableEditText extends EditText {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int iconSize;

    public CleanableEditText(Context context) {
        this(context, null);
    }

    public CleanableEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public CleanableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 18 dp in pixels: at density 2 this is 36, giving a 4-pixel stroke for the cross.
        iconSize = (int) (18 * getResources().getDisplayMetrics().density);
        // Widening the right padding keeps typed text from running under the icon.
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight() + iconSize, getPaddingBottom());
        paint.setStrokeWidth(iconSize / 9f);
    }

    private boolean showClear() {
        return isFocused() && length() > 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!showClear()) {
            return;
        }
        float r = iconSize / 2f;
        // The canvas is shifted by the scroll offset, so scroll is added back. The icon fills the
        // leftmost iconSize pixels of the right padding.
        float cx = getScrollX() + getWidth() - getPaddingRight() + r;
        float cy = getScrollY() + getHeight() / 2f;
        paint.setColor(0xFFCCCCCC);
        canvas.drawCircle(cx, cy, r, paint);
        paint.setColor(0xFFFFFFFF);
        float d = r / 2f;
        canvas.drawLine(cx - d, cy - d, cx + d, cy + d, paint);
        canvas.drawLine(cx - d, cy + d, cx + d, cy - d, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && showClear()
                && event.getX() > getWidth() - getPaddingRight()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
