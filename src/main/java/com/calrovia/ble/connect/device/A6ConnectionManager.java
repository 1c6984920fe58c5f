package com.calrovia.ble.connect.device;

import android.content.Context;
import android.os.Handler;

import com.calrovia.ble.bean.DeviceFeature;
import com.calrovia.ble.bean.LsDeviceInfo;
import com.calrovia.ble.bean.WeightUserInfo;
import com.calrovia.ble.bean.constant.DeviceConnectState;
import com.calrovia.ble.bean.constant.DisconnectStatus;
import com.calrovia.ble.bean.constant.PacketProfile;
import com.calrovia.ble.common.log.type.LogCategory;
import com.calrovia.ble.connect.DeviceWorker;
import com.calrovia.ble.core.config.DeviceConfigManager;
import com.calrovia.ble.device.AlarmTimeUtil;
import com.calrovia.ble.device.data.Packet;
import com.calrovia.ble.device.protocol.A6ProtocolHandler;
import com.calrovia.ble.device.protocol.BaseProtocolHandler;
import com.calrovia.ble.parser.ByteUtils;
import com.calrovia.ble.protocol.OperatingDirective;
import com.calrovia.plugin.ble.data.scale.LSScaleCmd;
import com.calrovia.plugin.ble.device.proto.GattUuids;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.UUID;

/**
 * The A6 session: register (for a device not registered yet), log in, init, time, then wait for
 * measurements. {@link DeviceA6GattCallback} drives it from the GATT events and
 * {@link PedometerPacketHandler} from the device's packets. Each step writes one A6 frame
 * ({@link A6ProtocolHandler}) with the LSScaleCmd code of the step; a step that waits for the
 * device sets the RECEIVE_ state it waits in.
 */
public class A6ConnectionManager extends DeviceWorker {

    /** Register result meaning success. */
    public static final int REGISTER_SUCCESS = 0;

    public final A6ProtocolHandler a6Handler;
    /** The device information read from the Device Information service, by characteristic. */
    public final Map<String, String> deviceInformation = new LinkedHashMap<>();
    public final Runnable writeRetryRunnable = new Runnable() {
        @Override
        public void run() {
            resendPending();
        }
    };
    public int lastSequence;
    public int expectedSequence;
    public boolean responded;
    public boolean authenticated;
    public String deviceKey;
    public Integer registerValue;
    public Integer bindValue;
    public Integer unbindValue;
    public Packet currentPacket;
    public A6ConnectionManager(String macAddress, LsDeviceInfo deviceInfo, Context context) {
        super(macAddress, deviceInfo, context);
        a6Handler = new A6ProtocolHandler(macAddress, new PedometerPacketHandler(this));
        protocolHandler = a6Handler;
        setConnectionCallback(new DeviceA6GattCallback(this));
    }

    /** The frame of an A6 command with the next sequence number. */
    public byte[] frame(LSScaleCmd command, byte[] payload) {
        return a6Handler.encodeCommand(command.getValue(), payload);
    }

    public byte[] registerPayload() {
        String id = deviceInfo != null && deviceInfo.getDeviceId() != null ? deviceInfo.getDeviceId() : macAddress != null ? macAddress.replace(":", "") : "";
        return ByteUtils.hexToBytes(id);
    }

