package com.brirenia.control.customview.chart.bean;

/**
 * Settings and data of a line chart; the same fields as a bar chart's.
 */
public class ChartLineViewItem<T> extends ChartViewItem<T> {
}
