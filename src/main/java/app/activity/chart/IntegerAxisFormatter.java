/*
 * Chart label formatter that truncates each axis value toward zero, so 12.9 shows as 12 and -0.5
 * as 0.
 */
package app.activity.chart;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class IntegerAxisFormatter extends ValueFormatter {
    public IntegerAxisFormatter(WeightYearNewFragment fragment) {
    }

    @Override
    public String getFormattedValue(float value) {
        return String.valueOf((int) value);
    }
}
