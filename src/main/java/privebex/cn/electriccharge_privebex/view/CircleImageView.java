/*
 * An ImageView whose normal drawing is clipped to a circle or rounded rectangle, chosen by
 * cornerRadius; the clip path is rebuilt on every draw.
 */
package privebex.cn.electriccharge_privebex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形头像：把图片裁成圆形显示（cornerRadius 小于 0 时为圆形，否则为圆角矩形）
 */
public class CircleImageView extends ImageView {
    /**
     * Protected so subclasses can switch to rounded corners; any value of 0 or more is used as the
     * corner radius.
     */
    protected float cornerRadius = -1;
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clipPath.reset();
        rect.set(0, 0, getWidth(), getHeight());
        if (cornerRadius < 0) {
            // A circle with diameter equal to the shorter side, centred: a 200×100 view gets
            // radius 50.
            clipPath.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        } else {
            clipPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        }
        // save/restore limits the clip to the image drawing.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
