/*
 * Shows the signed-in user's member level with an avatar, a nickname, a rank badge and a row of
 * five progress bars inside a horizontal scroll view. Each onResume asks the presenter for the
 * user's information, and the presenter answers through the contract callbacks, mainly
 * showPersionInformation. That callback fills the header and the bars, and for ranks below 5 it
 * schedules a popup above the bar being filled that shows the remaining growth value. The isPaused
 * flag and the popupWindow field are shared between these delayed tasks and the lifecycle methods.
 * A popup is never opened after onPause, and pausing, scrolling or tapping the popup's close icon
 * dismisses it. The activity also closes itself when a "vip_exchange" string is posted on the
 * default EventBus.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.bean.AllUseInfoBean;
import privebex.cn.electriccharge_privebex.constant.NetworkPortUrl;
import privebex.cn.electriccharge_privebex.ui.Base.ToobarBaseActivity;
import privebex.cn.electriccharge_privebex.ui.control.VipCenterContract;
import privebex.cn.electriccharge_privebex.ui.presenter.VipCenterPresenter;
import privebex.cn.electriccharge_privebex.util.CustomHorizontalProgresNoNum;
import privebex.cn.electriccharge_privebex.util.DensityUtil;
import privebex.cn.electriccharge_privebex.util.ScrollViewCustom;
import privebex.cn.electriccharge_privebex.util.ToastUtils;
import privebex.cn.electriccharge_privebex.util.UseUtils;
import privebex.cn.electriccharge_privebex.util.VipUtils;
import privebex.cn.electriccharge_privebex.view.CircleImageView;

/**
 * Implements the contract's view side, so the presenter drives the loading dialog, error toasts
 * and data display through the overridden methods below. The unmodified view fields are filled by
 * the generated ViewBinder and set back to null on unbind.
 */
public class VipCenterActivity extends ToobarBaseActivity implements VipCenterContract.View {
    CircleImageView vipActivityMyInfoIcon;
    TextView vipActivityMyInfoPhone;
    TextView vipActivityMyInfoTv;
    ImageView vipActivityMyInfoIv;
    CustomHorizontalProgresNoNum horizontalProgress01;
    ImageView horizontalProgress01Iv;
    CustomHorizontalProgresNoNum horizontalProgress02;
    ImageView horizontalProgress02Iv;
    CustomHorizontalProgresNoNum horizontalProgress03;
    ImageView horizontalProgress03Iv;
    CustomHorizontalProgresNoNum horizontalProgress04;
    ImageView horizontalProgress04Iv;
    CustomHorizontalProgresNoNum horizontalProgress05;
    ImageView horizontalProgress05Iv;
    ScrollViewCustom vipHorizontalScrollView;
    LinearLayout vipcenterTequan;
    LinearLayout vipcenterShengri;
    LinearLayout vipcenterJianmian;
    View vipPopView;

    /**
     * Holds the most recently created popup. Each getShowPopWindow call replaces it, and onPause,
     * the close icon and the scroll callbacks dismiss whatever it currently refers to.
     */
    PopupWindow popupWindow;
    /**
     * These are kept as strings because they are spliced into the popup text. The delayed
     * runnables read the field when they run, not the value it had when they were posted.
     */
    private String nextRankGrowth, nextRankGrowthDvalue;
    private int nextRank, rank;
    /**
     * Set to false in onResume and true in onPause. getShowPopWindow checks it so that a popup
     * posted with a delay does not open once the activity is paused.
     */
    private boolean isPaused;
    private VipCenterPresenter vipCenterPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with the unregister call in onDestroy and enables the
        // MsgInfoEvent subscriber.
        EventBus.getDefault().register(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_my_new_vip_center;
    }

    @Override
    public void initData() {
        initView();
    }

