// Stand-in for MPAndroidChart (com.github.mikephil.charting.components.XAxis, not served).
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    private XAxisPosition mPosition = XAxisPosition.TOP;
    private boolean mAvoidFirstLastClipping;
    private boolean mLabelsInsideContent;
    private int mVisibleSlotCount;

    public XAxisPosition getPosition() {
        return mPosition;
    }

    public void setPosition(XAxisPosition position) {
        mPosition = position;
    }

    public enum XAxisPosition {
        TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE
    }

    public void setAvoidFirstLastClipping(boolean enabled) {
        mAvoidFirstLastClipping = enabled;
    }

    /** The app's fork: keeps the first and last labels inside the content area. */
    public void setLabelsInsideContent(boolean enabled) {
        mLabelsInsideContent = enabled;
    }

    /** The app's fork: how many x slots the axis is laid out for. */
    public void setVisibleSlotCount(int count) {
        mVisibleSlotCount = count;
    }
}
