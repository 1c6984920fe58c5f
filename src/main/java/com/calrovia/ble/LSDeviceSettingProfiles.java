/*
 * Turns wearable settings calls (units, language, reminders, heart-rate limits, alarms, user
 * profile, weather, GPS state and more) into byte payloads and hands them to the shared
 * SettingSender or DeviceRegistry for one device address. Nearly every public method takes the
 * same three steps: encode the arguments with AlarmTimeUtil, run checkSettingPermission with the
 * command's PacketProfile, and only on success build a SettingRequest and send it, either directly
 * through SettingSender or through AppUtils.newPacket and AppUtils.sendPacket. The initFlag field
 * gates these calls and must already be true for any setting to go out. Callers learn the outcome
 * only through the OnSettingListener they pass in. KReminder messages take a separate multi-packet
 * path that keeps its pending commands in instance state.
 */
package com.calrovia.ble;

import android.text.TextUtils;

import com.calrovia.ble.common.log.type.LogCategory;
import com.calrovia.ble.manager.log.BaseSettingManager;
import com.calrovia.ble.common.log.DeviceCacheManager;
import com.calrovia.ble.manager.setting.SettingSender;
import com.calrovia.ble.manager.setting.request.SettingRequest;
import com.calrovia.ble.manager.device.DeviceRegistry;
import com.calrovia.ble.bean.BehaviorRemindInfo;
import com.calrovia.ble.bean.DeviceFunctionInfo;
import com.calrovia.ble.bean.DeviceMessage;
import com.calrovia.ble.bean.LsDeviceInfo;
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
import com.calrovia.ble.bean.constant.CharacteristicStatus;
import com.calrovia.ble.bean.constant.DeviceConfigInfoType;
import com.calrovia.ble.bean.constant.DeviceLanguage;
import com.calrovia.ble.bean.constant.HeartRateDetectionMode;
import com.calrovia.ble.bean.constant.HourSystem;
import com.calrovia.ble.bean.constant.LengthUnit;
import com.calrovia.ble.bean.constant.MessageType;
import com.calrovia.ble.bean.constant.PacketProfile;
import com.calrovia.ble.bean.constant.PedometerScreenMode;
import com.calrovia.ble.bean.constant.PedometerWearingStyles;
import com.calrovia.ble.bean.constant.PhoneGpsStatus;
import com.calrovia.ble.bean.constant.ProtocolType;
import com.calrovia.ble.bean.kchiing.KReminder;
import com.calrovia.ble.bean.kchiing.KReminderUtils;
import com.calrovia.ble.bluetooth.BluetoothAdapterHelper;
import com.calrovia.ble.connect.DeviceWorker;
import com.calrovia.ble.connection.session.WechatPedometerWorker;
import com.calrovia.ble.device.AlarmTimeUtil;
import com.calrovia.ble.parser.DeviceInfoProvider;
import com.calrovia.ble.push.packet.PushCommandCodec;

import app.util.AppUtils;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import com.calrovia.plugin.ble.OnSettingListener;

/**
 * Abstract base that implements the setting side of LsBleInterface, using BaseSettingManager's log
 * helpers (printLogMessage, getPrintLogInfo, getGeneralLogInfo) for every accepted or rejected
 * request. The fields below are plain mutable state shared by every call on one instance.
 */
public abstract class LSDeviceSettingProfiles extends BaseSettingManager implements LsBleInterface {

    /**
     * Checked by checkSettingPermission, updatePhoneGpsStatus and updateWeightScaleSetting. While
     * it is false, the listener-based methods report onFailure(-2) and send nothing, and the GPS
     * update only logs.
     */
    public boolean initFlag;
    /**
     * Caller listener saved by pushDeviceMessage when a KReminder is pushed. The first reminder
     * packet itself is sent with mKchiingSettinglistener, so this field is where the caller's
     * listener is kept meanwhile.
     */
    public OnSettingListener mSettingListener;
    /**
     * Encoded packets, as byte arrays, of the KReminder currently being pushed.
     * pushKchiingReminder replaces this list on every call and removes the head before sending it,
     * so what remains is the unsent tail. A second reminder pushed before the first finishes
     * overwrites the list.
     */
    public List kchiingReminderCmds;
    /**
     * Cached BLE-support answer. Once it is true it is never queried again. While it is false,
     * every isBluetoothAvailable call asks the adapter helper again.
     */
    public boolean isSupportedLowEnergy;
    /**
     * Created once per instance. pushKchiingReminder passes it to SettingSender for the first
     * reminder packet, in place of the caller's listener.
     */
    public OnSettingListener mKchiingSettinglistener = new KchiingSettingListener(this);

