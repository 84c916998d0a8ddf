/*
 * A FrameLayout that paints a filled blue arch behind its children: half an ellipse on top of a
 * rectangle, together covering the whole view.
 */
package privebex.cn.electriccharge_privebex.util.rrcLayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 上边为圆弧的布局（地图页底部“扫码充电”入口），背景为蓝色的拱形，子视图居中叠在上面
 */
public class ArcLayout extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public ArcLayout(Context context) {
        this(context, null);
    }

    public ArcLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A FrameLayout skips onDraw by default; clearing this flag is what gets the arch drawn.
        setWillNotDraw(false);
        paint.setColor(0xFF3385FF);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // 拱高取高度的一半：上半部分为椭圆弧，下半部分为矩形
        float arcHeight = h / 2f;
        oval.set(0, 0, w, arcHeight * 2);
        // A 180° sweep starting at 180° traces the top half of an oval of height h. useCenter
        // fills it down to its centre line at h/2, and the rectangle fills h/2..h. Example: h =
        // 200 gives an arch over 0..100 and a rectangle over 100..200.
        canvas.drawArc(oval, 180, 180, true, paint);
        canvas.drawRect(0, arcHeight, w, h, paint);
        super.onDraw(canvas);
    }
}
