/*
 * Shows how many charges succeeded at one charging station over the last seven days. initData
 * reads the station id from the intent and posts it as JSON to dataUrl. A successful reply is
 * parsed with Gson and passed to updateUI, which fills the today-count text, the per-day line
 * chart and the order list. A failed request leaves the screen as it was.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.adapter.ChargeFrequency;
import privebex.cn.electriccharge_privebex.adapter.MyXFormatters;
import privebex.cn.electriccharge_privebex.bean.FrequencyOfSevenDaysBean;
import privebex.cn.electriccharge_privebex.constant.NetworkPort;
import privebex.cn.electriccharge_privebex.ui.Base.ToobarBaseActivity;
import privebex.cn.electriccharge_privebex.util.HttpGetInfomation;
import privebex.cn.electriccharge_privebex.util.win_map.MyListviewForScoll;

/**
 * @Description: 7天总充电次数
 */
public class ChargingFrequencyActivity extends ToobarBaseActivity {
    /**
     * Built once, when the class loads, from the host that NetworkPort reports.
     */
    public static final String dataUrl = NetworkPort.INSTANCE.getIp() +  "/phone/cloud/stake/searchLatestOrder.d";
    LineChart lcActivityChargingFrequency;
    MyListviewForScoll lvActivityChargingFrequencyDetail;
    TextView tvActivityChargingFrequency;
    TextView tvActivityChargingFrequencyNoData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the annotated view fields through the generated ViewBinder.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        getToolbarTitle().setVisibility(View.VISIBLE);
        getToolbarTitle().setText("7日内成功充电");
        String stakeGroupId = getIntent().getStringExtra("stakeGroupId");
        getData(stakeGroupId);


    }

    private void getData(String stakeGroupId) {
        JSONObject object = new JSONObject();
        // The request key is all lowercase even though the intent extra is named stakeGroupId.
        object.put("stakegroupid",stakeGroupId);
        HttpGetInfomation.sendVolleyJson(this, object.toString(), dataUrl, new HttpGetInfomation.VolleyJsonCallback() {
            @Override
            public void onSuccess(JSONObject json) throws Exception {
                Gson gson = new Gson();
                // The reply is turned back into a string and parsed again by Gson into the typed
                // bean.
                FrequencyOfSevenDaysBean bean = gson.fromJson(json.toString(), FrequencyOfSevenDaysBean.class);
                updateUI(bean);
            }

            // Errors are ignored, so the views keep their layout defaults.
            @Override
            public void onError() {

            }
        });

    }

    private void updateUI(FrequencyOfSevenDaysBean bean) {
        // Inserts today's order count into the _1s_frequency format string.
        tvActivityChargingFrequency.setText(getString(R.string._1s_frequency, bean.getData().getTodayOrderCount()));
        ChargeFrequency chargeFrequency = new ChargeFrequency(bean.getData().getEveryDayOrderList(),ChargingFrequencyActivity.this);
        initChart(bean.getData().getEveryDayOrderCounts(),lcActivityChargingFrequency);
        // An empty order list hides the list view; the adapter is attached only when there are
        // rows.
        if (bean.getData().getEveryDayOrderList().size() == 0){
            lvActivityChargingFrequencyDetail.setVisibility(View.GONE);
        }else {
            lvActivityChargingFrequencyDetail.setAdapter(chargeFrequency);
        }

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_charging_frequency;
    }



    //图表
    private void initChart(List<FrequencyOfSevenDaysBean.DataBean.EveryDayOrderCountsBean> everyDayOrderCounts, final LineChart lcActivityChargingFrequency) {
        //设置描述文本
        lcActivityChargingFrequency.getDescription().setEnabled(false);
        // The chart shows this text while it has no data set, which is the case when the day list
        // is empty.
        lcActivityChargingFrequency.setNoDataText("暂无数据");
        //设置背景
        lcActivityChargingFrequency.setDrawGridBackground(false);
        //是否可以缩放
        lcActivityChargingFrequency.setScaleEnabled(false);
        //获取右边的轴线
        YAxis rightAxis = lcActivityChargingFrequency.getAxisRight();

        //设置右边的轴线是否可用
        rightAxis.setEnabled(false);
        //设置折线图动画
        lcActivityChargingFrequency.animateY(2000, Easing.EasingOption.EaseInOutElastic);
        //设置图表的图例
        Legend mLegend = lcActivityChargingFrequency.getLegend();

        mLegend.setTextColor(ContextCompat.getColor(this, R.color.FF4A4A4A));
        //设置图例的文本字体大小
        mLegend.setTextSize(12f);
        //设置图例的形状
        mLegend.setForm(Legend.LegendForm.LINE);
        XAxis xAxis = lcActivityChargingFrequency.getXAxis();
        //设置是否显示X轴线
        xAxis.setDrawAxisLine(false);
        //设置X轴的位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(ContextCompat.getColor(this, R.color.FF4A4A4A));
        //设置X轴文本字体大小
        xAxis.setTextSize(12f);
        //设置X轴是否显示网格
        xAxis.setDrawGridLines(false);
        //设置网格颜色
        xAxis.setGridColor(ContextCompat.getColor(this, R.color.FF4A4A4A));

        // Returns once the shared styling is done, without adding data, so an empty series shows
        // the no-data text.
        if (everyDayOrderCounts.size() == 0) {
            return;
        }
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        //设置最小间隔，防止当放大时，出现重复标签。
        xAxis.setAxisMinimum(0f);
        // A step of 1 keeps every label on a whole index, so zooming cannot repeat a label.
        xAxis.setGranularity(1f);
        // Collects one label per day, in reply order, for the x-axis formatter.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < everyDayOrderCounts.size(); i++) {
            list.add(everyDayOrderCounts.get(i).getTime());
        }
        xAxis.setValueFormatter(new MyXFormatters(list));


        //获取左边的轴线
        YAxis yAxis = lcActivityChargingFrequency.getAxisLeft();
        yAxis.setStartAtZero(false);
        //设置Y轴是否显示轴线
        yAxis.setDrawAxisLine(true);
        //设置Y轴的显示位置
        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);

        //设置Y轴是否显示网格
        yAxis.setDrawGridLines(true);
        //设置刻度之间的间隔
        yAxis.setGranularity(1f);
        //设置网格线宽度
        yAxis.setGridLineWidth(1.5f);
        //设置网格颜色
        yAxis.setGridColor(ContextCompat.getColor(this, R.color.CCCC));
        //设置Y轴的文本颜色
        yAxis.setTextColor(ContextCompat.getColor(this, R.color.CCCC));
        //设置Y轴文本字体大小
        yAxis.setTextSize(10f);


        // Comes after setStartAtZero(false), so this call is what fixes the y-axis floor at 0.
        yAxis.setAxisMinimum(0f);

        //设置X轴动画
        lcActivityChargingFrequency.animateX(2000);
        lcActivityChargingFrequency.invalidate();


        //设置数据
        ArrayList<Entry> yVals1 = new ArrayList<>();
        for (int i = 0; i < everyDayOrderCounts.size(); i++) {
            // Points sit at x = 1 to n, one unit to the right of the axis minimum of 0; seven days
            // give x = 1 to 7.
            yVals1.add(new Entry(i + 1, everyDayOrderCounts.get(i).getCount()));

        }


        //设置数据
        LineDataSet set1 = null;
        // A chart that already holds data gets its values replaced in place and is told to
        // recalculate; otherwise a new styled data set is built.
        if (lcActivityChargingFrequency.getData() != null &&
                lcActivityChargingFrequency.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) lcActivityChargingFrequency.getData().getDataSetByIndex(0);
            set1.setValues(yVals1);
            lcActivityChargingFrequency.getData().notifyDataChanged();
            lcActivityChargingFrequency.notifyDataSetChanged();
        } else {
            set1 = new LineDataSet(yVals1, "已充电（次）");
            set1.setColor(ContextCompat.getColor(this, R.color.blue_line));
            set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            set1.setDrawCircles(true);
            set1.setDrawHighlightIndicators(true);
            set1.setDrawValues(true);
            set1.setValueTextColor(ContextCompat.getColor(this, R.color.blue_title));
            set1.setValueTextSize(12f);
            set1.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    // Point labels are cast to int, so a value of 3.0 reads 3.
                    return String.valueOf((int) value);
                }
            });
            //设置线宽
            set1.setLineWidth(3.5f);
            //设置圆点的半径
            set1.setCircleRadius(3f);
            //不显示高亮点
            set1.setHighlightEnabled(false);

            //添加数据集
            LineData data = new LineData(set1);
            // Setting the data and invalidating makes the chart draw the new set.
            lcActivityChargingFrequency.setData(data);
            lcActivityChargingFrequency.invalidate();
        }
    }


}
