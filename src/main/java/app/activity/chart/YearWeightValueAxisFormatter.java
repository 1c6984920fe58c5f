/*
 * Axis label formatter that truncates each value to an int and formats it with
 * StringUtils.formatInt for the weight axis labels.
 */
package app.activity.chart;

import app.bluetooth.prompt.StringUtils;
import com.github.mikephil.charting.formatter.ValueFormatter;

public class YearWeightValueAxisFormatter extends ValueFormatter {
    public YearWeightValueAxisFormatter(WeightYearNewFragment fragment) {
    }

    @Override
    public String getFormattedValue(float value) {
        return StringUtils.formatInt((int) value);
    }
}
