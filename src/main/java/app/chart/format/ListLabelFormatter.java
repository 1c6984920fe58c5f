/*
 * Maps 1-based x values to week-day labels built once at construction.
 */
package app.chart.format;

import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.WeekDayLabel;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public class ListLabelFormatter extends ValueFormatter {

    public final List<WeekDayLabel> labels;

    public ListLabelFormatter() {
        labels = CommonUtil.buildWeekDays();
    }

    @Override
    public String getFormattedValue(float value) {
        // Value 1 reads the first label and value n reads the nth. Values above the list size get
        // an empty string.
        if (value <= labels.size()) return labels.get((int) (value - 1)).week;
        return "";
    }

}
