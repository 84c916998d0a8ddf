/*
 * Lets a user bind a charge card in two steps: first request an SMS code for the card number, then
 * submit the number with that code. onClick checks the inputs and passes a map to
 * RechargeCardAddPresenter, which answers through the Contract.View callbacks here.
 * showAddMsgCodeSuccess unlocks the submit controls and starts a one-second countdown that
 * mHandler drives, and showAddCard returns to RechargeCardActivity. The presenter is created in
 * initView and released in onDestroy, where pending countdown messages are also cleared.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.ui.Base.ToobarBaseActivity;
import privebex.cn.electriccharge_privebex.ui.control.RechargeCardAddContract;
import privebex.cn.electriccharge_privebex.ui.presenter.RechargeCardAddPresenter;
import privebex.cn.electriccharge_privebex.util.ActivityCollectorUtlis;
import privebex.cn.electriccharge_privebex.util.StringUtils;
import privebex.cn.electriccharge_privebex.util.ToastUtils;
import privebex.cn.electriccharge_privebex.util.UseUtils;

/**
 * 充电卡添加界面
 */
public class RechargecardAddActivity extends ToobarBaseActivity implements RechargeCardAddContract.View{
    EditText rechargecardaddInputCardnumber;
    EditText rechargecardaddInputCode;
    TextView rechargecardaddTvGetcode;
    ImageView rechargecardaddIvClick;
    LinearLayout rechargecardaddLlClick;
    Button rechargecardaddBtClick;

    private RechargeCardAddPresenter rechargeCardAddPresenter;

    /**
     * Static, so the remaining seconds are shared by every instance and outlive this screen;
     * onClick resets it to 60 for each code request.
     */
    private static int handlerCount = 60;//发送验证码的60秒
    String userId;

    @Override
    public int bindLayout() {
        return R.layout.activity_rechargecard_add;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        initView();

    }
    /**
     * Never assigned, so every tick uses the same what value, which lets removeMessages cancel the
     * pending tick before another is posted.
     */
    private static int MSG_WHAT_JUMP;

