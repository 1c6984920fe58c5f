package app.chart.format;

import j.g.a.a.e.d_2;

/**
 * Truncates like IntValueFormatter, so 7.8 becomes "7".
 */
public class PlainValueFormatter extends d_2 {
    @Override
    public String a(float value) {
        return new StringBuilder("").append((int) value).toString();
    }
}
