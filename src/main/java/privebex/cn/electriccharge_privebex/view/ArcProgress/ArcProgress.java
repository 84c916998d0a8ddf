/*
 * Custom View drawing a 270° gauge: a light grey track, a blue arc whose sweep follows progress,
 * and the percentage centred inside. onDraw recomputes the square bounds from the current size
 * each time.
 */
package privebex.cn.electriccharge_privebex.view.ArcProgress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆弧进度（电量 0-100）：270° 的灰色底弧上按进度画蓝色弧，中间显示百分比。
 * ProgressThread 逐步发送消息，由接收的 Handler 调用 setProgress 实现动画
 */
public class ArcProgress extends View {
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public ArcProgress(Context context) {
        this(context, null);
    }

    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(6 * density);
        textPaint.setColor(0xFF3385FF);
        textPaint.setTextSize(22 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setProgress(int progress) {
        // Clamped to 0..100, so 130 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = arcPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        // Inset by half the stroke width so the thick stroke stays inside the centred square.
        oval.set(left + half, top + half, left + size - half, top + size - half);
        arcPaint.setColor(0xFFE5E5E5);
        // Angles run clockwise from 3 o'clock, so the track starts at 135° (lower left) and ends
        // at 45° (lower right), leaving the gap at the bottom.
        canvas.drawArc(oval, 135, 270, false, arcPaint);
        arcPaint.setColor(0xFF3385FF);
        // 2.7° per percent: 50 gives 135°, which reaches the top.
        canvas.drawArc(oval, 135, progress * 2.7f, false, arcPaint);
        // Subtracting half of descent plus ascent centres the text vertically.
        canvas.drawText(progress + "%", getWidth() / 2f,
                getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }
}
