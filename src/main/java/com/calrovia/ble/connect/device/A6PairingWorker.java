package com.calrovia.ble.connect.device;

import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.os.Handler;

import com.calrovia.ble.bean.DeviceFeature;
import com.calrovia.ble.bean.LsDeviceInfo;
import com.calrovia.ble.bean.constant.DeviceConnectState;
import com.calrovia.ble.bean.constant.DisconnectStatus;
import com.calrovia.ble.common.log.type.LogCategory;
import com.calrovia.ble.device.data.Packet;
import com.calrovia.ble.device.packet.PendingCommand;
import com.calrovia.ble.device.protocol.BaseProtocolHandler;
import com.calrovia.ble.protocol.OperatingDirective;
import com.calrovia.plugin.ble.link.gatt.ConnectMode;

import java.util.LinkedList;
import java.util.Map;
import java.util.UUID;

/**
 * Pairs (binds) an A6 device: the A6 steps of {@link A6ConnectionManager}, driven by
 * {@link ConnectionCallback} from the GATT events and by {@link A6PacketHandler} from the
 * device's packets, which are acknowledged on the ack characteristic. The step taken from the
 * queue is only made current by {@code sendRequest}; {@code sendDirective} carries it out. The
 * session ends with WRITE_DISCONNECT; the disconnect that follows reports success.
 */
public class A6PairingWorker extends A6ConnectionManager {

    public final ResendPacketTask resendTask = new ResendPacketTask(this);

    public A6PairingWorker(String macAddress, LsDeviceInfo deviceInfo, Context context) {
        super(macAddress, deviceInfo, context);
        setConnectionCallback(new ConnectionCallback(this));
        a6Handler.setCallback(new A6PacketHandler(this));
    }

    /** The firmware version the feature bits belong to. */
    public String readVersion() {
        return deviceInfo != null ? deviceInfo.getFirmwareVersion() : null;
    }

    @Override
    public void acknowledgePending() {
        handler.removeCallbacks(resendTask);
        workHandler.removeCallbacks(resendTask);
        super.acknowledgePending();
    }

    /** The device answered the current write: the next step follows. */
    public void onWriteAnswered() {
        acknowledgePending();
        execute(nextDirective());
    }

    public static OperatingDirective pendingDirective(A6PairingWorker w) {
        return w.currentDirective;
    }

    /** The device information read so far. */
    public static Map getReadResult(A6PairingWorker w) {
        return w.deviceInformation;
    }

    public static void recordInfoLog(A6PairingWorker w, LogMessage message) {
        w.printLogMessage(message);
    }

    public static LogMessage buildInfoLog(A6PairingWorker w, String mac, String message, LogCategory category, String remark, boolean save) {
        return w.getGeneralLogInfo(mac, message, category, remark, save);
    }

    public static LsDeviceInfo getDeviceInfo(A6PairingWorker w) {
        return w.deviceInfo;
    }

    public static void sendDirective(A6PairingWorker w, OperatingDirective directive) {
        w.execute(directive);
    }

    public static OperatingDirective getReadDoneDirective(A6PairingWorker w) {
        return w.nextDirective();
    }

    public static void setNotifyEnabled(A6PairingWorker w, boolean enabled) {
        w.notifyEnabled = enabled;
    }

    public static OperatingDirective getEnableDirective(A6PairingWorker w) {
        return w.currentDirective;
    }

    /** Makes the step current without carrying it out. */
    public static void sendRequest(A6PairingWorker w, OperatingDirective directive) {
        w.currentDirective = directive;
    }

    public static void sendRequest(A6PairingWorker w, LogMessage message) {
        w.printLogMessage(message);
    }

    public static OperatingDirective getIndicateDirective(A6PairingWorker w) {
        return w.nextDirective();
    }

    public static OperatingDirective getLastWriteDirective(A6PairingWorker w) {
        return w.currentDirective;
    }

    public static Packet getPendingPacket(A6PairingWorker w) {
        return w.pendingPacket;
    }

    public static OperatingDirective getAuthResponseDirective(A6PairingWorker w) {
        return w.currentDirective;
    }

    public static OperatingDirective getRequestDirective(A6PairingWorker w) {
        return w.currentDirective;
    }

    public static OperatingDirective getDeviceIdDirective(A6PairingWorker w) {
        return w.currentDirective;
    }

    public static void onReadDone(A6PairingWorker w) {
        w.printLogMessage(w.getGeneralLogInfo(w.macAddress, "read done at " + w.currentDirective, LogCategory.Read_Character, null, false));
    }

    public static OperatingDirective getFeatureReadDirective(A6PairingWorker w) {
        return w.currentDirective;
    }

    public static OperatingDirective getFeatureDirective(A6PairingWorker w) {
        return w.nextDirective();
    }

    public static void recordLog(A6PairingWorker w, LogMessage message) {
        w.printLogMessage(message);
    }

    public static LogMessage buildLog(A6PairingWorker w, String mac, String message, LogCategory category, String remark, boolean save) {
        return w.getGeneralLogInfo(mac, message, category, remark, save);
    }

