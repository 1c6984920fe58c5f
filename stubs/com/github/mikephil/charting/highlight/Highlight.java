// Stand-in for MPAndroidChart (com.github.mikephil.charting.highlight.Highlight, not served): which entry is selected.
package com.github.mikephil.charting.highlight;

public class Highlight {
    private final float mX;
    private final float mY;
    private final int mDataSetIndex;
    private final int mDataIndex;

    public Highlight(float x, float y, int dataSetIndex, int dataIndex) {
        mX = x;
        mY = y;
        mDataSetIndex = dataSetIndex;
        mDataIndex = dataIndex;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    public int getDataSetIndex() {
        return mDataSetIndex;
    }

    public int getDataIndex() {
        return mDataIndex;
    }
}
