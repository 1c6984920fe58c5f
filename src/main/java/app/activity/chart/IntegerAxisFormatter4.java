package app.activity.chart;

import app.bluetooth.prompt.StringUtils;

/**
 * Axis values are truncated toward zero before formatting, so 4.9 shows as 4.
 */
public class IntegerAxisFormatter4 extends j.g.a.a.e.d_2 {
    public IntegerAxisFormatter4(WeightWeekFragment fragment) {
    }

    @Override
    public String a(float value) {
        return StringUtils.formatInt((int) value);
    }
}