    /**
     * Common gate before sending a setting. It returns true only when a listener exists, initFlag
     * is set, mac is non-empty and data is non-null, and it then logs the accepted command and
     * device. The checks run in this order, so the first failing one decides the callback: no
     * listener means false with only a log line, uninitialized gives onFailure(-2), and an empty
     * mac or null data gives onFailure(1). An empty but non-null array passes. Any exception is
     * logged and becomes false without calling the listener.
     */
    private boolean checkSettingPermission(String mac, byte[] data, OnSettingListener listener, PacketProfile packetProfile) {
        try {
            // Command value as text, used only in log lines. A null profile is shown as "null", so
            // building the message cannot throw on it.
            String strPacketCMD = packetProfile == null ? "null" : "" + packetProfile.getCommndValue();
            // Checked first because every later branch calls the listener and would throw on null.
            if (listener == null) {
                printLogMessage(getPrintLogInfo("failed to update devcie's setting,no callback...", 1));
                return false;
            }
            if (!initFlag) {
                printLogMessage(getPrintLogInfo("failed to update devcie's setting,uninitialized...", 1));
                listener.onFailure(-2);
                return false;
            }
            // TextUtils.isEmpty treats both null and "" as no device, so either one ends in
            // onFailure(1).
            if (TextUtils.isEmpty(mac)) {
                printLogMessage(getGeneralLogInfo(null, "failed to update devcie's setting,no device..." + strPacketCMD, LogCategory.Warning_Message, null, true));
                listener.onFailure(1);
                return false;
            }
            if (data == null) {
                printLogMessage(getGeneralLogInfo(null, "failed to update device's setting,no data..." + strPacketCMD, LogCategory.Warning_Message, null, true));
                listener.onFailure(1);
                return false;
            }
            // Success is logged under Operating_Msg with the command and device. The failure
            // branches above log as warnings.
            printLogMessage(getGeneralLogInfo(mac, "update setting info=" + strPacketCMD + "; device[" + mac + "]", LogCategory.Operating_Msg, null, true));
            return true;
        } catch (Exception e) {
            printLogMessage(getGeneralLogInfo(null, "failed to update device's setting,has exception:" + packetProfile, LogCategory.Program_Exception, null, true));
            e.printStackTrace();
            return false;
        }
    }

    private void pushKchiingReminder(String mac, KReminder reminder, OnSettingListener listener) {
        // Re-encodes the reminder into its packet list and replaces any list still pending from an
        // earlier reminder.
        this.kchiingReminderCmds = KReminderUtils.formatKReminders(reminder);
        // The profile comes from the reminder's own command value, so different reminder kinds map
        // to their own PacketProfile.
        PacketProfile packetProfile = PacketProfile.getPacketCmd(reminder.getCmd());
        // With no encoded commands, the gate is called with null data only so that it logs and
        // reports failure. That is onFailure(1) once initialized, or onFailure(-2) before. Its
        // result is ignored because the method returns either way.
        if (null == this.kchiingReminderCmds) {
            checkSettingPermission(mac, null, listener, packetProfile);
            return;
        }
        // Validation reads the head packet without removing it, so a rejected request leaves the
        // whole list in place.
        byte[] data = (byte[]) this.kchiingReminderCmds.get(0);
        if (!checkSettingPermission(mac, data, listener, packetProfile))
            return;

        SettingRequest request = new SettingRequest();
        // The head is removed only after validation passes, and the rest stay queued in
        // kchiingReminderCmds. Example: a reminder formatted into three packets sends packet 0
        // here and leaves two in the list.
        byte[] bytes = (byte[]) this.kchiingReminderCmds.remove(0);
        request.setData(bytes);
        request.setMac(mac);
        request.setProfile(packetProfile);
        // This packet's result goes to mKchiingSettinglistener, not to the listener argument,
        // which pushDeviceMessage kept in mSettingListener.
        SettingSender.getInstance().sendRequest(mac, request, mKchiingSettinglistener);
    }

    /**
     * True only when the phone supports BLE and the adapter is enabled right now. If BLE is
     * unsupported, the enabled state is never read.
     */
    public boolean isBluetoothAvailable() {
        if (!isSupportedLowEnergy) {
            isSupportedLowEnergy = BluetoothAdapterHelper.getInstance().isBleSupported();
        }
        if (!isSupportedLowEnergy) {
            return false;
        }
        // Unlike BLE support, the enabled state is not cached and is read fresh on each call.
        boolean result = BluetoothAdapterHelper.getInstance().isBluetoothEnabled();
        return result;
    }

    @Override
    public void pushDeviceMessage(String mac, DeviceMessage message, OnSettingListener listener) {
        // A null message fails the instanceof test and takes the general path below.
        if (message != null && message instanceof KReminder) {
            this.mSettingListener = listener;
            pushKchiingReminder(mac, (KReminder) message, listener);
            return;
        }
        // For a null message the profile stays UNKNOWN. The gate then decides by the encoded
        // payload: a null payload gives onFailure(1).
        byte[] data = AlarmTimeUtil.encode(message);
        PacketProfile packetProfile = PacketProfile.UNKNOWN;
        if (message != null) {
            packetProfile = PacketProfile.getPacketCmd(message.getCmd());
        }
        if (!checkSettingPermission(mac, data, listener, packetProfile))
            return;
        SettingRequest request = new SettingRequest();
        request.setData(data);
        request.setMac(mac);
        request.setProfile(packetProfile);
        SettingSender.getInstance().sendRequest(mac, request, listener);
    }

