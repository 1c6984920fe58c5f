package com.calrovia.ble;

import android.content.Context;
import com.calrovia.ble.bean.BehaviorRemindInfo;
import com.calrovia.ble.bean.DeviceFunctionInfo;
import com.calrovia.ble.bean.DeviceMessage;
import com.calrovia.ble.bean.PedometerAntiLostInfo;
import com.calrovia.ble.bean.PedometerCallReminderInfo;
import com.calrovia.ble.bean.PedometerDialPeaceInfo;
import com.calrovia.ble.bean.PedometerEncourage;
import com.calrovia.ble.bean.PedometerEventReminder;
import com.calrovia.ble.bean.PedometerHeartRateAlert;
import com.calrovia.ble.bean.PedometerNightMode;
import com.calrovia.ble.bean.PedometerSportsInfo;
import com.calrovia.ble.bean.PedometerSwimmingInfo;
import com.calrovia.ble.bean.PedometerUserInfo;
import com.calrovia.ble.bean.PedometerWeather;
import com.calrovia.ble.bean.LsDeviceInfo;
import com.calrovia.ble.bean.WeightUserInfo;
import com.calrovia.ble.bean.constant.BroadcastType;
import com.calrovia.ble.bean.constant.DeviceConfigInfoType;
import com.calrovia.ble.bean.constant.DeviceConnectState;
import com.calrovia.ble.bean.constant.DeviceLanguage;
import com.calrovia.ble.bean.constant.HeartRateDetectionMode;
import com.calrovia.ble.bean.constant.HourSystem;
import com.calrovia.ble.bean.constant.LengthUnit;
import com.calrovia.ble.bean.constant.ManagerStatus;
import com.calrovia.ble.bean.constant.MessageType;
import com.calrovia.ble.bean.constant.PedometerScreenMode;
import com.calrovia.ble.bean.constant.PedometerWearingStyles;
import com.calrovia.ble.bean.constant.PhoneGpsStatus;
import com.calrovia.ble.bean.constant.UnitType;
import com.calrovia.plugin.ble.OnSettingListener;
import java.io.File;
import java.util.List;

/**
 * The BLE manager's interface: start it, search, pair and unbind, receive measurements, upgrade,
 * and write the device settings.
 */
public interface LsBleInterface {

    boolean hasInitialized();

    void initialize(Context context);

    void registerBluetoothBroadcastReceiver(Context context);

    void enableWriteDebugMessageToFiles(boolean enable, String tag);

    void setBlelogFilePath(String path, String version, String tag);

    boolean isSupportLowEnergy();

    ManagerStatus getLsBleManagerStatus();

    DeviceConnectState checkDeviceConnectState(String mac);

    boolean searchLsDevice(SearchCallback callback, List deviceTypes, BroadcastType broadcastType);

    void stopSearch();

    void pairingWithDevice(LsDeviceInfo device, PairCallback callback);

    void unbindWithDevice(LsDeviceInfo device, PairCallback callback);

    void resetDevice(String mac, OnSettingListener listener);

    void setMeasureDevice(List devices);

    boolean addMeasureDevice(LsDeviceInfo device);

    void setProductUserInfo(WeightUserInfo userInfo);

    void registerDataSyncCallback(ReceiveDataCallback callback);

    boolean startDataReceiveService(ReceiveDataCallback callback);

    boolean stopDataReceiveService();

    void readDeviceVoltage(String mac, OnDeviceReadListener listener);

    void setUnit(String mac, UnitType unit, OnSettingListener listener);

    void upgradeDeviceFirmware(String mac, File file, OnDeviceUpgradeListener listener);

    void pushDeviceMessage(String mac, DeviceMessage message, OnSettingListener listener);
    void setHeartRateRange(String mac, int minHeartRateRange, int maxHeartRateRange, OnSettingListener listener);
    void setRealtimeHeartRateSyncState(String mac, boolean enable, OnSettingListener listener);
    void updateDeviceBehaviorReminder(String mac, BehaviorRemindInfo behavior, OnSettingListener listener);
    void updateDeviceDistanceUnit(String mac, LengthUnit lengthUnit, OnSettingListener listener);
    void updateDeviceFunctionInfo(String mac, DeviceFunctionInfo function, OnSettingListener listener);
    void updateDeviceLanguage(String mac, DeviceLanguage language, OnSettingListener listener);
    void updateDeviceTimeFormat(String mac, HourSystem hourSystem, OnSettingListener listener);
    void updateHeartRateDetection(String mac, boolean open, String starthour, String endinghour, OnSettingListener listener);
    void updateHeartRateRange(String mac, int type, List calroviaHeartRateValues, OnSettingListener listener);
    void updateMessageRemind(String mac, boolean enable, MessageType type, OnSettingListener listener);
    void updatePedometerAutoRecognition(String mac, List types, OnSettingListener listener);
    void updatePedometerAlarmClock(String mac, boolean enable, List alarmClocks, OnSettingListener listener);
    void updatePedometerAntiLostInfo(String mac, PedometerAntiLostInfo antiLostInfo, OnSettingListener listener);
    void updatePedometerCallRemind(String mac, boolean incomingCallRemindOn, PedometerCallReminderInfo pedometerCallReminder, OnSettingListener listener);
    void updatePedometerDialPeace(String mac, PedometerDialPeaceInfo dialPeaceInfo, OnSettingListener listener);
    void updatePedometerEncourage(String mac, PedometerEncourage pedometerEncourage, OnSettingListener listener);
    void updatePedometerEventReminder(String mac, PedometerEventReminder pedometerEventReminder, OnSettingListener listener);
    void updatePedometerHeartDetectionMode(String mac, HeartRateDetectionMode detection, OnSettingListener listener);
    void updatePedometerHeartRateAlert(String mac, PedometerHeartRateAlert pedometerHeartRateAlert, OnSettingListener listener);
    void updatePedometerNightMode(String mac, boolean stepInfoEnabled, PedometerNightMode nightMode, OnSettingListener listener);
    void updatePedometerPageSequence(String mac, List pedometerPages, OnSettingListener listener);
    void updatePedometerScreenMode(String mac, PedometerScreenMode pedometerScreenMode, OnSettingListener listener);
    void updatePedometerSedentary(String mac, boolean sedentarySwitch, List sedentaryTimes, OnSettingListener listener);
    void updatePedometerSportsInfo(String mac, PedometerSportsInfo pedometerSportsInfo, OnSettingListener listener);
    void updatePedometerStepGoal(String mac, boolean enable, int stepGoal, OnSettingListener listener);
    void updatePedometerSwimmingInfo(String mac, PedometerSwimmingInfo pedometerSwimmingInfo, OnSettingListener listener);
    void updatePedometerUserInfo(String mac, PedometerUserInfo info, OnSettingListener listener);
    void updatePedometerWearingStyles(String mac, PedometerWearingStyles pedometerWearingStyle, OnSettingListener listener);
    void updatePedometerWeather(String mac, PedometerWeather pedometerWeather, OnSettingListener listener);
    void updatePhoneGpsStatus(boolean phoneGpsStatus);
    void updateWeightScaleSetting(String mac, DeviceConfigInfoType configType, Object configSetting, OnSettingListener listener);
}
