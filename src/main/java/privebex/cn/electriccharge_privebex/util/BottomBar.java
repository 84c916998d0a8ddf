/*
 * A horizontal tab bar whose items are collected by addItem into parallel lists indexed by
 * position. build() turns those lists into icon-and-title views. setrefushBarPosition then shows
 * the chosen item's fragment in the container, hides the others, recolours the items and reports
 * the position. The expected order is setContainer and addItem, then build, then a first
 * setrefushBarPosition. Fragments are found again by tag in the host FragmentActivity's support
 * FragmentManager, so each is created once and after that only shown or hidden.
 */
package privebex.cn.electriccharge_privebex.util;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部导航栏：每个条目对应一个 Fragment，点击后在容器中切换显示，并通过 BottomBarClick 回调选中位置
 */
public class BottomBar extends LinearLayout {
    public interface BottomBarClick {
        void barClick(int position);
    }

    private int containerId;
    /**
     * Title colours for unselected and selected items. setTitleBeforeAndAfterColor changes them,
     * but only views coloured after that call use the new values.
     */
    private int titleColorBefore = Color.parseColor("#9B9B9B");
    private int titleColorAfter = Color.parseColor("#3385FF");
    /**
     * These four lists always grow together in addItem, so index i describes the same item in
     * each.
     */
    private final List<Class<? extends Fragment>> fragmentClasses = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private final List<Integer> iconsBefore = new ArrayList<>();
    private final List<Integer> iconsAfter = new ArrayList<>();
    /**
     * Filled only by build(), one view per item, in the same order as fragmentClasses.
     */
    private final List<ImageView> icons = new ArrayList<>();
    private final List<TextView> titleViews = new ArrayList<>();
    private BottomBarClick bottomBarClick;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setBottomBarClick(BottomBarClick bottomBarClick) {
        this.bottomBarClick = bottomBarClick;
    }

    public BottomBar setContainer(int containerId) {
        this.containerId = containerId;
        return this;
    }

    public BottomBar setTitleBeforeAndAfterColor(String beforeColor, String afterColor) {
        titleColorBefore = Color.parseColor(beforeColor);
        titleColorAfter = Color.parseColor(afterColor);
        return this;
    }

    public BottomBar addItem(Class<? extends Fragment> fragmentClass, String title, int iconBefore, int iconAfter) {
        fragmentClasses.add(fragmentClass);
        titles.add(title);
        iconsBefore.add(iconBefore);
        iconsAfter.add(iconAfter);
        return this;
    }

    /** 按已添加的条目生成底部按钮 */
    public void build() {
        // Clearing first means a second build() replaces the items instead of appending
        // duplicates.
        removeAllViews();
        icons.clear();
        titleViews.clear();
        for (int i = 0; i < fragmentClasses.size(); i++) {
            LinearLayout item = new LinearLayout(getContext());
            item.setOrientation(VERTICAL);
            item.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(getContext());
            icon.setImageResource(iconsBefore.get(i));
            TextView title = new TextView(getContext());
            title.setText(titles.get(i));
            title.setTextSize(12);
            title.setTextColor(titleColorBefore);
            item.addView(icon, new LayoutParams(dp(24), dp(24)));
            item.addView(title);
            final int position = i;
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setrefushBarPosition(position);
                }
            });
            // Width 0 with weight 1 gives each item an equal share of the bar.
            addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            icons.add(icon);
            titleViews.add(title);
        }
    }

    /** 选中第 position 个条目：切换 Fragment、刷新图标与文字颜色，并回调 BottomBarClick */
    public void setrefushBarPosition(int position) {
        // An out-of-range position changes nothing and does not call bottomBarClick.
        if (position < 0 || position >= fragmentClasses.size()) {
            return;
        }
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        for (int i = 0; i < fragmentClasses.size(); i++) {
            // The lookup by tag finds a fragment added by an earlier call, including one the
            // FragmentManager kept, so the selected item is shown again rather than created twice.
            Fragment fragment = fm.findFragmentByTag(tag(i));
            if (i == position) {
                if (fragment == null) {
                    try {
                        // newInstance needs a public no-argument constructor. Any failure is
                        // rethrown unchecked.
                        transaction.add(containerId, fragmentClasses.get(i).newInstance(), tag(i));
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                } else {
                    transaction.show(fragment);
                }
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
            // Guards the case where setrefushBarPosition runs before build(), when no item views
            // exist yet.
            if (i < icons.size()) {
                icons.get(i).setImageResource(i == position ? iconsAfter.get(i) : iconsBefore.get(i));
                titleViews.get(i).setTextColor(i == position ? titleColorAfter : titleColorBefore);
            }
        }
        // Unlike commit(), this does not throw if the activity has already saved its state.
        transaction.commitAllowingStateLoss();
        if (bottomBarClick != null) {
            bottomBarClick.barClick(position);
        }
    }

    private String tag(int position) {
        // For example, position 0 with class com.x.HomeFragment gives
        // "BottomBar0com.x.HomeFragment". The position keeps tags distinct even when one class is
        // added twice.
        return "BottomBar" + position + fragmentClasses.get(position).getName();
    }

    private FragmentActivity getActivity() {
        Context context = getContext();
        // Unwraps ContextWrapper layers until it reaches a FragmentActivity. The bar must
        // therefore sit inside one, or the cast below fails.
        while (!(context instanceof FragmentActivity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (FragmentActivity) context;
    }

    private int dp(int dp) {
        // Truncates toward zero. For example, 24 dp at density 2.75 gives 66 px.
        return (int) (dp * getResources().getDisplayMetrics().density);
    }
}
