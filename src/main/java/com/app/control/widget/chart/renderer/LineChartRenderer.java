package com.app.control.widget.chart.renderer;

import com.github.mikephil.charting.charts.LineChart;

/**
 * The line renderer a line chart is given again after its data is set (the sleep blood oxygen
 * chart), built from the chart's own animator and view port.
 */
public class LineChartRenderer extends com.github.mikephil.charting.renderer.LineChartRenderer {

    public LineChartRenderer(LineChart chart) {
        super(chart, chart.getAnimator(), chart.getViewPortHandler());
    }
}
