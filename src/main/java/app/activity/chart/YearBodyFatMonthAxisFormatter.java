/*
 * Formats a month axis value by truncating it to an int and printing it as a plain number, so 3.7
 * becomes "3".
 */
package app.activity.chart;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class YearBodyFatMonthAxisFormatter extends ValueFormatter {

    public YearBodyFatMonthAxisFormatter(WeightYearNewFragment fragment) {
    }

    @Override
    public String getFormattedValue(float value) {
        return String.valueOf((int) value);
    }
}
