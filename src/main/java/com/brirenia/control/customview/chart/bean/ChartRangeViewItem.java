package com.brirenia.control.customview.chart.bean;

import java.util.List;

/**
 * Settings and data of a range chart: each x slot holds a list of ranges (low to high) and the
 * chart may shade a second range band across all slots.
 */
public class ChartRangeViewItem<T> {
    public int type;
    public List<List<T>> dataList;
    public List<Object> extraList;
    public int xCount;
    public int yCount;
    public int yMaxValue;
    public int yMinValue;
    public int yTextSize;
    public boolean enableGridDashedLine;
    public boolean highlightEnabled;
    public int itemColorId;
    public int isDrawRectangle;
    public Float ySecondRangeStart;
    public Float ySecondRangeEnd;
    public int rangeSecondBgColorId;
}
