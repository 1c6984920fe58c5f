/*
 * Labels a day axis only at multiples of 7 and at 1, after truncating the value: 14.0 gives "14",
 * 15.0 gives "".
 */
package app.activity.chart;

public class DistanceMonthDayAxisFormatter extends com.github.mikephil.charting.formatter.ValueFormatter {
    public DistanceMonthDayAxisFormatter(CheckDistanceMonthFragment target) {
    }

    @Override
    public String getFormattedValue(float value) {
        int intValue = (int) value;
        if (intValue % 7 == 0) {
            return String.valueOf(intValue);
        } else if (intValue == 1) {
            return "1";
        }
        return "";
    }
}
