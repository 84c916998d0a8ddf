/*
 * Labels chart axis values with entries from a list, shifted by one so that value 1 shows the
 * first entry.
 */
package privebex.cn.electriccharge_privebex.adapter;

import android.util.Log;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

public class MyXFormatters implements IAxisValueFormatter {
    private List<String> mValues;
    private static final String TAG = "MyXFormatter";
    public MyXFormatters(List mValues2){
        mValues = mValues2;
    }
    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        Log.i("value",value+"");
        // Values below 1 get an empty label; the cast truncates, so 2.7 reads index 1, the second
        // entry.
        if (value < 1)
            return "";
        return mValues.get((int) value-1);
    }
}
