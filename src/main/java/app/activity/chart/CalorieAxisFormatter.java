package app.activity.chart;

import app.bluetooth.prompt.StringUtils;

/**
 * Integer labels for the calorie axis. The constructor argument is not kept.
 */
public class CalorieAxisFormatter extends j.g.a.a.e.d_2 {

    public CalorieAxisFormatter(DynamicConsumptionWeekFragment dynamicConsumptionWeekFragment) {
    }

    @Override
    public String a(float value) {
        // The value is truncated, not rounded, before formatting: 1234.9 gives 1234.
        return StringUtils.formatInteger((int) value);
    }
}
