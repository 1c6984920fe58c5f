package app.ble.bean;

/** Live heart rate, blood pressure (systolic, diastolic) and blood oxygen. */
public class HeartRateData {
    public int hr;
    public int ssValue;
    public int fzValue;
    public int obValue;

    @Override
    public String toString() {
        return "HeartRateData{hr=" + hr + ", ssValue=" + ssValue + ", fzValue=" + fzValue + ", obValue=" + obValue + "}";
    }
}