    private void initView() {
        getToolbarTitle().setText("会员等级");
        getToolbar_right_Tv().setVisibility(View.VISIBLE);
        getToolbar_right_Tv().setText("等级规则");
        // The presenter must be created here before onResume and onDestroy use it. Both methods
        // dereference it without a null check.
        vipCenterPresenter = new VipCenterPresenter(this);
    }

    /**
     * This is the one click handler that the ViewBinder listeners call, and it branches on the
     * clicked view's id. Clicks on bound views with no matching case are ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.vipcenter_tequan:
                startActivity(MyVipCenterActivity.class);
                break;
            case R.id.toolbar_right_tv:
                Intent intent = new Intent(this, AdvertisingActivity.class);
                // The rules page URL is the configured base address plus a fixed path. The
                // "content" extra carries the title text for AdvertisingActivity.
                intent.putExtra("url", NetworkPortUrl.INSTANCE.getBASE_URL_IP() + "/win-app/dist/#/levelRule");
                intent.putExtra("content", "等级规则");
                startActivity(intent);
                break;
        }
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
    public void showErrMsg(String msg) {
        ToastUtils.showPostEvaluatToast(this, msg);
    }

    @Override
    public void showPersionInformation(AllUseInfoBean allUseInfoBean) {
        // A response without data returns early, which leaves whatever the views showed before.
        if (allUseInfoBean.getData() == null) {
            return;
        }
        // Any exception in the steps below, such as a failed number parse, is printed and
        // swallowed. Views that were already updated keep their new values.
        try {
            VipUtils.vipDengJiDrawable(vipActivityMyInfoIv, allUseInfoBean.getData().getRankName());
            Glide.with(this).load(allUseInfoBean.getData().getHeadpic())
                    .error(R.drawable.person_defect_no_eve_head)
                    .into(vipActivityMyInfoIcon);
            vipActivityMyInfoPhone.setText(UseUtils.getNickname(this));
            nextRankGrowth = allUseInfoBean.getData().getNextRankGrowth() + "";
            nextRankGrowthDvalue = allUseInfoBean.getData().getNextRankGrowthDvalue() + "";
            // Rank values go through string concatenation and then Integer.valueOf. If a getter
            // returns null, the text "null" throws NumberFormatException, which the catch below
            // absorbs.
            rank = Integer.valueOf((allUseInfoBean.getData().getRank() + ""));
            nextRank = Integer.valueOf((allUseInfoBean.getData().getNextRrank() + ""));
            // At the top rank, bars 02 to 05 are filled with their reached icons and intVipData is
            // skipped. No popup and no scroll happen in this case, and bar 01 is left unchanged.
            if (rank == 5) {
                horizontalProgress02.setProgress(100);
                horizontalProgress03.setProgress(100);
                horizontalProgress04.setProgress(100);
                horizontalProgress05.setProgress(100);
                horizontalProgress02Iv.setImageResource(R.drawable.vip_scoll_bg_2);
                horizontalProgress03Iv.setImageResource(R.drawable.vip_scoll_bg_3);
                horizontalProgress04Iv.setImageResource(R.drawable.vip_scoll_bg_4);
                horizontalProgress05Iv.setImageResource(R.drawable.vip_scoll_bg_5);
            } else {
                intVipData(nextRankGrowth, nextRankGrowthDvalue, nextRank);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns the growth values into a whole-number percentage, then fills the bar for vNextRank
     * with it. Every bar below that rank is set to full, and a popup is scheduled above the bar
     * being filled.
     */
    private void intVipData(String vNextRankGrowth, String vNextRankGrowthDvalue, int vNextRank) {
        nextRankGrowth = vNextRankGrowth;
        // vipProgress stays 0 if either parse or the VipUtils call throws, so the current bar then
        // shows as empty.
        int vipProgress = 0;
        try {
            // The difference between the two values is passed together with vNextRankGrowthDvalue
            // and 2 to VipUtils.getVipTemp. The result is scaled by 100 and turned into a string.
            String str = VipUtils.getVipTemp(Double.valueOf((Double.valueOf(vNextRankGrowthDvalue) - Double.valueOf(vNextRankGrowth)) + ""), Double.valueOf(vNextRankGrowthDvalue + ""), 2) * 100.0 + "";
            // Parses the string and rounds it to the nearest whole percent. For example,
            // "75.0" becomes 75 and "56.99999999999999" becomes 57.
            vipProgress = (int) Math.round(Double.valueOf(str));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A bar's icon switches to its "scoll_bg" drawable only when vipProgress is exactly 100;
        // otherwise it gets the "nochouse" drawable. For example, vNextRank 3 with vipProgress 40
        // sets bar 02 to 100 with vip_scoll_bg_2 and bar 03 to 40 with vip_nochouse_3. Values
        // outside 1 to 5 change nothing and schedule no popup.
        switch (vNextRank) {
            case 1:
                // For next rank 1, the first bar is filled to 100 whatever vipProgress is.
                horizontalProgress01Iv.setImageResource(R.drawable.vip_scoll_bg_1);
                horizontalProgress01.setProgress(100);
                // The popup's position is read from the bar's on-screen location when the runnable
                // runs, so the 300 ms delay lets the layout settle first. new Handler() posts to
                // the looper of the thread that calls this method.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getShowPopWindow(VipCenterActivity.this, vipHorizontalScrollView, horizontalProgress01, nextRankGrowth);
                    }
                }, 300);
                break;
            case 2:
                if (vipProgress == 100) {
                    horizontalProgress02Iv.setImageResource(R.drawable.vip_scoll_bg_2);
                } else {
                    horizontalProgress02Iv.setImageResource(R.drawable.vip_nochouse_2);
                }
                horizontalProgress02.setProgress(vipProgress);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getShowPopWindow(VipCenterActivity.this, vipHorizontalScrollView, horizontalProgress02, nextRankGrowth);
                    }
                }, 300);
                break;
            case 3:
                horizontalProgress02Iv.setImageResource(R.drawable.vip_scoll_bg_2);
                if (vipProgress == 100) {
                    horizontalProgress03Iv.setImageResource(R.drawable.vip_scoll_bg_3);
                } else {
                    horizontalProgress03Iv.setImageResource(R.drawable.vip_nochouse_3);
                }
                horizontalProgress02.setProgress(100);
                horizontalProgress03.setProgress(vipProgress);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getShowPopWindow(VipCenterActivity.this, vipHorizontalScrollView, horizontalProgress04, nextRankGrowth);
                    }
                }, 300);
                break;
            case 4:
                // For next ranks 4 and 5, the row scrolls to its right end after 100 ms. That is
                // before the 300 ms popup, so the popup is placed using the bar's position after
                // the scroll.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        vipHorizontalScrollView.fullScroll(View.FOCUS_RIGHT);// 滚动到最右边
                    }
                }, 100);
                horizontalProgress02Iv.setImageResource(R.drawable.vip_scoll_bg_2);
                horizontalProgress03Iv.setImageResource(R.drawable.vip_scoll_bg_3);
                if (vipProgress == 100) {
                    horizontalProgress04Iv.setImageResource(R.drawable.vip_scoll_bg_4);
                } else {
                    horizontalProgress04Iv.setImageResource(R.drawable.vip_nochouse_4);
                }
                horizontalProgress02.setProgress(100);
                horizontalProgress03.setProgress(100);
                horizontalProgress04.setProgress(vipProgress);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getShowPopWindow(VipCenterActivity.this, vipHorizontalScrollView, horizontalProgress04, nextRankGrowth);
                    }
                }, 300);
                break;
            case 5:
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        vipHorizontalScrollView.fullScroll(View.FOCUS_RIGHT);// 滚动到最右边
                    }
                }, 100);
                horizontalProgress02Iv.setImageResource(R.drawable.vip_scoll_bg_2);
                horizontalProgress03Iv.setImageResource(R.drawable.vip_scoll_bg_3);
                horizontalProgress04Iv.setImageResource(R.drawable.vip_scoll_bg_4);
                if (vipProgress == 100) {
                    horizontalProgress05Iv.setImageResource(R.drawable.vip_scoll_bg_5);
                } else {
                    horizontalProgress05Iv.setImageResource(R.drawable.vip_nochouse_5);
                }
                horizontalProgress02.setProgress(100);
                horizontalProgress03.setProgress(100);
                horizontalProgress04.setProgress(100);
                horizontalProgress05.setProgress(vipProgress);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getShowPopWindow(VipCenterActivity.this, vipHorizontalScrollView, horizontalProgress05, nextRankGrowth);
                    }
                }, 300);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before the request, so popups scheduled by the fresh response are
        // allowed to open.
        isPaused = false;
        // The request is sent again on every resume, so the level display is refreshed after
        // returning from the rules page or the privileges screen.
        Map<String, String> map = new HashMap<>();
        map.put("userType", UseUtils.getUseType(this));
        map.put("userId", UseUtils.getUseID(this));
        vipCenterPresenter.getPersionInformation(this, map);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runnables that are still pending keep running after this point, but getShowPopWindow
        // returns early because of the flag.
        isPaused = true;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is released before the EventBus subscription is removed, and both rely on
        // onCreate and initView having run.
        vipCenterPresenter.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MsgInfoEvent(String Events) {
        // Only the exact string "vip_exchange" closes this screen, and other String events are
        // ignored.
        if (Events.equals("vip_exchange")) {
            finish();
        }
    }

    /**
     * Builds a popup that contains the remaining growth value num and shows it at a screen
     * position worked out from leftview. It then hooks the scroll view so that scrolling dismisses
     * the popup.
     */
    public void getShowPopWindow(Context context, ScrollViewCustom scrollView, View leftview, String num) {
        // Returning here skips creating a popup once the activity is paused.
        if (isPaused) {
            return;
        }
        final View popView;
        /*要设置点击窗口外边时窗口消失，你必须为窗口设置一个背景，
         * 否则点击窗口外边窗口不消失
         */
        popView = LayoutInflater.from(context).inflate(R.layout.layout_popup_vip_grown, null);
//设置弹出窗口显示的View
        ImageView delete = (ImageView) popView.findViewById(R.id.iv_layout_vip_grow_delete);
        TextView evalution = (TextView) popView.findViewById(R.id.vip_graw_tv);
        // num is placed inside a fixed message, so it appears exactly as the growth value
        // converted to a string.
        evalution.setText("还差" + num + "成长值升级");
//创建PopupWindow实例
        LinearLayout layout = new LinearLayout(context);
        layout.addView(popView);
        // A new PopupWindow is created on each call and overwrites the field, so later dismiss
        // calls reach only this popup.
        popupWindow = new PopupWindow(layout, LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(false);

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        int[] location = new int[2];
//获取弹出窗口需要的y轴坐标位置
        leftview.getLocationOnScreen(location);
//设置窗口显示的位置
        popupWindow.showAtLocation(leftview, Gravity.NO_GRAVITY, DensityUtil.getWindowWidth(this) / 2 - 25, location[1] - leftview.getHeight() * 2 / 2);
        // On finger lift the custom scroll view starts its scroller task. Returning false lets the
        // scroll view handle the touch normally, and each call replaces this listener.
        scrollView.setOnTouchListener(
                new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            scrollView.startScrollerTask();
                        }
                        return false;
                    }
                });
        // Each of the four scroll callbacks dismisses the current popup, so any scroll hides it.
        scrollView.setOnScrollStopListner(new ScrollViewCustom.OnScrollStopListner() {
            @Override
            public void onScrollToRightEdge() {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }

            @Override
            public void onScrollToMiddle() {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }

            @Override
            public void onScrollToLeftEdge() {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }

            @Override
            public void onScrollStoped() {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
    }
}
