// Stand-in for MPAndroidChart (com.github.mikephil.charting.data.BarDataSet, not served): bar borders,
// highlight alpha and per-bar fills.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Fill;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    private float mBarBorderWidth;
    private int mBarBorderColor;
    private int mHighLightAlpha = 120;
    private List<Fill> mFills;
    private boolean mDrawFills;

    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }

    @Override
    public float getBarBorderWidth() {
        return mBarBorderWidth;
    }

    public void setBarBorderWidth(float width) {
        mBarBorderWidth = width;
    }

    @Override
    public int getBarBorderColor() {
        return mBarBorderColor;
    }

    public void setBarBorderColor(int color) {
        mBarBorderColor = color;
    }

    public void setHighLightAlpha(int alpha) {
        mHighLightAlpha = alpha;
    }

    public void setFills(List<Fill> fills) {
        mFills = fills;
    }

    /** The app's fork: colour each bar from the fills instead of the set colour. */
    public void setDrawFills(boolean enabled) {
        mDrawFills = enabled;
    }

    @Override
    public int getColor(int index) {
        if (mDrawFills && mFills != null && !mFills.isEmpty()) {
            return mFills.get(index % mFills.size()).getColor();
        }
        return super.getColor(index);
    }
}
