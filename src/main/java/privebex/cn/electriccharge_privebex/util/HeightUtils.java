/*
 * Measures widgets. It sums the heights of a ListView's rows plus its dividers by inflating and
 * measuring every adapter row, and it reads a Snackbar view's current height.
 */
package privebex.cn.electriccharge_privebex.util;

import android.content.Context;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 用于获取控件高度
 */

public class HeightUtils {

    /**
     * 获得ListVeiw的高度
     */
    public static int ListViewHeight(Context context, ListView listView, int screenWidth) {

        int totalHeight = 0;
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            // pre-condition
            return 0;
        }
        // Rows are measured at no more than the screen width minus 10 dp, so wrapped text grows
        // taller. The height spec 0 means UNSPECIFIED.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(screenWidth - DensityUtil.dip2px(context.getApplicationContext(), 10), View.MeasureSpec.AT_MOST);
        for (int i = 0; i < listAdapter.getCount(); i++) {
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(widthMeasureSpec, 0);
            totalHeight += listItem.getMeasuredHeight();

        }

        // Dividers sit only between rows. For example, three 40 px rows with a 2 px divider give
        // 120 + 2*2 = 124.
        totalHeight = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));

        return totalHeight;

    }

    /**
     * snackbar的高度
     */
    public static int SnackbarHeight(Snackbar snackbar) {
        // A view reports height 0 until it has been laid out.
        int snackbarHeight = snackbar.getView().getHeight();

        if (snackbarHeight == 0) {
            return 0;
        } else {
            return snackbarHeight;
        }


    }


}
