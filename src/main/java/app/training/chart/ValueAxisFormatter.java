/*
 * Renders each axis value as an integer string: the float is truncated toward zero, then formatted
 * by StringUtils.formatInt.
 */
package app.training.chart;

import app.bluetooth.prompt.StringUtils;
import com.github.mikephil.charting.formatter.ValueFormatter;

public class ValueAxisFormatter extends ValueFormatter {

    public ValueAxisFormatter(TrainStatMonthFragment trainStatMonthFragment) {
    }

    @Override
    public String getFormattedValue(float value) {
        return StringUtils.formatInt((int) value);
    }
}
