/*
 * A load-more footer for XRefreshView made of a single centred TextView. XRefreshView drives it
 * through the IFooterCallBack state methods, and each state sets the text. Most states also make
 * the footer visible, but onStateFinish only resets the text. callWhenNotAutoLoadMore turns the
 * footer into a button that starts loading itself.
 */
package privebex.cn.electriccharge_privebex.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;

import privebex.cn.electriccharge_privebex.interf.IFooterCallBack;

/**
 * XRefreshView 的上拉加载底部布局：一行文字随加载状态变化
 */
public class CustomFooterView extends LinearLayout implements IFooterCallBack {
    /**
     * The only child, created in the constructor. Every state change just rewrites its text.
     */
    private final TextView tvHint;

    public CustomFooterView(Context context) {
        this(context, null);
    }

    public CustomFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        tvHint = new TextView(context);
        tvHint.setTextSize(13);
        tvHint.setTextColor(0xFF9B9B9B);
        // 12dp of vertical padding, converted to pixels with the current display density.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        tvHint.setPadding(0, padding, 0, padding);
        tvHint.setText("上拉加载更多");
        addView(tvHint);
    }

    @Override
    public void onStateReady() {
        tvHint.setText("松开加载更多");
        show();
    }

    @Override
    public void onStateRefreshing() {
        tvHint.setText("正在加载...");
        show();
    }

    @Override
    public void onStateFinish() {
        tvHint.setText("上拉加载更多");
    }

    @Override
    public void onStateComplete() {
        tvHint.setText("没有更多数据了");
        show();
    }

    @Override
    public void hide() {
        setVisibility(GONE);
    }

    @Override
    public void show() {
        setVisibility(VISIBLE);
    }

    /** 未开启自动加载时，点击底部文字加载更多 */
    @Override
    public void callWhenNotAutoLoadMore(final XRefreshView.XRefreshViewListener xRefreshViewListener) {
        // Each tap switches the text to the loading state and then asks the listener for more
        // data. The listener may be null, and then only the text changes.
        tvHint.setText("点击加载更多");
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onStateRefreshing();
                if (xRefreshViewListener != null) {
                    xRefreshViewListener.onLoadMore(false);
                }
            }
        });
    }

    @Override
    public int getFooterHeight() {
        // This is 0 until the view has been measured.
        return getMeasuredHeight();
    }
}
