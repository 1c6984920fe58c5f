/*
 * Formats an x-axis value by truncating it to an int and passing it to StringUtils.formatNumber.
 */
package app.activity.chart;

import app.bluetooth.prompt.StringUtils;

public class TimeAxisFormatter extends com.github.mikephil.charting.formatter.ValueFormatter {
    public TimeAxisFormatter(ExerciseDayFragment target) {
    }

    @Override
    public String getFormattedValue(float x) {
        return StringUtils.formatNumber((int) x);
    }

}