    @Override
    public void setHeartRateRange(String mac, int minHeartRateRange, int maxHeartRateRange, OnSettingListener listener) {

        PacketProfile packetProfile = PacketProfile.PUSH_MOMBO_PLUS_HEART_RATE_RANGE;

        byte[] data = AlarmTimeUtil.encode(minHeartRateRange, maxHeartRateRange);
        if (!checkSettingPermission(mac, data, listener, packetProfile))
            return;

        // AppUtils path: newPacket builds the request from payload and address, and sendPacket is
        // given the request, the same profile as the gate and the caller's listener.
        SettingRequest request = AppUtils.newPacket(data, mac);
        AppUtils.sendPacket(request, PacketProfile.PUSH_MOMBO_PLUS_HEART_RATE_RANGE, mac, request, listener);
    }

    /**
     * Enable or disable real-time heart rate sync
     *
     * @param mac     device mac
     * @param enable  enable or disable,true : enable, false : disable
     * @param listener listener for setting operation result,callback result see {@link OnSettingListener}
     */
    @Override
    public void setRealtimeHeartRateSyncState(String mac, boolean enable, OnSettingListener listener) {

        // There is nothing to encode. An empty non-null array is used so that only the listener,
        // init and address checks of the gate apply.
        PacketProfile packetProfile = PacketProfile.REAL_TIME_MEASURE_DATA;

        byte[] data = {};
        if (!checkSettingPermission(mac, data, listener, packetProfile))
            return;

        DeviceRegistry registry = DeviceRegistry.getInstance();
        // The toggle itself is done by DeviceRegistry, which receives the caller's listener. No
        // SettingRequest is built here.
        registry.setRealtimeHeartRateSync(mac, enable, listener);
    }


    @Override
    public void updateDeviceBehaviorReminder(String mac, BehaviorRemindInfo behavior, OnSettingListener listener) {
        // Direct-send pattern: the request is filled by hand with payload, address and profile and
        // passed straight to SettingSender with the caller's listener.
        byte[] settingData = AlarmTimeUtil.encode(behavior);
        PacketProfile packetProfile = PacketProfile.PUSH_BEHAVIOR_REMINDER;
        if (!checkSettingPermission(mac, settingData, listener, packetProfile))
            return;

        SettingRequest request = new SettingRequest();
        request.setData(settingData);
        request.setMac(mac);
        request.setProfile(packetProfile);
        SettingSender.getInstance().sendRequest(mac, request, listener);
    }

    @Override
    public void updateDeviceDistanceUnit(String mac, LengthUnit lengthUnit, OnSettingListener listener) {
        // The length unit is encoded on its own under PUSH_UNIT.
        byte[] settingData = AlarmTimeUtil.encode(lengthUnit);
        PacketProfile packetProfile = PacketProfile.PUSH_UNIT;
        if (!checkSettingPermission(mac, settingData, listener, packetProfile))
            return;
        SettingRequest request = AppUtils.newPacket(settingData, mac);
        AppUtils.sendPacket(request, PacketProfile.PUSH_UNIT, mac, request, listener);
    }

    @Override
    public void updateDeviceFunctionInfo(String mac, DeviceFunctionInfo function, OnSettingListener listener) {

        // Feature switches are sent through the direct SettingSender path under
        // PUSH_FUNCTION_SWITCH.
        byte[] settingData = AlarmTimeUtil.encode(function);
        PacketProfile packetProfile = PacketProfile.PUSH_FUNCTION_SWITCH;
        if (!checkSettingPermission(mac, settingData, listener, packetProfile))
            return;

        SettingRequest request = new SettingRequest();
        request.setData(settingData);
        request.setMac(mac);
        request.setProfile(packetProfile);
        SettingSender.getInstance().sendRequest(mac, request, listener);
    }

    /**
     * Set device language
     *
     * @param mac      device mac address
     * @param language language type,see {@link DeviceLanguage}
     * @param listener listener for setting operation result,callback result see  {@link OnSettingListener}
     */
    @Override
    public void updateDeviceLanguage(String mac, DeviceLanguage language, OnSettingListener listener) {

        // The language enum value is encoded and sent under PUSH_LANGUAGE.
        byte[] settingData = AlarmTimeUtil.encode(language);
        PacketProfile packetProfile = PacketProfile.PUSH_LANGUAGE;
        if (!checkSettingPermission(mac, settingData, listener, packetProfile))
            return;
        SettingRequest request = AppUtils.newPacket(settingData, mac);
        AppUtils.sendPacket(request, PacketProfile.PUSH_LANGUAGE, mac, request, listener);
    }

