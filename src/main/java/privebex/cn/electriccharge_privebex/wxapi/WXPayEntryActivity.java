/*
 * Activity that receives WeChat SDK results through its intents. For payment responses it shows a
 * success or failure image and title, then closes itself after about one second; tapping the
 * return area closes it at once. A successful payment is also posted as the string "true" on the
 * default EventBus, for any subscriber to String events.
 */
package privebex.cn.electriccharge_privebex.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import privebex.cn.electriccharge_privebex.R;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";
    private IWXAPI api;
    private ImageView ivShow;
    private TextView tvTitle;
    private RelativeLayout rlReturn;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);
        ivShow= (ImageView) findViewById(R.id.iv_pay_result_image);
        tvTitle= (TextView) findViewById(R.id.tv_pay_result_titile);
        rlReturn= (RelativeLayout) findViewById(R.id.rl_pay_result_return);
        // handleIntent parses the intent and calls back onReq or onResp on this activity, which is
        // why the views are looked up first: onResp writes to them.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
        rlReturn.setOnClickListener(v -> finish());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() in step with the newest result when this activity instance
        // is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Incoming requests are ignored.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.i("payer", resp.transaction + resp.toString());
        // 5: 微信支付结果
        if (resp.getType() == 5) {
            // errCode 0 takes the success branch; any other code shows the failure image and
            // title.
            if(resp.errCode==0){
                ivShow.setImageDrawable(getResources().getDrawable(R.drawable.wxpay_sucess));
                tvTitle.setText("恭喜你，充值成功");
                EventBus.getDefault().post("true");
            }else {
                ivShow.setImageDrawable(getResources().getDrawable(R.drawable.wxpay_failrue));
                tvTitle.setText("充值失败");
            }
            // Only payment responses reach this call; responses of other types leave the screen
            // open and unchanged.
            autoFinish();
        }
    }

    //延迟自动返回
    private void autoFinish() {
        Thread t=new Thread(){
            @Override
            public void run() {
                // wait() requires holding the monitor, hence the synchronized block; inside this
                // anonymous subclass, "this" is the Thread object itself.
                synchronized (this) {
                    try {
                        wait(1000);
                    } catch (InterruptedException e) {
                        // An interrupt is only printed, and finish() still runs.
                        e.printStackTrace();
                    }
                }
                // finish() is called from this background thread rather than the UI thread, after
                // the one-second wait.
                finish();
            }
        };
        t.start();
    }
}
