package app.activity.chart;

public class WeekLabelFormatter extends j.g.a.a.e.d_2 {
    public WeekLabelFormatter(WeightMonthFragment weightMonthFragment) {

    }

    @Override
    public String a(float value) {
        // Truncates value, then labels only multiples of seven plus 1, e.g. 0, 1, 7, 14.
        int index = (int) value;
        if (index % 7 == 0) {
            return String.valueOf(index);
        }
        if (index == 1) {
            return "1";
        }

        return "";
    }
}
