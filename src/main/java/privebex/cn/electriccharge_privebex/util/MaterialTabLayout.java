/*
 * A horizontal row of equal-width text tabs where the selected one is coloured and underlined by a
 * line drawn in onDraw. Every change of tabs or selection goes through updateTabs, which recolours
 * the labels and invalidates so the line is redrawn. Bound to a ViewPager, page swipes select
 * tabs, tab clicks move the pager, and adapter changes rebuild the tabs from page titles. The
 * listener hears both kinds of selection, told apart by fromUser.
 */
package privebex.cn.electriccharge_privebex.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 顶部标签栏：标签等分宽度，选中标签文字变蓝并在下方画指示线；可与 ViewPager 联动
 */
public class MaterialTabLayout extends LinearLayout {
    public interface MaterialTabSelectedListener {
        /** fromUser 为 true 表示由点击标签选中 */
        void onTabSelected(Tab tab, boolean fromUser);
    }

    /**
     * A tab from newTab holds only its text until addTab gives it a TextView and a position; until
     * then position stays -1.
     */
    public class Tab {
        private CharSequence text;
        private int position = -1;
        private TextView view;

        public Tab setText(CharSequence text) {
            this.text = text;
            if (view != null) {
                view.setText(text);
            }
            return this;
        }

        public int getPosition() {
            return position;
        }
    }

    private static final int COLOR_NORMAL = 0xFF4A4A4A;
    private static final int COLOR_SELECTED = 0xFF3385FF;
    private final List<Tab> tabs = new ArrayList<>();
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int selectedPosition = -1;
    private int tabMargin;
    /** 指示线宽度（像素），小于等于 0 时与标签同宽 */
    protected int indicatorWidth;
    private ViewPager viewPager;
    private MaterialTabSelectedListener listener;

    public MaterialTabLayout(Context context) {
        this(context, null);
    }

    public MaterialTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // LinearLayout skips onDraw by default; clearing willNotDraw is needed for the indicator
        // to appear.
        setWillNotDraw(false);
        indicatorPaint.setColor(COLOR_SELECTED);
    }

    public Tab newTab() {
        return new Tab();
    }

    public void addTab(final Tab tab) {
        // Position is the list index at insertion; tabs are only ever removed from the end, so
        // positions stay equal to indexes.
        tab.position = tabs.size();
        tab.view = new TextView(getContext());
        tab.view.setText(tab.text);
        tab.view.setTextSize(15);
        tab.view.setGravity(Gravity.CENTER);
        int padding = dp(12);
        tab.view.setPadding(0, padding, 0, padding);
        tab.view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(tab.position, true);
            }
        });
        // Width 0 with weight 1 gives each tab an equal share, e.g. three tabs on a 900px bar get
        // 300px each before margins.
        LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        params.setMargins(tabMargin, 0, tabMargin, 0);
        addView(tab.view, params);
        tabs.add(tab);
        if (selectedPosition < 0) {
            selectedPosition = 0;
        }
        updateTabs();
    }

    public MaterialTabLayout setupWithViewPager(ViewPager pager) {
        viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // After a tab click, setCurrentItem lands here with the already-selected position,
                // so skipping it keeps the listener from hearing that selection twice.
                if (position != selectedPosition) {
                    selectTab(position, false);
                }
            }
        });
        pager.addOnAdapterChangeListener(new ViewPager.OnAdapterChangeListener() {
            @Override
            public void onAdapterChanged(ViewPager viewPager, PagerAdapter oldAdapter, PagerAdapter newAdapter) {
                if (newAdapter != null) {
                    setTabsFromPagerAdapter(newAdapter);
                }
            }
        });
        // An adapter set before binding fires no adapter-change event, so its tabs are built here.
        if (pager.getAdapter() != null) {
            setTabsFromPagerAdapter(pager.getAdapter());
        }
        return this;
    }

    /** 标签左右外边距（像素） */
    public MaterialTabLayout setTabMargin(int margin) {
        tabMargin = margin;
        for (Tab tab : tabs) {
            ((LayoutParams) tab.view.getLayoutParams()).setMargins(margin, 0, margin, 0);
        }
        requestLayout();
        return this;
    }

    /** 标签与适配器的页一一对应，标题取 getPageTitle（为空时保留原标签文字） */
    public MaterialTabLayout setTabsFromPagerAdapter(PagerAdapter adapter) {
        // Existing tabs are reused and retitled, missing ones appended; e.g. going from 4 tabs to
        // a 2-page adapter retitles the first two and removes the last two views.
        for (int i = 0; i < adapter.getCount(); i++) {
            CharSequence title = adapter.getPageTitle(i);
            if (i >= tabs.size()) {
                addTab(newTab().setText(title));
            } else if (title != null) {
                tabs.get(i).setText(title);
            }
        }
        while (tabs.size() > adapter.getCount()) {
            removeView(tabs.remove(tabs.size() - 1).view);
        }
        // Selection follows the pager's current page only when this adapter is the one it shows;
        // otherwise the earlier position is kept.
        if (viewPager != null && viewPager.getAdapter() == adapter) {
            selectedPosition = viewPager.getCurrentItem();
        }
        updateTabs();
        return this;
    }

    public void setOnMaterialTabSelectedListener(MaterialTabSelectedListener listener) {
        this.listener = listener;
    }

    private void selectTab(int position, boolean fromUser) {
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        selectedPosition = position;
        updateTabs();
        // Only clicks move the pager; selections coming from the pager must not be sent back to
        // it.
        if (fromUser && viewPager != null && viewPager.getAdapter() != null) {
            viewPager.setCurrentItem(position);
        }
        if (listener != null) {
            listener.onTabSelected(tabs.get(position), fromUser);
        }
    }

    private void updateTabs() {
        for (Tab tab : tabs) {
            tab.view.setTextColor(tab.position == selectedPosition ? COLOR_SELECTED : COLOR_NORMAL);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (selectedPosition < 0 || selectedPosition >= tabs.size()) {
            return;
        }
        View view = tabs.get(selectedPosition).view;
        // An indicatorWidth of 0 or less uses the tab's laid-out width: a 300px tab gets a 300px
        // line, while indicatorWidth 60 draws 60px centred under it.
        int width = indicatorWidth > 0 ? indicatorWidth : view.getWidth();
        float center = (view.getLeft() + view.getRight()) / 2f;
        // The line is 2dp tall along the bottom edge, centred on the tab's horizontal midpoint.
        canvas.drawRect(center - width / 2f, getHeight() - dp(2), center + width / 2f, getHeight(), indicatorPaint);
    }

    private int dp(int dp) {
        // The cast truncates: at density 2.75, 12dp becomes 33px and 2dp becomes 5px.
        return (int) (dp * getResources().getDisplayMetrics().density);
    }
}
