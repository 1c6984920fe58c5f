package app.activity.chart;

import app.bluetooth.prompt.StringUtils;

public class ValueAxisFormatter extends j.g.a.a.e.d_2 {
    public ValueAxisFormatter(DistanceWeekFragment distanceWeekFragment) {
    }

    /**
     * The cast truncates toward zero. Example: 12.9 becomes "12".
     */
    @Override
    public String a(float value) {
        int data = (int) value;
        return StringUtils.intToString(data);
    }
}
