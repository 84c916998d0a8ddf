/*
 * ListView that measures itself to the full height of all its rows, so it can be placed inside a
 * scrolling parent and show every row.
 */
package privebex.cn.electriccharge_privebex.util.win_map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class MyListviewForScoll extends  ListView {
    public MyListviewForScoll(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    public MyListviewForScoll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public MyListviewForScoll(Context context) {
        super(context);
    }

    /**
     * 展开全部高度，使ListView可嵌套在滚动视图中
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size the 30 size bits of a MeasureSpec can hold,
        // since the top two bits carry the mode; AT_MOST lets the list report its total content
        // height.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