    /**
     * Set timeformat 24 hour or 12 hour
     *
     * @param mac        device mac address
     * @param hourSystem target value
     * @param listener   listener for setting operation result,callback result see  {@link OnSettingListener}
     */
    @Override
    public void updateDeviceTimeFormat(String mac, HourSystem hourSystem, OnSettingListener listener) {

        // The hour-system enum is encoded and sent under PUSH_TIME_FORMAT.
        byte[] settingData = AlarmTimeUtil.encode(hourSystem);
        PacketProfile packetProfile = PacketProfile.PUSH_TIME_FORMAT;
        if (!checkSettingPermission(mac, settingData, listener, packetProfile))
            return;
        SettingRequest request = AppUtils.newPacket(settingData, mac);
        AppUtils.sendPacket(request, PacketProfile.PUSH_TIME_FORMAT, mac, request, listener);
    }

    /**
     * Set Heart Rate auto detection settings
     *
     * @param mac         device mac address
     * @param open        the flag for whether to open auto detection or not ,true : open , false : close
     * @param starthour   start time ( hour) for auto detection
     * @param endinghour  end time ( hour )for auto detection
     * @param listener    listener for setting operation result,callback result see   {@link OnSettingListener}
     */
    @Override
    public void updateHeartRateDetection(String mac, boolean open, String starthour, String endinghour, OnSettingListener listener) {

        PacketProfile packetProfile = PacketProfile.PUSH_HEART_RATE_DETECTION_PEDOMETER;

        // The start and end hours are passed to the encoder as the strings given, together with
        // the on/off flag. Nothing here parses or checks them.
        byte[] data = AlarmTimeUtil.encode(open, starthour, endinghour);
        if (!checkSettingPermission(mac, data, listener, packetProfile))
            return;

        SettingRequest request = AppUtils.newPacket(data, mac);
        AppUtils.sendPacket(request, PacketProfile.PUSH_HEART_RATE_DETECTION_PEDOMETER, mac, request, listener);
    }

    @Override
    public void updateHeartRateRange(String mac, int type, List calroviaHeartRateValues, OnSettingListener listener) {

        PacketProfile packetProfile = PacketProfile.PUSH_MOMBO_PLUS_HEART_RATE_RANGE_FOR_AGE;

        // The type and the list of values are encoded together under the age-based range profile,
        // which is separate from setHeartRateRange.
        byte[] settingData = AlarmTimeUtil.encode(type, calroviaHeartRateValues);
        if (!checkSettingPermission(mac, settingData, listener, packetProfile))
            return;

        SettingRequest request = AppUtils.newPacket(settingData, mac);
        AppUtils.sendPacket(request, PacketProfile.PUSH_MOMBO_PLUS_HEART_RATE_RANGE_FOR_AGE, mac, request, listener);
    }

    /**
     * Set remind function for incoming calls, messages,etc
     *
     * @param mac      device mac addres
     * @param enable   enable or disable this reminder
     * @param type     reminder type{@link MessageType}
     * @param listener listener for setting operation result,callback result see {@link OnSettingListener}
     */
    @Override
    public void updateMessageRemind(String mac, boolean enable, MessageType type, OnSettingListener listener) {
        // Uses the same profile as updatePedometerCallRemind. Here the message type is first
        // turned into an int by AlarmTimeUtil, and that int is then encoded with the enable flag.
        PacketProfile packetProfile = PacketProfile.PUSH_CALLS_TO_REMIND_TO_PEDOMETER;
        int bf = AlarmTimeUtil.encode(type);
        byte[] settingData = AlarmTimeUtil.encode(enable, bf);
        if (!checkSettingPermission(mac, settingData, listener, packetProfile))
            return;
        // The log text starts as the disable wording and switches when enabled.
        String errorInfo = "disable message remind,type=" + type;
        if (enable) {
            errorInfo = "enable message remind,type=" + type;
        }
        // The event is recorded only after the gate passes, so rejected calls leave no
        // Message_Remind record.
        DeviceCacheManager.getInstance().recordEvent(mac, LogCategory.Message_Remind, true, errorInfo, null);
        SettingRequest request = AppUtils.newPacket(settingData, mac);
        AppUtils.sendPacket(request, PacketProfile.PUSH_CALLS_TO_REMIND_TO_PEDOMETER, mac, request, listener);
    }

    /**
     * Set trigger auto  recognition for several sports
     *
     * @param mac      device mac
     * @param types    identification type of motion mode
     * @param listener listener for setting operation result,callback result see {@link OnSettingListener}
     */
    @Override
    public void updatePedometerAutoRecognition(String mac, List types, OnSettingListener listener) {
        // Sport types for auto recognition go through their own encoder rather than the generic
        // encode overloads.
        byte[] settingData = AlarmTimeUtil.encodeAutoRecognition(types);
        PacketProfile packetProfile = PacketProfile.PUSH_AUTO_RECOGNITION;
        if (!checkSettingPermission(mac, settingData, listener, packetProfile))
            return;
        SettingRequest request = AppUtils.newPacket(settingData, mac);
        AppUtils.sendPacket(request, PacketProfile.PUSH_AUTO_RECOGNITION, mac, request, listener);
    }

