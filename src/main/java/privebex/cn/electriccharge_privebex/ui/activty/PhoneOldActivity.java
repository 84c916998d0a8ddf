/*
 * Shows the account's current phone number as the first step of changing it. initData sets the
 * title and fills the number from UseUtils; the bound button's onClick opens
 * PrepareChangePhoneActivity and closes this screen, so back does not return here.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.ui.Base.ToobarBaseActivity;
import privebex.cn.electriccharge_privebex.util.UseUtils;

/*
换绑手机界面，原手机号界面
**/
@SuppressWarnings("ALL")

public class PhoneOldActivity extends ToobarBaseActivity {

    TextView phoneOldNumber;
    Button loginBtNest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        getToolbarTitle().setText("手机号");
        // Needs phoneOldNumber, which ButterKnife.bind fills in onCreate.
        phoneOldNumber.setText(UseUtils.getUsePhoneText(this));
    }

    public void onClick() {
        startActivity(PrepareChangePhoneActivity.class);
        finish();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_phone_old;
    }

}
