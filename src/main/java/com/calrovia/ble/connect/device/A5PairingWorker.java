package com.calrovia.ble.connect.device;

import android.content.Context;
import android.os.Handler;

import com.calrovia.ble.bean.LsDeviceInfo;
import com.calrovia.ble.bean.constant.DeviceConnectState;
import com.calrovia.ble.bean.constant.DisconnectStatus;
import com.calrovia.ble.common.log.type.LogCategory;
import com.calrovia.ble.connect.DeviceWorker;
import com.calrovia.ble.connect.DeviceWorkerCallback;
import com.calrovia.ble.device.data.Packet;
import com.calrovia.ble.device.protocol.A5ProtocolHandler;
import com.calrovia.ble.device.protocol.BaseProtocolHandler;
import com.calrovia.ble.parser.ByteUtils;
import com.calrovia.ble.protocol.OperatingDirective;
import com.calrovia.plugin.ble.device.proto.A5.parser.A5CommandBuilder;
import com.calrovia.plugin.ble.device.proto.GattUuids;
import com.calrovia.plugin.ble.link.gatt.ConnectMode;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Pairs an A5 pedometer: read its id, enable indications, answer its login, then the random
 * number it shows (the app reports it to the user and writes the check result) and its pair
 * confirm. {@link PedometerGattCallback} drives the GATT side and
 * {@link PedometerProtocolHandler} the device's packets (A5 frames of the plugin decoder).
 */
public class A5PairingWorker extends DeviceWorker {

    public final A5ProtocolHandler a5Handler;
    public final Map<String, String> deviceInformation = new LinkedHashMap<>();
    public Packet packet;
    public byte[] payload;
    public byte[] loginKey;
    /** The value the last pairing packet carried (the random number, or the device id). */
    public String pairingValue;
    public String randomNumber;
    public String deviceId;
    public boolean pairingFlag;
    public boolean confirmFlag;
    public boolean loginFlag;
    public boolean indicateEnabled;

    public A5PairingWorker(String macAddress, LsDeviceInfo deviceInfo, Context context) {
        super(macAddress, deviceInfo, context);
        a5Handler = new A5ProtocolHandler(macAddress, new PedometerProtocolHandler(this));
        protocolHandler = a5Handler;
        setConnectionCallback(new PedometerGattCallback(this));
    }

    public void writeA5(byte[] content) {
        writeCharacteristic(GattUuids.PEDOMETER_SERVICE_UUID_A5, GattUuids.PEDOMETER_A5_WRITE_CHARACTERISTIC_UUID, a5Handler.encodeCommand(content));
    }

    @Override
    public void execute(OperatingDirective directive, byte[] data) {
        if (directive == null) directive = OperatingDirective.FREE;
        switch (directive) {
            case READ_DEVICE_ID:
                currentDirective = directive;
                readCharacteristic(GattUuids.DEVICEINFO_SERVICE_UUID, GattUuids.DEVICEINFO_SERVICE_SYSTEM_ID_CHARACTERISTIC_UUID);
                return;
            case WRITE_AUTH_RESPONSE:
                currentDirective = directive;
                writeA5(new byte[]{(byte) A5CommandBuilder.CMD_LOGIN, 0});
                return;
            case RECEIVE_RANDOM_NUMBER:
                currentDirective = directive;
                if (pairingFlag) reportRandomNumber();
                return;
            case WRITE_RANDOM_NUMBER_CHECK_RESULT:
                currentDirective = directive;
                writeA5(new byte[]{(byte) A5CommandBuilder.CMD_RANDOM_NUMBER, (byte) (data != null && data.length > 0 ? data[0] : 0)});
                return;
            case RECEIVE_CONFIRM_PAIR:
                currentDirective = directive;
                if (confirmFlag) handleConfirm(this);
                return;
            case WRITE_PAIR_CONFIRM_RESULT:
                currentDirective = directive;
                writeA5(new byte[]{(byte) A5CommandBuilder.CMD_PAIR_CONFIRM, 0});
                return;
            case PROCESSING_PAIRED_RESULTS:
                currentDirective = directive;
                if (deviceInfo != null) deviceInfo.setPairStatus(1);
                execute(nextDirective());
                return;
            case WRITE_DISCONNECT:
                currentDirective = directive;
                writeA5(currentMessage != null && currentMessage.getCommandData() != null ? currentMessage.getCommandData() : new byte[]{0x22});
                disconnect(DisconnectStatus.REQUEST);
                return;
            default:
                super.execute(directive, data);
        }
    }

    public void reportRandomNumber() {
        if (callback != null) callback.onPairingCommand(macAddress, com.calrovia.ble.bean.constant.OperationCommand.CMD_RANDOM_NUMBER);
    }