    /**
     * 发送验证码的时候进行的倒计时
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each message takes one second off and reposts itself until zero. After a reset to
            // 60, the first tick shows 59 and the sixtieth restores the get-code label, its color
            // and its clickability.
            handlerCount = handlerCount - 1;
            rechargecardaddTvGetcode.setText("   (  " + handlerCount + "  秒)");
            rechargecardaddTvGetcode.setTextColor(getResources().getColor(R.color.ff9b));
            rechargecardaddTvGetcode.setClickable(false);
            if (handlerCount <= 0) {
                rechargecardaddTvGetcode.setTextColor(getResources().getColor(R.color.colorPrimary));
                rechargecardaddTvGetcode.setText("(获取验证码)");
                rechargecardaddTvGetcode.setClickable(true);
            } else {
                mHandler.sendEmptyMessageDelayed(MSG_WHAT_JUMP, 1000);

            }
        }
    };

    private void initView() {
        getToolbarTitle().setText("充电卡");
        getToolbar_Return_Iv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(RechargeCardActivity.class);
                RechargecardAddActivity.this.finish();
            }
        });
        rechargeCardAddPresenter = new RechargeCardAddPresenter(this);
        // Submit stays disabled and gray until showAddMsgCodeSuccess confirms that a code was
        // sent.
        rechargecardaddLlClick.setClickable(false);
        rechargecardaddLlClick.setEnabled(false);
        rechargecardaddBtClick.setClickable(false);
        rechargecardaddBtClick.setEnabled(false);
        rechargecardaddLlClick.setBackground(getResources().getDrawable(R.drawable.bg_corg_gray_chongdian));
        rechargecardaddIvClick.setImageDrawable(getResources().getDrawable(R.drawable.rechargecardadd_gray));
        rechargecardaddBtClick.setTextColor(getResources().getColor(R.color.color4444r));

        // The id is read once here, and both request maps in onClick reuse it.
        userId = UseUtils.getUseID(this);//用户的id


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
    public void showErrMsg(String errMsg) {
        ToastUtils.showPostEvaluatToast(RechargecardAddActivity.this, errMsg );
        // Only this exact message stops the countdown; any other error lets it keep running.
        if("卡号不正确".equals(errMsg)){
            mHandler.removeMessages(MSG_WHAT_JUMP);
        }

    }

    @Override
    public void showAddCard() {
        mHandler.removeMessages(MSG_WHAT_JUMP);
        ToastUtils.showPostEvaluatToast(RechargecardAddActivity.this, "  恭喜你，绑定成功");
        startActivity(RechargeCardActivity.class);
        finish();
    }

    @Override
    public void showAddMsgCodeSuccess() {
        // Removing the pending tick first keeps at most one in the queue, so a second success does
        // not make the countdown run twice as fast.
        mHandler.removeMessages(MSG_WHAT_JUMP);
        mHandler.sendEmptyMessageDelayed(MSG_WHAT_JUMP, 1000);
        rechargecardaddLlClick.setClickable(true);
        rechargecardaddLlClick.setEnabled(true);
        rechargecardaddBtClick.setClickable(true);
        rechargecardaddBtClick.setEnabled(true);
        rechargecardaddLlClick.setBackground(getResources().getDrawable(R.drawable.bg_corg_blue));
        rechargecardaddIvClick.setImageDrawable(getResources().getDrawable(R.drawable.rechargecardadd_white));
        rechargecardaddBtClick.setTextColor(getResources().getColor(R.color.white));
        ToastUtils.showPostEvaluatToast(RechargecardAddActivity.this, "验证码发送成功");
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rechargecardadd_tv_getcode: //获取验证码
                // The code request needs a card number of exactly 16 characters. handlerCount is
                // reset once the request is handed to the presenter, before any success arrives.
                if (!StringUtils.isEmpty(rechargecardaddInputCardnumber.getText().toString()) && rechargecardaddInputCardnumber.getText().length() == 16) {

                    Map<String, String> map = new HashMap<>();
                    map.put("userId", userId);
                    map.put("cardId", rechargecardaddInputCardnumber.getText().toString());
                    rechargeCardAddPresenter.getAddMsgCode(this, map);
                    handlerCount = 60;
                } else {
                    ToastUtils.showPostEvaluatToast(RechargecardAddActivity.this, "请输入正确的卡号");
                    return;
                }
                break;
            case R.id.rechargecardadd_ll_click://提交
            // The row and the button share this branch, so either control submits the same way.
            case R.id.rechargecardadd_bt_click://提交
                if (!StringUtils.isEmpty(rechargecardaddInputCardnumber.getText().toString()) && rechargecardaddInputCardnumber.getText().length() == 16) {
                    if (!StringUtils.isEmpty(rechargecardaddInputCode.getText().toString())) {
                        Map<String, String> map = new HashMap<>();
                        map.put("userId", userId);
                        // Submit sends the number under the key cardNo together with smsCode,
                        // while the code request above sends it under cardId.
                        map.put("cardNo", rechargecardaddInputCardnumber.getText().toString());
                        map.put("smsCode", rechargecardaddInputCode.getText().toString());
                        rechargeCardAddPresenter.getAddCard(this, map);
                    } else {
                        ToastUtils.showPostEvaluatToast(RechargecardAddActivity.this, "请输入验证码");
                        return;
                    }
                } else {
                    ToastUtils.showPostEvaluatToast(RechargecardAddActivity.this, "请输入正确的卡号");
                    return;
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token clears every pending message, so no tick updates the views of a destroyed
        // screen.
        mHandler.removeCallbacksAndMessages(null);
        ActivityCollectorUtlis.removeActivity(this);
        // The presenter is released last, after the countdown can no longer fire.
        rechargeCardAddPresenter.onDestroyView();
    }
}
