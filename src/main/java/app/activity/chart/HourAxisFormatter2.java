package app.activity.chart;

import app.bluetooth.prompt.StringUtils;

public class HourAxisFormatter2 extends j.g.a.a.e.d_2 {
    public HourAxisFormatter2(WeightWeekFragment target) {
    }

    /**
     * The value is truncated toward zero before formatting, so 3.9 shows as 3.
     */
    @Override
    public String a(float value) {
        return StringUtils.formatNumber((int) value);
    }

}
