// Replacement of MPAndroidChart 3.0 (com.github.mikephil.charting): the settings shared by the x and y axes (lines, grid, labels, range, label formatter).
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public abstract class AxisBase extends ComponentBase {
    protected boolean mDrawAxisLine = true, mDrawGridLines = true, mDrawLabels = true, mGranularityEnabled;
    protected boolean mCustomAxisMin, mCustomAxisMax, mForceLabels;
    protected float mAxisMinimum, mAxisMaximum, mGranularity = 1f, mGridLineWidth = 1f, mAxisLineWidth = 1f;
    protected int mGridColor = Color.GRAY, mAxisLineColor = Color.GRAY, mLabelCount = 6;
    protected IAxisValueFormatter mAxisValueFormatter;

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public void setDrawLabels(boolean enabled) {
        mDrawLabels = enabled;
    }

    public void setGranularityEnabled(boolean enabled) {
        mGranularityEnabled = enabled;
    }

    /** Also turns granularity on. */
    public void setGranularity(float granularity) {
        mGranularity = granularity;
        mGranularityEnabled = true;
    }

    public void setAxisMinimum(float min) {
        // Only the value and flag are stored. The axis range is not recomputed as in the library.
        mCustomAxisMin = true;
        mAxisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        mCustomAxisMax = true;
        mAxisMaximum = max;
    }

    public void setGridLineWidth(float width) {
        mGridLineWidth = width;
    }

    public void setAxisLineWidth(float width) {
        mAxisLineWidth = width;
    }

    public void setGridColor(int color) {
        mGridColor = color;
    }

    public void setAxisLineColor(int color) {
        mAxisLineColor = color;
    }

    public void setLabelCount(int count, boolean force) {
        // Stores count as given, where the library clamps it to 2..25.
        mLabelCount = count;
        mForceLabels = force;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        mAxisValueFormatter = formatter;
    }
}
