/*
 * Formats axis values for StepsDetailMonthFragment as whole numbers through
 * StringUtils.formatNumber, truncating any fraction, so 12.9 becomes 12.
 */
package app.activity.chart;

import com.github.mikephil.charting.formatter.ValueFormatter;

import app.bluetooth.prompt.StringUtils;

public class DurationAxisFormatter extends ValueFormatter {
        public DurationAxisFormatter(StepsDetailMonthFragment fragment) {
        }

        @Override
        public String getFormattedValue(float value) {
            int minute = (int) value;
            return StringUtils.formatNumber(minute);
        }
    }
