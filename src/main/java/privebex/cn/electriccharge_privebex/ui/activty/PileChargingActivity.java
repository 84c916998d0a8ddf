/*
 * Shows one charging session, whose charge id comes from the intent, by polling the server every
 * 30 seconds and redrawing the gauge, figures and power/temperature chart from each reply. The
 * poll runs on a java.util.Timer thread and only starts the request; its reply reaches the
 * main-thread handler as raw JSON, which parses it into the shared chargingBean field that setData
 * and the status checks then read. A second timer ticks the elapsed-time text once per second.
 * Charging ends when the server reports gun status "1" or "3", or when the user stops it through
 * stopChongDian, whose success starts a 10-second countdown before the charge detail screen opens;
 * these paths cancel polling and clear the cached charge id.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.adapter.MyXFormatters;
import privebex.cn.electriccharge_privebex.bean.BaseResultEntity;
import privebex.cn.electriccharge_privebex.bean.ChargingBean;
import privebex.cn.electriccharge_privebex.bean.YouHuiAdBean;
import privebex.cn.electriccharge_privebex.constant.NetworkPort;
import privebex.cn.electriccharge_privebex.constant.NetworkPortUrl;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.db.information.UserManager;
import privebex.cn.electriccharge_privebex.ui.Base.ToobarBaseActivity;
import privebex.cn.electriccharge_privebex.util.ACache;
import privebex.cn.electriccharge_privebex.util.ActivityCollectorUtlis;
import privebex.cn.electriccharge_privebex.util.DensityUtil;
import privebex.cn.electriccharge_privebex.util.HttpGetInfomation;
import privebex.cn.electriccharge_privebex.util.MyNewStringCallback;
import privebex.cn.electriccharge_privebex.util.MyOkHttputls;
import privebex.cn.electriccharge_privebex.util.ProcessDialogUtils;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;
import privebex.cn.electriccharge_privebex.util.StringUtils;
import privebex.cn.electriccharge_privebex.util.ToastUtils;
import privebex.cn.electriccharge_privebex.util.UseUtils;
import privebex.cn.electriccharge_privebex.util.Utils;
import privebex.cn.electriccharge_privebex.view.CustumDialog;
import privebex.cn.electriccharge_privebex.view.DonutProgress.DonutProgress;

/**
 * 充电桩桩形-充电中
 */

public class PileChargingActivity extends ToobarBaseActivity implements View.OnClickListener {

    /**
     * Set in initData and cleared in onDestroy only while it still points at this activity, so
     * destroying an older instance does not clear a newer one.
     */
    public static PileChargingActivity instance = null;
    /**
     * Message codes travel in Message.arg1, not in what; the handler switches on arg1 and uses
     * what for the elapsed seconds in the duration case (code 100).
     */
    public static final int CHANGEUI = 104;
    public static final int CHANGE_BATTERY_STATE = 102;
    public static final int TURN_ACTIVTY = 105;
    public static final int SEND_JON = 106;

