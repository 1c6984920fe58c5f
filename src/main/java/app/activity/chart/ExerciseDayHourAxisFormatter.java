/*
 * Labels an hourly x axis every six hours. 0.5, 6.5, 12.5 and so on map to values[0], values[1]
 * and onward; any other value, or an index past the list, gets an empty string.
 */
package app.activity.chart;

import java.util.ArrayList;

public class ExerciseDayHourAxisFormatter extends com.github.mikephil.charting.formatter.ValueFormatter {
    public final ArrayList values;

    public ExerciseDayHourAxisFormatter(ExerciseDayFragment fragment, ArrayList values2) {
        this.values = values2;
    }

    @Override
    public String getFormattedValue(float value) {
        int size;
        if ((((double) value) - 0.5d) % 6.0d != 0.0d || (size = (int) ((value - 0.5f) / 6.0f)) >= this.values.size()) {
            return "";
        }
        return (String) this.values.get(size);
    }
}
