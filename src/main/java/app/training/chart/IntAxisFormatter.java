/*
 * Formats chart axis values by truncating each float toward zero and formatting the result with
 * StringUtils.formatInt.
 */
package app.training.chart;

import app.bluetooth.prompt.StringUtils;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class IntAxisFormatter extends ValueFormatter {
    public IntAxisFormatter(WeekStatFragment weekStatFragment) {
    }

    @Override
    public String getFormattedValue(float value) {
        return StringUtils.formatInt((int) value);
    }

}
