/*
 * Labels a per-day chart axis sparsely: values divisible by 7, including 0, and the value 1 show
 * their truncated number, and every other value gets an empty label.
 */
package app.training.chart;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class IntervalAxisFormatter extends ValueFormatter {
    public IntervalAxisFormatter(TrainStatMonthFragment trainStatMonthFragment) {
    }

    @Override
    public String getFormattedValue(float value) {
        int valueInt = (int) value;

        if (valueInt % 7 == 0) {
            return String.valueOf(valueInt);
        } else if (valueInt == 1) {
            return "1";
        } else {
            return "";
        }
    }
}
