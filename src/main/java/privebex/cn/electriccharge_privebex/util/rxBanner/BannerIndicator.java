/*
 * Draws number dots in a centred row and highlights the one at position. Each dot gets a 12 dp
 * cell and a 3 dp radius. The preferred size is number cells wide and one cell high, plus padding.
 */
package privebex.cn.electriccharge_privebex.util.rxBanner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 轮播图指示器：一排圆点，当前页的圆点为蓝色，其余为灰色
 */
public class BannerIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int number;
    private int position;

    public BannerIndicator(Context context) {
        this(context, null);
    }

    public BannerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 圆点个数 */
    public void setNumber(int number) {
        this.number = number;
        // requestLayout is needed because the preferred width depends on number; invalidate
        // repaints the dots.
        requestLayout();
        invalidate();
    }

    /** 当前页（不在 0..number-1 之间时没有圆点高亮） */
    public void setPosition(int position) {
        this.position = position;
        invalidate();
    }

    public void setInvalidate() {
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Example: 5 dots at density 2 ask for 120 px plus padding. resolveSize then keeps within
        // an exact or at-most size from the parent.
        int width = (int) (number * 12 * density) + getPaddingLeft() + getPaddingRight();
        int height = (int) (12 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (number <= 0) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float step = 12 * density;
        // Centres the run of cells in the view width, then moves to the centre of the first cell.
        // Example: width 200 and 5 cells of 24 px give 40 + 12 = 52.
        float startX = (getWidth() - number * step) / 2f + step / 2f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < number; i++) {
            paint.setColor(i == position ? 0xFF3385FF : 0xFFD8D8D8);
            canvas.drawCircle(startX + i * step, cy, 3 * density, paint);
        }
    }
}
