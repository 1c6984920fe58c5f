/*
 * Formats a value as its integer part, truncating toward zero, so 3.9 gives 3 and -2.7 gives -2.
 */
package app.chart.format;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class IntValueFormatter extends ValueFormatter {
    @Override
    public String getFormattedValue(float value) {
        StringBuilder builder = new StringBuilder();
        builder.append((int) value).append("");
        return builder.toString();
    }
}
