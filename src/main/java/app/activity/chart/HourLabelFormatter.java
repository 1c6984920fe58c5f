package app.activity.chart;

import app.bluetooth.prompt.StringUtils;

public class HourLabelFormatter extends j.g.a.a.e.d_2 {
    public HourLabelFormatter(StepsWeekFragment fragment) {
    }

    /**
     * The value is truncated toward zero before formatting, so 13.7 is labelled as hour 13.
     */
    @Override
    public String a(float value) {
        return StringUtils.formatHour((int) value);
    }
}
