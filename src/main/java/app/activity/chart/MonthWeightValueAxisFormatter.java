/*
 * Axis label formatter that truncates the value to an int and passes it to StringUtils.formatInt
 * for the label text.
 */
package app.activity.chart;

import app.bluetooth.prompt.StringUtils;
import com.github.mikephil.charting.formatter.ValueFormatter;

public class MonthWeightValueAxisFormatter extends ValueFormatter {
    public MonthWeightValueAxisFormatter(WeightMonthNewFragment fragment) {
    }

    @Override
    public String getFormattedValue(float value) {
        return StringUtils.formatInt((int) value);
    }
}