    private TextView tvChargeDuration,//充电时长
            tvChargeFee, tvChargeFeeMiaoshu,//费用
            tvChargeQuantity,//电量
            tvChargeVoltage,//电压、
            tvChargeCt; //电流
    private Button btnStopCharge;
    private ACache ache;
    private LineChart mDoubleLineChar;
    /**
     * The server address is read from NetworkPort once, when this class is loaded.
     */
    public static String urlDetail = NetworkPort.INSTANCE.getIp() + "/phone/appapi/charge/getChargingOrder.p";
    public static final String urlOver = NetworkPort.INSTANCE.getIp() + "/phone/appapi/charge/callbackCharge.p";
    public static final String urlStop = NetworkPort.INSTANCE.getIp() + "/phone/appapi/charge/stopCharge.p";
    private String chargeId;// 充电桩运营id
    private String chargeName;// 充电站名称
    /**
     * These four views are assigned by id in the generated binder's bind method, not in initView.
     */
    DonutProgress donutProgress;
    TextView tvType;
    ImageView chongdianBiaopanBigBlueIv;
    TextView tvWendu;
    /**
     * 定时拉取充电订单详情
     */
    TimerTask tasker1 = new TimerTask() {
        @Override
        public void run() {
            Map<String, String> fef = new HashMap();
            fef.put("chargeuuid", chargeId);
            OkHttpUtils.post().addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, ""))
                    .params(MyOkHttputls.getEncodeMap(fef))
                    .url(urlDetail)
                    .tag(this)
                    .build()
                    .execute(new MyNewStringCallback(PileChargingActivity.this) {
                        @Override
                        public void doErrorCodeThings(String responsebody) {
                            ToastUtils.showPostEvaluatToast(PileChargingActivity.this, responsebody);
                        }

                        @Override
                        public void doErrorThings() {

                        }

                        @Override
                        public void doNoneThings() {

                        }

                        @Override
                        public void onMyResponse(String response) {
                            JSONObject object = JSONObject.parseObject(response);
                            if (object.getString("resultCode").equals(StatusCode.SUCCESS_CODE)) {
                                // This local bean shadows the chargingBean field and only picks
                                // the interim donut text; the field itself is set when the handler
                                // parses the same JSON again.
                                ChargingBean chargingBean = new Gson().fromJson(object.toJSONString(), ChargingBean.class);

                                if ("1".equals(chargingBean.getData().getAttr())) {
                                    donutProgress.setText("0%");
                                } else {
                                    donutProgress.setText("- -");
                                }

                                // The whole reply goes as a string under "info" with arg1 =
                                // CHANGEUI, so the parsing and view updates that follow happen in
                                // handleMessage.
                                Message message = new Message();
                                message.arg1 = CHANGEUI;
                                Bundle bundle = new Bundle();
                                bundle.putString("info", object.toString());
                                message.setData(bundle);
                                handler.sendMessage(message);

                            } else {
                                // Any non-success code shows the server's msg text and leaves the
                                // previous figures on screen.
                                Toast.makeText(getApplicationContext(), object.getString("msg"), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }

    };
    private TimerTask mTimeTask;
    // 是否已经关闭充电
    private boolean isStop = false;
    /**
     * Started only by TURN_ACTIVTY: 10,000 ms in 1,000 ms steps, so the dialog title counts down
     * from about 9 to 1 before onFinish opens the detail screen.
     */
    CountDownTimer countDownTimer = new CountDownTimer(10000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            processDialogUtils.setTitle("关枪成功，正在读取数据(" + millisUntilFinished / 1000 + ")...");
        }

        @Override
        public void onFinish() {
            // The progress dialog opened by stopChongDian stays up through the ticks and is closed
            // here.
            processDialogUtils.dissmissProgressDialog();
            Intent intent = new Intent(PileChargingActivity.this, PileChargeDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("chargeid", chargeId);
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
        }
    };

    /**
     * Drives tasker1 from initData; a cancelled java.util.Timer cannot be scheduled again, so each
     * cancel ends polling for this activity.
     */
    private Timer timerFreshData = new Timer();
    private boolean isFirst = true;
    private ChargingBean chargingBean = null;
    /**
     * One dialog helper shared by the coupon lookup, the stop request and the countdown.
     */
    ProcessDialogUtils processDialogUtils = new ProcessDialogUtils();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set before any dialog is shown, so the user cannot dismiss the progress dialog while a
        // request or the countdown runs.
        processDialogUtils.setCancelable(false);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_pile_charging;
    }

    @Override
    public void initData() {
        // The intent must carry extras. Without a charge id nothing is set up: instance stays
        // unset and no timer is scheduled.
        if (StringUtils.isEmpty(getIntent().getExtras().getString("chargeid"))) {
            return;
        }
        ActivityCollectorUtlis.removeActivityByName(SweepCodeChargeActivity.class.getSimpleName());
        instance = this;

        chargeId = getIntent().getExtras().getString("chargeid"); // 充电桩id
        chargeName = getIntent().getExtras().getString("chargeName");

        getToolbarTitle().setMaxWidth(DensityUtil.getWindowWidth(this) - DensityUtil.dip2px(this, 100));
        getToolbarTitle().setText(chargeName);
        ache = ACache.get(PileChargingActivity.this);
        // Cached for 60*60*24 = 86400 seconds under "charging_chargeid"; each end-of-charge path
        // in handleMessage removes this key.
        ache.put("charging_chargeid", chargeId, 60 * 60 * 24);
        initView();

        UserManager.freshUserInfo(this);

        // Delay 0 fetches the order at once, then every 30,000 ms; the first reply with a past
        // start time also starts the duration ticker.
        timerFreshData.schedule(tasker1, 0, 30000);
    }

    /**
     * Must run after the layout from bindLayout is in place. The chart is configured here but gets
     * data only from setData.
     */
    private void initView() {
        tvChargeDuration = (TextView) findViewById(R.id.tv_activity_pile_charging_duration);
        tvChargeFee = (TextView) findViewById(R.id.tv_activity_pile_charging_fee);
        tvChargeFeeMiaoshu = (TextView) findViewById(R.id.tv_activity_pile_charging_fee_miaoshu);
        tvChargeQuantity = (TextView) findViewById(R.id.tv_activity_pile_charging_quantity);
        tvChargeVoltage = (TextView) findViewById(R.id.tv_activity_pile_charging_voltage);
        tvChargeCt = (TextView) findViewById(R.id.tv_activity_pile_charging_ct);
        mDoubleLineChar = ((LineChart) findViewById(R.id.lc_activity_pile_charging_chat));
        btnStopCharge = (Button) findViewById(R.id.btn_activity_pile_charging_stop);
        btnStopCharge.setOnClickListener(this);

        // One font for the five numeric text views; the fee caption keeps the default.
        Typeface tf = Utils.getTextFont(PileChargingActivity.this);
        tvChargeVoltage.setTypeface(tf);
        tvChargeDuration.setTypeface(tf);
        tvChargeFee.setTypeface(tf);
        tvChargeCt.setTypeface(tf);
        tvChargeQuantity.setTypeface(tf);
        initChat();
    }


    /**
     * Makes the chart display-only: touch, drag, scaling and pinch are off, at most 8 x values are
     * visible, and "暂无数据" shows until setData supplies data.
     */
    private void initChat() {

        mDoubleLineChar.getDescription().setEnabled(false);

        mDoubleLineChar.setNoDataText("暂无数据");
        mDoubleLineChar.setTouchEnabled(false);
        mDoubleLineChar.setDragDecelerationFrictionCoef(0.9f);
        mDoubleLineChar.setDragEnabled(false);
        mDoubleLineChar.setScaleEnabled(false);
        mDoubleLineChar.setDrawGridBackground(false);
        mDoubleLineChar.setHighlightPerDragEnabled(false);
        mDoubleLineChar.setPinchZoom(false);
        mDoubleLineChar.setVisibleXRangeMaximum(8);
        mDoubleLineChar.setBackgroundColor(Color.WHITE);
        mDoubleLineChar.animateX(2500);
    }


    /**
     * Rebuilds the axes and lines from the chargingBean field, so it runs only after CHANGEUI has
     * parsed a reply. Data set 0 is temperature on the right axis and set 1 is power on the left;
     * the update branch relies on this order.
     */
    private void setData() {
        // An empty chargeTime leaves the chart as it was, or showing the no-data text before the
        // first drawn reply.
        if (chargingBean.getData().getChargeTime().length() == 0) {
            return;
        }
        mDoubleLineChar.getLegend().setEnabled(false);

        XAxis xAxis = mDoubleLineChar.getXAxis();
        xAxis.setTextSize(11f);
        xAxis.setTextColor(Color.parseColor("#9B9B9B"));
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setGranularityEnabled(false);
        // Labels come from timeArray, indexed like the power and temperature entries below. With
        // fewer than 7 times, e.g. 4, exactly 4 labels are forced so each point gets one;
        // otherwise the chart picks the count.
        xAxis.setValueFormatter(new MyXFormatters(chargingBean.getData().getTimeArray()));
        if (chargingBean.getData().getTimeArray().size() < 7) {
            xAxis.setLabelCount(chargingBean.getData().getTimeArray().size(), true);
        }
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);


        YAxis leftAxis = mDoubleLineChar.getAxisLeft();
        leftAxis.setTextColor(Color.parseColor("#9B9B9B"));
        // The left axis top is max power plus AXIS_MARGIN, e.g. "60" → 63; it falls back to 20 when
        // maxPower is null or not numeric.
        float MAX_LEFT_VALUE = 20f;
        if (chargingBean.getData().getMaxPower() != null) {
            try {
                float maxValue = Float.parseFloat(chargingBean.getData().getMaxPower());
                MAX_LEFT_VALUE = maxValue + AXIS_MARGIN;
            } catch (NumberFormatException e) {
                 e.printStackTrace();
            }
        }
        // Only attr "0" fixes the left maximum; with any other attr the chart scales the left axis
        // to the data.
        if ("0".equals(chargingBean.getData().getAttr())) {
            leftAxis.setAxisMaximum(MAX_LEFT_VALUE);
        }
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridLineWidth(1f);
        leftAxis.setGridColor(Color.parseColor("#9B9B9B"));
        leftAxis.setDrawAxisLine(false);
        leftAxis.setGranularityEnabled(false);

        // attr "1" decides whether temperature is shown: the right axis, the temperature label and
        // temperature entries exist only then; otherwise set 0 gets an empty list.
        boolean TempOnOff = "1".equals(chargingBean.getData().getAttr());
        if (TempOnOff) {
            tvWendu.setVisibility(View.VISIBLE);
            YAxis rightAxis = mDoubleLineChar.getAxisRight();
            rightAxis.setTextColor(Color.parseColor("#9B9B9B"));
            float MAX_VALUE_TEMP = 40f;
            // 设置Temp的值，避免出现空指针
            if (chargingBean.getData().getMaxTemp() != null) {
                try {
                    MAX_VALUE_TEMP = Float.parseFloat(chargingBean.getData().getMaxTemp() + AXIS_MARGIN);
                } catch (NumberFormatException e) {
                     e.printStackTrace();
                }
            }
            if ("0".equals(chargingBean.getData().getAttr())) {
                rightAxis.setAxisMaximum(MAX_VALUE_TEMP);
            }
            rightAxis.setZeroLineWidth(0.0f);
            rightAxis.setAxisMinimum(0);
            rightAxis.setDrawGridLines(false);
            rightAxis.setDrawAxisLine(false);
            rightAxis.setGranularityEnabled(true);
        } else {
            mDoubleLineChar.getAxisRight().setEnabled(false);
            tvWendu.setVisibility(View.GONE);
        }
        ArrayList<Entry> values01 = new ArrayList<>();
        if (TempOnOff) {
            for (int i = 0; i < chargingBean.getData().getTempArray().size(); i++) {
                float val1 = chargingBean.getData().getTempArray().get(i);
                // Temperatures are truncated to whole numbers, e.g. 36.8 is plotted as 36.
                values01.add(new Entry(i, (int) val1));
            }
        }
        ArrayList<Entry> values02 = new ArrayList<>();

        for (int i = 0; i < chargingBean.getData().getPowerArray().size(); i++) {
            // Concatenating with "" lets Float.parseFloat take each element whatever its type,
            // e.g. 7.2 becomes "7.2" and then 7.2f; a non-numeric element throws
            // NumberFormatException.
            float val2 = Float.parseFloat("" + chargingBean.getData().getPowerArray().get(i));
            values02.add(new Entry(i, val2));
        }

        // Later replies reuse the existing two data sets and only replace their values, so the
        // styling is kept; the first reply builds them.
        if (mDoubleLineChar.getData() != null && mDoubleLineChar.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) mDoubleLineChar.getData().getDataSetByIndex(0);
            LineDataSet set2 = (LineDataSet) mDoubleLineChar.getData().getDataSetByIndex(1);
            set1.setValues(values01);
            set2.setValues(values02);
            mDoubleLineChar.getData().notifyDataChanged();
            mDoubleLineChar.notifyDataSetChanged();

            mDoubleLineChar.invalidate();
        } else {
            LineDataSet set1 = null, set2 = null;

            set1 = new LineDataSet(values01, "温度（℃）");
            set1.setAxisDependency(YAxis.AxisDependency.RIGHT);
            set1.isDrawValuesEnabled();
            set1.setColor(Color.parseColor("#FF3AC57E"));
            set1.setCircleColor(Color.parseColor("#FF3AC57E"));
            set1.setLineWidth(4f);
            set1.setCircleRadius(2f);
            set1.setFillAlpha(65);
            set1.setFillColor(ColorTemplate.getHoloBlue());
            set1.setHighLightColor(Color.rgb(244, 117, 117));
            set1.setDrawCircleHole(false);
            set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            set1.setDrawValues(false);
            set1.setHighlightEnabled(false);

            set2 = new LineDataSet(values02, "功率（kw）");
            set1.isDrawValuesEnabled();
            set2.setAxisDependency(YAxis.AxisDependency.LEFT);
            set2.setColor(Color.parseColor("#FF25A0FB"));
            set2.setCircleColor(Color.parseColor("#FF25A0FB"));
            set2.setLineWidth(4f);
            set2.setCircleRadius(2f);
            set2.setFillAlpha(65);
            set2.setFillColor(Color.BLUE);

            set2.setDrawCircleHole(false);
            set2.setHighLightColor(Color.rgb(244, 117, 117));
            set2.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            set2.setDrawValues(false);
            set2.setHighlightEnabled(false);


            LineData data = new LineData(set1, set2);
            data.setValueTextColor(Color.BLUE);
            data.setValueTextSize(9f);

            // set data
            mDoubleLineChar.setData(data);
        }
        // Applied again once data is set or changed, because the visible-range limit is computed
        // against the chart's current x range.
        mDoubleLineChar.setVisibleXRangeMaximum(8);


    }

