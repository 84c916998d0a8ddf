/*
 * Draws a filled water area whose surface is one full sine wavelength across the view's width. The
 * back layer is shifted by π and painted first, and the front layer is painted over it.
 * setProgress sets the water height and redraws.
 */
package privebex.cn.electriccharge_privebex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 水波进度（充电中）：按进度（0-100）的水位画前后两层正弦波，两层错开半个波长
 */
public class WaveView extends View {
    private final Paint abovePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint blowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int progress;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        abovePaint.setColor(0xFF3385FF);
        blowPaint.setColor(0x803385FF);
    }

    public void setAboveWaveColor(int color) {
        abovePaint.setColor(color);
        invalidate();
    }

    public void setBlowWaveColor(int color) {
        blowPaint.setColor(color);
        invalidate();
    }

    public void setProgress(int progress) {
        // Values outside 0–100 are clamped.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawWave(canvas, blowPaint, (float) Math.PI);
        drawWave(canvas, abovePaint, 0);
    }

    private void drawWave(Canvas canvas, Paint paint, float phase) {
        int w = getWidth();
        int h = getHeight();
        // This is the distance from the top to the surface. With h 200 and progress 30 it is 140,
        // so the bottom 30% is filled.
        float level = h * (100 - progress) / 100f;
        // Capped at a twentieth of the height so that small views keep a shallow wave.
        float amplitude = Math.min(h / 20f, 10 * getResources().getDisplayMetrics().density);
        path.reset();
        path.moveTo(0, h);
        // Samples every 4px. Math.max(1, w) avoids dividing by zero when the width is 0. The path
        // then closes down to the bottom corners.
        for (int x = 0; x <= w; x += 4) {
            path.lineTo(x, level + amplitude * (float) Math.sin(2 * Math.PI * x / Math.max(1, w) + phase));
        }
        path.lineTo(w, h);
        path.close();
        canvas.drawPath(path, paint);
    }
}
