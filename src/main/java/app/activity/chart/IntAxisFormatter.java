/*
 * Formats chart axis values as whole numbers through StringUtils.formatNumber.
 */
package app.activity.chart;

import com.github.mikephil.charting.formatter.ValueFormatter;

import app.bluetooth.prompt.StringUtils;

public class IntAxisFormatter extends ValueFormatter {
    public IntAxisFormatter(WeightYearFragment weightYearFragment) {
    }

    @Override
    public String getFormattedValue(float value) {
        // The int cast truncates toward zero, so 2.9 becomes 2 and -2.9 becomes -2.
        return StringUtils.formatNumber((int) value);
    }
}
