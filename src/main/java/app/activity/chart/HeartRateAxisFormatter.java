/*
 * Labels a month's day axis sparsely. Index 1 and multiples of 7 get their number and every other
 * index gets an empty string, so 1, 7, 14, 21 and 28 show, as does 0 if it occurs.
 */
package app.activity.chart;

public class HeartRateAxisFormatter extends com.github.mikephil.charting.formatter.ValueFormatter {

    public HeartRateAxisFormatter(HeartRateMonthFragment heartRateMonthFragment) {
    }

    @Override
    public String getFormattedValue(float value) {
        int index = (int) value;
        String result = "";
        if (index % 7 == 0) {
            result = String.valueOf(index);
        } else if (index == 1) {
            result = "1";
        }
        return result;
    }
}
