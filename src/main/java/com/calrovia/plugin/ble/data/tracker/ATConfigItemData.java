package com.calrovia.plugin.ble.data.tracker;

import com.calrovia.plugin.ble.data.LSDeviceSyncSetting;
import com.calrovia.plugin.ble.data.tracker.config.ATActiveHours;
import com.calrovia.plugin.ble.data.tracker.config.ATBloodOxygenMonitor;
import com.calrovia.plugin.ble.data.tracker.config.ATBrightness;
import com.calrovia.plugin.ble.data.tracker.config.ATCustomHeartRate;
import com.calrovia.plugin.ble.data.tracker.config.ATDisturbMode;
import com.calrovia.plugin.ble.data.tracker.config.ATExerciseMinutes;
import com.calrovia.plugin.ble.data.tracker.config.ATHeartRateSwitch;
import com.calrovia.plugin.ble.data.tracker.config.ATHotkeyPage;
import com.calrovia.plugin.ble.data.tracker.config.ATNightMode;
import com.calrovia.plugin.ble.data.tracker.config.ATVibrationIntensity;
import com.calrovia.plugin.ble.data.tracker.config.ATWatchFace;
import com.calrovia.plugin.ble.data.tracker.setting.ATConfigItemSetting;
import com.calrovia.plugin.ble.data.tracker.setting.ATConfigQueryCmd;
import com.calrovia.plugin.ble.data.tracker.setting.ATEventClockItem;
import com.calrovia.plugin.ble.data.tracker.setting.ATEventClockSetting;

import java.util.ArrayList;
import java.util.List;

/**
 * The watch's answer to a configuration query (command 0x49): the query, a count, then the
 * entries. Alarms come as a length byte and the alarm; settings as type, length and value.
 */
public class ATConfigItemData extends ATDeviceData {
    public ATConfigQueryCmd queryType;
    public LSDeviceSyncSetting setting;

    public ATConfigItemData(byte[] data) {
        super(data);
    }

    @Override
    public void parse(byte[] data) {
        if (data == null || data.length < 3) return;
        try {
            cmd = toUnsignedInt(data[0]);
            queryType = ATConfigQueryCmd.getQueryCmd(toUnsignedInt(data[1]));
            int count = toUnsignedInt(data[2]);
            int position = 3;
            List items = new ArrayList();
            for (int i = 0; i < count && position < data.length; i++) {
                if (queryType == ATConfigQueryCmd.AlarmClock) {
                    int length = toUnsignedInt(data[position]);
                    byte[] bytes = new byte[length];
                    System.arraycopy(data, position + 1, bytes, 0, length);
                    ATEventClockItem clock = ATEventClockItem.parse(bytes);
                    if (clock != null) items.add(clock);
                    position += length + 1;
                } else {
                    int type = toUnsignedInt(data[position]);
                    int length = toUnsignedInt(data[position + 1]);
                    byte[] value = new byte[length];
                    System.arraycopy(data, position + 2, value, 0, length);
                    Object item = toItem(type, value);
                    if (item != null) items.add(item);
                    position += length + 2;
                }
            }
            if (queryType == ATConfigQueryCmd.AlarmClock) {
                ATEventClockSetting clockSetting = new ATEventClockSetting();
                clockSetting.setClocks(items);
                setting = clockSetting;
            } else {
                setting = new ATConfigItemSetting(items);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static Object toItem(int type, byte[] value) {
        switch (type) {
            case 5: return new ATVibrationIntensity(value);
            case 6: return new ATBloodOxygenMonitor(value);
            case 7: return new ATBrightness(value);
            case 8: return new ATWatchFace(value);
            case 9: return new ATHotkeyPage(value);
            case 11: return new ATUserInfo(value);
            case 12: return new ATNightMode(value);
            case 13: return new ATDisturbMode(value);
            case 24: return new ATHeartRateSwitch(value);
            case 44: return new ATExerciseMinutes(value);
            case 45: return new ATActiveHours(value);
            case 47: return new ATCustomHeartRate(value);
            default: return null;
        }
    }

    public ATConfigQueryCmd getQueryType() {
        return queryType;
    }

    public LSDeviceSyncSetting getSetting() {
        return setting;
    }

    @Override
    public String toString() {
        return "ATConfigItemData{queryType=" + queryType + ", setting=" + setting + "}";
    }
}
