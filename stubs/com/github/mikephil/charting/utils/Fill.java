// Stand-in for MPAndroidChart (com.github.mikephil.charting.utils.Fill, not served): a bar fill colour.
package com.github.mikephil.charting.utils;

public class Fill {
    private final int mColor;

    public Fill(int color) {
        mColor = color;
    }

    public int getColor() {
        return mColor;
    }
}