    @Override
    public void updatePedometerAlarmClock(String mac, boolean enable, List alarmClocks, OnSettingListener listener) {
        PacketProfile packetProfile = PacketProfile.PUSH_ALARM_CLOCK_TO_PEDOMETER;

        // This single payload is used for the gate check and stored as the request data.
        byte[] settingData = AlarmTimeUtil.encode(enable, alarmClocks);
        if (!checkSettingPermission(mac, settingData, listener, packetProfile))
            return;

        // A separate packet list is built from the same flag and clocks. The request is built by
        // hand rather than through newPacket so this list can be attached next to the data.
        List packetList = PushCommandCodec.getAlarmClockCommandContent(enable, alarmClocks);
        SettingRequest request = new SettingRequest();
        request.setData(settingData);
        request.setMac(mac);
        request.setPackets(packetList);
        AppUtils.sendPacket(request, PacketProfile.PUSH_ALARM_CLOCK_TO_PEDOMETER, mac, request, listener);
    }


    @Override
    public void updatePedometerAntiLostInfo(String mac, PedometerAntiLostInfo antiLostInfo, OnSettingListener listener) {
        PacketProfile packetProfile = PacketProfile.PUSH_ANTI_LOST;
        // Anti-lost settings are encoded and sent under PUSH_ANTI_LOST.
        byte[] settingData = AlarmTimeUtil.encode(antiLostInfo);
        if (!checkSettingPermission(mac, settingData, listener, packetProfile))
            return;

        SettingRequest request = AppUtils.newPacket(settingData, mac);
        AppUtils.sendPacket(request, PacketProfile.PUSH_ANTI_LOST, mac, request, listener);

    }

    /**
     * Set the reminder for incoming call
     *
     * @param mac                   device mac address
     * @param incomingCallRemindOn  the flag for whether current incoming reminder is open or not,true: open,false: close
     * @param pedometerCallReminder call reminder info
     * @param listener              Listener for setting operation result,callback result see{@link OnSettingListener}
     */
    @Override
    public void updatePedometerCallRemind(String mac, boolean incomingCallRemindOn, PedometerCallReminderInfo pedometerCallReminder, OnSettingListener listener) {
        PacketProfile packetProfile = PacketProfile.PUSH_CALLS_TO_REMIND_TO_PEDOMETER;
        // The on/off flag and reminder details are encoded into one payload under the call-remind
        // profile.
        byte[] settingData = AlarmTimeUtil.encode(incomingCallRemindOn, pedometerCallReminder);
        if (!checkSettingPermission(mac, settingData, listener, packetProfile))
            return;
        SettingRequest request = AppUtils.newPacket(settingData, mac);
        AppUtils.sendPacket(request, PacketProfile.PUSH_CALLS_TO_REMIND_TO_PEDOMETER, mac, request, listener);
    }

    @Override
    public void updatePedometerDialPeace(String mac, PedometerDialPeaceInfo dialPeaceInfo, OnSettingListener listener) {
        // Only the dial number is taken from the info object and encoded. Any other content of the
        // object is not sent.
        int dialPeace = dialPeaceInfo.getDialPeace();
        byte[] settingData = AlarmTimeUtil.encode(dialPeace);
        PacketProfile packetProfile = PacketProfile.PUSH_CLOCK_DIA_STYLE;
        if (!checkSettingPermission(mac, settingData, listener, packetProfile))
            return;

        SettingRequest request = AppUtils.newPacket(settingData, mac);
        AppUtils.sendPacket(request, PacketProfile.PUSH_CLOCK_DIA_STYLE, mac, request, listener);
    }

    @Override
    public void updatePedometerEncourage(String mac, PedometerEncourage pedometerEncourage, OnSettingListener listener) {
        // The encourage settings go out under the multi-encourage profile.
        byte[] settingData = AlarmTimeUtil.encode(pedometerEncourage);
        PacketProfile packetProfile = PacketProfile.PUSH_ENCOURAGE_MULTI;
        if (!checkSettingPermission(mac, settingData, listener, packetProfile))
            return;
        SettingRequest request = AppUtils.newPacket(settingData, mac);
        AppUtils.sendPacket(request, PacketProfile.PUSH_ENCOURAGE_MULTI, mac, request, listener);
    }

    @Override
    public void updatePedometerEventReminder(String mac, PedometerEventReminder pedometerEventReminder, OnSettingListener listener) {
        // Encoding happens before the profile is chosen, so the gate judges whatever payload this
        // produces.
        byte[] settingData = AlarmTimeUtil.encode(pedometerEventReminder);
        PacketProfile packetProfile = PacketProfile.UNKNOWN;
        if (pedometerEventReminder != null) {
            // The profile comes from the reminder object itself, so one method serves several
            // reminder commands. It stays UNKNOWN when the reminder is null.
            packetProfile = pedometerEventReminder.getPacketCmd();
        }
        if (!checkSettingPermission(mac, settingData, listener, packetProfile))
            return;
        SettingRequest request = new SettingRequest();
        request.setData(settingData);
        request.setMac(mac);
        request.setProfile(packetProfile);
        SettingSender.getInstance().sendRequest(mac, request, listener);
    }

