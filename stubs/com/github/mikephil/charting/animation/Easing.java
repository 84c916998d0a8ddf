// Replacement of MPAndroidChart 3.0 (com.github.mikephil.charting): easing choices for chart animations.
package com.github.mikephil.charting.animation;

public class Easing {
    public enum EasingOption { Linear, EaseInOutElastic }
}
