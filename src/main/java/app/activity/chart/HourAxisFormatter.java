package app.activity.chart;

import app.bluetooth.prompt.StringUtils;

/**
 * Truncates the axis position to an int and formats it as an hour. The fragment argument is not
 * kept.
 */
public class HourAxisFormatter extends j.g.a.a.e.d_2 {
    public HourAxisFormatter(WeightWeekFragment2 weightWeekFragment2) {
    }

    @Override
    public String a(float value) {
        return StringUtils.formatHour((int) value);
    }
}
