/*
 * Maps the x values 0.5, 6.5, 12.5 and so on to entries 0, 1, 2 and so on of the given label list,
 * so 12.5 gives entry 2.
 */
package app.activity.chart;

import java.util.List;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class LabelListFormatter extends ValueFormatter {

    public final List labels;

    public LabelListFormatter(AllDayHeartRateDayFragment fragment, List weStrs) {
        labels = weStrs;
    }

    @Override
    public String getFormattedValue(float value) {
        // labels only at x = 0.5, 6.5, 12.5, ...
        if ((value - 0.5) % 6 == 0) {
            // Positions past the end of the list get an empty label, as do all other x values.
            int position = (int) ((value - 0.5f) / 6);
            if (position < labels.size()) {
                return (String) labels.get(position);
            }
        }
        return "";
    }
}
