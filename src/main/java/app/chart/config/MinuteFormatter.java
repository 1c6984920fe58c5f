/*
 * Formats a bar value given in minutes as minutes and seconds marks.
 */
package app.chart.config;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class MinuteFormatter extends ValueFormatter {

    public MinuteFormatter(BarChartHelper helper) {
    }

    @Override
    public String getFormattedValue(float value) {

        // Example: 2.5 gives f = 150, so 150/60 = 2 and 150%60 = 30, which returns 2'30''.
        float f = value * 60;
        StringBuilder sb = new StringBuilder();

        sb.append((int) (f / 60)).append("'");
        sb.append((int) (f % 60)).append("''");
        return sb.toString();
    }
}