    @Override
    public void execute(OperatingDirective directive, byte[] data) {
        if (directive == null) directive = OperatingDirective.FREE;
        switch (directive) {
            case READ_FEATURE_INFO:
                if (findCharacteristic(null, GattUuids.DEVICE_A6_INFO_FEATURE_CHARACTERISTIC_UUID) == null) {
                    // no feature characteristic: nothing to read, the next step follows
                    currentDirective = directive;
                    execute(nextDirective());
                    return;
                }
                super.execute(directive, data);
                return;
            case REQUEST_DEVICE_ID:
                currentDirective = directive;
                sendCommand(frame(LSScaleCmd.RegisterDeviceID, new byte[0]));
                return;
            case WRITE_REGISTER:
                currentDirective = OperatingDirective.RECEIVE_REGISTER_RESULT;
                sendCommand(frame(LSScaleCmd.RegisterDeviceID, registerPayload()));
                return;
            case RECEIVE_AUTH:
                currentDirective = directive;
                if (authenticated) execute(nextDirective());
                return;
            case WRITE_AUTH_RESPONSE:
                if (!authenticated) {
                    // the device has not asked to log in yet: wait for its request
                    currentDirective = OperatingDirective.RECEIVE_AUTH;
                    return;
                }
                currentDirective = directive;
                writeCommand(frame(LSScaleCmd.ResponseAuth, new byte[]{0}));
                return;
            case WRITE_INIT_RESPONSE:
                currentDirective = directive;
                writeCommand(frame(LSScaleCmd.ResponseInit, new byte[0]));
                return;
            case WRITE_UTC_TIME:
                currentDirective = directive;
                sendCommand(frame(LSScaleCmd.PushScaleTime, ByteUtils.intToBytes((int) (System.currentTimeMillis() / 1000L))));
                return;
            case WRITE_USER_INFO: {
                currentDirective = directive;
                WeightUserInfo user = DeviceConfigManager.getInstance().getWeightUserInfo(deviceInfo, connectMode);
                sendCommand(frame(LSScaleCmd.PushUserInfo, user != null ? user.getBytes() : new byte[0]));
                return;
            }
            case WRITE_BIND_NOTICE: {
                currentDirective = directive;
                WeightUserInfo user = DeviceConfigManager.getInstance().getWeightUserInfo(deviceInfo, connectMode);
                sendCommand(frame(LSScaleCmd.Binding, new byte[]{(byte) (user != null ? user.getProductUserNumber() : 1)}));
                return;
            }
            case WRITE_UNBIND_NOTICE:
                currentDirective = directive;
                sendCommand(frame(LSScaleCmd.Unbinding, new byte[0]));
                return;
            case START_MEASURE_DATA:
                // nothing to write: the scale measures on its own once logged in
                currentDirective = directive;
                execute(nextDirective());
                return;
            case WRITE_DISCONNECT:
                currentDirective = directive;
                if (data == null && currentMessage != null) data = currentMessage.getCommandData();
                if (data != null) writeCommand(data);
                disconnect(DisconnectStatus.REQUEST);
                return;
            default:
                super.execute(directive, data);
        }
    }

    @Override
    public void acknowledgePending() {
        workHandler.removeCallbacks(writeRetryRunnable);
        super.acknowledgePending();
    }

    /** The device answered the current step. */
    public void onStepAnswered() {
        acknowledgePending();
        if (settingListener != null) {
            finishSetting(true, 0);
            return;
        }
        switch (currentDirective) {
            case RECEIVE_AUTH:
                if (authenticated) execute(OperatingDirective.WRITE_AUTH_RESPONSE);
                return;
            case WRITE_AUTH_RESPONSE:
            case WRITE_INIT_RESPONSE:
            case WRITE_UTC_TIME:
            case WRITE_USER_INFO:
            case RECEIVE_BIND_RESULT:
            case RECEIVE_UNBIND_RESULT:
                execute(nextDirective());
                return;
            default:
        }
    }

    public String describeDeviceInformation() {
        return deviceInformation.toString();
    }

    /** The step being carried out. */
    public static OperatingDirective getOperatingDirective(A6ConnectionManager w) {
        return w.currentDirective;
    }

    public static String getDeviceInfoText(A6ConnectionManager w) {
        return w.describeDeviceInformation();
    }

    public static void appendLog(A6ConnectionManager w, LogMessage message) {
        w.printLogMessage(message);
    }

    public static LogMessage logDeviceMessage(A6ConnectionManager w, String mac, String message, LogCategory category, String remark, boolean save) {
        return w.getGeneralLogInfo(mac, message, category, remark, save);
    }

    public static LsDeviceInfo getDeviceInfo(A6ConnectionManager w) {
        return w.deviceInfo;
    }

    /** Takes the next step of the queue. */
    public static OperatingDirective getNextDirective(A6ConnectionManager w) {
        return w.nextDirective();
    }

    public static void handleUnexpectedStatus(A6ConnectionManager w) {
        w.printLogMessage(w.getGeneralLogInfo(w.macAddress, "unexpected characteristic status " + w.characteristicStatus + " at " + w.currentDirective, LogCategory.Warning_Message, null, false));
    }

    public static void appendEnableLog(A6ConnectionManager w, LogMessage message) {
        w.printLogMessage(message);
    }

    public static LogMessage logEnableMessage(A6ConnectionManager w, String mac, String message, LogCategory category, String remark, boolean save) {
        return w.getGeneralLogInfo(mac, message, category, remark, save);
    }

