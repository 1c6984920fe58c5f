package com.calrovia.ble.core.config;

import com.calrovia.ble.bean.LsDeviceInfo;
import com.calrovia.ble.bean.PedometerAlarmClock;
import com.calrovia.ble.bean.PedometerUserInfo;
import com.calrovia.ble.bean.VibrationVoice;
import com.calrovia.ble.bean.WeightUserInfo;
import com.calrovia.ble.bean.constant.DeviceConfigInfoType;
import com.calrovia.plugin.ble.link.gatt.ConnectMode;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What the app set for each device (user info, alarm clock, vibration), by MAC address, read
 * when a session's directive queue is built.
 */
public class DeviceConfigManager {

    public static DeviceConfigManager instance;

    public final Map<String, WeightUserInfo> weightUserInfos = new HashMap<>();
    public final Map<String, PedometerAlarmClock> alarmClocks = new HashMap<>();
    public final Map<String, VibrationVoice> vibrationVoices = new HashMap<>();
    public final Map<String, PedometerUserInfo> pedometerUserInfos = new HashMap<>();

    public static synchronized DeviceConfigManager getInstance() {
        if (instance == null) instance = new DeviceConfigManager();
        return instance;
    }

    public static String key(String mac) {
        return mac != null ? mac.toUpperCase() : "";
    }

    public static String key(LsDeviceInfo info) {
        return info != null ? key(info.getMacAddress()) : "";
    }

    public synchronized void setWeightUserInfo(WeightUserInfo info) {
        if (info != null) weightUserInfos.put(key(info.getMacAddress()), info);
    }

    public synchronized WeightUserInfo getWeightUserInfo(LsDeviceInfo info, ConnectMode mode) {
        return weightUserInfos.get(key(info));
    }

    public synchronized void setPedometerAlarmClock(String mac, PedometerAlarmClock alarmClock) {
        alarmClocks.put(key(mac), alarmClock);
    }

    public synchronized PedometerAlarmClock getPedometerAlarmClock(LsDeviceInfo info, ConnectMode mode) {
        return alarmClocks.get(key(info));
    }

    public synchronized void setVibrationVoice(String mac, VibrationVoice voice) {
        vibrationVoices.put(key(mac), voice);
    }

    public synchronized VibrationVoice getVibrationVoice(LsDeviceInfo info, ConnectMode mode) {
        return vibrationVoices.get(key(info));
    }

    public synchronized void setPedometerUserInfo(PedometerUserInfo info) {
        if (info != null) pedometerUserInfos.put(key(info.getMacAddress()), info);
    }

    public synchronized PedometerUserInfo getPedometerUserInfo(LsDeviceInfo info, ConnectMode mode) {
        return pedometerUserInfos.get(key(info));
    }

    /** The pedometer user message to write, under its config type; empty without user info. */
    public Map<DeviceConfigInfoType, byte[]> getPedometerConfigData(PedometerUserInfo info) {
        Map<DeviceConfigInfoType, byte[]> data = new LinkedHashMap<>();
        if (info != null) data.put(DeviceConfigInfoType.A2_PEDOMETER_USER_MESSAGE, info.getData());
        return data;
    }
}
