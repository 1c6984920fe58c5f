package app.chart.config;

import j.g.a.a.e.d_2;

public class MinuteFormatter extends d_2 {

    public MinuteFormatter(BarChartHelper helper) {
    }

    @Override
    public String a(float value) {

        // The value is in minutes: 2.5 gives 150 seconds, printed as 2'30''.
        float f = value * 60;
        StringBuilder sb = new StringBuilder();

        sb.append((int) (f / 60)).append("'");
        sb.append((int) (f % 60)).append("''");
        return sb.toString();
    }
}
