// Stand-in for MPAndroidChart (com.github.mikephil.charting.animation.ChartAnimator, not served): handed to renderers
// only; the stand-in charts draw without animation.
package com.github.mikephil.charting.animation;

public class ChartAnimator {
}
