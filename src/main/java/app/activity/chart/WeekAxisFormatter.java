/*
 * Labels the month axis of StepsDetailMonthFragment only at day 1 and at multiples of 7. Values
 * are truncated, so 21.9 shows "21" and 0 shows "0".
 */
package app.activity.chart;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class WeekAxisFormatter extends ValueFormatter {
        public WeekAxisFormatter(StepsDetailMonthFragment fragment) {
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