    /**
     * Counts whole seconds since starTime, in epoch milliseconds like System.currentTimeMillis,
     * and starts the ticker only once. Later calls from new replies do nothing while mTimeTask
     * exists, so the counter runs on from its first value. E.g. a start 90,500 ms ago gives 90,
     * and the first tick shows 00:01:30.
     */
    private void calculateChargeDuration(long starTime) {
        long time = System.currentTimeMillis() - starTime;

        // A start time in the future gives a negative difference and no ticker.
        if (time >= 0) {
            // A one-element array, so the anonymous task can increment the count it captures.
            final int[] second = {(int) (time / 1000)};

            if (mTimeTask == null) {
                mTimeTask = new TimerTask() {
                    @Override
                    public void run() {
                        Message message = new Message();
                        // what carries the seconds and arg1 = 100 selects the duration case; the
                        // count rises by one after each post.
                        message.what = second[0];
                        message.arg1 = 100;
                        handler.sendMessage(message);
                        second[0]++;
                    }
                };
                mTimer.schedule(mTimeTask, 0, 1000);
            }
        }

    }

    /**
     * 秒数转时间字符串
     *
     * @param second
     * @return
     */
    private String caculateTime(int second) {
        // Splits the seconds into zero-padded hours, minutes and seconds, e.g. 3725 gives 1 hour,
        // 125 left, 2 minutes, 5 seconds, so "01:02:05". Hours above 99 print in full, e.g. 360000
        // gives "100:00:00".
        long hours = second / 3600;
        String d1 = String.format("%02d", hours);
        long temp = second - hours * 3600;
        long minutes = temp / 60;
        String d2 = String.format("%02d", minutes);
        temp = temp - minutes * 60;
        String d3 = String.format("%02d", temp);
        StringBuffer timebuffer = new StringBuffer();
        // A negative remainder comes only from negative input, since Java division truncates
        // toward zero; it prints as "0", e.g. -5 gives "00:00:0".
        if (d3.contains("-")) {
            timebuffer.append(d1 + ":");
            timebuffer.append(d2 + ":");
            timebuffer.append("0");
        } else {
            timebuffer.append(d1 + ":");
            timebuffer.append(d2 + ":");
            timebuffer.append(d3);
        }
        return timebuffer.toString();
    }


