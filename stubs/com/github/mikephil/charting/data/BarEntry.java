// Stand-in for MPAndroidChart (com.github.mikephil.charting.data.BarEntry, not served). In the fork the
// app was built with, a bar spans from its y value to a second end (0 unless set), or is made of
// segments given by their starts and ends.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    private float[] segmentStarts;
    private float[] segmentEnds;
    private float rangeEnd;
    private boolean drawRangeBackground;
    private boolean drawStacked;

    public BarEntry(float x, float y) {
        super(x, y);
    }

    public BarEntry(float x, float[] segmentStarts, float[] segmentEnds) {
        super(x, max(segmentEnds));
        this.segmentStarts = segmentStarts;
        this.segmentEnds = segmentEnds;
    }

    public float[] getSegmentStarts() {
        return segmentStarts;
    }

    public float[] getSegmentEnds() {
        return segmentEnds;
    }

    public float getRangeEnd() {
        return rangeEnd;
    }

    public void setRangeEnd(float rangeEnd) {
        this.rangeEnd = rangeEnd;
    }

    /** The app's fork: the entry is drawn on a chart that shades its y range. */
    public void setDrawRangeBackground(boolean enabled) {
        drawRangeBackground = enabled;
    }

    /** The app's fork: the entry belongs to a stacked bar chart. */
    public void setDrawStacked(boolean enabled) {
        drawStacked = enabled;
    }

    private static float max(float[] values) {
        float max = 0f;
        for (float v : values) {
            max = Math.max(max, v);
        }
        return max;
    }
}
