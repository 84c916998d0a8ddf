// Replacement of the Android-PickerView 3.x library: a date/time picker over the app's custom layout,
// whose `timepicker` part holds the WheelViews year/month/day/hour/min/second; shown over the
// activity's content (or in a Dialog), returnData() reports the wheels' date, kept within the range.
package com.bigkoo.pickerview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.CustomListener;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private static final String[] WHEEL_IDS = {"year", "month", "day", "hour", "min", "second"};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Builder b;
    private final FrameLayout root;
    private final WheelView[] wheels = new WheelView[6];
    private final Calendar initial;
    private Dialog dialog;

    private TimePickerView(final Builder b) {
        this.b = b;
        Context c = b.context;
        root = new FrameLayout(c);
        root.setBackgroundColor(0x60000000);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (b.outSideCancelable) dismiss();
            }
        });
        View content = LayoutInflater.from(c).inflate(b.layoutRes, root, false);
        content.setClickable(true);
        root.addView(content);
        Calendar date = initial = clamp(b.date == null ? Calendar.getInstance() : (Calendar) b.date.clone());
        for (int i = 0; i < 6; i++) {
            int id = c.getResources().getIdentifier(WHEEL_IDS[i], "id", c.getPackageName());
            WheelView w = id == 0 ? null : (WheelView) content.findViewById(id);
            if (w == null) continue;
            wheels[i] = w;
            // Only the year wheel follows setRangDate here; the month, day, hour, minute and
            // second wheels always span their full ranges. The library's wheels narrow the months
            // and days in the range's first and last years, and this stub instead clamps the date
            // only when it is reported.
            int min = i == 0 ? (b.startDate != null ? b.startDate.get(Calendar.YEAR) : 1900) : i == 1 || i == 2 ? 1 : 0;
            // The day wheel always runs 1..31 whatever the month. The library's day wheel offers
            // only the chosen month's days, including February in leap years, so an impossible day
            // such as 31 can be picked here and is cut only in returnData.
            int max = i == 0 ? (b.endDate != null ? b.endDate.get(Calendar.YEAR) : 2100)
                    : new int[]{0, 12, 31, 23, 59, 59}[i];
            w.setRange(min, max);
            w.setCurrentItem(date.get(FIELDS[i]) + (i == 1 ? 1 : 0) - min);
            w.setLabel(LABELS[i], b.centerLabel);
            w.setTextSize(b.contentSize);
            w.setTextColorCenter(b.textColorCenter);
            w.setDividerColor(b.dividerColor);
            w.setDividerType(b.dividerType);
            w.setLineSpacingMultiplier(b.lineSpacingMultiplier);
            w.setVisibility(b.type[i] ? View.VISIBLE : View.GONE);
        }
        if (b.customListener != null) b.customListener.customLayout(content);
    }

    private Calendar clamp(Calendar cal) {
        if (b.startDate != null && cal.before(b.startDate)) cal.setTimeInMillis(b.startDate.getTimeInMillis());
        if (b.endDate != null && cal.after(b.endDate)) cal.setTimeInMillis(b.endDate.getTimeInMillis());
        return cal;
    }

    /** Reports the wheels' date (day cut to the month's length, then kept within the range). */
    public void returnData() {
        Calendar cal = (Calendar) initial.clone();
        int[] v = new int[6];
        for (int i = 0; i < 6; i++) {
            v[i] = wheels[i] == null ? cal.get(FIELDS[i]) + (i == 1 ? 1 : 0) : wheels[i].getCurrentValue();
        }
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.YEAR, v[0]);
        cal.set(Calendar.MONTH, v[1] - 1);
        cal.set(Calendar.DAY_OF_MONTH, Math.min(v[2], cal.getActualMaximum(Calendar.DAY_OF_MONTH)));
        cal.set(Calendar.HOUR_OF_DAY, v[3]);
        cal.set(Calendar.MINUTE, v[4]);
        cal.set(Calendar.SECOND, v[5]);
        if (b.timeSelectListener != null) b.timeSelectListener.onTimeSelect(clamp(cal).getTime(), null);
    }

    /**
     * The picker appears at once, without the library's slide-in animation.
     */
    public void show() {
        if (b.isDialog) {
            if (dialog == null) {
                dialog = new Dialog(b.context);
                dialog.setCancelable(b.outSideCancelable);
                dialog.setContentView(root);
            }
            dialog.show();
        } else if (root.getParent() == null) {
            ViewGroup decor = (ViewGroup) ((Activity) b.context).findViewById(android.R.id.content);
            decor.addView(root, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * The picker is removed at once, without the library's slide-out animation.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (root.getParent() != null) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener timeSelectListener;
        private Calendar date, startDate, endDate;
        private int layoutRes;
        private CustomListener customListener;
        private boolean[] type = {true, true, true, false, false, false};
        private boolean centerLabel = true, outSideCancelable = true, isDialog;
        private WheelView.DividerType dividerType = WheelView.DividerType.FILL;
        private int dividerColor = 0xFFd5d5d5, textColorCenter = 0xFF2a2a2a, contentSize = 18;
        private float lineSpacingMultiplier = 1.6f;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            timeSelectListener = listener;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        /** The layout must hold the WheelViews with ids year, month, day, hour, min, second. */
        public Builder setLayoutRes(int res, CustomListener listener) {
            layoutRes = res;
            customListener = listener;
            return this;
        }

        /** Which of year, month, day, hour, minute, second wheels are shown. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder isCenterLabel(boolean centerLabel) {
            this.centerLabel = centerLabel;
            return this;
        }

        public Builder setDividerType(WheelView.DividerType dividerType) {
            this.dividerType = dividerType;
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        public Builder setTextColorCenter(int textColorCenter) {
            this.textColorCenter = textColorCenter;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            outSideCancelable = cancelable;
            return this;
        }

        public Builder setContentSize(int contentSize) {
            this.contentSize = contentSize;
            return this;
        }

        public Builder setLineSpacingMultiplier(float lineSpacingMultiplier) {
            this.lineSpacingMultiplier = lineSpacingMultiplier;
            return this;
        }

        public Builder isDialog(boolean isDialog) {
            this.isDialog = isDialog;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
