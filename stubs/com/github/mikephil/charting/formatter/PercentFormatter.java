// Stand-in for MPAndroidChart (com.github.mikephil.charting.formatter.PercentFormatter, not served): one decimal and
// a percent sign.
package com.github.mikephil.charting.formatter;

import java.util.Locale;

public class PercentFormatter extends ValueFormatter {
    @Override
    public String getFormattedValue(float value) {
        return String.format(Locale.getDefault(), "%.1f %%", value);
    }
}
