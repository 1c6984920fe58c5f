/*
 * Formats x-axis labels for a sleep chart whose x values count minutes from startTime. Index 0
 * gets the start label and the last index of the fragment's sleepLevelArray gets the end label.
 * Any other whole value is labeled with its time only when that time equals startDate to the
 * millisecond; all other values get an empty label.
 */
package app.activity.chart;

import java.util.Date;

import app.bluetooth.prompt.CommonUtil;

public class DateAxisFormatter extends com.github.mikephil.charting.formatter.ValueFormatter {

    public final RegularSleepDayFragment chart;
    public final String startLabel;
    public final String endLabel;
    public final org.joda.time.DateTime startTime;
    public final Date startDate;

    public DateAxisFormatter(RegularSleepDayFragment chart, String startLabel, String endLabel, org.joda.time.DateTime startTime, Date startDate) {
        super();
        this.chart = chart;
        this.startLabel = startLabel;
        this.endLabel = endLabel;
        this.startTime = startTime;
        this.startDate = startDate;
    }

    @Override
    public String getFormattedValue(float value) {
        // Fractional values skip every branch and fall through to the empty label.
        boolean isInteger = (value % 1 == 0);
        if (isInteger) {
            if (value == 0) {
                return startLabel;
            }
            if (value == chart.sleepLevelArray.size() - 1) {
                return endLabel;
            }
            int minute = (int) value;
            Date itemDate = startTime.plusMinutes(minute).toDate();
            if (startDate.equals(itemDate)) {
                return CommonUtil.formatTimeSimple(itemDate, chart.getContext());
            }
        }
        return "";
    }
}
