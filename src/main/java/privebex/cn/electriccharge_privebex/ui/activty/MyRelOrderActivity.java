/*
 * Hosts the order screen: a tab strip above a two-page pager for completed orders and booking
 * records. onCreate sets the layout, binds the views, sets the title and then builds the tabs,
 * dividers, pager adapter and listeners. The tab-selection and page-selection listeners only log.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.adapter.MyFragmentAdapter;
import privebex.cn.electriccharge_privebex.ui.Base.BaseActivity;
import privebex.cn.electriccharge_privebex.ui.Fragment.MyCompleteOrderFragment;
import privebex.cn.electriccharge_privebex.ui.Fragment.MyOrderBookFragment;
import privebex.cn.electriccharge_privebex.util.DensityUtil;

public class MyRelOrderActivity extends BaseActivity {


    @Bind(R.id.MyOrder_tablayout)
    TabLayout MyOrderTablayout;
    @Bind(R.id.MyOrder_viewpager)
    ViewPager MyOrderViewpager;
    /**
     * Tab titles in page order: index 0 labels MyCompleteOrderFragment and index 1 labels
     * MyOrderBookFragment. The same array goes to the pager adapter, so reordering pages without
     * reordering it mislabels them.
     */
    public static final String[] sTitle = new String[]{"完成订单", "预约记录"};
    public static final String TAG = "   TabActivity";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        ButterKnife.bind(this);
        setTitle(getString(R.string.my_order));
        initTablayout();
    }

    private void initTablayout() {
        MyOrderTablayout.addTab(MyOrderTablayout.newTab().setText(sTitle[0]));
        MyOrderTablayout.addTab(MyOrderTablayout.newTab().setText(sTitle[1]));
        // The tab layout's first child is cast to the LinearLayout that holds the tabs, and the
        // cast fails if it is any other type. Dividers are drawn only between tabs, inset by 10dp.
        LinearLayout linearLayout = (LinearLayout) MyOrderTablayout.getChildAt(0);
        linearLayout.setDividerPadding(DensityUtil.dip2px(this,10));
        linearLayout.setShowDividers( LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this,R.drawable.layout_divider_vertical));
        MyOrderTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.i(TAG, "onTabSelected:" + tab.getText());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Links the tab strip and the pager, so tapping a tab switches pages and swiping selects
        // the matching tab.
        MyOrderTablayout.setupWithViewPager(MyOrderViewpager);
        // The order here must match sTitle, because the adapter pairs fragments and titles by
        // index.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(MyCompleteOrderFragment.newInstance());
        fragments.add(MyOrderBookFragment.newInstance());
        MyFragmentAdapter fragmentAdapter = new MyFragmentAdapter(getSupportFragmentManager(), fragments, Arrays.asList(sTitle));
        MyOrderViewpager.setAdapter(fragmentAdapter);
        MyOrderViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.i(TAG, "select page:" + position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // With two pages, a limit of 2 keeps both fragments' views alive when switching, so the
        // booking list is not rebuilt each time its tab returns.
        MyOrderViewpager.setOffscreenPageLimit(2);
    }


}