    /** The number the user read from the device: written as the check result. */
    public void inputRandomNumber(String number) {
        if (currentDirective != OperatingDirective.RECEIVE_RANDOM_NUMBER) return;
        boolean match = number != null && number.equals(randomNumber);
        execute(nextDirective(), new byte[]{(byte) (match ? 1 : 0)});
    }

    public static void setPacket(A5PairingWorker w, Packet packet) {
        w.packet = packet;
    }

    public static void storeString(A5PairingWorker w, byte[] payload) {
        w.payload = payload;
    }

    /** The random number now reported to the user. */
    public static void storeString(A5PairingWorker w, String value) {
        w.randomNumber = value;
    }

    public static void storeString(A5PairingWorker w, LogMessage message) {
        w.printLogMessage(message);
    }

    /** The command and length bytes in front of the random number, as hex. */
    public static String getRandomPrefix(A5PairingWorker w) {
        return String.format("%02X", A5CommandBuilder.CMD_RANDOM_NUMBER);
    }

    public static void storeString2(A5PairingWorker w, String value) {
        w.pairingValue = value;
    }

    public static void storeString2(A5PairingWorker w, LogMessage message) {
        w.printLogMessage(message);
    }

    public static OperatingDirective getPendingDirective(A5PairingWorker w) {
        return w.currentDirective;
    }

    public static String getRandomNumber(A5PairingWorker w) {
        return w.pairingValue;
    }

    public static LogMessage logPairing(A5PairingWorker w, String mac, String message, LogCategory category, String remark, boolean save) {
        return w.getGeneralLogInfo(mac, message, category, remark, save);
    }

    public static String getLocalMacAddress(A5PairingWorker w) {
        return w.macAddress;
    }

    public static DeviceWorkerCallback getSender(A5PairingWorker w) {
        return w.callback != null ? w.callback : new DeviceWorkerCallback() {};
    }

    public static LsDeviceInfo getDeviceInfo(A5PairingWorker w) {
        return w.deviceInfo;
    }

    public static void setPairingFlag(A5PairingWorker w, boolean flag) {
        w.pairingFlag = flag;
    }

    public static OperatingDirective getConfirmDirective(A5PairingWorker w) {
        return w.currentDirective;
    }

    public static void setConfirmFlag(A5PairingWorker w, boolean flag) {
        w.confirmFlag = flag;
    }

    /** The device confirmed the pairing: the confirm result is written. */
    public static void handleConfirm(A5PairingWorker w) {
        w.confirmFlag = false;
        if (w.currentDirective == OperatingDirective.RECEIVE_CONFIRM_PAIR) w.execute(w.nextDirective());
    }

    public static LogMessage logConfirm(A5PairingWorker w, String mac, String message, LogCategory category, String remark, boolean save) {
        return w.getGeneralLogInfo(mac, message, category, remark, save);
    }

    public static String getConfirmMacAddress(A5PairingWorker w) {
        return w.macAddress;
    }

    public static DeviceWorkerCallback getPairingSender(A5PairingWorker w) {
        return w.callback != null ? w.callback : new DeviceWorkerCallback() {};
    }

    public static LsDeviceInfo getConnectedDevice(A5PairingWorker w) {
        return w.deviceInfo;
    }

    public static void disconnect(A5PairingWorker w, DisconnectStatus status, int code) {
        w.printLogMessage(w.getGeneralLogInfo(w.macAddress, "pairing disconnect " + status + ", code=" + code, LogCategory.Pair_Results, null, true));
        if (code != 0 && w.callback != null) w.callback.onPairResult(w.deviceInfo, code);
        w.disconnect(status);
    }

    public static void setLoginKey(A5PairingWorker w, byte[] key) {
        w.loginKey = key;
    }

    public static void setLoginKey(A5PairingWorker w, LogMessage message) {
        w.printLogMessage(message);
    }

    public static Packet getLoginPacket(A5PairingWorker w) {
        return w.packet;
    }

    public static void setLoginFlag(A5PairingWorker w, boolean flag) {
        w.loginFlag = flag;
    }

    public static boolean isLoginWaiting(A5PairingWorker w) {
        return w.indicateEnabled;
    }

    public static OperatingDirective getLoginDirective(A5PairingWorker w) {
        return w.currentDirective;
    }

    public static String getLoginString(A5PairingWorker w) {
        return w.deviceId;
    }

    public static OperatingDirective getAuthDirective(A5PairingWorker w) {
        return w.peekDirective();
    }

    public static void sendDirective(A5PairingWorker w, OperatingDirective directive) {
        w.execute(directive);
    }

    public static OperatingDirective getAuthResponse(A5PairingWorker w) {
        return w.nextDirective();
    }

