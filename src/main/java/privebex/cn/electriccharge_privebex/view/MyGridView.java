/*
 * GridView that measures all its rows at once when its layout height is wrap_content, so it can
 * sit inside a scrolling parent; any other height spec is passed through unchanged.
 */
package privebex.cn.electriccharge_privebex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.GridView;

public class MyGridView extends GridView {

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int expandSpec = heightMeasureSpec;

        // Reads the layout params, so the view must already have params assigned when it is
        // measured.
        if(getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT){
            // Largest size that fits in a MeasureSpec's size bits; AT_MOST lets the grid report
            // its full content height.
            expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                    MeasureSpec.AT_MOST);
        }

        super.onMeasure(widthMeasureSpec, expandSpec);
    }

}
