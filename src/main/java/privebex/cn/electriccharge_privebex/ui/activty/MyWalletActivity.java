/*
 * Shows the wallet balance and routes to the payment records, balance detail, top-up and refund
 * screens. Each onResume asks the presenter for the balance with the user type and id, and the
 * presenter answers through showLoading, dissLoading, showErrMsg or showWalletData. showWalletData
 * keeps the two balance strings chigzhibalance and reBalance, so a later tap on the balance detail
 * can pass them to the presenter's dialog.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.bean.BalanceBean;
import privebex.cn.electriccharge_privebex.ui.Base.ToobarBaseActivity;
import privebex.cn.electriccharge_privebex.ui.control.MyWalletContract;
import privebex.cn.electriccharge_privebex.ui.presenter.MyWallectPresenter;
import privebex.cn.electriccharge_privebex.util.ToastUtils;
import privebex.cn.electriccharge_privebex.util.UseUtils;

public class MyWalletActivity extends ToobarBaseActivity implements MyWalletContract.View {
    TextView myWallectMoney;

    private MyWallectPresenter myWallectPresenter;

    @Override
    public int bindLayout() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initData() {
        initView();

    }

    private void initView() {
        getToolbarTitle().setText("余额");
        getToolbar_right_Tv().setText(R.string.i_want_refund);
        getToolbar_right_Tv().setVisibility(View.VISIBLE);
        // The refund entry uses its own lambda listener rather than onClick, so it is not
        // debounced by the binder.
        getToolbar_right_Tv().setOnClickListener(view -> startActivity(new Intent(this, RefundActivity.class)));
        myWallectPresenter = new MyWallectPresenter(this);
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
    public void showWalletData(BalanceBean balanceBean) {
        // Shows the combined balance string exactly as the server formats it; the other two values
        // are only stored for the detail dialog.
        myWallectMoney.setText(balanceBean.getData().getTotlaBalanceStr());
        chigzhibalance = balanceBean.getData().getBalance();
        reBalance = balanceBean.getData().getReBalance();
    }

    /**
     * Both stay null until the first showWalletData, so a tap on the balance detail before the
     * first load passes nulls to the dialog.
     */
    String chigzhibalance;
    String reBalance;

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_my_wallect_record:
                startActivity(new Intent(this, PrepaidRecordsActivity.class));
                break;
            case R.id.rl_my_wallect_yuerdetal:
                startActivity(new Intent(this, BalanceSubsidiaryActivity.class));
                break;
            case R.id.my_wallect_go_chongzhi:
                Intent intent = new Intent(this, ReChargeActivity.class);
                // The recharge screen receives type "1" from this entry point.
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            case R.id.my_wallect_money_detal:
                myWallectPresenter.getWalletDialog(this, chigzhibalance, reBalance);
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("userType", UseUtils.getUseType(this));
        hashMap.put("userId", UseUtils.getUseID(this));
        // Reloads on every resume, so the balance reflects a top-up or refund done on another
        // screen.
        myWallectPresenter.getWalletData(this, hashMap);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter created in initView; unlike the points screen, there is no bus
        // registration to drop.
        myWallectPresenter.onDestroyView();
    }
}
