package app.chart.format;

import j.g.a.a.e.d_2;

public class HourFormatter extends d_2 {

    @Override
    public String a(float value) {
        // Labels 1 and multiples of 6, such as 0时, 6时, 12时; all others are blank.
        if (value == 1 || value % 6 == 0) {
            StringBuilder sb = new StringBuilder();
            sb.append((int) value).append("时");
            return sb.toString();
        } else return "";
    }

}
