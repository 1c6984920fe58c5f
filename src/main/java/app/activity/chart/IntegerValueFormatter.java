package app.activity.chart;

public class IntegerValueFormatter extends j.g.a.a.e.d_2 {
    public IntegerValueFormatter(WeightYearFragment weightYearFragment) {
    }

    /**
     * Truncates toward zero. Example: 72.8 becomes "72".
     */
    @Override
    public String a(float value) {
        return String.valueOf((int) value);
    }
}
