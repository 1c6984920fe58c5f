// Stand-in for MPAndroidChart (com.github.mikephil.charting.data.PieEntry, not served): one pie slice.
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {
    private String label;

    public PieEntry(float value) {
        super(0f, value);
    }

    public float getValue() {
        return getY();
    }

    public String getLabel() {
        return label;
    }
}