    public static LsDeviceInfo getConnectedDevice(A6ConnectionManager w) {
        return w.deviceInfo;
    }

    public static void setNotifyEnabled(A6ConnectionManager w, boolean enabled) {
        w.notifyEnabled = enabled;
    }

    public static OperatingDirective getEnableDirective(A6ConnectionManager w) {
        return w.nextDirective();
    }

    public static void sendDirective(A6ConnectionManager w, OperatingDirective directive) {
        w.execute(directive);
    }

    public static void setConnectState(A6ConnectionManager w, DeviceConnectState state) {
        w.notifyState(state);
    }

    public static OperatingDirective getInitialDirective(A6ConnectionManager w) {
        return w.nextDirective();
    }

    /** The command written and not yet answered, null when none. */
    public static Object getCurrentCommand(A6ConnectionManager w) {
        return w.pendingQueue.peek();
    }

    public static int getRetryCount(A6ConnectionManager w) {
        return w.retryCount;
    }

    public static Handler getHandler(A6ConnectionManager w) {
        return w.handler;
    }

    public static Runnable getKeepAliveRunnable(A6ConnectionManager w) {
        return w.keepAliveRunnable;
    }

    public static Handler getDelayHandler(A6ConnectionManager w) {
        return w.workHandler;
    }

    public static boolean isUserCancelled(A6ConnectionManager w) {
        return w.userCancelled;
    }

    public static void disconnect(A6ConnectionManager w, DisconnectStatus status, OperationResult result) {
        w.printLogMessage(w.getGeneralLogInfo(w.macAddress, "disconnect " + status + ", result=" + result, LogCategory.Operating_Msg, null, true));
        if (result != OperationResult.SUCCESS && w.callback != null && w.connectMode == com.calrovia.plugin.ble.link.gatt.ConnectMode.PAIRING) w.callback.onPairResult(w.deviceInfo, result.ordinal());
        w.disconnect(status);
    }

    /** Non-null while a pairing run waits for its result. */
    public static Object getPairingCallback(A6ConnectionManager w) {
        return w.connectMode == com.calrovia.plugin.ble.link.gatt.ConnectMode.PAIRING ? w.callback : null;
    }

    public static void clearPairingState(A6ConnectionManager w) {
        w.clearState();
    }

    public static com.calrovia.plugin.ble.link.gatt.ConnectMode getConnectMode(A6ConnectionManager w) {
        return w.connectMode;
    }

    public static String getMacAddressForLog(A6ConnectionManager w) {
        return w.macAddress;
    }

    public static String getConnectInfo(A6ConnectionManager w) {
        return w.connectInfo;
    }

    public static OperatingDirective getCurrentDirective(A6ConnectionManager w) {
        return w.currentDirective;
    }

    public static LsDeviceInfo getDeviceInfoOnSuccess(A6ConnectionManager w) {
        return w.deviceInfo;
    }

    public static LsDeviceInfo getDeviceInfoOnBluetoothClosed(A6ConnectionManager w) {
        return w.deviceInfo;
    }

    public static void reconnect(A6ConnectionManager w) {
        w.reconnect();
    }

    public static void finish(A6ConnectionManager w, LsDeviceInfo info, OperationResult result) {
        w.finish(info, result == OperationResult.SUCCESS ? 0 : result.ordinal());
    }

    public static BaseProtocolHandler getProtocolHandler(A6ConnectionManager w) {
        return w.protocolHandler;
    }

    public static String getWorkflowName(A6ConnectionManager w) {
        return String.valueOf(w.currentDirective);
    }

    public static void appendWriteLog(A6ConnectionManager w, LogMessage message) {
        w.printLogMessage(message);
    }

    public static LogMessage logWriteMessage(A6ConnectionManager w, String mac, String message, LogCategory category, String remark, boolean save) {
        return w.getGeneralLogInfo(mac, message, category, remark, save);
    }

    public static String getLogMacAddress(A6ConnectionManager w) {
        return w.macAddress;
    }

    public static void clearCommandTimeout(A6ConnectionManager w) {
        w.workHandler.removeCallbacks(w.writeRetryRunnable);
    }

    public static LinkedList getCommandQueue(A6ConnectionManager w) {
        return w.pendingQueue;
    }

    public static void appendResendLog(A6ConnectionManager w, LogMessage message) {
        w.printLogMessage(message);
    }

