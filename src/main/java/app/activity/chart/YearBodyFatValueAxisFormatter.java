/*
 * Formats y-axis values of WeightYearNewFragment as integers with StringUtils.formatNumber,
 * dropping fractions, so 22.8 becomes 22.
 */
package app.activity.chart;

import com.github.mikephil.charting.formatter.ValueFormatter;

import app.bluetooth.prompt.StringUtils;

public class YearBodyFatValueAxisFormatter extends ValueFormatter {
    public YearBodyFatValueAxisFormatter(WeightYearNewFragment fragment) {
    }

    @Override
    public String getFormattedValue(float value) {
        int i = (int)value;

        return StringUtils.formatNumber(i);
    }
}
