package app.activity.chart;

import app.bluetooth.prompt.StringUtils;

public class HourLabelFormatter extends com.github.mikephil.charting.formatter.ValueFormatter {
    public HourLabelFormatter(StepsWeekFragment fragment) {
    }

    /**
     * The value is truncated toward zero before formatting, so 13.7 is labelled as hour 13.
     */
    @Override
    public String getFormattedValue(float value) {
        return StringUtils.formatHour((int) value);
    }
}
