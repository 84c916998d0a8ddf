/*
 * Shows a 90-second countdown while the user is expected to start charging with the gun, and opens
 * PileChargingActivity once the server reports that charging has started. Two background threads
 * share the isTurn flag. One posts a SHOW_TIME tick each second and posts CHARGE_FAIL after the
 * last tick. The other calls getStakeStatus every ten seconds, and its callback posts
 * TURN_ACTIVITY when the gun status is "2". Myhandler applies these messages on the main thread.
 * Whichever path sets isTurn (timeout, success, dialog or onDestroy), both loops exit after their
 * current sleep.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.bean.ChargingOrderBean;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.util.ActivityCollectorUtlis;
import privebex.cn.electriccharge_privebex.util.MyNewStringCallback;
import privebex.cn.electriccharge_privebex.util.MyOkHttputls;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;
import privebex.cn.electriccharge_privebex.util.ToastUtils;

public class WaitChargeActivity extends Activity{
    private TextView tvTime;
    private static final int SHOW_TIME = 101;
    private static final int TURN_ACTIVITY = 102;
    private static final int CHARGE_FAIL = 103;
    /**
     * Shared stop flag for both worker threads, written by the threads, the handler, the network
     * callback and onDestroy.
     */
    private boolean isTurn=false;
    /**
     * Read from the "chargeid" extra, sent to the server as chargeuuid and passed on to
     * PileChargingActivity.
     */
    private String chargeId;
    /**
     * Created while the activity is constructed on the main thread, so it binds to the main looper
     * and handleMessage may touch views.
     */
    private Myhandler handle = new Myhandler();
    /**
     * Filled from the poll response just before TURN_ACTIVITY is sent, so the handler forwards the
     * latest gun name.
     */
    String chargeName;
    String gunName;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wait_charge);
        // Registered here and removed again in onDestroy.
        ActivityCollectorUtlis.addActivity(this);
        findView();
        chargeId =getIntent().getStringExtra("chargeid");
        TextView hint = (TextView) findViewById(R.id.tv_activity_waitActivity_charge_hint);
        gunName = getIntent().getStringExtra("gunName");
        hint.setText(getString(R.string.wait_hint,gunName+""));
        new Thread(new Runnable() {
            // Starts at 89 and counts down to 0 inclusive, so 90 ticks are shown ("89s" to "0s"),
            // about one per second.
            int count =89;
            @Override
            public void run() {
                while (!isTurn){
                    Message message =new Message();
                    message.what = SHOW_TIME;
                    message.arg1=count;
                    // Sent from the worker thread; the text update itself runs in Myhandler on the
                    // main thread.
                    handle.sendMessage(message);
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // Checked after the "0s" tick and its sleep. It sets the flag first so this
                    // loop ends, then asks the handler for the failure dialog.
                    if(count==0){
                        isTurn=true;
                        Message message1 = new Message();
                        message1.what=CHARGE_FAIL;
                        handle.sendMessage(message1);
                    }
                    count--;
                }
            }
        }).start();
        // First poll runs at once, then once every 10 s until isTurn is set; the URL comes from
        // PileChargingActivity.urlDetail.
        new Thread(()->{
            while (!isTurn){
            getStakeStatus(chargeId,PileChargingActivity.urlDetail);
                try {
                    Thread.sleep(10*1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

        }).start();
}

    public class Myhandler extends Handler{
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case SHOW_TIME:
                    tvTime.setText(msg.arg1+"s");
                    break;
                // Posts the "chargeIng" string event before starting PileChargingActivity with
                // chargeid and chargeName, then closes this screen.
                case TURN_ACTIVITY:
                    Intent intent = new Intent(getApplicationContext(), PileChargingActivity.class);
                    EventBus.getDefault().post("chargeIng");
                    intent.putExtra("chargeid",chargeId);
                    intent.putExtra("chargeName",chargeName);
                    startActivity(intent);
                    finish();
                    break;
                // The dialog cannot be cancelled, so the neutral button is the only way it closes,
                // and it also finishes the activity.
                case CHARGE_FAIL:{
                    AlertDialog.Builder builder = new AlertDialog.Builder(WaitChargeActivity.this);
                    builder.setTitle("提示");
                    // Also stops the polling thread so no TURN_ACTIVITY follows the failure
                    // dialog.
                    isTurn=true;
                    builder.setCancelable(false);
                    builder.setMessage("您未及时打开枪充电，枪即将锁住，请将枪放回原处，或重新打开枪");
                    builder.setNeutralButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            setTitle("已确认，即将返回");
                            finish();
                        }
                    });
                    builder.show();
                }break;
            }
        }
    }

    /**
     * Posts chargeuuid, encoded through MyOkHttputls.getEncodeMap, to the given URL with the saved
     * token header ("" if none) and tags the request with this activity.
     */
    public void getStakeStatus(String chargeuuid,String detaili){
        final Map<String, String> map = new HashMap<>();
        map.put("chargeuuid", chargeuuid);
        OkHttpUtils.post()
                .addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, ""))
                .params(MyOkHttputls.getEncodeMap(map))
                .url(detaili)
                .tag(this)
                .build()
                .execute(new MyNewStringCallback(this) {

                    @Override
                    public void onMyResponse(String responce) {
                        ChargingOrderBean mchargingStakeBean = new Gson().fromJson(responce, ChargingOrderBean.class);
                        // gunstatus is checked for null before equals; only the value "2" moves on
                        // to the charging screen.
                        if((mchargingStakeBean.getData().getGunstatus()!=null)&&(mchargingStakeBean.getData().getGunstatus()).equals("2")) {
                            chargeName=mchargingStakeBean.getData().getGunName();
                            Message message = new Message();
                            message.what=TURN_ACTIVITY;
                            handle.sendMessage(message);
                            // Stops the countdown thread, so it does not go on to post
                            // CHARGE_FAIL.
                            isTurn=true;
                        }
                    }

                    @Override
                    public void doErrorThings() {

                    }

                    @Override
                    public void doErrorCodeThings(String code) {
                        ToastUtils.showPostEvaluatToast(WaitChargeActivity.this, code);
                    }

                    @Override
                    public void doNoneThings() {

                    }
                });
    }


    private void findView() {
        tvTime = (TextView) findViewById(R.id.tv_wait_charge_time);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends both worker loops; each thread exits after its current sleep.
        isTurn=true;
        ActivityCollectorUtlis.removeActivity(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // These keys are swallowed while waiting for the gun
        switch (keyCode) {
            case KeyEvent.KEYCODE_HOME:
                break;
            case KeyEvent.KEYCODE_BACK:
                break;
            case KeyEvent.KEYCODE_CALL:
                break;
            case KeyEvent.KEYCODE_STAR:
                break;
            case KeyEvent.KEYCODE_SYM:
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                break;
            case KeyEvent.KEYCODE_VOLUME_UP:
                break;
            // Keys not listed fall through to normal handling; the listed ones return true and are
            // consumed.
            default:
                return super.onKeyDown(keyCode, event);
        }
        return true;
    }
}
