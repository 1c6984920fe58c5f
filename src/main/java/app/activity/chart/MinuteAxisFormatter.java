/*
 * Turns axis values of DynamicConsumptionMonthFragment into numbers by truncating to int and
 * calling StringUtils.formatNumber, so 45.7 becomes 45 before formatting.
 */
package app.activity.chart;

import com.github.mikephil.charting.formatter.ValueFormatter;

import app.bluetooth.prompt.StringUtils;

public class MinuteAxisFormatter extends ValueFormatter {
        public MinuteAxisFormatter(DynamicConsumptionMonthFragment fragment) {
        }

        @Override
        public String getFormattedValue(float value) {
            int minute = (int) value;
            return StringUtils.formatNumber(minute);
        }
    }
