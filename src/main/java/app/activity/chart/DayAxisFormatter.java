/*
 * Labels the month chart's x axis only at 1 and at multiples of 7, for example 1, 7, 14, 21 and
 * 28.
 */
package app.activity.chart;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class DayAxisFormatter extends ValueFormatter {
        public DayAxisFormatter(DynamicConsumptionMonthFragment fragment) {
        }

        @Override
        public String getFormattedValue(float value) {
            // Fractions are truncated, so 7.6 is labelled "7" and 3.0 gets an empty label.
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
