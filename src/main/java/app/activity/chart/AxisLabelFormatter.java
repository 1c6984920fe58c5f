package app.activity.chart;

import app.bluetooth.prompt.StringUtils;

public class AxisLabelFormatter extends j.g.a.a.e.d_2 {
    public AxisLabelFormatter(WeightMonthFragment weightMonthFragment) {
    }


    /**
     * The cast truncates toward zero. Example: 64.7 becomes "64".
     */
    @Override
    public String a(float value) {
        int data = (int) value;
        return StringUtils.intToString(data);
    }
}
