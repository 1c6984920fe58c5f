package com.calrovia.ble.bean;

import com.calrovia.ble.bean.constant.VibrationMode;
import java.util.ArrayList;
import java.util.List;

/**
 * An alarm of a pedometer: on, time "H:M", repeat days and vibration.
 */
public class PedometerAlarmClock {
    public boolean enableSwitch;
    public String time;
    public List repeatDay = new ArrayList();
    public VibrationMode vibrationMode = VibrationMode.CONTINUOUS;
    public int vibrationDuration;
    public int vibrationIntensity1;
    public int vibrationIntensity2;

    public boolean isEnableSwitch() {
        return enableSwitch;
    }

    public void setEnableSwitch(boolean enableSwitch) {
        this.enableSwitch = enableSwitch;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List getRepeatDay() {
        return repeatDay;
    }

    public void setRepeatDay(List repeatDay) {
        this.repeatDay = repeatDay;
    }

    public VibrationMode getVibrationMode() {
        return vibrationMode;
    }

    public void setVibrationMode(VibrationMode vibrationMode) {
        this.vibrationMode = vibrationMode;
    }

    public int getVibrationDuration() {
        return vibrationDuration;
    }

    public void setVibrationDuration(int vibrationDuration) {
        this.vibrationDuration = vibrationDuration;
    }

    public int getVibrationIntensity1() {
        return vibrationIntensity1;
    }

    public void setVibrationIntensity1(int vibrationIntensity1) {
        this.vibrationIntensity1 = vibrationIntensity1;
    }

    public int getVibrationIntensity2() {
        return vibrationIntensity2;
    }

    public void setVibrationIntensity2(int vibrationIntensity2) {
        this.vibrationIntensity2 = vibrationIntensity2;
    }

    /**
     * On, hour, minute, repeat mask (Monday bit 0), vibration mode, duration and both intensities.
     */
    public byte[] getBytes() {
        int hour = 0;
        int minute = 0;
        if (time != null && time.contains(":")) {
            String[] parts = time.split(":");
            hour = Integer.parseInt(parts[0].trim());
            minute = Integer.parseInt(parts[1].trim());
        }
        int mask = 0;
        for (Object day : repeatDay) {
            if (day instanceof com.calrovia.ble.bean.constant.WeekDay) mask |= 1 << ((com.calrovia.ble.bean.constant.WeekDay) day).ordinal();
        }
        return new byte[]{(byte) (enableSwitch ? 1 : 0), (byte) hour, (byte) minute, (byte) mask, (byte) vibrationMode.getValue(),
                (byte) vibrationDuration, (byte) vibrationIntensity1, (byte) vibrationIntensity2};
    }

    @Override
    public String toString() {
        return "PedometerAlarmClock{" + "enableSwitch=" + enableSwitch + ", time=" + time + ", repeatDay=" + repeatDay + ", vibrationMode=" + vibrationMode + ", vibrationDuration=" + vibrationDuration + ", vibrationIntensity1=" + vibrationIntensity1 + ", vibrationIntensity2=" + vibrationIntensity2 + "}";
    }
}