    public static OperatingDirective getLastDirective(A5PairingWorker w) {
        return w.currentDirective;
    }

    public static OperatingDirective getReadDeviceIdDirective(A5PairingWorker w) {
        return w.nextDirective();
    }

    public static void setIndicateEnabled(A5PairingWorker w, boolean enabled) {
        w.indicateEnabled = enabled;
        w.notifyEnabled = enabled;
    }

    public static boolean isPairingStarted(A5PairingWorker w) {
        return w.loginFlag;
    }

    public static OperatingDirective getSecondaryDirective(A5PairingWorker w) {
        return w.currentDirective;
    }

    public static void setDeviceIdValue(A5PairingWorker w, String value) {
        w.deviceId = value;
    }

    public static String getCachedDeviceId(A5PairingWorker w) {
        return w.deviceId;
    }

    public static OperatingDirective getIndicateNextDirective(A5PairingWorker w) {
        return w.peekDirective();
    }

    public static OperatingDirective getWriteAuthDirective(A5PairingWorker w) {
        return w.nextDirective();
    }

    public static void setConnectState(A5PairingWorker w, DeviceConnectState state) {
        w.notifyState(state);
    }

    public static OperatingDirective getInitialDirective(A5PairingWorker w) {
        return w.nextDirective();
    }

    public static Object getPendingCommand(A5PairingWorker w) {
        return w.pendingQueue.peek();
    }

    public static int getRetryCount(A5PairingWorker w) {
        return w.retryCount;
    }

    public static Handler getHandler(A5PairingWorker w) {
        return w.handler;
    }

    public static Runnable getKeepAliveRunnable(A5PairingWorker w) {
        return w.keepAliveRunnable;
    }

    public static Handler getDelayHandler(A5PairingWorker w) {
        return w.workHandler;
    }

    public static boolean isUserCancelled(A5PairingWorker w) {
        return w.userCancelled;
    }

    /** Non-null while someone waits for the pairing result. */
    public static Object getPendingPairing(A5PairingWorker w) {
        return w.callback;
    }

    public static void clearPendingPairing(A5PairingWorker w) {
        w.clearState();
    }

    public static ConnectMode getConnectMode(A5PairingWorker w) {
        return w.connectMode;
    }

    public static String getMacAddress(A5PairingWorker w) {
        return w.macAddress;
    }

    public static String getConnectInfo(A5PairingWorker w) {
        return w.connectInfo;
    }

    public static OperatingDirective getDisconnectDirective(A5PairingWorker w) {
        return w.currentDirective;
    }

    public static LsDeviceInfo getDeviceInfoOnBluetoothClosed(A5PairingWorker w) {
        return w.deviceInfo;
    }

    public static void finish(A5PairingWorker w, LsDeviceInfo info, int result) {
        w.finish(info, result);
    }

    public static void reconnect(A5PairingWorker w) {
        w.reconnect();
    }

    public static LsDeviceInfo getDeviceInfoOnSuccess(A5PairingWorker w) {
        return w.deviceInfo;
    }

    public static BaseProtocolHandler getProtocolHandler(A5PairingWorker w) {
        return w.protocolHandler;
    }

    /** A write finished: steps that only write move on. */
    public static void notifyWriteComplete(A5PairingWorker w) {
        OperatingDirective d = w.currentDirective;
        if (d == OperatingDirective.WRITE_AUTH_RESPONSE || d == OperatingDirective.WRITE_RANDOM_NUMBER_CHECK_RESULT || d == OperatingDirective.WRITE_PAIR_CONFIRM_RESULT) w.execute(w.nextDirective());
    }

    public static void storeCharacteristic(A5PairingWorker w, UUID service, UUID characteristic, byte[] data) {
        w.deviceInformation.put(com.calrovia.ble.parser.DeviceInfoProvider.uuidToString(characteristic), data != null ? ByteUtils.toHexString(data) : "");
    }

    public static void notifyDeviceInfoRead(A5PairingWorker w) {
        w.printLogMessage(w.getGeneralLogInfo(w.macAddress, "device info read: " + w.deviceInformation, LogCategory.Read_Character, null, false));
    }

    public static String getDeviceIdValue(A5PairingWorker w) {
        return w.deviceId != null ? w.deviceId : "";
    }

    public static LogMessage logDeviceIdMessage(A5PairingWorker w, String mac, String message, LogCategory category, String remark, boolean save) {
        return w.getGeneralLogInfo(mac, message, category, remark, save);
    }

    public static String getMacAddressForLog(A5PairingWorker w) {
        return w.macAddress;
    }

    public static LsDeviceInfo getDeviceInfoObject(A5PairingWorker w) {
        return w.deviceInfo;
    }
}
