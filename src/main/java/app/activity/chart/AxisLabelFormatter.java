/*
 * Chart value formatter that truncates each float toward zero to an int and renders it through
 * StringUtils.intToString; the fragment passed to the constructor is not kept.
 */
package app.activity.chart;

import app.bluetooth.prompt.StringUtils;

public class AxisLabelFormatter extends com.github.mikephil.charting.formatter.ValueFormatter {
    public AxisLabelFormatter(WeightMonthFragment weightMonthFragment) {
    }


    @Override
    public String getFormattedValue(float value) {
        int data = (int) value;
        return StringUtils.intToString(data);
    }
}
