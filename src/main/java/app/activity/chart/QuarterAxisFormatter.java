/*
 * Labels an axis only at its quarter points. Each value within 1 of 0, range/4, range*2/4 or
 * range*3/4 (integer division) gets the matching label. labels must hold at least four Strings.
 */
package app.activity.chart;

import java.util.ArrayList;

public class QuarterAxisFormatter extends com.github.mikephil.charting.formatter.ValueFormatter {
    public final int range;
    public final ArrayList labels;

    public QuarterAxisFormatter(ExerciseDayFragment target, int range, ArrayList labels) {
        this.range = range;
        this.labels = labels;
    }

    @Override
    public String getFormattedValue(float value) {
        if (value >= range) {
            return "";
        }
        if (value == 0) {
            return (String) labels.get(0);
        } else if (Math.abs(value - (range / 4)) < 1) {
            return (String) labels.get(1);
        } else if (Math.abs(value - (range * 2 / 4)) < 1) {
            return (String) labels.get(2);
        } else if (Math.abs(value - (range * 3 / 4)) < 1) {
            return (String) labels.get(3);
        }
        return "";
    }
}
