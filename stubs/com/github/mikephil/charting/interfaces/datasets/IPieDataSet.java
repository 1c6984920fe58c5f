// Stand-in for MPAndroidChart (com.github.mikephil.charting.interfaces.datasets.IPieDataSet, not served).
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

public interface IPieDataSet extends IDataSet<PieEntry> {
    float getSliceSpace();

    int getValueLineColor();

    float getValueLinePart1OffsetPercentage();

    PieDataSet.ValuePosition getYValuePosition();
}
