package health.device.sdk.model;

/**
 * One alarm of the band: its date (for a one-off alarm), time, repeat days (Monday first), title,
 * vibration time and snooze switch. repeat0..6 are the days to write, repeatDay0..6 the days read.
 */
public class AlarmInfo {
    public int id;
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;
    public boolean onOff;
    public boolean repeat0, repeat1, repeat2, repeat3, repeat4, repeat5, repeat6;
    public boolean repeatDay0, repeatDay1, repeatDay2, repeatDay3, repeatDay4, repeatDay5, repeatDay6;
    public int vibrationTime;
    public String title = "";
    public boolean smallSleepOnOff;

    @Override
    public String toString() {
        return "AlarmInfo{id=" + id + ", " + year + "-" + month + "-" + day + " " + hour + ":" + minute + ", onOff=" + onOff
                + ", title=" + title + ", vibrationTime=" + vibrationTime + ", smallSleepOnOff=" + smallSleepOnOff + "}";
    }
}
