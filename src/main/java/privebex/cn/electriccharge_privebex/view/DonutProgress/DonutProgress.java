/*
 * A custom View drawing a full grey ring with a blue arc from the top whose sweep follows a
 * percentage given as text, plus a free caption centred inside. setDonut_progress parses, clamps
 * and redraws; setText only replaces the caption.
 */
package privebex.cn.electriccharge_privebex.view.DonutProgress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度（充电电量）：灰色底环上按进度（0-100）画蓝色圆弧，中间显示文字
 */
public class DonutProgress extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress;
    private String text = "";

    public DonutProgress(Context context) {
        this(context, null);
    }

    public DonutProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(8 * density);
        textPaint.setColor(0xFF3385FF);
        textPaint.setTextSize(24 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** 进度（0-100 的数字文本，如 "56" 或 "56.5"）；不是数字时进度不变 */
    public void setDonut_progress(String progress) {
        try {
            // Parsed, then clamped: "56.5" stays 56.5 and "120" becomes 100. Null makes parseFloat
            // throw NullPointerException and a non-number throws NumberFormatException; both keep
            // the old value and skip the redraw.
            this.progress = Math.max(0, Math.min(100, Float.parseFloat(progress)));
        } catch (NumberFormatException | NullPointerException e) {
            return;
        }
        invalidate();
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = ringPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        // Inset by half the stroke so the ring fits inside the centred square.
        oval.set(left + half, top + half, left + size - half, top + size - half);
        ringPaint.setColor(0xFFE5E5E5);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        ringPaint.setColor(0xFF3385FF);
        // Starts at -90°, the top, and sweeps clockwise 3.6° per percent, so 56.5 gives 203.4°.
        canvas.drawArc(oval, -90, progress * 3.6f, false, ringPaint);
        // Null text draws as empty.
        canvas.drawText(text == null ? "" : text, getWidth() / 2f,
                getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }
}
