/*
 * Labels day x values, showing only day 1 and multiples of 15.
 */
package app.chart.format;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class DayFormatter extends ValueFormatter {

    @Override
    public String getFormattedValue(float value) {
        // For 1 to 31 this yields 1日, 15日 and 30日. Other values get an empty label.
        if (value == 1 || value % 15 == 0) {
            StringBuilder sb = new StringBuilder();
            sb.append((int) value).append("日");
            return sb.toString();
        } else return "";
    }

}
