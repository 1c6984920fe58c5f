/*
 * Formats chart values by truncating toward zero and printing the plain int, so 72.9 becomes "72"
 * and -1.5 becomes "-1".
 */
package app.activity.chart;

public class IntegerValueFormatter extends com.github.mikephil.charting.formatter.ValueFormatter {
    public IntegerValueFormatter(WeightYearFragment weightYearFragment) {
    }

    @Override
    public String getFormattedValue(float value) {
        return String.valueOf((int) value);
    }
}
