package com.calrovia.plugin.ble.data.tracker;

import com.calrovia.plugin.ble.data.tracker.file.ATFileCancel;
import com.calrovia.plugin.ble.data.tracker.file.ATFileCompleted;
import com.calrovia.plugin.ble.data.tracker.file.ATFileConfirm;
import com.calrovia.plugin.ble.data.tracker.file.ATFileDetails;
import com.calrovia.plugin.ble.data.tracker.file.ATFileList;

/**
 * The A5 data commands a tracker sends and the class that reads each. Commands 0x1A, 0x50, 0x7B,
 * 0xE1, 0xE3, 0xB9, 0xF9, 0x11 and 0x12 and the step commands 0x1B and 0x57 are the ones the
 * workers and the app test for; the others are this plugin's own numbering.
 */
public class ATDataProfile {
    public static final int CMD_CONTROL = 0x0A;
    public static final int CMD_EXERCISE_SPEED = 0x11;
    public static final int CMD_EXERCISE_SPEED_IMPERIAL = 0x12;
    public static final int CMD_WORK_STATE = 0x1A;
    public static final int CMD_STEP_OF_DAY = 0x1B;
    public static final int CMD_CONFIG_ITEMS = 0x49;
    public static final int CMD_DEVICE_INFO = 0x50;
    public static final int CMD_STEP_RECORD = 0x51;
    public static final int CMD_HEART_RATE = 0x53;
    public static final int CMD_SLEEP_REPORT = 0x55;
    public static final int CMD_HEART_RATE_ZONE = 0x56;
    public static final int CMD_STEP_OF_HOUR = 0x57;
    public static final int CMD_HEART_RATE_RECORD = 0x58;
    public static final int CMD_EXERCISE = 0x5A;
    public static final int CMD_EXERCISE_HEART_RATE = 0x5B;
    public static final int CMD_EXERCISE_CALORIES = 0x5C;
    public static final int CMD_EXERCISE_STEP = 0x5D;
    public static final int CMD_BLOOD_OXYGEN = 0x5E;
    public static final int CMD_BURIED_POINT = 0x5F;
    public static final int CMD_UPLOAD_DONE = 0x60;
    public static final int CMD_DIAL_SYNC_STATUS = 0xB9;
    public static final int CMD_EXERCISE_NOTIFY = 0xE1;
    public static final int CMD_PAIR_CONFIRM = 0xE3;
    public static final int CMD_DIAL_INFO = 0xF9;

    /**
     * The data of one packet content, or null for no content. A command without a class of its
     * own gives a plain ATDeviceData.
     */
    public static ATDeviceData parseData(byte[] data, String deviceMac) {
        if (data == null || data.length == 0) return null;
        ATDeviceData deviceData;
        int cmd = data[0] & 0xFF;
        switch (cmd) {
            case CMD_CONTROL: deviceData = new ATControlData(data); break;
            case CMD_EXERCISE_SPEED:
            case CMD_EXERCISE_SPEED_IMPERIAL: deviceData = new ATExerciseSpeed(data); break;
            case CMD_WORK_STATE: deviceData = new ATWorkStateData(data); break;
            case CMD_STEP_OF_DAY:
            case CMD_STEP_OF_HOUR:
            case CMD_STEP_RECORD: deviceData = new ATStepSummary(data); break;
            case CMD_CONFIG_ITEMS: deviceData = new ATConfigItemData(data); break;
            case CMD_DEVICE_INFO: deviceData = new ATDeviceInfo(data); break;
            case CMD_HEART_RATE: deviceData = new ATHeartRateData(data); break;
            case CMD_SLEEP_REPORT: deviceData = new ATSleepReportData(data); break;
            case CMD_EXERCISE: deviceData = new ATExerciseData(data); break;
            case CMD_EXERCISE_HEART_RATE: deviceData = new ATExerciseHeartRate(data); break;
            case CMD_EXERCISE_CALORIES: deviceData = new ATExerciseCalories(data); break;
            case CMD_EXERCISE_STEP: deviceData = new ATExerciseStep(data); break;
            case CMD_BLOOD_OXYGEN: deviceData = new ATBloodOxygenData(data); break;
            case CMD_BURIED_POINT: deviceData = new ATBuriedPointSummary(data); break;
            case CMD_UPLOAD_DONE: deviceData = new ATUploadDoneNotify(data); break;
            case CMD_DIAL_SYNC_STATUS: deviceData = new ATDialSyncStatusData(data); break;
            case CMD_EXERCISE_NOTIFY: deviceData = new ATExerciseNotify(data); break;
            case CMD_PAIR_CONFIRM: deviceData = new ATPairConfirmRequest(data); break;
            case CMD_DIAL_INFO: deviceData = new ATDialInfoResp(data); break;
            case 0x20: deviceData = new ATFileList(data); break;
            case 0x21: deviceData = new ATFileDetails(data); break;
            case 0x23: deviceData = new ATFileConfirm(data); break;
            case 0x24: deviceData = new ATFileCancel(data); break;
            case 0x25: deviceData = new ATFileCompleted(data); break;
            default: deviceData = new ATDeviceData(data); break;
        }
        deviceData.setDeviceMac(deviceMac);
        return deviceData;
    }
}