    /**
     * Created with the activity on the main thread, so every view update from the two timers and
     * from the poll replies goes through here, selected by arg1.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            switch (msg.arg1) {
                case 100: {
                    tvChargeDuration.setText(caculateTime(msg.what));
                    break;
                }
                case CHANGE_BATTERY_STATE:
                    if ("1".equals(chargingBean.getData().getAttr())) {
                        donutProgress.setText(chargingBean.getData().getSoc() + "%");
                        donutProgress.setDonut_progress(String.valueOf(msg.what));
                    } else {
                        tvType.setText("- -");
                    }
                    break;
                case CHANGEUI:
                    // Replaces the shared chargingBean field that setData and the
                    // CHANGE_BATTERY_STATE case read.
                    chargingBean = new Gson().fromJson(msg.getData().getString("info"), ChargingBean.class);
                    // An empty soc leaves the donut as tasker1 last set it; otherwise the soc
                    // percent is shown, then replaced by "- -" unless attr is "1".
                    if (!StringUtils.isEmpty(chargingBean.getData().getSoc())) {
                        donutProgress.setText(chargingBean.getData().getSoc() + "%");
                        donutProgress.setDonut_progress(chargingBean.getData().getSoc());

                        if ("1".equals(chargingBean.getData().getAttr())) {
                            donutProgress.setText(chargingBean.getData().getSoc() + "%");
                            donutProgress.setDonut_progress(chargingBean.getData().getSoc());
                        } else {
                            donutProgress.setText("- -");
                        }
                    }
                    /*设置标题*/
                    setTitle(chargingBean.getData().getGunName());

