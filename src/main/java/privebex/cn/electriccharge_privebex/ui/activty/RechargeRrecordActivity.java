/*
 * Shows recharge records under two tabs, each backed by its own fragment in a view pager. initData
 * reads the user id and type, sets the toolbar title, then builds the tabs, the pager adapter and
 * the link between them.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.adapter.MyFragmentAdapter;
import privebex.cn.electriccharge_privebex.ui.Base.ToobarBaseActivity;
import privebex.cn.electriccharge_privebex.ui.Fragment.RechargeRrecordDetalFragment;
import privebex.cn.electriccharge_privebex.ui.Fragment.RechargeRrecordFragment;
import privebex.cn.electriccharge_privebex.util.DensityUtil;
import privebex.cn.electriccharge_privebex.util.MaterialTabLayout;
import privebex.cn.electriccharge_privebex.util.UseUtils;

public class RechargeRrecordActivity extends ToobarBaseActivity {


    public static final String TAG = "   TabActivity";
    MaterialTabLayout MymessageCenterTablayout;
    ViewPager MymessageCenterViewpager;
    /**
     * Title order must match the fragment order in initTablayout: records first, balance details
     * second.
     */
    public static final String[] sTitle = {"充值记录", "余额明细"};
    MyFragmentAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public int bindLayout() {
        return R.layout.activity_recharge_rrecord;
    }

    String userid;
    String userType;
    @Override
    public void initData() {
        userid = UseUtils.getUseID(this);
        userType = UseUtils.getUseType(this);
        getToolbarTitle().setVisibility(View.VISIBLE);
        getToolbarTitle().setText("充值记录");
        initTablayout();
    }

    private void initTablayout() {
        MymessageCenterTablayout.addTab(MymessageCenterTablayout.newTab().setText(sTitle[0]));
        MymessageCenterTablayout.addTab(MymessageCenterTablayout.newTab().setText(sTitle[1]));
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(RechargeRrecordFragment.newInstance());
        fragmentList.add(RechargeRrecordDetalFragment.newInstance());
        adapter = new MyFragmentAdapter(getSupportFragmentManager(), fragmentList, Arrays.asList(sTitle));
        MymessageCenterViewpager.setAdapter(adapter);
        // A limit of 2 keeps both pages alive, so switching tabs does not recreate either
        // fragment.
        MymessageCenterViewpager.setOffscreenPageLimit(2);
        // Tab margin is the pixel width of the first title at size 15 divided by a
        // screen-size-based value, using integer division; a divisor of 0 would throw
        // ArithmeticException.
        int TextWidth = (int) DensityUtil.getTextWidth(this, "充值记录", 15);
        int margintab = DensityUtil.getMargin(DensityUtil.getSize(this));
        MymessageCenterTablayout.setupWithViewPager(MymessageCenterViewpager).setTabMargin(TextWidth/margintab).setTabsFromPagerAdapter(this.MymessageCenterViewpager.getAdapter()).setOnMaterialTabSelectedListener(new MaterialTabLayout.MaterialTabSelectedListener() {
            @Override
            public void onTabSelected(MaterialTabLayout.Tab tab, boolean bool) {
                // Passing false makes the pager jump straight to the selected tab's page without a
                // scroll animation.
                MymessageCenterViewpager.setCurrentItem(tab.getPosition(), false);
            }
        });
    }


}
