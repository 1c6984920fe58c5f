package bracelet.bean;

/**
 * One alarm sent to a Lite band: time, id and repeat flags (bit 7 on, bits 6..0 the days).
 */
public class AlarmData {
    public int id;
    public int hour;
    public int minute;
    public int repeat;

    public void setRepeat(int repeat) {
        this.repeat = repeat;
    }

    @Override
    public String toString() {
        return "AlarmData{id=" + id + ", " + hour + ":" + minute + ", repeat=" + repeat + "}";
    }
}
