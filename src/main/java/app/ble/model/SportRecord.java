package app.ble.model;

/**
 * A sport the band starts, pauses, resumes or ends (state 1 to 4), with the time it reports and
 * whether its GPS is on.
 */
public class SportRecord {
    public int startBy;
    public int hour;
    public int min;
    public int second;
    public int state;
    public int sportType;
    public int gpsState;

    @Override
    public String toString() {
        return "SportRecord{startBy=" + startBy + ", time=" + hour + ":" + min + ":" + second + ", state=" + state
                + ", sportType=" + sportType + ", gpsState=" + gpsState + "}";
    }
}
