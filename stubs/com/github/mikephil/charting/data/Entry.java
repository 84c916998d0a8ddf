// Replacement of MPAndroidChart 3.0 (com.github.mikephil.charting): one point of a data set, x and y.
package com.github.mikephil.charting.data;

public class Entry {
    private float x, y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