    public static LogMessage logResendMessage(A6ConnectionManager w, String mac, String message, LogCategory category, String remark, boolean save) {
        return w.getGeneralLogInfo(mac, message, category, remark, save);
    }

    public static String getWriteMacAddress(A6ConnectionManager w) {
        return w.macAddress;
    }

    public static Handler getWriteHandler(A6ConnectionManager w) {
        return w.workHandler;
    }

    public static Runnable getWriteRetryRunnable(A6ConnectionManager w) {
        return w.writeRetryRunnable;
    }

    /** One characteristic of the Device Information service, kept as text and copied into the device info. */
    public static void storeCharacteristic(A6ConnectionManager w, UUID service, UUID characteristic, byte[] data) {
        String value = data != null ? new String(data, java.nio.charset.StandardCharsets.UTF_8).trim() : "";
        w.deviceInformation.put(com.calrovia.ble.parser.DeviceInfoProvider.uuidToString(characteristic), value);
        if (w.deviceInfo == null) return;
        if (GattUuids.DEVICEINFO_SERVICE_MODEL_CHARACTERISTIC_UUID.equals(characteristic)) w.deviceInfo.setModelNumber(value);
        else if (GattUuids.DEVICEINFO_SERVICE_FIRMWARE_REVISION_CHARACTERISTIC_UUID.equals(characteristic)) w.deviceInfo.setFirmwareVersion(value);
        else if (GattUuids.DEVICEINFO_SERVICE_HARDWARE_REVISION_CHARACTERISTIC_UUID.equals(characteristic)) w.deviceInfo.setHardwareVersion(value);
        else if (GattUuids.DEVICEINFO_SERVICE_SOFTWARE_REVISION_CHARACTERISTIC_UUID.equals(characteristic)) w.deviceInfo.setSoftwareVersion(value);
        else if (GattUuids.DEVICEINFO_SERVICE_MANUFACTURER_CHARACTERISTIC_UUID.equals(characteristic)) w.deviceInfo.setManufactureName(value);
        else if (GattUuids.DEVICEINFO_SERVICE_SERIAL_NUMBER_CHARACTERISTIC_UUID.equals(characteristic)) w.deviceInfo.setDeviceSn(value);
    }

    public static void notifyDeviceInfoRead(A6ConnectionManager w) {
        w.printLogMessage(w.getGeneralLogInfo(w.macAddress, "device info read: " + w.describeDeviceInformation(), LogCategory.Read_Character, null, false));
    }

    public static void setFeature(A6ConnectionManager w, DeviceFeature feature) {
        w.feature = feature;
    }

    public static OperatingDirective getFeatureDirective(A6ConnectionManager w) {
        return w.nextDirective();
    }

    public static DeviceFeature getFeatureValue(A6ConnectionManager w) {
        return w.feature;
    }

    public static void appendReadLog(A6ConnectionManager w, LogMessage message) {
        w.printLogMessage(message);
    }

    public static LogMessage logReadMessage(A6ConnectionManager w, String mac, String message, LogCategory category, String remark, boolean save) {
        return w.getGeneralLogInfo(mac, message, category, remark, save);
    }

    public static String getFeatureMac(A6ConnectionManager w) {
        return w.macAddress;
    }

    public static void setLastSequence(A6ConnectionManager w, int sequence) {
        w.lastSequence = sequence;
    }

    /** The device answered: the written command needs no resend. */
    public static void clearPending(A6ConnectionManager w) {
        w.acknowledgePending();
    }

    /** A reply to the current step arrived (true) or could not be read (false). */
    public static void setResult(A6ConnectionManager w, boolean success) {
        w.responded = success;
        if (success) w.onStepAnswered();
    }

    public static void setResult(A6ConnectionManager w, LogMessage message) {
        w.printLogMessage(message);
    }

    public static OperatingDirective getCurrentState(A6ConnectionManager w) {
        return w.currentDirective;
    }

    /** The register result; success moves on to the login. */
    public static void setRegisterValue(A6ConnectionManager w, Integer value) {
        w.registerValue = value;
        if (value != null && value == REGISTER_SUCCESS) { if (w.deviceInfo != null) w.deviceInfo.setRegisterStatus(1);
        w.execute(w.nextDirective());
        } else { w.printLogMessage(w.getGeneralLogInfo(w.macAddress, "register failed, result=" + value, LogCategory.Warning_Message, null, true));
        if (w.callback != null) w.callback.onPairResult(w.deviceInfo, OperationResult.REGISTER_FAIL.ordinal());
        w.disconnect(DisconnectStatus.CANCEL);
        }
    }

