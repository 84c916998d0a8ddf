/*
 * Screen for changing the bound phone number with an SMS code. Opening it with a phone number
 * masks that number on screen and starts a 60-second resend countdown, driven by mHandler
 * re-posting itself once a second. The get-code tap and the submit tap each build a parameter map
 * for ChangePhonePresenter. The presenter answers through the contract callbacks: showCode
 * restarts the countdown, and showSuccess stops it and closes the screen. The submit button stays
 * disabled until the code view reports a complete code.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.ui.Base.ToobarBaseActivity;
import privebex.cn.electriccharge_privebex.ui.control.ChangePhoneContract;
import privebex.cn.electriccharge_privebex.ui.presenter.ChangePhonePresenter;
import privebex.cn.electriccharge_privebex.util.ActivityCollectorUtlis;
import privebex.cn.electriccharge_privebex.util.CheckInputInfo;
import privebex.cn.electriccharge_privebex.util.EditTextUtils;
import privebex.cn.electriccharge_privebex.util.KeyBoardUtil;
import privebex.cn.electriccharge_privebex.util.PhoneEditText;
import privebex.cn.electriccharge_privebex.util.ToastUtils;
import privebex.cn.electriccharge_privebex.util.UseUtils;
import privebex.cn.electriccharge_privebex.util.Utils;
import privebex.cn.electriccharge_privebex.util.VerificationCodeView;

public class ChangePhoneActivity extends ToobarBaseActivity implements ChangePhoneContract.View {
    /**
     * Never assigned, so it holds 0; the countdown posts and removes messages with this same what
     * value.
     */
    private static int MSG_WHAT_JUMP;
    /**
     * Static, so every instance of this screen shares it; the code resets it to 60 before each
     * countdown starts.
     */
    private static int handlerCount = 60;
    TextView loginEtPhonenumer;
    TextView loginTvGetcode;
    EditText loginCodeViewTishi;
    Button loginBtNest;
    VerificationCodeView verificationcodeview;
    /**
     * Last complete code from the code view, cleared to "" as soon as the entry becomes
     * incomplete.
     */
    String verificationcodeviewSring;
    /**
     * Unmasked number taken from the intent; the request maps send this value, not the masked text
     * shown on screen.
     */
    String EtPhonenumer;

    private ChangePhonePresenter changePhonePresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intIntent();
    }

    private void intIntent() {
        if (getIntent().getStringExtra(StatusCode.phoneText)!=null){
            // Keeps the first 3 and the last 4 characters of an 11-digit number, e.g. 13812345678
            // becomes 138****5678; a string shorter than 11 characters makes substring throw.
            String Str = getIntent().getStringExtra(StatusCode.phoneText).substring(0, 3) + "****" + getIntent().getStringExtra(StatusCode.phoneText).substring(7, 11);
            loginEtPhonenumer.setText(Str);
            EtPhonenumer=getIntent().getStringExtra(StatusCode.phoneText);
            handlerCount = 60;
            // The first tick arrives one second after the screen opens, so the resend link starts
            // out blocked.
            mHandler.sendEmptyMessageDelayed(MSG_WHAT_JUMP, 1000);
        }

    }

    @Override
    public void initData() {
        getToolbarTitle().setText("手机号");
        EditTextUtils.setNoEdit(loginCodeViewTishi);//禁止获取焦点
        changePhonePresenter=new ChangePhonePresenter(this);
        // Submit starts disabled; only onComplete of the code view turns it back on.
        loginBtNest.setClickable(false);
        loginBtNest.setFocusable(false);
        verificationcodeview.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {

            @Override
            public void onComplete(String content) {
                // A full code turns the button blue and enables it; onNoComplete below reverses
                // every one of these steps.
                loginBtNest.setBackground(getResources().getDrawable(R.drawable.bg_corg_blue));
                verificationcodeviewSring = content;
                loginBtNest.setClickable(true);
                loginBtNest.setFocusable(true);
                KeyBoardUtil.closeKeybord(loginCodeViewTishi, ChangePhoneActivity.this);//关闭键盘
            }

            @Override
            public void onNoComplete() {
                verificationcodeviewSring = "";
                loginBtNest.setClickable(false);
                loginBtNest.setFocusable(false);
                loginBtNest.setBackground(getResources().getDrawable(R.drawable.bg_corg_gray));
            }

            @Override
            public void onNoData() {
                // The hint view shows only while the code view is empty.
                loginCodeViewTishi.setVisibility(View.VISIBLE);
            }

            @Override
            public void onHasData() {
                loginCodeViewTishi.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_changephone;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_tvGetcode://获取验证码
                Map<String,String> map=new HashMap<>();
                map.put("phoneNumber",EtPhonenumer);
                map.put("userId", UseUtils.getUseID(this));
                // Resets the counter but posts no tick here; the countdown starts again when the
                // presenter calls showCode.
                changePhonePresenter.getcode(this,map);
                handlerCount=60;

                break;
            case R.id.login_bt_nest://提交更新手机号
                Map<String,String> map2=new HashMap<>();
                // Validation runs on the masked text that is displayed together with the entered
                // code; a failed check returns without sending anything.
                if (CheckInputInfo.LoginInput(this, PhoneEditText.getPhoneText(loginEtPhonenumer.getText().toString()), verificationcodeviewSring)) {//检验登陆要填写的内容是否全部填写
                    map2.put("phoneNumber",EtPhonenumer);
                    map2.put("userId",UseUtils.getUseID(this));
                    map2.put("smscode",verificationcodeviewSring);
                    // Sends a device identifier along with the number, user id and code.
                    map2.put("mac", Utils.getUniquePsuedoID());
                    changePhonePresenter.changePhone(this,map2);
                } else {
                    return;
                }

                break;
        }
    }

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every tick lowers the count before showing it, so a start of 60 shows 59 first, and
            // after 60 ticks the link reads get code again and becomes clickable.
            handlerCount--;
            loginTvGetcode.setText("   (  " + handlerCount + "  秒)");
            loginTvGetcode.setTextColor(getResources().getColor(R.color.ff9b));
            loginTvGetcode.setClickable(false);
            if (handlerCount <= 0) {
                loginTvGetcode.setTextColor(getResources().getColor(R.color.colorPrimary));
                loginTvGetcode.setText("(获取验证码)");
                loginTvGetcode.setClickable(true);

            } else {
                // Re-posts itself only while time remains, which ends the chain at zero.
                mHandler.sendEmptyMessageDelayed(MSG_WHAT_JUMP, 1000);
            }
        }
    };
    @Override
    public void showCode(String msg) {
        // Clears any pending tick before posting, so that two chains never run together and count
        // down at double speed.
        mHandler.removeMessages(MSG_WHAT_JUMP);
        mHandler.sendEmptyMessageDelayed(MSG_WHAT_JUMP, 1000);
        ToastUtils.show(this,msg);
    }

    @Override
    public void showSuccess() {
        // Stops the countdown before closing, so no tick reaches the finished screen.
        mHandler.removeMessages(MSG_WHAT_JUMP);
        ToastUtils.showPostEvaluatToast(this,"恭喜你，绑定成功");
        finish();
    }

    @Override
    public void showLoading() {
        showLoadingProgressDialog("获取中");
    }

    @Override
    public void dissLoading() {
        dissLoadingProgressDialog();
    }

    @Override
    public void showErrMsg(String msg) {
        ToastUtils.show(this,msg);
        ToastUtils.showPostEvaluatToast(this,msg);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending message, which stops ticks from touching the views
        // after destroy.
        mHandler.removeCallbacksAndMessages(null);
        ActivityCollectorUtlis.removeActivity(this);
        // Lets the presenter drop its reference to this view.
        changePhonePresenter.onDestroyView();
    }
}
