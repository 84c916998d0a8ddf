/*
 * A ListView whose height is capped once setListViewHeight gets a non-negative value; the initial
 * -1 leaves the parent's spec untouched.
 */
package privebex.cn.electriccharge_privebex.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 限定最大高度的 ListView：内容不超过 setListViewHeight 的高度时按内容高度显示，超过时在该高度内滚动
 */
public class MaxListView extends ListView {
    private int listViewHeight = -1;

    public MaxListView(Context context) {
        super(context);
    }

    public MaxListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** 最大高度（像素） */
    public void setListViewHeight(int listViewHeight) {
        this.listViewHeight = listViewHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (listViewHeight > -1) {
            // AT_MOST replaces the parent's spec and lets the list size to its rows up to the cap:
            // five 100px rows under a 300px cap measure 300px and scroll.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(listViewHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
