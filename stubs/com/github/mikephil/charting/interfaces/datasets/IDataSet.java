// Replacement of MPAndroidChart 3.0 (com.github.mikephil.charting): what chart data reads from any data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface IDataSet<T extends Entry> {
    int getEntryCount();

    T getEntryForIndex(int index);

    void setValueTextColor(int color);

    void setValueTextSize(float size);
}
