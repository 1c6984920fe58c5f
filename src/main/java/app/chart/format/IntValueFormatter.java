package app.chart.format;

import j.g.a.a.e.d_2;

/**
 * Truncates toward zero, so 2.9 shows as "2" and -2.9 as "-2".
 */
public class IntValueFormatter extends d_2 {
    @Override
    public String a(float value) {
        StringBuilder builder = new StringBuilder();
        builder.append((int) value).append("");
        return builder.toString();
    }
}