    /**
     * Set heart rate detection mode.
     *
     * @param mac        device mac addre
     * @param detection  {@link HeartRateDetectionMode}
     * @param listener   listener for setting operation result,callback result see{@link OnSettingListener}
     */
    @Override
    public void updatePedometerHeartDetectionMode(String mac, HeartRateDetectionMode detection, OnSettingListener listener) {
        PacketProfile packetProfile = PacketProfile.PUSH_HEART_DETECTION;
        // The detection-mode enum is encoded under PUSH_HEART_DETECTION, unlike
        // updateHeartRateDetection, which sends the schedule.
        byte[] settingData = AlarmTimeUtil.encode(detection);
        if (!checkSettingPermission(mac, settingData, listener, packetProfile))
            return;
        SettingRequest request = AppUtils.newPacket(settingData, mac);
        AppUtils.sendPacket(request, PacketProfile.PUSH_HEART_DETECTION, mac, request, listener);
    }

    @Override
    public void updatePedometerHeartRateAlert(String mac, PedometerHeartRateAlert pedometerHeartRateAlert, OnSettingListener listener) {
        // Heart-rate alert settings are encoded and sent under PUSH_HEART_RATE_ALERT.
        byte[] settingData = AlarmTimeUtil.encode(pedometerHeartRateAlert);
        PacketProfile packetProfile = PacketProfile.PUSH_HEART_RATE_ALERT;
        if (!checkSettingPermission(mac, settingData, listener, packetProfile))
            return;
        SettingRequest request = AppUtils.newPacket(settingData, mac);
        AppUtils.sendPacket(request, PacketProfile.PUSH_HEART_RATE_ALERT, mac, request, listener);
    }

    @Override
    public void updatePedometerNightMode(String mac, boolean stepInfoEnabled, PedometerNightMode nightMode, OnSettingListener listener) {
        // The step-info flag and night-mode settings are combined into one PUSH_ATNIGHT payload.
        byte[] settingData = AlarmTimeUtil.encode(stepInfoEnabled, nightMode);
        PacketProfile packetProfile = PacketProfile.PUSH_ATNIGHT;
        if (!checkSettingPermission(mac, settingData, listener, packetProfile))
            return;
        SettingRequest request = AppUtils.newPacket(settingData, mac);
        AppUtils.sendPacket(request, PacketProfile.PUSH_ATNIGHT, mac, request, listener);
    }

    @Override
    public void updatePedometerPageSequence(String mac, List pedometerPages, OnSettingListener listener) {
        // The list order given by the caller is encoded as the device's page order.
        byte[] settingData = AlarmTimeUtil.encode(pedometerPages);
        PacketProfile packetProfile = PacketProfile.PUSH_PAGE_CUSTOM;
        if (!checkSettingPermission(mac, settingData, listener, packetProfile))
            return;
        SettingRequest request = AppUtils.newPacket(settingData, mac);
        AppUtils.sendPacket(request, PacketProfile.PUSH_PAGE_CUSTOM, mac, request, listener);
    }

    @Override
    public void updatePedometerScreenMode(String mac, PedometerScreenMode pedometerScreenMode, OnSettingListener listener) {
        // The screen-mode enum is encoded and sent under PUSH_SCREEN_MODE.
        byte[] settingData = AlarmTimeUtil.encode(pedometerScreenMode);
        PacketProfile packetProfile = PacketProfile.PUSH_SCREEN_MODE;
        if (!checkSettingPermission(mac, settingData, listener, packetProfile))
            return;
        SettingRequest request = AppUtils.newPacket(settingData, mac);
        AppUtils.sendPacket(request, PacketProfile.PUSH_SCREEN_MODE, mac, request, listener);
    }

    /**
     * Set sedentary remind
     *
     * @param mac             device mac address
     * @param sedentarySwitch sedentary switch
     * @param sedentaryTimes  the sedentary time periods
     * @param listener        listener for setting operation result,callback result see {@link OnSettingListener}
     */
    @Override
    public void updatePedometerSedentary(String mac, boolean sedentarySwitch, List sedentaryTimes, OnSettingListener listener) {
        PacketProfile packetProfile = PacketProfile.PUSH_SEDENTARY_TO_PEDOMETER;
        // The sedentary switch and time periods use their own encoder.
        byte[] settingData = AlarmTimeUtil.encodeSedentaryInfo(sedentarySwitch, sedentaryTimes);
        if (!checkSettingPermission(mac, settingData, listener, packetProfile))
            return;
        SettingRequest request = AppUtils.newPacket(settingData, mac);
        AppUtils.sendPacket(request, PacketProfile.PUSH_SEDENTARY_TO_PEDOMETER, mac, request, listener);
    }

