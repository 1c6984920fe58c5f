/*
 * Labels a day axis only at 1 and at multiples of 7, for example 1, 7, 14, 21 and 28. A value of 0
 * also shows "0", and every other value gets an empty label.
 */
package app.activity.chart;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class WeekAxisLabelFormatter extends ValueFormatter {

    public WeekAxisLabelFormatter(WeightMonthNewFragment fragment) {
    }

    @Override
    public String getFormattedValue(float value) {
        int intValue = (int) value;
        int i = intValue % 7;
        if (i == 0) {
            return String.valueOf(intValue);
        }
        if (intValue == 1) {
            return String.valueOf("1");
        }
        return "";
    }
}
