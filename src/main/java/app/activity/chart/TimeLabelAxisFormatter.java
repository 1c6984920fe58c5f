/*
 * Formats an axis value by truncating the float to an int and passing it to
 * StringUtils.formatNumber.
 */
package app.activity.chart;

import app.bluetooth.prompt.StringUtils;

public class TimeLabelAxisFormatter extends com.github.mikephil.charting.formatter.ValueFormatter {
    public TimeLabelAxisFormatter(CheckDistanceMonthFragment target) {
    }

    @Override
    public String getFormattedValue(float value) {
        return StringUtils.formatNumber((int) value);
    }

}
