package app.activity.chart;

import app.bluetooth.prompt.StringUtils;

public class TimeLabelAxisFormatter extends j.g.a.a.e.d_2 {
    public TimeLabelAxisFormatter(CheckDistanceMonthFragment target) {
    }

    /**
     * The value is truncated toward zero before formatting, so 9.99 shows as 9.
     */
    @Override
    public String a(float value) {
        return StringUtils.formatNumber((int) value);
    }

}
