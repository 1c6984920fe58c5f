// Stand-in for MPAndroidChart (com.github.mikephil.charting.components.AxisBase, not served): range, label count,
// formatter, grid and limit lines of an axis.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase extends ComponentBase {
    private ValueFormatter mValueFormatter;
    private int mGridColor = Color.GRAY;
    private float mAxisLineWidth = 1f;
    private int mAxisLineColor = Color.GRAY;
    private float mGridLineWidth = 1f;
    private DashPathEffect mGridDashPathEffect;
    private boolean mGranularityEnabled;
    private boolean mDrawLimitLinesBehindData;
    private boolean mDrawGridLinesBehindData = true;
    private int mLabelCount = 6;
    private boolean mForceLabels;
    private float mGranularity = 1f;
    private boolean mDrawGridLines = true;
    private boolean mDrawAxisLine = true;
    private boolean mDrawLabels = true;
    private final List<LimitLine> mLimitLines = new ArrayList<>();
    private boolean mCustomMin;
    private boolean mCustomMax;
    private float mAxisMinimum;
    private float mAxisMaximum;

    public ValueFormatter getValueFormatter() {
        return mValueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    /** The text drawn for an axis value: the app's formatter when it set one. */
    public String getFormattedLabel(float value) {
        if (mValueFormatter != null) {
            return mValueFormatter.getAxisLabel(value, this);
        }
        return value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
    }

    public int getGridColor() {
        return mGridColor;
    }

    public void setGridColor(int color) {
        mGridColor = color;
    }

    public void setAxisLineWidth(float width) {
        mAxisLineWidth = width;
    }

    public void setLabelCount(int count) {
        setLabelCount(count, false);
    }

    public void setLabelCount(int count, boolean force) {
        mLabelCount = Math.max(2, Math.min(25, count));
        mForceLabels = force;
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    public boolean isForceLabelsEnabled() {
        return mForceLabels;
    }

    public void setGranularity(float granularity) {
        mGranularity = granularity;
        mGranularityEnabled = true;
    }

    public float getGranularity() {
        return mGranularity;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return mDrawAxisLine;
    }

    public void setDrawLabels(boolean enabled) {
        mDrawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return mDrawLabels;
    }

    public void addLimitLine(LimitLine line) {
        mLimitLines.add(line);
    }

    public void removeAllLimitLines() {
        mLimitLines.clear();
    }

    public List<LimitLine> getLimitLines() {
        return mLimitLines;
    }

    public void setAxisMinimum(float min) {
        mCustomMin = true;
        mAxisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        mCustomMax = true;
        mAxisMaximum = max;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    /** Sets the range the chart shows: the custom bounds where given, else the data's. */
    public void calculate(float dataMin, float dataMax) {
        if (!mCustomMin) {
            mAxisMinimum = dataMin;
        }
        if (!mCustomMax) {
            mAxisMaximum = dataMax;
        }
        if (mAxisMaximum == mAxisMinimum) {
            mAxisMaximum += 1f;
        }
    }

    public void setAxisLineColor(int color) {
        mAxisLineColor = color;
    }

    public void setGridLineWidth(float width) {
        mGridLineWidth = width;
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        mGridDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public void disableGridDashedLine() {
        mGridDashPathEffect = null;
    }

    public void setGranularityEnabled(boolean enabled) {
        mGranularityEnabled = enabled;
    }

    public void setDrawLimitLinesBehindData(boolean enabled) {
        mDrawLimitLinesBehindData = enabled;
    }

    public void setDrawGridLinesBehindData(boolean enabled) {
        mDrawGridLinesBehindData = enabled;
    }

    /** Older name of setAxisMinimum. */
    public void setAxisMinValue(float min) {
        setAxisMinimum(min);
    }

    /** Older name of setAxisMaximum. */
    public void setAxisMaxValue(float max) {
        setAxisMaximum(max);
    }
}
