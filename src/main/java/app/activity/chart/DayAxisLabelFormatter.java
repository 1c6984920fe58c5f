/*
 * Formats axis values by truncating them to int and showing the number only for multiples of 7 (0,
 * 7, 14…) and for 1.
 */
package app.activity.chart;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Custom label formatter for day show.
 */
public class DayAxisLabelFormatter extends ValueFormatter {

    public DayAxisLabelFormatter(ExerciseMonthFragment exerciseMonthFragment) {

    }
    @Override
    public String getFormattedValue(float value) {
        if (((int) value) % 7 == 0) {
            return String.valueOf((int) value);
        }
        if ((int) value == 1) {
            return "1";
        }
        return "";
    }
}