                    tvChargeCt.setText("" + chargingBean.getData().getCurrent());
                    tvChargeVoltage.setText("" + chargingBean.getData().getVolt());
                    // Gun status "5" shows the offline text and red dial; any other status,
                    // including the end states handled below, shows charging in blue.
                    if("5".equals(chargingBean.getData().getGunstatus()))
                    {
                        tvType.setText("离线中");
                        chongdianBiaopanBigBlueIv.setBackgroundResource(R.drawable.chongdian_biaopan_big_red);
                    }else
                    {
                        tvType.setText("充电中");
                        chongdianBiaopanBigBlueIv.setBackgroundResource(R.drawable.chongdian_biaopan_big_blue);
                    }
                    // Only the first reply with a past start time starts the ticker; later calls
                    // leave it running.
                    calculateChargeDuration(chargingBean.getData().getStartTime());
                    tvChargeFee.setText(chargingBean.getData().getChargeFee());
                    // A non-empty discount switches the fee caption to the discounted estimate.
                    if (StringUtils.isEmpty(chargingBean.getData().getDiscount())) {
                        tvChargeFeeMiaoshu.setText("预估费用(元)");
                    } else {
                        tvChargeFeeMiaoshu.setText("折扣后预估费用(元)");
                    }

                    tvChargeQuantity.setText(chargingBean.getData().getChargeValue());

