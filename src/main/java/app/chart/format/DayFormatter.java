package app.chart.format;

import j.g.a.a.e.d_2;

public class DayFormatter extends d_2 {

    @Override
    public String a(float value) {
        // Labels day 1 and multiples of 15, such as 1日, 15日, 30日; all others are blank.
        if (value == 1 || value % 15 == 0) {
            StringBuilder sb = new StringBuilder();
            sb.append((int) value).append("日");
            return sb.toString();
        } else return "";
    }

}
