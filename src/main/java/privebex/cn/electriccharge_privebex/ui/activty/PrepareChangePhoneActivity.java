/*
 * First step of changing the phone number: the user types the new number and taps the next button.
 * The button starts unclickable and is handed to TextWatcherUtils together with the input. A tap
 * sends the user id and number to ChangePhonePresenter.getcode. The presenter answers through the
 * View callbacks, and showCode opens ChangePhoneActivity with the typed text and closes this
 * screen.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import java.util.HashMap;
import java.util.Map;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.ui.Base.ToobarBaseActivity;
import privebex.cn.electriccharge_privebex.ui.control.ChangePhoneContract;
import privebex.cn.electriccharge_privebex.ui.presenter.ChangePhonePresenter;
import privebex.cn.electriccharge_privebex.util.PhoneEditText;
import privebex.cn.electriccharge_privebex.util.TextWatcherUtils;
import privebex.cn.electriccharge_privebex.util.ToastUtils;
import privebex.cn.electriccharge_privebex.util.UseUtils;

/**
 * 更换手机步骤一
 */
public class PrepareChangePhoneActivity extends ToobarBaseActivity implements ChangePhoneContract.View{
    EditText loginEtInput;
    Button loginBtNest;

    private ChangePhonePresenter changePhonePresenter;

    @Override
    public int bindLayout() {
        return R.layout.activity_prepare_changephone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the views before initData runs, because initData uses loginEtInput and
        // loginBtNest.
        ButterKnife.bind(this);
        initData();
    }

    @Override
    public void initData() {
        getToolbarTitle().setText("手机号");
        changePhonePresenter=new ChangePhonePresenter(this);

        TextWatcherUtils.watcheText(this, loginEtInput, loginBtNest, false);
        loginBtNest.setClickable(false);
        loginBtNest.setFocusable(false);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_bt_nest://提交数据
                Map<String, String> map = new HashMap<>();
                map.put("userId", UseUtils.getUseID(this));
                // The number is passed through PhoneEditText.getPhoneText before it is sent, while
                // showCode later forwards the raw input text.
                map.put("phoneNumber",PhoneEditText.getPhoneText(loginEtInput.getText().toString()).toString());
                changePhonePresenter.getcode(this, map);
                break;
        }
    }

    /**
     * 显示加载窗
     */
    @Override
    public void showLoading() {
        showLoadingProgressDialog("获取中");
    }
    /**
     * 隐藏加载窗
     */
    @Override
    public void dissLoading() {
        dissLoadingProgressDialog();
    }
    /**
     * 显示错误消息
     */
    @Override
    public void showErrMsg(String obj) {
        ToastUtils.show(this,obj);
    }

    @Override
    public void showSuccess() {

    }
    /**
     * 显示消息并进入更换手机号页面
     */
    @Override
    public void showCode(String obj) {
        // Shows the presenter's message, passes the typed number to ChangePhoneActivity under
        // StatusCode.phoneText, and finishes so that back navigation skips this step.
        ToastUtils.show(this,obj);
        Intent intent=new Intent(this,ChangePhoneActivity.class);
        intent.putExtra(StatusCode.phoneText,loginEtInput.getText().toString());
        startActivity(intent);
        finish();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Notifies the presenter through onDestroyView after the activity is destroyed.
        changePhonePresenter.onDestroyView();
    }
}
