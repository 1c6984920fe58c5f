/*
 * Right-axis labels for the weekly weight chart. Each value is cast to int, so 72.9 shows as 72.
 */
package app.activity.chart;

import app.bluetooth.prompt.StringUtils;

public class WeekWeightValueAxisFormatter extends com.github.mikephil.charting.formatter.ValueFormatter {
    public WeekWeightValueAxisFormatter(WeightWeekFragment fragment) {
    }

    @Override
    public String getFormattedValue(float value) {
        return StringUtils.formatInt((int) value);
    }
}