    public static String getMac(A6PairingWorker w) {
        return w.macAddress;
    }

    public static void setConnectState(A6PairingWorker w, DeviceConnectState state) {
        w.notifyState(state);
    }

    public static OperatingDirective getServicesDirective(A6PairingWorker w) {
        return w.nextDirective();
    }

    public static BluetoothGatt getGatt(A6PairingWorker w) {
        return w.gatt;
    }

    public static int getPendingCount(A6PairingWorker w) {
        return w.pendingQueue.size();
    }

    public static Handler getHandler(A6PairingWorker w) {
        return w.handler;
    }

    public static Runnable getKeepAliveRunnable(A6PairingWorker w) {
        return w.keepAliveRunnable;
    }

    public static Handler getBackgroundHandler(A6PairingWorker w) {
        return w.workHandler;
    }

    public static boolean isCancelling(A6PairingWorker w) {
        return w.userCancelled;
    }

    public static void disconnectWith(A6PairingWorker w, DisconnectStatus status, ConnectResult result) {
        w.printLogMessage(w.getGeneralLogInfo(w.macAddress, "pairing ended " + result, LogCategory.Pair_Results, null, true));
        if (w.callback != null) w.callback.onPairResult(w.deviceInfo, result.ordinal());
        w.disconnect(status);
    }

    /** Non-null while someone waits for the pairing result. */
    public static Object getConnectCallback(A6PairingWorker w) {
        return w.callback;
    }

    public static void clearState(A6PairingWorker w) {
        w.clearState();
    }

    public static ConnectMode getConnectMode(A6PairingWorker w) {
        return w.connectMode;
    }

    public static String getDeviceData(A6PairingWorker w) {
        return w.macAddress;
    }

    public static String getConnectTime(A6PairingWorker w) {
        return w.connectInfo;
    }

    public static OperatingDirective getCurrentDirective(A6PairingWorker w) {
        return w.currentDirective;
    }

    public static void finishConnect(A6PairingWorker w, LsDeviceInfo info, ConnectResult result) {
        w.finish(info, result == ConnectResult.SUCCESS ? 0 : result.ordinal());
    }

    public static LsDeviceInfo getSuccessInfo(A6PairingWorker w) {
        return w.deviceInfo;
    }

    public static LsDeviceInfo getFailInfo(A6PairingWorker w) {
        return w.deviceInfo;
    }

    /** The link dropped with Bluetooth still on: try again. */
    public static void onBluetoothOff(A6PairingWorker w) {
        w.reconnect();
    }

    public static BaseProtocolHandler protocolOf(A6PairingWorker w) {
        return w.protocolHandler;
    }

    public static void onAckReceived(A6PairingWorker w) {
        w.printLogMessage(w.getGeneralLogInfo(w.macAddress, "ack written", LogCategory.Operating_Msg, null, false));
    }

    public static LinkedList getPendingQueue(A6PairingWorker w) {
        return w.pendingQueue;
    }

    public static Handler getTimeoutHandler(A6PairingWorker w) {
        return w.workHandler;
    }

    public static Runnable getResendTask(A6PairingWorker w) {
        return w.resendTask;
    }

    public static OperatingDirective getWriteDirective(A6PairingWorker w) {
        return w.currentDirective;
    }

    public static LogMessage getConnectedRecord(A6PairingWorker w) {
        return w.getGeneralLogInfo(w.macAddress, "device connected, auth response written", LogCategory.Pair_Results, null, true);
    }

    public static OperatingDirective getUtcTimeDirective(A6PairingWorker w) {
        return w.peekDirective();
    }

    public static OperatingDirective getUserInfoDirective(A6PairingWorker w) {
        return w.peekDirective();
    }

    public static OperatingDirective getNextDirective(A6PairingWorker w) {
        return w.nextDirective();
    }

    public static OperatingDirective getInitDirective(A6PairingWorker w) {
        return w.currentDirective;
    }

    public static OperatingDirective getInitAckDirective(A6PairingWorker w) {
        return w.nextDirective();
    }

    public static OperatingDirective getStartMeasureDirective(A6PairingWorker w) {
        return w.currentDirective;
    }

    public static OperatingDirective getMeasureDataDirective(A6PairingWorker w) {
        return w.nextDirective();
    }

    /** A write the GATT events do not move on from: the device's answer does. */
    public static void onUnhandled(A6PairingWorker w) {
        w.printLogMessage(w.getGeneralLogInfo(w.macAddress, "written " + w.currentDirective + ", waiting for the device", LogCategory.Operating_Msg, null, false));
    }

    public static void cacheDeviceInfo(A6PairingWorker w, UUID service, UUID characteristic, byte[] data) {
        A6ConnectionManager.storeCharacteristic(w, service, characteristic, data);
    }

    public static void onDeviceInfoRead(A6PairingWorker w) {
        A6ConnectionManager.notifyDeviceInfoRead(w);
    }

