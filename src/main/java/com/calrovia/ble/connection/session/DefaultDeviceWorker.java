package com.calrovia.ble.connection.session;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.calrovia.ble.bean.HandlerMessage;
import com.calrovia.ble.bean.LsDeviceInfo;
import com.calrovia.ble.bean.constant.CharacteristicStatus;
import com.calrovia.ble.bean.constant.DeviceConnectState;
import com.calrovia.ble.bean.constant.DisconnectStatus;
import com.calrovia.ble.bean.constant.PacketProfile;
import com.calrovia.ble.bean.constant.ProtocolType;
import com.calrovia.ble.common.log.type.LogCategory;
import com.calrovia.ble.connect.DeviceWorker;
import com.calrovia.ble.connect.DeviceWorkerCallback;
import com.calrovia.ble.device.protocol.GenericProtocolHandler;
import com.calrovia.ble.parser.ByteUtils;
import com.calrovia.ble.parser.DataParser;
import com.calrovia.ble.protocol.OperatingDirective;
import com.calrovia.plugin.ble.link.gatt.ConnectMode;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The syncing session of the plain devices (A2, A3 and the other non-A6 protocols): walk the
 * queue, taking the next step after each read and each acknowledged write, and report every
 * measurement the device sends. {@link ConnectionEventListener} drives it from the GATT events.
 * Measurements go through a handler on the worker's thread: message arg1 2 carries a
 * {@link HandlerMessage}, arg1 1 the end of a measurement.
 */
public class DefaultDeviceWorker extends DeviceWorker {

    public boolean ready;
    public byte[] pendingData;
    /** The random number the device pushed (0xA1), answered by the XOR step. */
    public byte[] randomNumber;
    /** What this session received, handed over when it closes. */
    public final List<Object> sessionData = new ArrayList<>();
    public final DisconnectCommandTask disconnectTask = new DisconnectCommandTask(this);
    public final Handler dataHandler;