                    setData();

                    // With no gun status the update stops here, after the figures and chart are
                    // drawn.
                    if (chargingBean.getData().getGunstatus() == null) return;
                    // Status "1" ends the session unless the user's own stop already did so
                    // (isStop): the server is notified, the cached id and other charge screens are
                    // cleared, polling and queued messages are dropped, and the detail screen
                    // replaces this one.
                    if (chargingBean.getData().getGunstatus().equals("1") && !isStop) {
                        OverCharge(PileChargingActivity.this, chargeId, urlOver);
                        if (ache != null) {
                            ache.remove("charging_chargeid");
                        }
                        if (ChargingPileGunListActivity.instance != null) {
                            ChargingPileGunListActivity.instance.finish();
                        }
                        if(PileChargeDetailActivity.instance != null)
                        {
                            PileChargeDetailActivity.instance.finish();
                        }
                        timerFreshData.cancel();
                        // Drops queued messages, including pending duration ticks; mTimer itself
                        // keeps running until onDestroy.
                        handler.removeCallbacksAndMessages(null);
                        Intent intent = new Intent(PileChargingActivity.this, PileChargeDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("chargeid", chargeId);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        finish();
                    } else if (chargingBean.getData().getGunstatus().equals("3")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(PileChargingActivity.this);
                        builder.setTitle("提示");
                        timerFreshData.cancel();
                        handler.removeCallbacksAndMessages(null);
                        builder.setCancelable(false);
                        if (ache != null) {
                            ache.remove("charging_chargeid");
                        }

                        builder.setMessage("充电桩被断开,枪状态异常，充电枪已自动关闭，稍后请到充电记录查看账单详情。");
                        builder.setNeutralButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                PileChargingActivity.this.setTitle("已确认，即将返回");
                                finish();
                            }
                        });
                        builder.show();
                    }
                    break;
                // Sent only by stopChongDian once the server accepts the stop, which also cancels
                // polling; the countdown then opens the detail screen.
                case TURN_ACTIVTY:
                    if (ache != null) {
                        ache.remove("charging_chargeid");
                    }
                    if (ChargingPileGunListActivity.instance != null) {
                        ChargingPileGunListActivity.instance.finish();
                    }
                    if(PileChargeDetailActivity.instance != null)
                    {
                        PileChargeDetailActivity.instance.finish();
                    }
                    handler.removeCallbacks(null);
                    countDownTimer.start();
                    break;
            }
        }
    };

    /**
     * Kept apart from timerFreshData so cancelling the polling leaves the duration ticker running;
     * it is cancelled in onDestroy.
     */
    private Timer mTimer = new Timer();

    /**
     * Headroom added above the maximum power to get the left axis top.
     */
    private int AXIS_MARGIN = 3;

    @Override
    public void onClick(View v) {
        if ("0".equals(UseUtils.getUseType(PileChargingActivity.this))) {
            userAvailableCouponList();
        } else {
            CustumDialog.Builder builder = new CustumDialog.Builder(PileChargingActivity.this);
            builder.setMessage("是否立即停止！");
            builder.setTitle("提示");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    stopChongDian();
                }
            });
            builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }

    @Override
    protected void onDestroy() {
        if (processDialogUtils != null) {
            processDialogUtils.dissmissProgressDialog();
        }
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
        if (timerFreshData != null)
            timerFreshData.cancel();
        if (mTimeTask != null)
            mTimeTask.cancel();
        if (mTimer != null) {
            mTimer.cancel();
        }
        handler.removeCallbacksAndMessages(null);
    }

    /*
        结束充电
     */
    public static void OverCharge(Activity activity, String ChargeUuid, String urlOver) {
        JSONObject object = new JSONObject();
        object.put("chargeuuid", ChargeUuid);

        HttpGetInfomation.sendVolleyJson(activity, object + "", urlOver, new HttpGetInfomation.VolleyJsonCallback() {
            @Override
            public void onError() {
            }

            @Override
            public void onSuccess(JSONObject result) throws Exception {
            }
        });
    }

    /**
     * Each outcome closes the progress dialog. A non-empty coupon list opens UseCouponListActivity
     * with the raw reply and the charge id; an empty or missing list falls back to the same stop
     * confirmation as onClick.
     */
    void userAvailableCouponList() {
        processDialogUtils.showProgressDialog(PileChargingActivity.this, "请求中");
        Map<String, String> fef = new HashMap();
        // Keyed "chargeId" here, while the other requests send "chargeuuid".
        fef.put("chargeId", chargeId);
        fef.put("userId", UseUtils.getUseID(PileChargingActivity.this));
        OkHttpUtils.post()
                .addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, ""))
                .params(MyOkHttputls.getEncodeMap(fef))
                .url(NetworkPortUrl.INSTANCE.getUserAvailableCouponList())
                .tag(PileChargingActivity.this)
                .build()
                .execute(new MyNewStringCallback(PileChargingActivity.this) {
                    @Override
                    public void doErrorCodeThings(String responsebody) {
                        ToastUtils.showPostEvaluatToast(PileChargingActivity.this, responsebody);
                        processDialogUtils.dissmissProgressDialog();
                    }

                    @Override
                    public void doNoneThings() {
                        processDialogUtils.dissmissProgressDialog();
                    }

                    @Override
                    public void doErrorThings() {
                        processDialogUtils.dissmissProgressDialog();
                    }

                    @Override
                    public void onMyResponse(String response) {
                        processDialogUtils.dissmissProgressDialog();
                        YouHuiAdBean bean = new Gson().fromJson(response, YouHuiAdBean.class);
                        if (bean.getData() != null && bean.getData().size() > 0) {
                            Intent intent = new Intent(PileChargingActivity.this, UseCouponListActivity
                                    .class);
                            intent.putExtra(StatusCode.UseCouponList, response);
                            intent.putExtra("chargeuuid", chargeId);
                            startActivity(intent);
                        } else {
                            CustumDialog.Builder builder = new CustumDialog.Builder(PileChargingActivity.this);
                            builder.setMessage("是否立即停止！");
                            builder.setTitle("提示");
                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    stopChongDian();
                                }
                            });
                            builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.create().show();
                        }
                    }
                });
    }

    /**
     * The uuid is sent encoded in a single "request" field, not through getEncodeMap. Every
     * failure path closes the progress dialog and shows a failure alert. On success the dialog
     * stays open for the countdown.
     */
    void stopChongDian() {
        // setCancelable(false) is applied again, so this dialog also stays until the stop request
        // finishes.
        processDialogUtils.showProgressDialog(PileChargingActivity.this, "正在结束充电，请稍后...");
        processDialogUtils.setCancelable(false);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("chargeuuid", chargeId);
        Map<String, String> fef = new HashMap();
        fef.put("request", HttpGetInfomation.yxrDataEnDecodeXorBase64.encodeDataInfo
                (jsonObject.toString()));
        OkHttpUtils.post()
                .addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication
                        .getApplication(), StatusCode.token, ""))
                .params(fef)
                .url(NetworkPortUrl.INSTANCE.getUrlStopCharge())
                .tag(PileChargingActivity.this)
                .build()
                .execute(new MyNewStringCallback(PileChargingActivity.this) {
                    @Override
                    public void doErrorCodeThings(String responsebody) {
                        processDialogUtils.dissmissProgressDialog();
                        new AlertDialog.Builder(PileChargingActivity.this).setMessage("结束充电失败").create()
                                .show();
                    }

                    @Override
                    public void doNoneThings() {
                        processDialogUtils.dissmissProgressDialog();
                        new AlertDialog.Builder(PileChargingActivity.this).setMessage("结束充电失败").create()
                                .show();
                    }

                    @Override
                    public void doErrorThings() {
                        processDialogUtils.dissmissProgressDialog();
                        new AlertDialog.Builder(PileChargingActivity.this).setMessage("结束充电失败").create()
                                .show();
                    }

                    @Override
                    public void onMyResponse(String response) {
                        BaseResultEntity entity = new Gson().fromJson(response, BaseResultEntity.class);
                        if (entity.getResultCode().equals(StatusCode.SUCCESS_CODE)) {
                            Message message = new Message();
                            message.arg1 = TURN_ACTIVTY;
                            ToastUtils.show(PileChargingActivity.this, entity.getMsg());
                            // isStop is set before the message is posted, so the status "1" branch
                            // in the handler cannot end the session a second time once this stop
                            // is accepted.
                            isStop = true;
                            handler.sendMessage(message);
                            timerFreshData.cancel();
                        } else {
                            new AlertDialog.Builder(PileChargingActivity.this).setMessage("结束充电失败").create()
                                    .show();
                        }
                    }
                });
    }
}
