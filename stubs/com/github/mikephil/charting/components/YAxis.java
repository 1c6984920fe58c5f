// Stand-in for MPAndroidChart (com.github.mikephil.charting.components.YAxis, not served).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private final AxisDependency mAxisDependency;
    private boolean mDrawZeroLine;
    private float mMinWidth;

    public YAxis(AxisDependency axis) {
        mAxisDependency = axis;
    }

    public enum AxisDependency {
        LEFT, RIGHT
    }

    public void setDrawZeroLine(boolean enabled) {
        mDrawZeroLine = enabled;
    }

    public void setMinWidth(float minWidth) {
        mMinWidth = minWidth;
    }
}
