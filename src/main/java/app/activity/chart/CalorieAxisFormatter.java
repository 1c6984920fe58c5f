/*
 * Formats chart axis values as whole numbers, casting the float to int first, so 2.9 shows as 2.
 */
package app.activity.chart;

import app.bluetooth.prompt.StringUtils;

public class CalorieAxisFormatter extends com.github.mikephil.charting.formatter.ValueFormatter {

    public CalorieAxisFormatter(DynamicConsumptionWeekFragment dynamicConsumptionWeekFragment) {
    }

    @Override
    public String getFormattedValue(float value) {
        return StringUtils.formatInteger((int) value);
    }
}
