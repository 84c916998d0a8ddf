/*
 * Hosts the user's orders as three tabs, paid, awaiting payment and awaiting comment, over a
 * ViewPager. onCreate binds the views. initData records the static instance, sets the title, shows
 * an invoice button only for user type "0", fills the titles and calls initTablayout.
 * initTablayout builds the tabs, links them to the pager and installs an adapter with one fragment
 * per title, in the same order. The static myOrderActivity gives other code the live instance and
 * is cleared on destroy.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.adapter.MyFragmentAdapter;
import privebex.cn.electriccharge_privebex.ui.Base.ToobarBaseActivity;
import privebex.cn.electriccharge_privebex.ui.Fragment.ToBeCommentOrderFragment;
import privebex.cn.electriccharge_privebex.ui.Fragment.ToBePairOrderFragment;
import privebex.cn.electriccharge_privebex.ui.Fragment.hasPairOrderFragment;
import privebex.cn.electriccharge_privebex.util.DensityUtil;
import privebex.cn.electriccharge_privebex.util.UseUtils;
import privebex.cn.electriccharge_privebex.util.tablayout.TabLayout;

public class MyOrderActivity extends ToobarBaseActivity {
    TabLayout MyOrderTablayout;
    ViewPager MyOrderViewpager;
    List<String> listTitle = new ArrayList<>();
    public static final String TAG = "   TabActivity";
    /**
     * Static reference set to the latest instance in initData and cleared when that instance is destroyed.
     */
    public static MyOrderActivity myOrderActivity;
    MyFragmentAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Cleared only if it still points here, so an older instance finishing after a newer one
        // opened leaves the newer reference in place.
        if (myOrderActivity == this) {
            myOrderActivity = null;
        }
        super.onDestroy();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_myorder_main_layout;
    }

    @Override
    public void initData() {
        myOrderActivity=this;
        getToolbarTitle().setVisibility(View.VISIBLE);
        getToolbarTitle().setText("我的订单");
        if ("0".equals(UseUtils.getUseType(this))) {
            getToolbar_right_Tv().setText(R.string.invoice);
            getToolbar_right_Tv().setVisibility(View.VISIBLE);
            // The button opens the invoice screen.
            getToolbar_right_Tv().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(MyOrderActivity.this, MakeInvoiceActivity.class));
                }
            });
        }
        // Order matters: the titles at indices 0, 1 and 2 pair with the fragments added at the
        // same indices in initTablayout.
        listTitle.add("  已支付  ");
        listTitle.add("  待支付  ");
        listTitle.add("  待评论  ");
        initTablayout();
    }

    private void initTablayout() {
        MyOrderTablayout.addTab(MyOrderTablayout.newTab().setText(listTitle.get(0)));
        MyOrderTablayout.addTab(MyOrderTablayout.newTab().setText(listTitle.get(1)));
        MyOrderTablayout.addTab(MyOrderTablayout.newTab().setText(listTitle.get(2)));
        MyOrderTablayout.setupWithViewPager(MyOrderViewpager);
        // The indicator width is the measured width of a four-character string at text size 14.
        MyOrderTablayout.setSelectedTabIndicatorWidth(DensityUtil.getTextIntWidth(this, "待评论用", 14));
        List<Fragment> list = new ArrayList<>();
        list.add(hasPairOrderFragment.newInstance());
        list.add(ToBePairOrderFragment.newInstance());
        list.add(ToBeCommentOrderFragment.newInstance());
        adapter = new MyFragmentAdapter(getSupportFragmentManager(), list, listTitle);
        MyOrderViewpager.setAdapter(adapter);
        // With three pages and a limit of 3, the pager keeps every fragment alive instead of
        // recreating it on swipe.
        MyOrderViewpager.setOffscreenPageLimit(3);
    }
}
