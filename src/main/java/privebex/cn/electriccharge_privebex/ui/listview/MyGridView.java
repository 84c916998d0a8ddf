/*
 * A GridView for use inside a scrolling parent. onMeasure replaces the height spec so the grid
 * takes the full height of its content rather than a bounded one.
 */
package privebex.cn.electriccharge_privebex.ui.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 自定义GridView主要用来在布局中显示GridView控件设置wrap_content
 */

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
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
//可以通过这个设置了wrap_content,设置展示行数
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold, because its top two
        // bits carry the mode. Paired with AT_MOST, it lets the grid take its whole content
        // height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }
}
