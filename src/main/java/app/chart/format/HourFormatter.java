/*
 * Labels hour x values, showing only hour 1 and multiples of 6.
 */
package app.chart.format;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class HourFormatter extends ValueFormatter {

    @Override
    public String getFormattedValue(float value) {
        // For 1 to 24 this shows 1时, 6时, 12时, 18时 and 24时. Other values are blank.
        if (value == 1 || value % 6 == 0) {
            StringBuilder sb = new StringBuilder();
            sb.append((int) value).append("时");
            return sb.toString();
        } else return "";
    }

}
