package com.hb.devices.bo.jump;

/**
 * Live state of a jump-rope session as the rope reports it: sport type (3000 free, 3001 count,
 * 3002 time), its target, the rope's address, and the counts so far. isStart stays true until the
 * rope reports the session's result.
 */
public class JumpStartBean {
    public int sportType;
    public int target;
    public String mac;
    public int skip_count;
    public int elapsed_time;
    public int calories_burned;
    public int fat_burn_efficiency;
    public boolean isStart;

    @Override
    public String toString() {
        return "JumpStartBean{sportType=" + sportType + ", target=" + target + ", mac=" + mac + ", skip_count=" + skip_count
                + ", elapsed_time=" + elapsed_time + ", calories_burned=" + calories_burned
                + ", fat_burn_efficiency=" + fat_burn_efficiency + ", isStart=" + isStart + "}";
    }
}
