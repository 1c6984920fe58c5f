package cn.galvilio.icdevicemanager.model.data;

import cn.galvilio.icdevicemanager.model.other.ICConstant;

import java.util.List;

/**
 * One skipping report of a rope: live while isStabilized is false, the session result once it is
 * true. time is the session start in seconds since 1970.
 */
public class ICSkipData {
    public ICConstant.ICSkipMode mode;
    public int setting;
    public long time;
    public int elapsed_time;
    public int skip_count;
    public double calories_burned;
    public double fat_burn_efficiency;
    public boolean isStabilized;
    public int avg_freq;
    public int fastest_freq;
    public List<ICSkipFreqData> freqs;

    @Override
    public String toString() {
        return "ICSkipData{mode=" + mode + ", setting=" + setting + ", time=" + time + ", elapsed_time=" + elapsed_time
                + ", skip_count=" + skip_count + ", calories_burned=" + calories_burned + ", fat_burn_efficiency="
                + fat_burn_efficiency + ", isStabilized=" + isStabilized + ", avg_freq=" + avg_freq
                + ", fastest_freq=" + fastest_freq + ", freqs=" + freqs + "}";
    }
}
