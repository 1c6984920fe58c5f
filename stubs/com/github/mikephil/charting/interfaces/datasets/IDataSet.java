// Stand-in for MPAndroidChart (com.github.mikephil.charting.interfaces.datasets.IDataSet, not served).
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.Typeface;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;

public interface IDataSet<T extends Entry> {
    int getEntryCount();

    T getEntryForIndex(int index);

    String getLabel();

    int getColor();

    int getColor(int index);

    float getXMin();

    float getXMax();

    float getYMin();

    float getYMax();

    ValueFormatter getValueFormatter();

    void setValueFormatter(ValueFormatter formatter);

    boolean isDrawValuesEnabled();

    void setDrawValues(boolean enabled);

    int getValueTextColor();

    void setValueTextColor(int color);

    float getValueTextSize();

    void setValueTextSize(float size);

    Typeface getValueTypeface();

    void setValueTypeface(Typeface typeface);

    boolean isHighlightEnabled();

    void setHighlightEnabled(boolean enabled);
}
