/*
 * Screen for changing the user's nickname. initView sets up the toolbar with a visible save text
 * and creates the presenter, passing this activity as the contract view. Tapping save checks the
 * trimmed input with UserReg, and if the check passes, sends nickname and user id to the
 * presenter. Results come back through showLoading, dissLoading, showErrMsg and showUpNameSuccess.
 * On success the new name is posted on EventBus, the stored user info is refreshed and the screen
 * closes.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.bean.MsgInfoEvent;
import privebex.cn.electriccharge_privebex.db.information.UserManager;
import privebex.cn.electriccharge_privebex.ui.Base.NoToobarBaseActivity;
import privebex.cn.electriccharge_privebex.ui.control.NameChangeContract;
import privebex.cn.electriccharge_privebex.ui.presenter.NameChangePresneter;
import privebex.cn.electriccharge_privebex.util.ToastUtils;
import privebex.cn.electriccharge_privebex.util.UseUtils;
import privebex.cn.electriccharge_privebex.util.UserReg;

/**
 * 修改昵称
 */
public class NameChangeActivity extends NoToobarBaseActivity implements NameChangeContract.View {

    TextView toolbarRightTv;
    TextView toolbarTitle;
    EditText loginEtInput;

    private NameChangePresneter nameChangePresneter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        initView();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_name_change;
    }

    private void initView() {
        toolbarTitle.setText("昵称");
        toolbarRightTv.setVisibility(View.VISIBLE);
        toolbarRightTv.setText("保存");
        nameChangePresneter = new NameChangePresneter(this);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_return_iv://返回
                finish();
                break;
            case R.id.toolbar_right_tv://保存
                // The text is trimmed both before validation and when it is put in the request, so
                // surrounding spaces never reach the server. A name that UserReg rejects only
                // shows a toast and sends nothing.
                if (UserReg.validateUserName(loginEtInput.getText().toString().trim())) {

                    Map<String, String> params = new HashMap<String, String>();
                    params.put("nickname", loginEtInput.getText().toString().trim());
                    params.put("userid", UseUtils.getUseID(this));

                    nameChangePresneter.getUpName(this, params);
                } else {
                    ToastUtils.showPostEvaluatToast(this, "昵称不符合要求！");
                }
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
    public void showUpNameSuccess() {
        // The posted name is read again from the input field at success time, not taken from the
        // request map.
        EventBus.getDefault().post(new MsgInfoEvent("1", loginEtInput.getText().toString().trim()));
        UserManager.freshUserInfo(this);
        ToastUtils.showPostEvaluatToast(this, "修改昵称成功");
        finish();
    }
}
