// Replacement of MPAndroidChart 3.0 (com.github.mikephil.charting): a y axis, on the chart's left or right side.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }

    public enum YAxisLabelPosition { OUTSIDE_CHART, INSIDE_CHART }

    private final AxisDependency mAxisDependency;
    private YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;
    private float mSpacePercentTop = 10f, mZeroLineWidth = 1f;

    public YAxis(AxisDependency axis) {
        mAxisDependency = axis;
    }

    public void setPosition(YAxisLabelPosition pos) {
        mPosition = pos;
    }

    /** true: the axis starts at 0; false: its minimum follows the data again. */
    public void setStartAtZero(boolean startAtZero) {
        if (startAtZero) setAxisMinimum(0f);
        else mCustomAxisMin = false;
    }

    public void setSpaceTop(float percent) {
        mSpacePercentTop = percent;
    }

    public void setZeroLineWidth(float width) {
        mZeroLineWidth = width;
    }
}
