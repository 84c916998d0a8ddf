/*
 * Shows the live state of one charging session, whose id comes from the starting intent. A Timer
 * polls the detail endpoint every 30 seconds, and each successful JSON reply is handed to a
 * main-thread Handler that fills the text views. Gun status "1" sends the finish request and opens
 * the detail screen through TURN_ACTIVTY; gun status "3" stops polling and shows a notice that
 * must be confirmed. Tapping the SOC area asks for confirmation and then sends a stop request,
 * whose success also leads to TURN_ACTIVTY. The charge id is cached under "charging_chargeid"
 * while the session is shown, and onDestroy cancels the timer.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.db.information.ChargingInfo;
import privebex.cn.electriccharge_privebex.ui.Base.BaseActivity;
import privebex.cn.electriccharge_privebex.util.ACache;
import privebex.cn.electriccharge_privebex.util.HttpGetInfomation;
import privebex.cn.electriccharge_privebex.util.StringUtils;
import privebex.cn.electriccharge_privebex.view.CustumDialog;
import privebex.cn.electriccharge_privebex.view.WaveView;
import privebex.cn.electriccharge_privebex.view.mDialogProcess;

@Deprecated
public class ChargingActivity extends BaseActivity {
	/**
	 * Finish-charge endpoint, posted by OverCharge when a poll reports gun status "1"; its reply
	 * is ignored.
	 */
	public static final String urlOver = "https://app.charge-service.example:9001/phone/appapi/charge/callbackCharge.p";
	/**
	 * Detail endpoint polled by the timer task; only replies whose result is "success" reach the
	 * Handler as CHANGEUI.
	 */
	public static final String urlDetail = "https://app.charge-service.example:9001/phone/appapi/charge/getStakeCharge.p";
	/**
	 * Stop endpoint, posted only after the user confirms the dialog opened from the SOC area.
	 */
	public static final String urlStop = "https://app.charge-service.example:9001/phone/appapi/charge/stopCharge.p";
	/**
	 * Holds "charging_chargeid" while this screen is active; TURN_ACTIVTY and gun status "3" both
	 * remove that entry.
	 */
	private ACache ache;
	/**
	 * Read from the "chargeid" extra, sent as "chargeuuid" in every request body and passed on to
	 * PileChargeDetailActivity.
	 */
	private String chargeId;
    /**
     * 更新界面及跳转页面
     */
    private Handler handler;
    /**
     * 30s获取一次api
     */
    private Timer timerFreshData = new Timer();
    /**
     * 显示进度条
     */
    final mDialogProcess process = new mDialogProcess();
    /**
     * Filled from the detail JSON on each CHANGEUI message; tvSoc is hidden when the reply has no
     * SOC.
     */
    private TextView tvTime, tvWate, tvSoc, tvStartTime, tvVoltage, tvElectric;
    private WaveView waveView;
    private RelativeLayout rlSoc;
    /**
     * 线程池
     */
    private ExecutorService executorService;
    /**
     * CHANGEUI carries the detail JSON string in the bundle entry "info"; TURN_ACTIVTY leaves for
     * the charge detail screen.
     */
    public static final int CHANGEUI = 104;
    public static final int CHANGE_BATTERY_STATE = 102;
    public static final int TURN_ACTIVTY = 105;
    public static final int SEND_JON = 106;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ache = ACache.get(this);
        setContentView(R.layout.activity_charging);
        setTitle("正在充电");
        Bundle bundle = getIntent().getExtras();
        // Requires the starting intent to carry extras, because getExtras is dereferenced directly
        // here.
        chargeId = bundle.getString("chargeid");
        // Caches the id with 86400 as the lifetime argument, so it stays available outside this
        // screen until an exit path removes it.
        ache.put("charging_chargeid", chargeId, 86400);
        executorService = Executors.newFixedThreadPool(2);
        // Must run after setContentView, because findView looks up views in activity_charging.
        inite();
    }

    /**
     * 初始化组件
     */
    private void inite() {
        // 获取UI控件
        findView();
        // Created in onCreate on the main thread, so handleMessage runs on the UI thread; the
        // timer thread and network callbacks post work here instead of touching views directly.
        handler = new Handler() {
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case TURN_ACTIVTY:
                        // Closes the progress dialog that the stop confirmation may have opened
                        // before navigating away.
                        process.dissmissProgressDialog();
                        if (ache != null) {
                            // Removing the cached id marks the session as over before the detail
                            // screen opens.
                            ache.remove("charging_chargeid");
                        }
                        final Intent intent = new Intent(
                                ChargingActivity.this,
                                PileChargeDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("chargeid", chargeId);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        // Finishing means Back from the detail screen does not return to this live
                        // view.
                        finish();
                        break;
                    case CHANGEUI:
                        String info = msg.getData().getString("info");
                        try {
                            // 处理返回信息
                            JSONObject json = JSONObject.parseObject(info);
                            ChargingInfo ch = new ChargingInfo();
                            ch.setGunstatus(json.getString("gunstatus"));
                            ch.setEvaluate(json.getString("evaluate"));
                            ch.setStakeid(json.getString("stakeid"));
                            ch.setError_remark(json.getString("error_remark"));
                            ch.setChargevalue(json.getString("chargevalue"));
                            ch.setChargetime(json.getString("chargetime"));
                            ch.setResult(json.getString("result"));
                            ch.setVoltage(json.getString("voltage"));
                            ch.setCurrent(json.getString("current"));
                            ch.setBegtime(json.getString("begtime"));
                            ch.setSoc(json.getString("soc"));
                            // ui变化
                            tvWate.setText(ch.getChargevalue());// 瓦数
                            tvTime.setText(ch.getChargetime());// 时间
                            tvStartTime.setText(ch.getBegtime());// 开始充电时间
                            tvVoltage.setText(ch.getVoltage());// 电压
                            tvElectric.setText(ch.getCurrent());// 电流
                            //SOC
                            if (!StringUtils.isEmpty(ch.getSoc())) {
                                tvSoc.setVisibility(View.VISIBLE);
                                tvSoc.setText(ch.getSoc() + "%");
                            } else {
                                tvSoc.setVisibility(View.GONE);
                            }
                            if (ch.getGunstatus() != null) {
                                // Sends the finish request, then posts TURN_ACTIVTY to this same
                                // Handler, so navigation runs after the current message has
                                // finished.
                                if (ch.getGunstatus().equals("1")) {
                                    Message msg1 = new Message();
                                    OverCharge(ChargingActivity.this, chargeId, urlOver);
                                    msg1.what = TURN_ACTIVTY;
                                    handler.sendMessage(msg1);
                                } else if (ch.getGunstatus().equals("3")) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(
                                            ChargingActivity.this);
                                    builder.setTitle("提示");
                                    // Stops all further polling; a cancelled Timer cannot schedule
                                    // tasks again, so this screen will not refresh after this
                                    // point.
                                    timerFreshData.cancel();
                                    // Non-cancellable, so the only way out is the confirm button,
                                    // which finishes the activity.
                                    builder.setCancelable(false);
                                    if (ache != null) {
                                        ache.remove("charging_chargeid");
                                    }
                                    builder.setMessage("充电桩被断开,枪状态异常，充电枪已自动关闭，稍后请到充电记录查看账单详情。");
                                    builder.setNeutralButton("确认",
                                            new DialogInterface.OnClickListener() {

                                                public void onClick(
                                                        DialogInterface dialog,
                                                        int whichButton) {
                                                    setTitle("已确认，即将返回");
                                                    finish();
                                                }
                                            });
                                    builder.show();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    default:
                        break;
                }
            }
        };
        // 30秒刷新ChargingState变化界面
        TimerTask tasker1 = new TimerTask() {
            @Override
            public void run() {
                final JSONObject js = new JSONObject();
                js.put("chargeuuid", chargeId);
                // The body is the JSON object's string form, with a single "chargeuuid" key.
                HttpGetInfomation.sendVolleyJson(ChargingActivity.this, js
                                + "", urlDetail,
                        new HttpGetInfomation.VolleyJsonCallback() {

                            @Override
                            public void onSuccess(JSONObject js) throws Exception {
                                // Re-serializes the reply into a bundle so the main thread can
                                // rebuild it in the CHANGEUI branch.
                                if (js.getString("result").equals("success")) {
                                    final Message msg = new Message();
                                    msg.what = CHANGEUI;
                                    Bundle b = new Bundle();
                                    b.putString("info", js.toString());
                                    msg.setData(b);
                                    handler.sendMessage(msg);
                                } else {
                                    // Any result other than "success" shows the server's
                                    // error_remark as a short toast, and no screen update is made.
                                    Toast.makeText(getApplicationContext(),
                                            js.getString("error_remark"),
                                            Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onError() {
                            }
                        });
            }
        };
        // A delay of 0 runs the first poll immediately, then every 30000 ms until cancel is
        // called.
        timerFreshData.schedule(tasker1, 0, 30000);
    }

    /**
     * 结束充电
     */
    public static void OverCharge(Activity activity,
                                  final String chargeId, String urlOver) {
        // Static so any activity can send the finish request. Both callbacks are empty, so the
        // caller never learns whether the request succeeded.
        final JSONObject js = new JSONObject();
        js.put("chargeuuid", chargeId);
        HttpGetInfomation.sendVolleyJson(activity, js
                        + "", urlOver,
                new HttpGetInfomation.VolleyJsonCallback() {

                    @Override
                    public void onSuccess(JSONObject result) throws Exception {
                    }

                    @Override
                    public void onError() {
                    }
                });
    }

    /**
     * 获取ui控件
     */
    private void findView() {
        tvTime = (TextView) findViewById(R.id.tv_activity_charging_minus);
        tvWate = (TextView) findViewById(R.id.tv_acitivty_charging_kw);
        waveView = (WaveView) findViewById(R.id.wv_activity_charging_wave);
        tvStartTime = (TextView) findViewById(R.id.tv_acitivty_charging_statime);
        tvVoltage = (TextView) findViewById(R.id.tv_acitivty_charging_v);
        tvElectric = (TextView) findViewById(R.id.tv_acitivty_charging_elec);
        rlSoc = (RelativeLayout) findViewById(R.id.rl_acitivty_charging_soc);
        tvSoc = (TextView) findViewById(R.id.tv_acitivty_charging_soc);
        // 上面波浪的颜色
        waveView.setAboveWaveColor(ContextCompat.getColor(this,
                R.color.wave_color));
        // 下面波浪的颜色
        waveView.setBlowWaveColor(ContextCompat.getColor(this,
                R.color.wave_bg));
        // The SOC area works as the stop button and opens a confirm/cancel dialog.
        rlSoc.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //提示框，是否结束当前的充电操作
                CustumDialog.Builder builder = new CustumDialog.Builder(ChargingActivity.this);
                builder.setMessage("是否立即停止！");
                builder.setTitle("提示");
                executorService.shutdownNow();
                builder.setPositiveButton("确定",
                        new android.content.DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                                // Non-cancellable progress stays up until the stop reply is
                                // handled: success dismisses it in TURN_ACTIVTY, failure dismisses
                                // it below.
                                process.showProgressDialog(
                                        ChargingActivity.this, "正在结束充电，请稍后...");
                                process.setCancelable(false);
                                final JSONObject js = new JSONObject();
                                js.put("chargeuuid", chargeId);
                                HttpGetInfomation.sendVolleyJson(
                                        ChargingActivity.this,
                                        js + "",
                                        urlStop,
                                        new HttpGetInfomation.VolleyJsonCallback() {

                                            @Override
                                            public void onSuccess(JSONObject hs) throws Exception {
                                                // On success, the Handler dismisses the progress
                                                // dialog and navigates; otherwise the user stays
                                                // here with a failure notice while polling
                                                // continues.
                                                if (hs.getString("result").equals("success")) {
                                                    Message msg = new Message();
                                                    msg.what = TURN_ACTIVTY;
                                                    handler.sendMessage(msg);
                                                } else {
                                                    process.dissmissProgressDialog();
                                                    AlertDialog alertDialog = new AlertDialog.Builder(ChargingActivity.this).setMessage("结束充电失败").create();
                                                    alertDialog.show();
                                                }

                                            }

                                            @Override
                                            public void onError() {
                                                // Showing a dialog throws BadTokenException if this
                                                // activity's window is already gone when the error
                                                // arrives, so that case is caught and printed.
                                                try {
                                                    process.dissmissProgressDialog();
                                                    AlertDialog alertDialog = new AlertDialog.Builder(ChargingActivity.this).setMessage("结束充电失败").create();
                                                    alertDialog.show();
                                                } catch (WindowManager.BadTokenException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                            }
                        });
                builder.setNegativeButton("取消",
                        new android.content.DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                // Cancel only closes the dialog; no request is sent and the
                                // session continues.
                                dialog.dismiss();
                            }
                        });
                builder.create().show();
            }
        });
        // The wave is fixed at 80 and is not linked to the SOC value shown in tvSoc.
        waveView.setProgress(80);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here prevents further polls once the screen is destroyed; messages already
        // posted to the Handler are not removed.
        timerFreshData.cancel();
    }
}
