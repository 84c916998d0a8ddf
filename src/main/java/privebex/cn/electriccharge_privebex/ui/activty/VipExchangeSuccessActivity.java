/*
 * Shows the result of a VIP exchange: the "name" and "ExpiryDay" Intent extras fill two text
 * views, and the toolbar shows a fixed success title. The single button refreshes the stored user
 * info, posts the string "vip_exchange" on the default EventBus so subscribers can react, and then
 * closes the screen.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import org.greenrobot.eventbus.EventBus;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.db.information.UserManager;
import privebex.cn.electriccharge_privebex.ui.Base.ToobarBaseActivity;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;

public class VipExchangeSuccessActivity extends ToobarBaseActivity {

    TextView vipExchageTitle;
    TextView vipExchageHowMouch;
    Button loginButtonSumbit;

    String name = "";
    String ExpiryDay = "";
    private String useID = "";
    private String useType = "";

    @Override
    public int bindLayout() {
        return R.layout.activity_vip_exchange_success;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come before intIntent, because intIntent writes into the bound text
        // views.
        ButterKnife.bind(this);

        intIntent();


    }

    private void intIntent() {
        // Each extra is applied only when it is present; if it is missing, the field stays "" and
        // the text view keeps whatever text the layout gives it.
        if (getIntent().getStringExtra("name") != null) {
            name = getIntent().getStringExtra("name");
            vipExchageTitle.setText(name);
        }
        if (getIntent().getStringExtra("ExpiryDay") != null) {
            ExpiryDay = getIntent().getStringExtra("ExpiryDay");
            vipExchageHowMouch.setText(ExpiryDay);
        }


    }

    @Override
    public void initData() {

        getToolbarTitle().setVisibility(View.VISIBLE);
        getToolbarTitle().setText("兑换成功");
        useID = (String) SharedPreferencesUtils.getParam(this, StatusCode.useId, "");
        useType = (String) SharedPreferencesUtils.getParam(this, StatusCode.useType, "");

    }

    /**
     * Called from the binder's debounced click listener on the submit button.
     */
    public void onClick() {
        UserManager.freshUserInfo(this);
        EventBus.getDefault().post("vip_exchange");
        finish();
    }


}
