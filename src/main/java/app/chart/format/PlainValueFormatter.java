/*
 * Labels a value with its integer part, truncated toward zero, so 7.8 shows 7.
 */
package app.chart.format;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class PlainValueFormatter extends ValueFormatter {
    @Override
    public String getFormattedValue(float value) {
        return new StringBuilder("").append((int) value).toString();
    }
}
