package com.brirenia.control.customview.chart.bean;

import app.chart.model.CircleItem;

/**
 * Settings and data of a bar or line chart, as the chart helpers take them (CircleItem), plus
 * the average lines of the trend charts and the bar to highlight.
 */
public class ChartViewItem<T> extends CircleItem<T> {
    public boolean drawHistoryAvgLine;
    /** Height of the history average line as a fraction of yMaxValue. */
    public float drawHistoryAvgLineValue;
    public int historyAvgLineColor;
    public boolean drawCurrentAvgLine;
    public float drawCurrentAvgLineValue;
    /** The bar highlighted from the start. */
    public int highLightIndex;
}
