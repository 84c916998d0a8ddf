/*
 * Builds a year-and-month picker in a static field and sends the chosen date, formatted as
 * yyyy-MM-dd, to a static listener. setPvCustomStartTimeListener must be called before a selection
 * is confirmed. initCustomStartTimePicker must run before the layout's buttons can act on the
 * picker. The confirm button commits the wheel value through returnData and then closes the
 * picker; the reset button only closes it.
 */
package privebex.cn.electriccharge_privebex.util;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.CustomListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.interf.PvCustomStartTimeListener;

public class MoneyBIllsTimePicker {

    /**
     * A shared picker instance. Each init call replaces it, and the layout buttons act on
     * whichever instance is current when they are clicked.
     */
    public static TimePickerView pvCustomTime;
    public static PvCustomStartTimeListener thispvCustomListener;

    public static void setPvCustomStartTimeListener(PvCustomStartTimeListener monitor) {
        thispvCustomListener = monitor;
    }

    public static void initCustomStartTimePicker(Context context) {
        /**
         * 注意事项：
         * 因为系统Calendar的月份是从0-11的,所以如果是调用Calendar的set方法来设置时间,月份的范围也要是从0-11
         * setRangDate方法控制起始终止时间
         */
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so month index 1 here means the second month.
        startDate.set(2015, 1, 23);
        Calendar endDate = Calendar.getInstance();
        int year = endDate.get(Calendar.YEAR); //获取Calendar对象中的年
        // The range ends one month before now, which keeps the current month out of reach. In
        // January this gives month -1, which the lenient Calendar rolls back to December of the
        // previous year.
        int month = endDate.get(Calendar.MONTH) - 1;//获取Calendar对象中的月，再往前推一个月
        int day = endDate.get(Calendar.DAY_OF_MONTH);//获取Calendar对象中的日
        endDate.set(year, month, day,
                Calendar.getInstance().getTime().getHours(), Calendar.getInstance().getTime().getMinutes());
        pvCustomTime = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                thispvCustomListener.onpvCustomStartTimeClick(getTime(date));
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.layout_pickerview_moneybills_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {

                        Button btn_reportorder_ok = (Button) v.findViewById(R.id.reportorder_time_queding);
                        Button btn_reportorder_reset = (Button) v.findViewById(R.id.reportorder_tiem_reset);
                        btn_reportorder_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the wheel's current value to onTimeSelect
                                // above, and dismiss then closes the picker.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                        btn_reportorder_reset.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Despite its id, this button discards the choice without calling
                                // returnData.
                                pvCustomTime.dismiss();
                            }
                        });

                    }
                })
                .setType(new boolean[]{true, true, false, false, false, false})// 只显示年、月
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerType(WheelView.DividerType.FILL)
                .setDividerColor(context.getResources().getColor(R.color.shengri_line))
                .setTextColorCenter(context.getResources().getColor(R.color.infotext))
                .setOutSideCancelable(false)
                .setContentSize(18)//字体大小
                .setLineSpacingMultiplier(10)
                .isDialog(false)//是否显示为对话框样式
                .build();
    }

    static String getTime(Date date) {
        // Creates a new formatter on every call, using the device's default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }
}
