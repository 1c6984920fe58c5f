/*
 * X-axis formatter that labels index 1 and every index divisible by seven (0, 7, 14, 21, 28) and
 * leaves the rest blank.
 */
package app.activity.chart;

public class WeekLabelFormatter extends com.github.mikephil.charting.formatter.ValueFormatter {
    public WeekLabelFormatter(WeightMonthFragment weightMonthFragment) {

    }

    @Override
    public String getFormattedValue(float value) {
        // The value is truncated, so 6.9 becomes 6 and gets no label.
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
