/*
 * Shows one month's bills for the current user as a bar chart of monthly totals, a summary line, a
 * bill list and a card selector. initData sets up the adapters, the chart style and the month
 * picker, sets the chosen year and month from DataUtils.getDurationYearMonth(-1), and then
 * requests only the card list. When that list arrives in showMoneyBillCardList, the card code is
 * reset and bill data is requested. The month picker and a card choice send the same request with
 * the new year, month or card. The three chouse* fields hold this shared query state, and
 * showMoneyBillDataSuccess renders each bill response.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.adapter.MoneyBillsCardListAdapter;
import privebex.cn.electriccharge_privebex.adapter.MoneyBillsListAdapter;
import privebex.cn.electriccharge_privebex.adapter.MyXFormatters;
import privebex.cn.electriccharge_privebex.bean.MoneyBillsListBean;
import privebex.cn.electriccharge_privebex.bean.RechargecardBean;
import privebex.cn.electriccharge_privebex.interf.MoneyBillsCardListListener;
import privebex.cn.electriccharge_privebex.interf.PvCustomStartTimeListener;
import privebex.cn.electriccharge_privebex.ui.Base.ToobarBaseActivity;
import privebex.cn.electriccharge_privebex.ui.control.MoneyBillListContract;
import privebex.cn.electriccharge_privebex.ui.presenter.MoneyBillListPresenter;
import privebex.cn.electriccharge_privebex.util.DataUtils;
import privebex.cn.electriccharge_privebex.util.MoneyBIllsTimePicker;
import privebex.cn.electriccharge_privebex.util.ToastUtils;
import privebex.cn.electriccharge_privebex.util.UseUtils;
import privebex.cn.electriccharge_privebex.util.win_map.MyListviewForScoll;

/**
 * 月账单
 */
