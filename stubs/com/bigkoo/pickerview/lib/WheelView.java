// Replacement of the Android-PickerView 3.x library: a wheel over a range of numbers that keeps a
// current item; it shows the items around it, and a tap on the row above / below the middle one steps it back / on.
package com.bigkoo.pickerview.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * The wheel moves only by taps on the rows above and below the middle one. There is no drag or
 * fling scrolling, unlike the library's wheel.
 */
public class WheelView extends View {

    public enum DividerType { FILL, WRAP }

    private int from, count = 1, currentItem;
    private String label = "";
    private boolean centerLabel = true;
    private DividerType dividerType = DividerType.FILL;
    private int textColorCenter = Color.BLACK, textColorOut = Color.GRAY, dividerColor = Color.LTGRAY;
    private float lineSpacingMultiplier = 1.6f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        setTextSize(18);
    }

    /** Items are the numbers from..to; the current item is kept inside the range. */
    public void setRange(int from, int to) {
        this.from = from;
        count = Math.max(1, to - from + 1);
        setCurrentItem(currentItem);
    }

    public void setCurrentItem(int index) {
        currentItem = Math.max(0, Math.min(count - 1, index));
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public int getCurrentValue() {
        return from + currentItem;
    }

    public void setLabel(String label, boolean centerOnly) {
        this.label = label;
        centerLabel = centerOnly;
    }

    public void setTextSize(float sp) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
        requestLayout();
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
    }

    public void setDividerColor(int color) {
        dividerColor = color;
    }

    public void setDividerType(DividerType type) {
        dividerType = type;
    }

    /** Row height is the text size times this factor, kept within 1..2. */
    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = Math.max(1f, Math.min(2f, multiplier));
        requestLayout();
    }

    private float rowHeight() {
        return paint.getTextSize() * lineSpacingMultiplier;
    }

    private String text(int index, boolean center) {
        int v = from + index;
        return (v < 10 ? "0" + v : "" + v) + (center || !centerLabel ? label : "");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = (int) paint.measureText(text(count - 1, true)) + getPaddingLeft() + getPaddingRight();
        int h = (int) (3 * rowHeight()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float row = getHeight() / 3f, cx = getWidth() / 2f;
        // Only the current item and its two neighbours are drawn, in three equal rows, where the
        // library's wheel shows more items above and below the middle.
        for (int k = -1; k <= 1; k++) {
            int i = currentItem + k;
            if (i < 0 || i >= count) continue;
            paint.setColor(k == 0 ? textColorCenter : textColorOut);
            float baseline = row * (k + 1) + row / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(text(i, k == 0), cx, baseline, paint);
        }
        paint.setColor(dividerColor);
        float half = dividerType == DividerType.FILL ? cx : paint.measureText(text(currentItem, true)) / 2 + 8;
        canvas.drawLine(cx - half, row, cx + half, row, paint);
        canvas.drawLine(cx - half, 2 * row, cx + half, 2 * row, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float row = getHeight() / 3f;
            if (event.getY() < row) setCurrentItem(currentItem - 1);
            else if (event.getY() > 2 * row) setCurrentItem(currentItem + 1);
        }
        return true;
    }
}