    public static void setFeature(A6PairingWorker w, DeviceFeature feature) {
        w.feature = feature;
    }

    public static A6PairingWorker getFeatureReader(A6PairingWorker w) {
        return w;
    }

    public static DeviceFeature getFeatureInfo(A6PairingWorker w) {
        return w.feature;
    }

    public static LogMessage buildFeatureLog(A6PairingWorker w, String mac, String message, LogCategory category, String remark, boolean save) {
        return w.getGeneralLogInfo(mac, message, category, remark, save);
    }

    public static String getDeviceMac(A6PairingWorker w) {
        return w.macAddress;
    }

    public static void onFeatureRead(A6PairingWorker w) {
        w.printLogMessage(w.getGeneralLogInfo(w.macAddress, "feature=" + w.feature, LogCategory.Read_Character, null, false));
    }

    public static void onVoltageRead(A6PairingWorker w) {
        w.printLogMessage(w.getGeneralLogInfo(w.macAddress, "battery read", LogCategory.Read_Character, null, false));
    }

    public static LsDeviceInfo getBatteryTarget(A6PairingWorker w) {
        return w.deviceInfo;
    }

    public static LsDeviceInfo getDeviceInfoObj(A6PairingWorker w) {
        return w.deviceInfo;
    }

    public static void recordBatteryLog(A6PairingWorker w, LogMessage message) {
        w.printLogMessage(message);
    }

    public static LogMessage buildBatteryLog(A6PairingWorker w, String mac, String message, LogCategory category, String remark, boolean save) {
        return w.getGeneralLogInfo(mac, message, category, remark, save);
    }

    public static String getMacFromInfo(A6PairingWorker w) {
        return w.deviceInfo != null ? w.deviceInfo.getMacAddress() : w.macAddress;
    }

    public static void recordResendLog(A6PairingWorker w, LogMessage message) {
        w.printLogMessage(message);
    }

    public static LogMessage buildResendLog(A6PairingWorker w, String mac, String message, LogCategory category, String remark, boolean save) {
        return w.getGeneralLogInfo(mac, message, category, remark, save);
    }

    public static String getRecordMac(A6PairingWorker w) {
        return w.macAddress;
    }

    /** Writes the pending command again, at most three times. */
    public static void resend(A6PairingWorker w, PendingCommand pending) {
        if (pending.resendCount >= 3) { w.pendingQueue.remove(pending);
        return;
        } pending.resendCount++;
        w.retryCount = pending.resendCount;
        w.writeCommand(pending.getBytes());
    }

    public static void setResultCode(A6PairingWorker w, int code) {
        w.resultCode = code;
    }

    public static void writeCharacteristic(A6PairingWorker w, byte[] data, UUID characteristic) {
        w.writeCharacteristic(null, characteristic, data);
    }

    public static void recordPacket(A6PairingWorker w, Packet packet) {
        w.currentPacket = packet;
        w.lastSequence = packet.getSequenceNumber();
    }

    /** ResponseDeviceID: the device id request, then the register, were answered. */
    public static void handleConnectAck(A6PairingWorker w, Packet packet) {
        if (w.currentDirective == OperatingDirective.REQUEST_DEVICE_ID) { w.onWriteAnswered();
        } else if (w.currentDirective == OperatingDirective.RECEIVE_REGISTER_RESULT) { w.acknowledgePending();
        if (w.deviceInfo != null) w.deviceInfo.setRegisterStatus(1);
        w.currentDirective = w.nextDirective();
        if (w.currentDirective != OperatingDirective.WRITE_AUTH_RESPONSE || w.authenticated) w.execute(w.currentDirective);
        }
    }

    /** ResponseBind: the bind request or notice was answered. */
    public static void handleAuthPacket(A6PairingWorker w, Packet packet) {
        if (w.currentDirective == OperatingDirective.REQUEST_BIND_STATE || w.currentDirective == OperatingDirective.WRITE_BIND_NOTICE || w.currentDirective == OperatingDirective.WRITE_UNBIND_NOTICE || w.currentDirective == OperatingDirective.REQUEST_UNBIND_STATE) w.onWriteAnswered();
    }

    /** RequestAuth: the device asks to log in; the auth response goes out once that step is current. */
    public static void handleDisconnectAck(A6PairingWorker w, Packet packet) {
        w.pendingPacket = packet;
        w.authenticated = true;
        if (w.currentDirective == OperatingDirective.WRITE_AUTH_RESPONSE || w.currentDirective == OperatingDirective.RECEIVE_AUTH) w.execute(OperatingDirective.WRITE_AUTH_RESPONSE);
    }

    /** ResponseSetting: a pushed setting (user info, time) was taken. */
    public static void handleDataPacket(A6PairingWorker w, Packet packet) {
        if (w.currentDirective == OperatingDirective.WRITE_USER_INFO || w.currentDirective == OperatingDirective.WRITE_UTC_TIME || w.currentDirective == OperatingDirective.WRITE_INIT_RESPONSE) w.onWriteAnswered();
        else w.finishSetting(true, 0);
    }
}
