/*
 * Formats each axis value as an hour label, truncating the float to an int before the shared hour
 * formatter.
 */
package app.activity.chart;

import app.bluetooth.prompt.StringUtils;

public class HourAxisFormatter extends com.github.mikephil.charting.formatter.ValueFormatter {
    public HourAxisFormatter(WeightActivityWeekFragment weightActivityWeekFragment) {
    }

    @Override
    public String getFormattedValue(float value) {
        return StringUtils.formatHour((int) value);
    }
}