public class MonthBillsActivity extends ToobarBaseActivity implements MoneyBillListContract.View,
        PvCustomStartTimeListener, MoneyBillsCardListListener {

    /**
     * These view fields are package-visible so the generated MonthBillsActivity$$ViewBinder can
     * assign them. They stay null until it binds.
     */
    BarChart moneyBillListBarChart;

    TextView relMonthBillsTimeChouse;
    LinearLayout relMonthBillsKaNumber;
    MyListviewForScoll relMonthBillsListview;
    TextView relMonthBillsListviewNo;
    TextView tvMonthBillsKaNumber;
    MyListviewForScoll monthBillsKaNumberList;
    LinearLayout monthBillsBeloData;
    TextView billsListDetalTitle;
    TextView billsListDetalAllMoney;

    /**
     * Kept so that setData can attach a new label formatter to the axis styled in initmChart.
     */
    private XAxis xAxis;

    MoneyBillListPresenter moneyBillListPresenter;
    MoneyBillsListAdapter moneyBillsListAdapter;
    MoneyBillsCardListAdapter moneyBillsCardListAdapter;

    /**
     * The query state sent with every bill request. showMoneyBillCardList resets the card code to
     * empty before the first bill request.
     */
    String chousecardCode = "";
    String chouseyear = "";
    String chousemonth = "";
    // 用于listview
    private List<MoneyBillsListBean.DataBean.BillListBean> stringList=new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_month_bills;
    }

    @Override
    public void initData() {
        getToolbarTitle().setText("月账单");
        MoneyBIllsTimePicker.initCustomStartTimePicker(this);
        MoneyBIllsTimePicker.setPvCustomStartTimeListener(this);
        // The year is the first four characters and the month is the two characters after index 4,
        // so the returned string needs at least seven characters. The call is made twice and each
        // result is cut on its own.
        chouseyear = DataUtils.getDurationYearMonth(-1).substring(0, 4);
        chousemonth = DataUtils.getDurationYearMonth(-1).substring(5, 7);

        moneyBillListPresenter = new MoneyBillListPresenter(this);
        // The bill adapter is given stringList as its backing list, and showMoneyBillDataSuccess
        // also changes stringList.
        moneyBillsListAdapter = new MoneyBillsListAdapter(this, R.layout.layout_all_bills_list_item,stringList);
        moneyBillsCardListAdapter = new MoneyBillsCardListAdapter(this, R.layout.layout_billscard_list_item);
        moneyBillsCardListAdapter.setMoneyBillsCardListListener(this);
        relMonthBillsListview.setAdapter(moneyBillsListAdapter);
        monthBillsKaNumberList.setAdapter(moneyBillsCardListAdapter);

        Map<String, String> params = new HashMap<>();
        params.put("userId", UseUtils.getUseID(this));
        // Bill data is not fetched here. It is fetched once the card list reaches
        // showMoneyBillCardList, so the first bill query carries the reset card code.
        moneyBillListPresenter.getMoneyBillCardList(this, params);

        initmChart();
    }

    //月账单柱状图表
    private void initmChart() {
        // Styles the chart once: no bar shadow, description or legend, value labels above the
        // bars, and touch, drag and scale turned off, so the chart only displays data.
        moneyBillListBarChart.setDrawBarShadow(false);
        moneyBillListBarChart.setDrawValueAboveBar(true);
        moneyBillListBarChart.getDescription().setEnabled(false);
        // MPAndroidChart stops drawing value labels once more than 60 entries are visible.
        moneyBillListBarChart.setMaxVisibleValueCount(60);
        moneyBillListBarChart.setPinchZoom(false);
        moneyBillListBarChart.setDrawGridBackground(false);
        moneyBillListBarChart.getAxisRight().setDrawLabels(false);
        moneyBillListBarChart.getAxisRight().setEnabled(false);
        moneyBillListBarChart.setTouchEnabled(false);
        moneyBillListBarChart.setDragEnabled(false);
        moneyBillListBarChart.setScaleEnabled(false);
        // 设置动画
        moneyBillListBarChart.animateY(1000, Easing.EasingOption.Linear);
        moneyBillListBarChart.animateX(1000, Easing.EasingOption.Linear);

        xAxis = moneyBillListBarChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Granularity 1 keeps x labels at whole steps, so each bar index i maps to exactly one
        // entry in the label list that setData builds.
        xAxis.setGranularity(1f);
        xAxis.setTextColor(Color.parseColor("#9B9B9B"));
        xAxis.setAxisLineColor(Color.parseColor("#85CBF4"));
        xAxis.setAxisLineWidth(2f);
        // Tilting the labels by -20 degrees gives the year-month labels room when bars sit close
        // together.
        xAxis.setLabelRotationAngle(-20f); // 文字旋转

        YAxis leftAxis = moneyBillListBarChart.getAxisLeft();
        //设置位置
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        //设置顶部留白，防止最大值柱子会被切
        leftAxis.setSpaceTop(15f);
        //设置最小值为0
        leftAxis.setAxisMinimum(0f);
        //设置不显示左y轴网格线
        leftAxis.setDrawGridLines(false);
        leftAxis.setTextColor(Color.parseColor("#9B9B9B"));

        YAxis rightAxis = moneyBillListBarChart.getAxisRight();
        //设置不显示右y轴网格线
        rightAxis.setDrawGridLines(false);
        //设置顶部留白，防止最大值柱子会被切
        rightAxis.setSpaceTop(15f);
        //设置最小值为0
        rightAxis.setAxisMinimum(0f);
        rightAxis.setTextColor(Color.parseColor("#9B9B9B"));

        leftAxis.setDrawAxisLine(false);
        Legend l = moneyBillListBarChart.getLegend();
        l.setEnabled(false);
    }

    /**
     * Builds one bar per report. The x labels are year-month strings indexed by position, and each
     * bar's height is the report's money as a float. It needs a non-empty reports list, which
     * showMoneyBillDataSuccess checks before calling. If the chart already holds a data set, only
     * its values are replaced; otherwise a new set is built with colours per bar. The caller calls
     * clear() first, which sets the chart's data to null, so calls from there always build a new
     * set.
     */
    private void setData(MoneyBillsListBean data) {

        ArrayList<String> xVals = new ArrayList<>();

        //循环添加x轴的坐标（年-月）
        for (int i = 0; i < data.getData().getReports().size(); i++) {
            xVals.add(data.getData().getReports().get(i).getYear() + "-" + data.getData().getReports().get(i).getMonth());
        }

        // The formatter receives the labels in report order. With granularity 1 the axis asks for
        // labels at integer positions, and these match the bar indexes.
        xAxis.setValueFormatter(new MyXFormatters(xVals));

        //集合（用于放y值的）
        ArrayList<BarEntry> yVals1 = new ArrayList<>();

        //循环添加y值
        for (int i = 0; i < data.getData().getReports().size(); i++) {
            if ("0".equals((float) data.getData().getReports().get(i).getMoney())) {
                BarEntry entry1 = new BarEntry( i, (float) (0));
                yVals1.add(entry1);
            } else {
                // Bar i sits at x = i, the same index as its label, and its height is the report's
                // money cast to float.
                BarEntry entry1 = new BarEntry( i, (float) (data.getData().getReports().get(i).getMoney()));
                yVals1.add(entry1);
            }
        }

        //判断图表中原来是否有数据
        if (moneyBillListBarChart.getData() != null &&
                moneyBillListBarChart.getData().getDataSetCount() > 0) {
            //获取数据1
            BarDataSet set1 = (BarDataSet) moneyBillListBarChart.getData().getDataSetByIndex(0);
            //更新新数据到数据1中
            set1.setValues(yVals1);
            //刷新数据
            moneyBillListBarChart.getData().notifyDataChanged();
            // Both the BarData and the chart must be notified so that the bounds and axes are
            // recalculated for the new values. The colours stay as they were.
            moneyBillListBarChart.notifyDataSetChanged();
        } else {
            //yVals1是集合，里面的数据是BarEntry类型
            BarDataSet set1 = new BarDataSet(yVals1, "");
            //设置柱状图颜色
            List<Integer> colors = new ArrayList<Integer>();
            // Builds one colour per bar in report order, so setColors pairs colour i with bar i.
            for (int i = 0; i < data.getData().getReports().size(); i++) {
                // A bar gets the darker colour when its month number equals chousemonth, ignoring
                // leading zeros, e.g. month 5 against "05".
                if (chousemonth.replaceFirst("^0+", "").equals(("" + data.getData().getReports().get(i).getMonth()).replaceFirst("^0+", ""))) {
                    colors.add(Color.parseColor("#3385FF"));
                } else {
                    colors.add(Color.parseColor("#85CBF4"));
                }
            }
            set1.setColors(colors);

            ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
            dataSets.add(set1);

            //BarData表示一系列柱状图（一组柱状图）
            BarData dataNew = new BarData(dataSets);
            dataNew.setValueTextSize(10f);
            // Bars are one unit apart, so a width of 0.9 leaves a 0.1 gap between neighbouring
            // bars.
            dataNew.setBarWidth(0.9f);
            //加入图表中
            moneyBillListBarChart.setData(dataNew);
        }
    }

    /**
     * Renders a bill response in three independent parts: the summary header, the chart and the
     * list. data itself is read without a null check, so it must be non-null. If getData() is
     * null, the header keeps its old text, the chart shows the no-data text and the empty-list
     * message appears.
     */
    @Override
    public void showMoneyBillDataSuccess(MoneyBillsListBean data) {
        if (data.getData() != null) {
            billsListDetalTitle.setText("共支出" + data.getData().getBillTotal() + "笔，合计");
            billsListDetalAllMoney.setText(data.getData().getBillMoney());
        }
        // 初始化柱状图
        if (data.getData() != null && data.getData().getReports() != null && data.getData().getReports().size() > 0) {
            // clear() drops the old data, so setData builds a new set and recomputes the colours
            // for the newly chosen month.
            moneyBillListBarChart.clear();
            moneyBillListBarChart.refreshDrawableState();
            setData(data);
        } else {
            moneyBillListBarChart.clear();
            moneyBillListBarChart.refreshDrawableState();
            moneyBillListBarChart.setNoDataText("暂无账单记录图");
            moneyBillListBarChart.setNoDataTextColor(Color.parseColor("#FF9B9B9B"));
        }

        if (data.getData() != null && data.getData().getBillList() != null && data.getData().getBillList().size() > 0) {
            relMonthBillsListviewNo.setVisibility(View.GONE);
            relMonthBillsListview.setVisibility(View.VISIBLE);
            moneyBillsListAdapter.replaceAll(data.getData().getBillList());
            stringList.addAll(data.getData().getBillList());
        } else {
            // If the bill list is empty or missing, both the adapter and stringList are emptied
            // and the placeholder text takes the list's place.
            moneyBillsListAdapter.clear();
            stringList.clear();
            relMonthBillsListviewNo.setVisibility(View.VISIBLE);
            relMonthBillsListview.setVisibility(View.GONE);
        }
    }

    /**
     * Handles the card-list response and then starts the first bill request. The card code is
     * reset to empty and the card label hidden, so this request names no card. The card row is
     * shown only when at least one card exists. data.getData() and its card list are read without
     * null checks, so both must be present.
     */
    @Override
    public void showMoneyBillCardList(RechargecardBean data) {
        chousecardCode = "";
        tvMonthBillsKaNumber.setVisibility(View.GONE);
        if (data.getData().getCardList().size() > 0) {
            moneyBillsCardListAdapter.addAll(data.getData().getCardList());
            relMonthBillsKaNumber.setVisibility(View.VISIBLE);
        } else {
            relMonthBillsKaNumber.setVisibility(View.GONE);
        }

        Map<String, String> params = new HashMap<>();
        params.put("cardCode", chousecardCode);
        params.put("userId", "" + UseUtils.getUseID(this));
        params.put("year", chouseyear);
        params.put("month", chousemonth);
        moneyBillListPresenter.getMoneyBillData(this, params);
    }

    @Override
    public void showLoading() {
        showLoadingProgressDialog("请求中");
    }

    @Override
    public void dissLoading() {
        dissLoadingProgressDialog();
    }

    @Override
    public void showErrMsg(String msg) {
        ToastUtils.showPostEvaluatToast(this, msg);
    }

    //时间滚动选择框相应
    @Override
    public void onpvCustomStartTimeClick(String time) {
        // The picker passes a time string whose first four characters are the year and whose
        // characters 5–6 are the month. The label shows them as year 年 month 月, and the same parts
        // become the new query while the chosen card is kept.
        relMonthBillsTimeChouse.setText(time.substring(0, 4) + "年" + time.substring(5, 7) + "月");
        chouseyear = time.substring(0, 4);
        chousemonth = time.substring(5, 7);
        Map<String, String> params = new HashMap<>();
        params.put("cardCode", chousecardCode);
        params.put("userId", "" + UseUtils.getUseID(this));
        params.put("year", chouseyear);
        params.put("month", chousemonth);
        moneyBillListPresenter.getMoneyBillData(this, params);
    }

    /**
     * Handles both bound click views by id. The time field opens the picker only if
     * MoneyBIllsTimePicker has already created it. The card row hides the bill summary area and
     * shows the card list in its place.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_month_bills_time_chouse:
                if (MoneyBIllsTimePicker.pvCustomTime != null) {
                    MoneyBIllsTimePicker.pvCustomTime.show();
                }
                break;
            case R.id.rel_month_bills_ka_number:
                monthBillsBeloData.setVisibility(View.GONE);
                monthBillsKaNumberList.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * The card-list adapter calls this with the chosen card code. The code becomes the query card
     * and is shown in the label, the card list is swapped back for the summary area that onClick
     * hid, and bills are fetched again for the current year and month.
     */
    @Override
    public void onMoneyBillsCardListClick(String instCode) {
        tvMonthBillsKaNumber.setVisibility(View.VISIBLE);
        chousecardCode = instCode;
        tvMonthBillsKaNumber.setText(instCode);

        monthBillsBeloData.setVisibility(View.VISIBLE);
        monthBillsKaNumberList.setVisibility(View.GONE);
        Map<String, String> params = new HashMap<>();
        params.put("cardCode", chousecardCode);
        params.put("userId", "" + UseUtils.getUseID(this));
        params.put("year", chouseyear);
        params.put("month", chousemonth);
        moneyBillListPresenter.getMoneyBillData(this, params);
    }
}
