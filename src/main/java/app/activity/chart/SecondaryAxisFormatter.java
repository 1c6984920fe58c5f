/*
 * Labels the month chart's x axis for HourlyActivityMonthFragment only at day 1 and at multiples
 * of 7. Values are truncated first, so 14.5 shows "14".
 */
package app.activity.chart;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class SecondaryAxisFormatter extends ValueFormatter {
        public SecondaryAxisFormatter(HourlyActivityMonthFragment fragment) {
        }

        @Override
        public String getFormattedValue(float value) {
            int dayValue = (int) value;
            if (dayValue % 7 == 0) {
                return String.valueOf(dayValue);
            }
            if (dayValue == 1) {
                return "1";
            }
            return "";
        }
    }
