/*
 * Turns an x value into an hour label; for example, 5.7 truncates to 5 and becomes 13:00.
 */
package app.chart.format;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class HourOfDayFormatter extends ValueFormatter {
    @Override
    public String getFormattedValue(float value) {
        // axis starts at 8 o'clock
        return (int) value + 8 + ":00";
    }
}