    /** The step after the current one. */
    public static OperatingDirective getPendingState(A6ConnectionManager w) {
        return w.peekDirective();
    }

    public static void sendRegisterRequest(A6ConnectionManager w, OperatingDirective directive) {
        w.execute(directive);
    }

    public static OperatingDirective getRegisterRequest(A6ConnectionManager w) {
        return w.nextDirective();
    }

    public static String getWorkflowDescription(A6ConnectionManager w) {
        return "current=" + w.currentDirective + ", next=" + w.peekDirective();
    }

    public static LogMessage addRecord(A6ConnectionManager w, String mac, String message, LogCategory category, String remark, boolean save) {
        return w.getGeneralLogInfo(mac, message, category, remark, save);
    }

    public static LsDeviceInfo getBoundDevice(A6ConnectionManager w) {
        return w.deviceInfo;
    }

    public static void setBindValue(A6ConnectionManager w, Integer value) {
        w.bindValue = value;
    }

    public static OperatingDirective getBindState(A6ConnectionManager w) {
        return w.peekDirective();
    }

    public static void sendBindNotice(A6ConnectionManager w, OperatingDirective directive) {
        w.execute(directive);
    }

    public static OperatingDirective getBindNoticeRequest(A6ConnectionManager w) {
        return w.nextDirective();
    }

    public static OperatingDirective getBindResultState(A6ConnectionManager w) {
        return w.currentDirective;
    }

    public static void setPendingPacket(A6ConnectionManager w, OperatingDirective directive) {
        w.execute(directive);
    }

    /** A packet to answer once the current step is done. */
    public static void setPendingPacket(A6ConnectionManager w, Packet packet) {
        w.pendingPacket = packet;
    }

    public static OperatingDirective getBindRequest(A6ConnectionManager w) {
        return w.nextDirective();
    }

    /** The state the session waits in; a setting in flight keeps the session where it is. */
    public static void setExpectedState(A6ConnectionManager w, OperatingDirective state) {
        if (w.settingListener == null) w.currentDirective = state;
    }

    public static void setUnbindValue(A6ConnectionManager w, Integer value) {
        w.unbindValue = value;
    }

    public static OperatingDirective getUnbindState(A6ConnectionManager w) {
        return w.peekDirective();
    }

    public static void sendUnbindNotice(A6ConnectionManager w, OperatingDirective directive) {
        w.execute(directive);
    }

    public static OperatingDirective getUnbindRequest(A6ConnectionManager w) {
        return w.nextDirective();
    }

    public static void setDisconnectStatus(A6ConnectionManager w, DisconnectStatus status, OperationResult result) {
        disconnect(w, status, result);
    }

    public static void setCurrentPacket(A6ConnectionManager w, Packet packet) {
        w.currentPacket = packet;
    }

    public static void setExpectedSequence(A6ConnectionManager w, int sequence) {
        w.expectedSequence = sequence;
    }

    public static Packet getCurrentPacket(A6ConnectionManager w) {
        return w.currentPacket;
    }

    public static void setDeviceKey(A6ConnectionManager w, String key) {
        w.deviceKey = key;
    }

    /** The device id: the key the device sent, followed by the seed when there is one. */
    public static String computeDeviceId(A6ConnectionManager w, String key, String seed) {
        return (key != null ? key.toUpperCase() : "") + (seed != null ? seed : "");
    }

    public static String getAuthKey(A6ConnectionManager w) {
        return w.deviceKey;
    }

    public static String getDeviceSeed(A6ConnectionManager w) {
        return null;
    }

    public static LsDeviceInfo getDevice(A6ConnectionManager w) {
        return w.deviceInfo;
    }

    public static void setAuthenticated(A6ConnectionManager w, boolean value) {
        w.authenticated = value;
    }

    public static OperatingDirective getAuthState(A6ConnectionManager w) {
        return w.currentDirective;
    }

    public static OperatingDirective getRegisterState(A6ConnectionManager w) {
        return w.currentDirective;
    }

    public static Packet buildLoginPacket(A6ConnectionManager w) {
        return w.currentPacket;
    }
}
