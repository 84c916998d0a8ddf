/*
 * Builds a year-month-day wheel picker on a custom layout with confirm and cancel buttons, keeping
 * it in a static field so the button handlers can reach it. initCustomStartTimePicker must run
 * before the picker is shown. The listener is read only when a date is picked, so it may be set
 * before or after init. Confirming calls returnData, which fires onTimeSelect and forwards the
 * date formatted by MoneyBIllsTimePicker.getTime.
 */
package privebex.cn.electriccharge_privebex.util;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.CustomListener;

import java.util.Calendar;
import java.util.Date;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.interf.PvCustomStartTimeListener;

/**
 * 生日选择 (year, month, day up to today); the picked date goes to the listener as "yyyy-MM-dd".
 */
public class NewworkTimePicker {

    /** Static, so each init replaces it. */
    public static TimePickerView pvCustomTime;
    /**
     * Shared by every picker built here; while it is null, picking a date does nothing.
     */
    public static PvCustomStartTimeListener thispvCustomListener;

    public static void setPvCustomStartTimeListener(PvCustomStartTimeListener monitor) {
        thispvCustomListener = monitor;
    }

    public static void initCustomStartTimePicker(Context context) {
        Calendar selectedDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 is January: the wheel opens on 1 January 1990.
        selectedDate.set(1990, 0, 1);
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 1);
        // The range ends at the current moment, so no future date can be chosen.
        Calendar endDate = Calendar.getInstance();
        pvCustomTime = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (thispvCustomListener != null) {
                    thispvCustomListener.onpvCustomStartTimeClick(MoneyBIllsTimePicker.getTime(date));
                }
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.layout_pickerview_moneybills_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // Both ids must exist in the custom layout; if one is missing,
                        // findViewById returns null and the following setOnClickListener call
                        // fails.
                        Button ok = (Button) v.findViewById(R.id.reportorder_time_queding);
                        Button cancel = (Button) v.findViewById(R.id.reportorder_tiem_reset);
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData reports the wheels' current date to the select
                                // listener before dismiss closes the picker.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})// 年、月、日
                .isCenterLabel(false)
                .setDividerType(WheelView.DividerType.FILL)
                .setDividerColor(context.getResources().getColor(R.color.shengri_line))
                .setTextColorCenter(context.getResources().getColor(R.color.infotext))
                .setOutSideCancelable(false)
                .setContentSize(18)
                .isDialog(false)
                .build();
    }
}
