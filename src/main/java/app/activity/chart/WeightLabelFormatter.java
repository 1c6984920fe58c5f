/*
 * Labels only day 1 and every seventh day on the month axis, so 1, 7, 14, 21 and 28 show and all
 * other values get empty text. A value of 0 also shows, because 0 % 7 is 0.
 */
package app.activity.chart;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class WeightLabelFormatter extends ValueFormatter {
    public WeightLabelFormatter(WeightMonthNewFragment fragment) {
    }

    @Override
    public String getFormattedValue(float value) {
        int index = (int) value;
        if (index % 7 == 0) {
            return String.valueOf(index);
        }
        if (index == 1) {
            return "1";
        }
        return "";
    }
}
