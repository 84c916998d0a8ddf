/*
 * Lets the user pick one of two options in one of two groups and reports the choice on EventBus as
 * a ZheKouEventBean. initnet picks the group from the StatusCode.ZHeKou extra and sets the toolbar
 * title. onClick highlights the tapped option, resets its partner and posts the option's code.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.bean.ZheKouEventBean;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.ui.Base.ToobarBaseActivity;

public class ZheKouChouseActivity extends ToobarBaseActivity{

    /**
     * All six view fields are filled by ZheKouChouseActivity$$ViewBinder.
     */
    TextView tvZhekouYouhuiOne;

    TextView tvZhekouYouhuiTwo;

    LinearLayout llZhekouYouhui;

    TextView tvZhekouShijianOne;

    TextView tvZhekouShijianTwo;

    LinearLayout llZhekouShijian;

    @Override
    public int bindLayout() {
        return R.layout.activity_zhe_kou_chouse;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        initnet();

    }

    private void initnet() {
        String zheKou = getIntent().getStringExtra(StatusCode.ZHeKou);
        // Only "one" shows the coupon/discount group; any other value, null included, shows the
        // time/amount group.
        if ("one".equals(zheKou)){
            getToolbarTitle().setText("优惠券与折扣活动优先级");
            llZhekouYouhui.setVisibility(View.VISIBLE);
            llZhekouShijian.setVisibility(View.GONE);
        }else {
            getToolbarTitle().setText("时间与金额优先级");
            llZhekouYouhui.setVisibility(View.GONE);
            llZhekouShijian.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each option posts its own code ("1" and "2" for the coupon group, "3" and "4" for the time
     * group). The tapped view gets the enine background and the other option in the same group
     * turns white.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_zhekou_youhui_one:
                tvZhekouYouhuiOne.setBackgroundColor(getResources().getColor(R.color.enine));
                tvZhekouYouhuiTwo.setBackgroundColor(getResources().getColor(R.color.white));
                EventBus.getDefault().post(new ZheKouEventBean("1"));
                break;
            case R.id.tv_zhekou_youhui_two:
                EventBus.getDefault().post(new ZheKouEventBean("2"));
                tvZhekouYouhuiOne.setBackgroundColor(getResources().getColor(R.color.white));
                tvZhekouYouhuiTwo.setBackgroundColor(getResources().getColor(R.color.enine));
                break;
            case R.id.tv_zhekou_shijian_one:
                EventBus.getDefault().post(new ZheKouEventBean("3"));
                tvZhekouShijianOne.setBackgroundColor(getResources().getColor(R.color.enine));
                tvZhekouShijianTwo.setBackgroundColor(getResources().getColor(R.color.white));
                break;
            case R.id.tv_zhekou_shijian_two:
                EventBus.getDefault().post(new ZheKouEventBean("4"));
                tvZhekouShijianOne.setBackgroundColor(getResources().getColor(R.color.white));
                tvZhekouShijianTwo.setBackgroundColor(getResources().getColor(R.color.enine));
                break;
        }
    }

}
