/*
 * Runs the app's splash screen and decides where the user goes next. onCreate stops early when
 * there is no network. Otherwise judgmentUserAgreement shows the agreement dialog until it has
 * been accepted once. judgmentNext then sends first users to the guide, guests to MainActivity
 * after one second, and logged-in users through SplashPresenter's ad request. The presenter
 * answers through the SplashContract.View callbacks: an empty ad list leads straight to
 * auto-login, while a non-empty one shows the ad and an mHandler countdown that ends in
 * auto-login. showAutoLogin stores the session and opens MainActivity, and onDestroy clears both
 * handlers.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.Map;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.bean.BootAppBean;
import privebex.cn.electriccharge_privebex.bean.LoginBean;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.control.WorkAvailable;
import privebex.cn.electriccharge_privebex.db.information.UserManager;
import privebex.cn.electriccharge_privebex.dialog.UserAgreementDialog;
import privebex.cn.electriccharge_privebex.ui.control.SplashContract;
import privebex.cn.electriccharge_privebex.ui.presenter.SplashPresenter;
import privebex.cn.electriccharge_privebex.util.ACache;
import privebex.cn.electriccharge_privebex.util.AMapUtil;
import privebex.cn.electriccharge_privebex.util.ActivityCollectorUtlis;
import privebex.cn.electriccharge_privebex.util.AppUtils;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;
import privebex.cn.electriccharge_privebex.util.ToastUtils;
import privebex.cn.electriccharge_privebex.util.UseUtils;
import privebex.cn.electriccharge_privebex.util.Utils;

public class SplashActicity extends Activity implements SplashContract.View {
    ImageView spachSecImageImage;
    TextView tvActivtiySplachTips;
    TextView tvActivtiySplachTime;
    RelativeLayout rlActivitySplachTime;
    /**
     * Countdown shown in the time label. It is static, so it keeps its value across instances, and
     * judgmentNext resets it to 3 before each ad request.
     */
    private static int handlerCount = 3;
    /**
     * Never assigned, so it holds int's default 0; it serves only as the what-code of the
     * countdown messages.
     */
    private static int MSG_WHAT_JUMP;
    private SplashPresenter splashPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash_acticity);

        // Binding fills the view fields through SplashActicity$$ViewBinder, so it must run before
        // anything touches them.
        ButterKnife.bind(this);
        ActivityCollectorUtlis.addActivity(this);

        // Without a network the method returns after the toast, leaving the splash screen up with
        // no next step scheduled.
        if (!WorkAvailable.isNetworkAvailable(this)) {//网络连接判断
            ToastUtils.showPostEvaluatToast(this, "网络未连接，请检查网络状态！");
            return;
        }
        judgmentUserAgreement();
    }

    private void judgmentUserAgreement() {
        // The flag defaults to false, so on a first launch the dialog appears; it is set to true
        // only in onAgreeClick.
        boolean isShowUserAgreement = (boolean) SharedPreferencesUtils.getParam(this, StatusCode.IS_SHOWUSERAGREEMENT, false);
        if (isShowUserAgreement) {
            judgmentNext();
        } else {
            showUserAgreementDialog();
        }
    }

    private void showUserAgreementDialog() {
        final UserAgreementDialog agreementDialog = new UserAgreementDialog(this,0);
        agreementDialog.setUserAgreemenInterface(new UserAgreementDialog.UserAgreementInterface() {
            @Override
            public void onAgreeClick() {
                agreementDialog.dismiss();
                // Persisting the flag before continuing means later launches skip the dialog and
                // go straight to judgmentNext.
                SharedPreferencesUtils.setParam(SplashActicity.this,StatusCode.IS_SHOWUSERAGREEMENT,true);
                judgmentNext();
            }

            @Override
            public void onUnAgreeClick() {
                agreementDialog.dismiss();
                // Declining closes the splash screen without running judgmentNext, so the
                // presenter is never created.
                finish();
            }

            @Override
            public void onUserAgreementClick() {
                // Both links open UserProtocolActivity without dismissing the dialog. The
                // isUserAgreement extra picks the agreement (true) or the privacy policy (false).
                Intent intent = new Intent(SplashActicity.this, UserProtocolActivity.class);
                intent.putExtra("isUserAgreement", true);
                startActivity(intent);
            }

            @Override
            public void onPrivacyPolicyClick() {
                Intent intent = new Intent(SplashActicity.this, UserProtocolActivity.class);
                intent.putExtra("isUserAgreement", false);
                startActivity(intent);
            }
        });
        agreementDialog.show();
    }

    public void judgmentNext(){
        //友盟统计
        myApplication.initMobclickAgent();
        //极光推送
        myApplication.initJPush();

        // The presenter is created here rather than in onCreate, so showAddData, the countdown and
        // onClick all depend on judgmentNext having run first.
        splashPresenter = new SplashPresenter(this);

        //启动引导页
        if ((boolean) SharedPreferencesUtils.getParam(this, StatusCode.isFirstUse, true)) {
            startActivity(new Intent(this, GuideAvtivity.class));
            finish();
        } else {
            //判断用户是否登录
            if ((boolean) SharedPreferencesUtils.getParam(this, StatusCode.islogin, false)) {
                handlerCount = 3;
                //获取广告图
                Map<String, String> map = new HashMap<>();
                map.put("userId", UseUtils.getUseID(SplashActicity.this));
                // areaId falls back to an empty string when no location is cached, so the map
                // never holds null.
                map.put("areaId", (ACache.get(this).getAsString("location")) != null ? (ACache.get(this).getAsString("location")) : "");
                splashPresenter.getAddData(this, map);
            } else {
                //跳转到主界面
                guestHandler.postDelayed(new Runnable() {
                    public void run() {
                        Intent mainIntent = new Intent(SplashActicity.this, MainActivity.class);
                        SplashActicity.this.startActivity(mainIntent);
                        SplashActicity.this.finish();
                    }
                }, 1000);
            }
        }
    }

    @Override
    public void showErrMsg(String msg) {
        ToastUtils.showPostEvaluatToast(this, msg);
    }

    BootAppBean bootAppBean;

    @Override
    public void showAddData(BootAppBean bootAppBean) {//获取广告图成功
        // A null or empty list skips the ad. The image and countdown are hidden and auto-login
        // starts at once, this time also sending the app version.
        if (bootAppBean.getData() == null || bootAppBean.getData().size() <= 0) {
            spachSecImageImage.setVisibility(View.GONE);
            rlActivitySplachTime.setVisibility(View.GONE);
            Map<String, String> map = new HashMap<>();
            map.put("userId", UseUtils.getUseID(SplashActicity.this));
            map.put("mac", Utils.getUniquePsuedoID());
            map.put("versionCode", "Android" + AppUtils.getVersionCode(this));
            splashPresenter.getaAutoLogin(this, map);
        } else {
            // The first tick is queued before the fields are set, but it only arrives one second
            // later on the main thread, after this method has returned.
            mHandler.sendEmptyMessageDelayed(MSG_WHAT_JUMP, 1000);
            // Stored so that onClick on the ad image can read the first entry's link. This is the
            // only branch that sets it, and also the only one that shows the image.
            this.bootAppBean = bootAppBean;
            spachSecImageImage.setVisibility(View.VISIBLE);
            rlActivitySplachTime.setVisibility(View.VISIBLE);
            // Only the first entry is used: its share id, type and model are stored, and its image
            // is loaded, with fuwu_bg shown if loading fails.
            SharedPreferencesUtils.setParam(this, StatusCode.shareId, bootAppBean.getData().get(0).getShareId());
            SharedPreferencesUtils.setParam(this, StatusCode.shareType, bootAppBean.getData().get(0).getShareType());
            SharedPreferencesUtils.setParam(this, StatusCode.shareModel, bootAppBean.getData().get(0).getShareModel());
            Glide.with(this).load(bootAppBean.getData().get(0).getImagepath()).error(R.drawable.fuwu_bg).into(spachSecImageImage);
        }
    }

    @Override
    public void showAutoLogin(LoginBean loginBean) {//自动登录成功
        // Writes the session into shared preferences before leaving, so the next launch takes the
        // logged-in branch of judgmentNext. userIsNew is true only when isNew equals the string
        // "1".
        SharedPreferencesUtils.setParam(this, StatusCode.You_Hui_JUan, true);
        //记录登录状态
        SharedPreferencesUtils.setParam(this, StatusCode.islogin, true);
        SharedPreferencesUtils.setParam(this, StatusCode.isTuichu, false);
        SharedPreferencesUtils.setParam(this, StatusCode.token, loginBean.getData().getToken() + "");
        SharedPreferencesUtils.setParam(this, StatusCode.useId, loginBean.getData().getUserId() + "");
        SharedPreferencesUtils.setParam(this, StatusCode.useType, loginBean.getData().getUserType() + "");
        SharedPreferencesUtils.setParam(this, StatusCode.payType, loginBean.getData().getPayType() + "");
        SharedPreferencesUtils.setParam(this, StatusCode.payAmount, loginBean.getData().getPayAmount());
        SharedPreferencesUtils.setParam(this, StatusCode.userIsNew, "1".equals(loginBean.getData().getIsNew()));
        UserManager.freshUserInfo(this);
        AMapUtil.sentCityCode(this, ACache.get(this).getAsString("currentcity"));
        Intent mainIntent = new Intent(this, MainActivity.class);
        SplashActicity.this.startActivity(mainIntent);
        SplashActicity.this.finish();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending message and runnable, which stops both the countdown
        // and the guest jump once the screen is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        guestHandler.removeCallbacksAndMessages(null);
        ActivityCollectorUtlis.removeActivity(this);
    }

    /**
     * Runs the guest's delayed start of the main screen; kept apart from mHandler, whose
     * removeMessages(MSG_WHAT_JUMP) in onClick would also drop it.
     */
    private final Handler guestHandler = new Handler();

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // After the reset to 3, the first tick shows 2 and re-queues. The second shows 1 and
            // starts auto-login, so the ad stays up for about two seconds.
            handlerCount--;
            tvActivtiySplachTime.setText(handlerCount + "秒");
            if (handlerCount <= 1) {
                // Drops any tick still queued, so this branch does not start auto-login a second
                // time.
                mHandler.removeMessages((MSG_WHAT_JUMP));
                Map<String, String> map = new HashMap<>();
                map.put("userId", UseUtils.getUseID(SplashActicity.this));
                map.put("mac", Utils.getUniquePsuedoID());
                splashPresenter.getaAutoLogin(SplashActicity.this, map);
            } else {
                mHandler.sendEmptyMessageDelayed(MSG_WHAT_JUMP, 1000);
            }
        }
    };

    @Override
    public void dissLoading() {

    }

    @Override
    public void showLoading() {

    }


    /**
     * Every branch first cancels the countdown. On the two countdown views, a handlerCount of 1 or
     * below means the handler has already started auto-login, so the tap does nothing more.
     * Otherwise the tap starts auto-login at once and skips the rest of the ad.
     */
    public void onClick(View v) {
        Map<String, String> map;
        switch (v.getId()) {
            case R.id.spach_sec_image_image://广告图
                mHandler.removeMessages(MSG_WHAT_JUMP);
                // Opening the ad's page finishes the splash screen without auto-login; the link
                // comes from the bootAppBean stored in showAddData.
                Intent intent = new Intent(this.getApplicationContext(), WebActivity.class);//进入网页显示
                intent.putExtra("url", bootAppBean.getData().get(0).getImageurls());
                intent.putExtra("content", "启动页详情");
                startActivity(intent);
                finish();
                break;
            case R.id.rl_activity_splach_time:
                mHandler.removeMessages(MSG_WHAT_JUMP);
                if (handlerCount <= 1) break;
                map = new HashMap<>();
                map.put("userId", UseUtils.getUseID(SplashActicity.this));
                map.put("mac", Utils.getUniquePsuedoID());
                splashPresenter.getaAutoLogin(this, map);
                break;
            case R.id.ll_activity_splach_time:
                mHandler.removeMessages(MSG_WHAT_JUMP);
                if (handlerCount <= 1) break;
                map = new HashMap<>();
                map.put("userId", UseUtils.getUseID(SplashActicity.this));
                map.put("mac", Utils.getUniquePsuedoID());
                splashPresenter.getaAutoLogin(this, map);
                break;
        }
    }

}