    public DefaultDeviceWorker(String macAddress, LsDeviceInfo deviceInfo, Context context) {
        super(macAddress, deviceInfo, context);
        protocolHandler = new GenericProtocolHandler(macAddress, null);
        setConnectionCallback(new ConnectionEventListener(this));
        dataHandler = new Handler(workHandler.getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.arg1 == 2 && msg.obj instanceof HandlerMessage) onMeasurement((HandlerMessage) msg.obj);
                else if (msg.arg1 == 1) printLogMessage(getGeneralLogInfo(macAddress, "measurement stopped", LogCategory.Operating_Msg, null, true));
                return true;
            }
        });
    }

    /** Keeps the random number the device pushed for the step that answers it. */
    public void parse(byte[] data) {
        randomNumber = data;
        pendingData = null;
    }

    /** The profile of a measurement packet: its first byte is the command. */
    public PacketProfile profileOf(byte[] data) {
        if (data == null || data.length == 0) return PacketProfile.UNKNOWN;
        return PacketProfile.getPacketCmd(data[0] & 0xFF);
    }

    /** Parses one measurement with the SDK parser and reports it. */
    public void onMeasurement(HandlerMessage message) {
        Object raw = message.getData();
        byte[] data = raw instanceof byte[] ? (byte[]) raw : raw instanceof String ? ByteUtils.hexToBytes((String) raw) : null;
        PacketProfile profile = profileOf(data);
        message.setSrcData(data);
        message.setData(data != null ? ByteUtils.toHexString(data) : null);
        message.setLsDevice(deviceInfo);
        message.setPacketProfile(profile);
        Object result = null;
        try {
            result = DataParser.parsePacketData(profile, message);
        } catch (RuntimeException e) {
            printLogMessage(getGeneralLogInfo(macAddress, "failed to parse measurement: " + e, LogCategory.Program_Exception, null, true));
        }
        if (result == null) return;
        sessionData.add(result);
        if (callback != null) callback.onDataReceived(deviceInfo, profile, result);
    }

    /** A write step finished: the queue moves on. */
    public void onWriteDone() {
        OperatingDirective d = currentDirective;
        if (d == OperatingDirective.WRITE_DISCONNECT) {
            disconnect(DisconnectStatus.REQUEST);
            return;
        }
        if (d.name().startsWith("WRITE_") || d == OperatingDirective.REQUEST_DEVICE_ID) execute(nextDirective());
    }

    @Override
    public void disconnect() {
        disconnect(DisconnectStatus.REQUEST);
    }

    public static OperatingDirective getCurrentDirective(DefaultDeviceWorker w) {
        return w.currentDirective;
    }

    public static void setPendingCommand(DefaultDeviceWorker w, OperatingDirective directive) {
        w.execute(directive);
    }

    public static void setPendingCommand(DefaultDeviceWorker w, LogMessage message) {
        w.printLogMessage(message);
    }

    public static LogMessage buildCommand(DefaultDeviceWorker w, String mac, String message, LogCategory category, String remark, boolean save) {
        return w.getGeneralLogInfo(mac, message, category, remark, save);
    }

    public static String getDeviceCache(DefaultDeviceWorker w) {
        return w.macAddress;
    }

    public static OperatingDirective getQueuedCommand(DefaultDeviceWorker w) {
        return w.nextDirective();
    }

    public static CharacteristicStatus getStatusCode(DefaultDeviceWorker w) {
        return w.characteristicStatus;
    }

    public static void setDisconnectBuffer(DefaultDeviceWorker w, LogMessage message) {
        w.printLogMessage(message);
    }

    public static LogMessage buildAndQueueCommand(DefaultDeviceWorker w, String mac, String message, LogCategory category, String remark, boolean save) {
        return w.getGeneralLogInfo(mac, message, category, remark, save);
    }

    public static String getCachedSession(DefaultDeviceWorker w) {
        return w.macAddress;
    }

    public static ConnectMode getConnectMode(DefaultDeviceWorker w) {
        return w.connectMode;
    }

    public static byte[] getPendingPacket(DefaultDeviceWorker w) {
        return w.pendingData;
    }

    public static DefaultDeviceWorker getPacketParser(DefaultDeviceWorker w) {
        return w;
    }

    public static byte[] getPendingData(DefaultDeviceWorker w) {
        return w.pendingData;
    }

    public static OperatingDirective getNextOperation(DefaultDeviceWorker w) {
        return w.nextDirective();
    }

    public static void setReady(DefaultDeviceWorker w, boolean ready) {
        w.ready = ready;
        w.notifyEnabled = ready;
    }

    public static void setCharacteristicStatus(DefaultDeviceWorker w, CharacteristicStatus status) {
        w.characteristicStatus = status;
    }

    public static void setServiceUuid(DefaultDeviceWorker w, UUID uuid) {
        w.serviceUuid = uuid;
    }

    public static void setProtocolType(DefaultDeviceWorker w, ProtocolType type) {
        w.protocolType = type;
    }

    public static ProtocolType getProtocolType(DefaultDeviceWorker w) {
        return w.protocolType;
    }

    public static LsDeviceInfo getDevice(DefaultDeviceWorker w) {
        return w.deviceInfo;
    }

    public static void setConnectState(DefaultDeviceWorker w, DeviceConnectState state) {
        w.notifyState(state);
    }

    public static UUID getServiceUuid(DefaultDeviceWorker w) {
        return w.serviceUuid;
    }

    public static OperatingDirective getNextCommand(DefaultDeviceWorker w) {
        return w.nextDirective();
    }

    public static void setDisconnectStatus(DefaultDeviceWorker w, DisconnectStatus status) {
        w.disconnectStatus = status;
    }

    public static void handleConnectTimeout(DefaultDeviceWorker w) {
        w.printLogMessage(w.getGeneralLogInfo(w.macAddress, "connect timeout", LogCategory.Warning_Message, null, true));
        w.notifyState(DeviceConnectState.CONNECTED_FAILED);
    }

    public static boolean isDisconnectRequested(DefaultDeviceWorker w) {
        return w.userCancelled || w.disconnectStatus == DisconnectStatus.REQUEST || w.disconnectStatus == DisconnectStatus.CANCEL;
    }

    /** Non-null while a session runs. */
    public static Object getSession(DefaultDeviceWorker w) {
        return w.connectMode == ConnectMode.FREE ? null : w.connectMode;
    }

    public static String getDeviceId(DefaultDeviceWorker w) {
        return w.macAddress;
    }

    public static String getSessionId(DefaultDeviceWorker w) {
        return w.connectInfo;
    }

    public static void clearSession(DefaultDeviceWorker w) {
        w.clearState();
    }

    public static OperatingDirective getDirective(DefaultDeviceWorker w) {
        return w.currentDirective;
    }

    public static Handler getWorkerHandler(DefaultDeviceWorker w) {
        return w.dataHandler;
    }

    public static Handler getCallbackHandler(DefaultDeviceWorker w) {
        return w.dataHandler;
    }

    public static OperatingDirective getPendingDirective(DefaultDeviceWorker w) {
        return w.currentDirective;
    }

    public static DeviceWorkerCallback getSessionListener(DefaultDeviceWorker w) {
        return w.callback != null ? w.callback : new DeviceWorkerCallback() {};
    }

    public static List getSessionData(DefaultDeviceWorker w) {
        return new ArrayList<Object>(w.sessionData);
    }

    public static void setConnectMode(DefaultDeviceWorker w, ConnectMode mode) {
        w.connectMode = mode;
    }

    public static Handler getDelayHandler(DefaultDeviceWorker w) {
        return w.workHandler;
    }

    public static Runnable getDisconnectTask(DefaultDeviceWorker w) {
        return w.disconnectTask;
    }

    public static void setPendingData(DefaultDeviceWorker w, byte[] data) {
        w.pendingData = data;
    }

    public static Object getUserInfoCallback(DefaultDeviceWorker w) {
        return w.callback;
    }

    public static DeviceWorkerCallback getUserInfoListener(DefaultDeviceWorker w) {
        return w.callback != null ? w.callback : new DeviceWorkerCallback() {};
    }

    public static LsDeviceInfo getUserInfoTarget(DefaultDeviceWorker w) {
        return w.deviceInfo;
    }

    public static Handler getDataHandler(DefaultDeviceWorker w) {
        return w.dataHandler;
    }

    public static Handler getDataTarget(DefaultDeviceWorker w) {
        return w.dataHandler;
    }

    public static void handleGattResponse(DefaultDeviceWorker w) {
        w.onWriteDone();
    }

    /** A notification: a measurement packet of the device. */
    public static void handleData(DefaultDeviceWorker w, UUID service, UUID characteristic, byte[] data) {
        if (data == null || data.length == 0) return;
        HandlerMessage message = new HandlerMessage();
        message.setServiceName(service);
        message.setCharacteristicName(characteristic);
        message.setData(data);
        Message msg = w.dataHandler.obtainMessage();
        msg.arg1 = 2;
        msg.obj = message;
        w.dataHandler.sendMessage(msg);
    }

    public static void onDataPosted(DefaultDeviceWorker w) {
        w.printLogMessage(w.getGeneralLogInfo(w.macAddress, "data posted", LogCategory.Operating_Msg, null, false));
    }
}