    @Override
    public void updatePedometerSportsInfo(String mac, PedometerSportsInfo pedometerSportsInfo, OnSettingListener listener) {
        // Sports info is encoded and sent under PUSH_SPORTS_INFO.
        byte[] settingData = AlarmTimeUtil.encode(pedometerSportsInfo);

        PacketProfile packetProfile = PacketProfile.PUSH_SPORTS_INFO;
        if (!checkSettingPermission(mac, settingData, listener, packetProfile))
            return;
        SettingRequest request = AppUtils.newPacket(settingData, mac);
        AppUtils.sendPacket(request, PacketProfile.PUSH_SPORTS_INFO, mac, request, listener);
    }

    @Override
    public void updatePedometerStepGoal(String mac, boolean enable, int stepGoal, OnSettingListener listener) {

        // The step goal and its enable flag are sent under the encourage-info profile, not a
        // separate goal profile.
        PacketProfile packetProfile = PacketProfile.PUSH_MOMBO_PLUS_ENCOURAGE_INFO;

        byte[] settingData = AlarmTimeUtil.encode(enable, stepGoal);
        if (!checkSettingPermission(mac, settingData, listener, packetProfile))
            return;
        SettingRequest request = AppUtils.newPacket(settingData, mac);
        AppUtils.sendPacket(request, PacketProfile.PUSH_MOMBO_PLUS_ENCOURAGE_INFO, mac, request, listener);
    }

    @Override
    public void updatePedometerSwimmingInfo(String mac, PedometerSwimmingInfo pedometerSwimmingInfo, OnSettingListener listener) {
        // Swimming info is encoded and sent under PUSH_SWIMMING_INFO.
        byte[] settingData = AlarmTimeUtil.encode(pedometerSwimmingInfo);
        PacketProfile packetProfile = PacketProfile.PUSH_SWIMMING_INFO;
        if (!checkSettingPermission(mac, settingData, listener, packetProfile))
            return;
        SettingRequest request = AppUtils.newPacket(settingData, mac);
        AppUtils.sendPacket(request, PacketProfile.PUSH_SWIMMING_INFO, mac, request, listener);
    }

    @Override
    public void updatePedometerUserInfo(String mac, PedometerUserInfo info, OnSettingListener listener) {

        // The model is compared without regard to case after an empty check, so "m5" also selects
        // this branch. A null info or any other model falls to the generic branch.
        if (info != null && !TextUtils.isEmpty(info.getProductModel()) && "M5".equalsIgnoreCase(info.getProductModel())) {
            //send user info to M5 device
            PacketProfile packetProfile = PacketProfile.PUSH_M5_USER_INFO;
            // For this model the payload is the info object's own getData() bytes, sent without
            // passing through AlarmTimeUtil.
            byte[] settingData = info.getData();
            if (!checkSettingPermission(mac, settingData, listener, packetProfile))
                return;
            SettingRequest request = AppUtils.newPacket(settingData, mac);
            AppUtils.sendPacket(request, PacketProfile.PUSH_M5_USER_INFO, mac, request, listener);
        } else {
            PacketProfile packetProfile = PacketProfile.PUSH_USER_INFO_TO_PEDOMETER;
            // Generic user-info encoding under PUSH_USER_INFO_TO_PEDOMETER. This branch also runs
            // for a null info, and the gate then checks whatever payload the encoder returns.
            byte[] settingData = AlarmTimeUtil.encode(info);
            if (!checkSettingPermission(mac, settingData, listener, packetProfile))
                return;
            SettingRequest request = AppUtils.newPacket(settingData, mac);
            AppUtils.sendPacket(request, PacketProfile.PUSH_USER_INFO_TO_PEDOMETER, mac, request, listener);
        }
    }

    @Override
    public void updatePedometerWearingStyles(String mac, PedometerWearingStyles pedometerWearingStyle, OnSettingListener listener) {
        // The wearing-style enum is encoded and sent under PUSH_WEARING_WAY.
        byte[] settingData = AlarmTimeUtil.encode(pedometerWearingStyle);
        PacketProfile packetProfile = PacketProfile.PUSH_WEARING_WAY;
        if (!checkSettingPermission(mac, settingData, listener, packetProfile))
            return;
        SettingRequest request = AppUtils.newPacket(settingData, mac);
        AppUtils.sendPacket(request, PacketProfile.PUSH_WEARING_WAY, mac, request, listener);
    }

    @Override
    public void updatePedometerWeather(String mac, PedometerWeather pedometerWeather, OnSettingListener listener) {
        // Weather data is encoded and sent under PUSH_WEATHER.
        byte[] settingData = AlarmTimeUtil.encode(pedometerWeather);
        PacketProfile packetProfile = PacketProfile.PUSH_WEATHER;
        if (!checkSettingPermission(mac, settingData, listener, packetProfile))
            return;
        SettingRequest request = AppUtils.newPacket(settingData, mac);
        AppUtils.sendPacket(request, PacketProfile.PUSH_WEATHER, mac, request, listener);
    }

