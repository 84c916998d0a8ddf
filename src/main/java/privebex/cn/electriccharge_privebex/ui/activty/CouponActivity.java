/*
 * Places three coupon list fragments in a ViewPager linked to a tab strip, then asks the coupon
 * presenter for the counts that relabel the tabs. A second presenter owns the exchange-code
 * dialog. The dialog hands the typed code back through coupleActivityDialogShow, the coupon
 * presenter sends it, and showExchangeCoupon either closes the dialog or shows the server's
 * message in it. Both presenters are released in onDestroy.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.adapter.MyFragmentAdapter;
import privebex.cn.electriccharge_privebex.bean.CouponNumBean;
import privebex.cn.electriccharge_privebex.bean.DuihuanMaBean;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.ui.Base.ToobarBaseActivity;
import privebex.cn.electriccharge_privebex.ui.Fragment.GuoqiCouponFragment;
import privebex.cn.electriccharge_privebex.ui.Fragment.HasUsefulCouponFragment;
import privebex.cn.electriccharge_privebex.ui.Fragment.NoUsefulCouponFragment;
import privebex.cn.electriccharge_privebex.ui.control.CoupleActivityContract;
import privebex.cn.electriccharge_privebex.ui.control.CouponContract;
import privebex.cn.electriccharge_privebex.ui.presenter.CoupleActivitPresenter;
import privebex.cn.electriccharge_privebex.ui.presenter.CouponPresenter;
import privebex.cn.electriccharge_privebex.util.ToastUtils;
import privebex.cn.electriccharge_privebex.util.UseUtils;

/**
 * My coupons in three tabs: unused (status 0), used (1) and expired (2), each titled with its
 * count. The toolbar's "兑换" opens the exchange-code dialog; a redeemed code reloads the unused
 * tab (CouponRefush event) and the counts.
 */
public class CouponActivity extends ToobarBaseActivity implements CouponContract.View, CoupleActivityContract.coupleActivityView {
    /**
     * This order must match the order in which initData adds the fragments: the adapter pairs
     * titles with pages by position, and showCouponNumData pairs counts with titles by index.
     */
    private static final String[] TITLES = {"未使用", "已使用", "已过期"};
    private CouponPresenter couponPresenter;
    /**
     * Drives the exchange dialog only: it shows the dialog, shows errors in it and dismisses it.
     */
    private CoupleActivitPresenter exchangeDialog;
    private TabLayout tabLayout;

    @Override
    public int bindLayout() {
        return R.layout.activity_coupon;
    }

    @Override
    public void initData() {
        getToolbarTitle().setText("优惠券");
        getToolbar_right_Tv().setText("兑换");
        getToolbar_right_Tv().setVisibility(View.VISIBLE);
        couponPresenter = new CouponPresenter(this);
        exchangeDialog = new CoupleActivitPresenter(this);
        getToolbar_right_Tv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exchangeDialog.coupleActivityDialogShow(CouponActivity.this);
            }
        });
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(NoUsefulCouponFragment.newInstance());
        fragments.add(HasUsefulCouponFragment.newInstance());
        fragments.add(GuoqiCouponFragment.newInstance());
        ViewPager viewPager = (ViewPager) findViewById(R.id.vp_coupon);
        viewPager.setAdapter(new MyFragmentAdapter(getSupportFragmentManager(), fragments, Arrays.asList(TITLES)));
        // With a limit of 2, all three pages stay created while the user switches tabs, so none is
        // rebuilt.
        viewPager.setOffscreenPageLimit(2);
        tabLayout = (TabLayout) findViewById(R.id.tl_coupon);
        tabLayout.setupWithViewPager(viewPager);
        // First count load; the tabs show bare titles until it answers, and they keep them if data
        // is null.
        couponPresenter.getCouponNumData(this, userMap());
    }

    private Map<String, String> userMap() {
        Map<String, String> map = new HashMap<>();
        map.put("userid", UseUtils.getUseID(this));
        return map;
    }

    @Override
    public void showCouponNumData(CouponNumBean couponNumBean) {
        CouponNumBean.DataBean data = couponNumBean.getData();
        if (data == null) {
            return;
        }
        // Indices line up with TITLES (unused, used, expired). A null count leaves the bare title;
        // otherwise a count of "3" at index 0 gives "未使用(3)".
        String[] counts = {data.getUnUsedNum(), data.getUsedNum(), data.getOverdueNum()};
        for (int i = 0; i < TITLES.length; i++) {
            tabLayout.getTabAt(i).setText(counts[i] == null ? TITLES[i] : TITLES[i] + "(" + counts[i] + ")");
        }
    }

    @Override
    public void showRefushCouponNumData(CouponNumBean couponNumBean) {
        // The refresh after an exchange relabels the tabs exactly as the first load does.
        showCouponNumData(couponNumBean);
    }

    /**
     * The code typed in the exchange dialog.
     */
    @Override
    public void coupleActivityDialogShow(String code) {
        // The code is trimmed before the empty check, so input of only spaces is rejected inside
        // the dialog without sending a request.
        if (code.trim().isEmpty()) {
            exchangeDialog.coupleActivityDialogError("请输入兑换码");
            return;
        }
        Map<String, String> map = userMap();
        map.put("exchangeCode", code.trim());
        couponPresenter.getExchangeCoupon(this, map);
    }

    @Override
    public void showExchangeCoupon(DuihuanMaBean duihuanMaBean) {
        // A non-null payload counts as a successful exchange. Otherwise the server's msg is shown
        // in the dialog, which stays open so the user can try again.
        if (duihuanMaBean.getData() != null) {
            coupleActivityDialogSuccessDiss();
        } else {
            coupleActivityDialogErroeShow(duihuanMaBean.getMsg());
        }
    }

    @Override
    public void coupleActivityDialogSuccessDiss() {
        exchangeDialog.coupleActivityDialogDiss();
        ToastUtils.showShort(this, "兑换成功");
        // Posted before the counts are fetched again, so the unused tab can reload its list while
        // the new counts are on their way.
        EventBus.getDefault().post(StatusCode.CouponRefush);
        couponPresenter.getRefushCouponNumData(this, userMap());
    }

    @Override
    public void coupleActivityDialogErroeShow(String error) {
        exchangeDialog.coupleActivityDialogError(error);
    }

    @Override
    public void showErrMsg(String message) {
        ToastUtils.showPostEvaluatToast(this, message);
    }

    @Override
    public void showLoading() {
        showLoadingProgressDialog("");
    }

    @Override
    public void dissLoading() {
        dissLoadingProgressDialog();
    }

    @Override
    protected void onDestroy() {
        // super.onDestroy runs first and dismisses the loading dialogs; then both presenters are
        // told the view is gone.
        super.onDestroy();
        couponPresenter.onDestroyView();
        exchangeDialog.onDestroyView();
    }
}
