/*
 * Formats a chart axis value by truncating it to an int, so 12.9 becomes 12, and then passing it
 * through StringUtils.formatNumber.
 */
package app.activity.chart;

import app.bluetooth.prompt.StringUtils;
import com.github.mikephil.charting.formatter.ValueFormatter;

public class MonthBodyFatValueAxisFormatter extends ValueFormatter {

    public MonthBodyFatValueAxisFormatter(WeightMonthNewFragment fragment) {
    }

    @Override
    public String getFormattedValue(float value) {
        return StringUtils.formatNumber((int) value);
    }
}
