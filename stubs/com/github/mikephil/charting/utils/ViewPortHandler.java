// Replacement of MPAndroidChart 3.0 (com.github.mikephil.charting): the chart's drawing area, passed to value formatters.
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}
