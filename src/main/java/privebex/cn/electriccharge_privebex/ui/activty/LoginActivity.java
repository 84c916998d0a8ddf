/*
 * Phone-number and SMS-code login screen that talks to a LoginPresenter through the
 * LoginContract.View callbacks. Clicking get-code sends the normalized phone number to the
 * presenter. When the presenter answers through showCode, mHandler runs a once-per-second
 * countdown that relabels and disables the get-code view until the shared handlerCount reaches
 * zero. Clicking next checks the agreement box and the input, then sends phone, code, version and
 * a device id to Login. showData stores the returned session in shared preferences, replaces any
 * running MainActivity and finishes. onDestroy resets the counter and drops pending ticks.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.bean.LoginBean;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.control.WorkAvailable;
import privebex.cn.electriccharge_privebex.db.information.UserManager;
import privebex.cn.electriccharge_privebex.ui.Base.ToobarBaseActivity;
import privebex.cn.electriccharge_privebex.ui.control.LoginContract;
import privebex.cn.electriccharge_privebex.ui.presenter.LoginPresenter;
import privebex.cn.electriccharge_privebex.util.ACache;
import privebex.cn.electriccharge_privebex.util.AMapUtil;
import privebex.cn.electriccharge_privebex.util.ActivityCollectorUtlis;
import privebex.cn.electriccharge_privebex.util.AppUtils;
import privebex.cn.electriccharge_privebex.util.CheckInputInfo;
import privebex.cn.electriccharge_privebex.util.PhoneEditText;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;
import privebex.cn.electriccharge_privebex.util.TextWatcherUtils;
import privebex.cn.electriccharge_privebex.util.ToastUtils;
import privebex.cn.electriccharge_privebex.util.Utils;

public class LoginActivity extends ToobarBaseActivity implements LoginContract.View {

    ImageView loginToobarClose;
    TextView loginEtPhonenumer;
    TextView loginTvGetcode;
    Button loginBtNest;
    private LoginPresenter loginPresenter;
    /**
     * Static, so it is shared by every instance. onClick and onDestroy reset it to 60, and each
     * handler tick lowers it by one.
     */
    private static int handlerCount = 60;
    /**
     * Used only as the countdown's message tag, so the removeMessages calls in showCode and
     * showData cancel exactly the ticks scheduled with it.
     */
    private static int MSG_WHAT_JUMP;


    LinearLayout llYundianzhuangXieyi;
    EditText verificationcodeview;
    CheckBox checkBox_AgreeAgreement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // intIntent writes to loginEtPhonenumer, so that view must already be bound when
        // super.onCreate returns.
        intIntent();
    }

    private void intIntent() {
        // When a phone number is passed in, it is prefilled and the countdown starts one second
        // later, as if a code had just been requested. This blocks a new request for 60 ticks.
        if (getIntent().getStringExtra(StatusCode.phoneText) != null) {
            loginEtPhonenumer.setText(getIntent().getStringExtra(StatusCode.phoneText));
            mHandler.sendEmptyMessageDelayed(MSG_WHAT_JUMP, 1000);
        }

    }

    @Override
    public void initData() {
        removeToolBar();
        loginPresenter = new LoginPresenter(this);
        // The next button starts with clicks disabled. The watcher registered at the end of this
        // method is given this button together with the code field.
        loginBtNest.setClickable(false);
        loginBtNest.setFocusable(false);
        // 这是勾选框的设置和点击事件的设置
        checkBox_AgreeAgreement.setChecked(false);
        // The listener does nothing; onClick reads isChecked directly when next is pressed.
        checkBox_AgreeAgreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
            }
        });
        TextWatcherUtils.watcheLoginText(this, verificationcodeview, loginBtNest);
    }


    @Override
    public int bindLayout() {
        return R.layout.activity_login;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_toobar_close:
                startActivity(PrepareLoginActivity.class);
                finish();
                break;
            case R.id.login_tv_getcode:
                Map<String, String> map = new HashMap<>();
                // The presenter gets the number after PhoneEditText.getPhoneText, not the raw
                // displayed text.
                map.put("phoneNumber", PhoneEditText.getPhoneText(loginEtPhonenumer.getText().toString()));
                loginPresenter.getcode(this, map);
                // Resetting to 60 means the countdown that showCode starts again shows 59, 58 and
                // so on down to 0.
                handlerCount = 60;
                break;
            case R.id.login_bt_nest:
                // Without the agreement box checked, the click only shows a toast and no request
                // is made.
                if (!checkBox_AgreeAgreement.isChecked()) {
                    ToastUtils.show(this, "请勾选同意 《用户协议》及《隐私政策》");
                    break;
                }
                Map<String, String> map1 = new HashMap<>();
                // If CheckInputInfo rejects the normalized phone or the trimmed code, the method
                // returns and nothing is saved or sent.
                if (!CheckInputInfo.LoginInput(this, PhoneEditText.getPhoneText(loginEtPhonenumer.getText().toString()), verificationcodeview.getText().toString().trim())) {
                    return;
                }
                // Stores the phone text as displayed, whereas the request below carries the
                // normalized form.
                SharedPreferencesUtils.setParam(this, StatusCode.usePhone, loginEtPhonenumer.getText().toString());
                map1.put("phoneNumber", PhoneEditText.getPhoneText(loginEtPhonenumer.getText().toString()));
                map1.put("smscode", verificationcodeview.getText().toString().trim());
                // The version value is the prefix joined to the app version code; for example,
                // code 12 gives "Android12".
                map1.put("versionCode", "Android" + AppUtils.getVersionCode(this));
                map1.put("mac", Utils.getUniquePsuedoID());
                loginPresenter.Login(this, map1);
                break;
            case R.id.tv_private_policy: {
                // 隐私政策
                Intent intent = new Intent(this, UserProtocolActivity.class);
                // Both policy links open UserProtocolActivity and differ only in isUserAgreement:
                // false here for the privacy policy, true below for the user agreement.
                intent.putExtra("isUserAgreement", false);
                startActivity(intent);
                break;
            }
            case R.id.tv_protocol: {
                // 用户协议
                Intent intent = new Intent(getApplicationContext(), UserProtocolActivity.class);
                intent.putExtra("isUserAgreement", true);
                startActivity(intent);
                break;
            }
        }
    }

    @Override
    public void showCode(String data) {
        // Removing before re-posting keeps a single tick chain. Without it, a second code request
        // during a countdown would start a second chain and the counter would fall by two per
        // second.
        mHandler.removeMessages(MSG_WHAT_JUMP);
        mHandler.sendEmptyMessageDelayed(MSG_WHAT_JUMP, 1000);
        ToastUtils.show(LoginActivity.this, data);
    }

    @Override
    public void showData(LoginBean data) {
        // Stops the countdown so no tick updates this screen while it hands over to MainActivity.
        mHandler.removeMessages(MSG_WHAT_JUMP);
        AMapUtil.sentCityCode(this, ACache.get(this).getAsString("currentcity"));
        SharedPreferencesUtils.setParam(this, StatusCode.You_Hui_JUan, true);
        SharedPreferencesUtils.setParam(this, StatusCode.islogin, true);
        SharedPreferencesUtils.setParam(this, StatusCode.isTuichu, false);
        SharedPreferencesUtils.setParam(this, StatusCode.token, data.getData().getToken());
        SharedPreferencesUtils.setParam(this, StatusCode.useId, data.getData().getUserId());
        SharedPreferencesUtils.setParam(this, StatusCode.useType, data.getData().getUserType());
        SharedPreferencesUtils.setParam(this, StatusCode.payType, data.getData().getPayType());
        SharedPreferencesUtils.setParam(this, StatusCode.payAmount, data.getData().getPayAmount());
        UserManager.freshUserInfo(LoginActivity.this);

        // 存储当前系统时间
        SharedPreferencesUtils.setParam(LoginActivity.this, StatusCode.urlSystemTime, String.valueOf( System.currentTimeMillis()));

        //判断用户是新用户还是老用户
        SharedPreferencesUtils.setParam(this, StatusCode.userIsNew, "1".equals(data.getData().getIsNew()));

        // Registers the logged-in user id as the push alias, as MainActivity.onCreate also does
        // for the stored id.
        new WorkAvailable(this).setAlias(data.getData().getUserId(), "");
        // Finishes the old MainActivity through its static handle before starting a fresh one, so
        // only the new instance remains.
        if (MainActivity.mainActivityinstencer != null) {
            MainActivity.mainActivityinstencer.finish();
        }
        ActivityCollectorUtlis.removeActivity(this);
        startActivity(MainActivity.class);
        // Login type "1" also opens SetPasswordActivity with type "0". It is started after
        // MainActivity so it opens above it.
        if ("1".equals(getIntent().getStringExtra("LoginType"))) {
            Intent intent = new Intent(this, SetPasswordActivity.class);
            intent.putExtra("type", "0");
            startActivity(intent);
        }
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
        ToastUtils.show(this, msg);
    }


    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            handlerCount--;
            loginTvGetcode.setText("   (  " + handlerCount + "  秒)");
            loginTvGetcode.setTextColor(getResources().getColor(R.color.ff9b));
            loginTvGetcode.setClickable(false);

            if (handlerCount > 0) {
                mHandler.sendEmptyMessageDelayed(MSG_WHAT_JUMP, 1000);
            } else {
                loginTvGetcode.setTextColor(getResources().getColor(R.color.colorPrimary));
                loginTvGetcode.setText("(获取验证码)");
                loginTvGetcode.setClickable(true);
            }
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the static counter so the next LoginActivity starts from 60. Removing pending
        // ticks keeps any of them from running against this destroyed activity's views.
        handlerCount = 60;
        mHandler.removeCallbacksAndMessages(null);
        loginPresenter.onDestroyView();
    }
}
