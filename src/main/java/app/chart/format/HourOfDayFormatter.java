package app.chart.format;

import j.g.a.a.e.d_2;

public class HourOfDayFormatter extends d_2 {
    @Override
    public String a(float value) {
        // axis starts at 8 o'clock
        return (int) value + 8 + ":00";
    }
}
