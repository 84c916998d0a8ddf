/*
 * Custom view that fills its area with one colour as a rectangle whose bottom edge bows downward
 * in a curve. The arc height and colour come from the ArcView styleable in the constructor.
 * onMeasure stores the exact sizes it is given, and onDraw uses them to draw a rectangle down to
 * mHeight - mArcHeight plus a quadratic curve below it.
 */
package privebex.cn.electriccharge_privebex.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import privebex.cn.electriccharge_privebex.R;

public class ArcView extends View {
    private int mWidth;
    private int mHeight;
    private Paint mPaint;
    private Context mContext;
    /**
     * Vertical pixels under the rectangle reserved for the curve; it is zero when the attribute is
     * absent.
     */
    private int mArcHeight;
    private int mBgColor;

    public ArcView(Context context) {
        this(context, null);
    }
    public ArcView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray mTyoedArray = context.obtainStyledAttributes(attrs, R.styleable.ArcView);
        // 下标0为弧高，下标1为背景色
        mArcHeight = mTyoedArray.getDimensionPixelSize(0, 0);
        mBgColor = mTyoedArray.getColor(1, Color.parseColor("#303F9F"));
        mTyoedArray.recycle();

        this.mContext = context;
        this.mPaint = new Paint();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        mPaint.setStyle(Paint.Style.FILL);//设置画笔为填充
        mPaint.setColor(mBgColor);//画笔颜色改为背景色
        mPaint.setAntiAlias(true);//抗锯齿
        //绘制一个矩形
        Rect mRect = new Rect(0, 0, mWidth, mHeight - mArcHeight);//四个参数为（int left, int top, int right, int bottom），我们的坐标系是左上角为（0,0），横向右为x轴，纵向下为y轴
        canvas.drawRect(mRect, mPaint);//画Rect矩形
        //使用Path
        Path mPath = new Path();//新建Path
        mPath.moveTo(0, mHeight - mArcHeight);//（0，mHeight-mArcHeight)为起点
        //绘制二阶贝塞尔曲线，(mWidth/2,mHeight)为控制点，(mWidth,mHeight-mArcHeight)为终点
        mPath.quadTo( mWidth / 2, mHeight, mWidth,mHeight-mArcHeight);
        // Filling the open path closes it with a straight line back to its start, so the fill lies
        // between the rectangle's bottom and the curve. With width 1080, height 400 and arc 60,
        // the curve runs from (0,340) toward control point (540,400) and dips to y=370 at its
        // middle, which is half the arc height.
        canvas.drawPath(mPath, mPaint);//画Path
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int mWidthSize = MeasureSpec.getSize(widthMeasureSpec);
        int mWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        int mHeightSize = MeasureSpec.getSize(heightMeasureSpec);
        int mHeightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Sizes are taken only from EXACTLY specs; otherwise the earlier value, initially zero, is
        // kept and passed to setMeasuredDimension.
        if (mWidthMode == MeasureSpec.EXACTLY) {
            mWidth = mWidthSize;
        }
        if (mHeightMode == MeasureSpec.EXACTLY) {
            mHeight = mHeightSize;
        }
        setMeasuredDimension(mWidth, mHeight);

    }
}
