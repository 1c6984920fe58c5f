package cn.galvilio.icdevicemanager.model.data;

/**
 * One uninterrupted stretch of a session: its length in seconds and its jumps.
 */
public class ICSkipFreqData {
    public int duration;
    public int skip_count;

    @Override
    public String toString() {
        return "ICSkipFreqData{duration=" + duration + ", skip_count=" + skip_count + "}";
    }
}