    /**
     * Sends the phone's GPS status to every connected A5 pedometer whose characteristics are ready
     *
     * @param phoneGpsStatus current GPS status
     */
    @Override
    public void updatePhoneGpsStatus(boolean phoneGpsStatus) {
        // Unlike the listener-based methods, an uninitialized state only logs and returns, because
        // this method has no callback to report to.
        if (!initFlag) {
            printLogMessage(getPrintLogInfo("failed to update gps status,uninitialized..", 1));
            return;
        }
        // true maps to PositioningFailure and false to Unavailable. This status, not the raw
        // boolean, is what SettingSender stores.
        PhoneGpsStatus gpsStatus = PhoneGpsStatus.Unavailable;
        if (phoneGpsStatus) {
            gpsStatus = PhoneGpsStatus.PositioningFailure;
        }
        // The status is stored before any device filtering, so it is kept even when no device
        // receives it.
        SettingSender.getInstance().setGpsStatus(gpsStatus);

        DeviceRegistry registry = DeviceRegistry.getInstance();
        Map registryMap = registry.getDeviceMap();
        // With no registered devices the method ends here, after storing the status.
        if (registryMap == null || registryMap.size() == 0) {
            return;
        }
        Collection deviceInfoList = registryMap.values();
        if (deviceInfoList == null || deviceInfoList.size() == 0) {
            return;
        }
        // The payload is encoded once from the boolean and shared by every request in the loop.
        byte[] data = AlarmTimeUtil.encode(phoneGpsStatus);
        for (Iterator iterator = deviceInfoList.iterator(); iterator.hasNext(); ) {
            LsDeviceInfo deviceInfo = (LsDeviceInfo) iterator.next();
            if (deviceInfo == null)
                continue;
            // Only device type "04" goes on; other devices are skipped silently.
            if (!"04".equalsIgnoreCase(deviceInfo.getDeviceType()))
                continue;
            ProtocolType protocolType = ProtocolType.A5;
            // The protocol must be "A5", compared without regard to case.
            if (!"A5".equalsIgnoreCase(deviceInfo.getProtocolType()))
                continue;
            DeviceWorker worker = DeviceRegistry.getInstance().getDeviceWorker(deviceInfo.getMacAddress());
            // The device also needs a registered worker of the WechatPedometerWorker kind. A
            // missing worker or any other worker type skips the device.
            if (worker == null || !(worker instanceof WechatPedometerWorker)) {
                continue;
            }
            //check characteristic state
            //whether the required characteristic is ready or not
            CharacteristicStatus characteristicStatus = worker.getCharacteristicStatus();
            // Ready means ENABLE_DONE, DISABLE_DONE or READ_DONE. Example: a worker still in any
            // other state logs a warning with that state and is skipped; this method does not
            // retry it.
            if (CharacteristicStatus.ENABLE_DONE == characteristicStatus || CharacteristicStatus.DISABLE_DONE == characteristicStatus || CharacteristicStatus.READ_DONE == characteristicStatus) {
            } else {
                String warning = "failed to send gps status to device,status=" + characteristicStatus;
                printLogMessage(getGeneralLogInfo(deviceInfo.getMacAddress(), warning, LogCategory.Warning_Message, null, true));
                continue;
            }
            SettingRequest request = new SettingRequest();
            String mac = deviceInfo.getMacAddress();
            request.setData(data);
            request.setMac(mac);
            request.setProfile(PacketProfile.PUSH_GPS_STATE);
            // Each device gets its own GpsStatusListener bound to this instance, because no caller
            // listener exists here.
            SettingSender.getInstance().sendRequest(mac, request, new GpsStatusListener(this));
        }
    }

    @Override
    public void updateWeightScaleSetting(String mac, DeviceConfigInfoType configType, Object configSetting, OnSettingListener listener) {
        // This path does not use checkSettingPermission. With no listener it returns at once
        // without even a log line.
        if (listener == null)
            return;
        if (!initFlag) {
            listener.onFailure(-2);
            return;
        }
        // The device must be known to DeviceInfoProvider. A failed lookup and a null request from
        // the builder both give onFailure(1).
        String broadcastId = DeviceInfoProvider.findDeviceInfo(mac);
        // The whole request, including its payload, is built by AlarmTimeUtil from the config type
        // and setting object.
        SettingRequest request = AlarmTimeUtil.buildWeightRequest(configType, configSetting);
        if (broadcastId == null || request == null) {
            listener.onFailure(1);
            return;
        }
        // The address is set only after both null checks, just before the request is handed to
        // SettingSender with the caller's listener.
        request.setMac(mac);
        SettingSender.getInstance().sendRequest(mac, request, listener);
    }
}
