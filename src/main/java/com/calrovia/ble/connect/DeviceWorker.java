package com.calrovia.ble.connect;

import android.content.Context;

import com.calrovia.ble.bean.DeviceFeature;
import com.calrovia.ble.bean.LsDeviceInfo;
import com.calrovia.ble.bean.constant.CharacteristicStatus;
import com.calrovia.ble.bean.constant.DeviceConnectState;
import com.calrovia.ble.bean.constant.DeviceUpgradeStatus;
import com.calrovia.ble.bean.constant.DisconnectStatus;
import com.calrovia.ble.bean.constant.ProtocolType;
import com.calrovia.ble.common.log.type.LogCategory;
import com.calrovia.ble.device.data.Packet;
import com.calrovia.ble.device.packet.PendingCommand;
import com.calrovia.ble.device.protocol.BaseProtocolHandler;
import com.calrovia.ble.manager.setting.request.SettingRequest;
import com.calrovia.ble.protocol.OperatingDirective;
import com.calrovia.ble.protocol.ProtocolMessage;
import com.calrovia.plugin.ble.OnSettingListener;
import com.calrovia.plugin.ble.device.proto.GattUuids;
import com.calrovia.plugin.ble.link.gatt.ConnectMode;

import java.util.LinkedList;
import java.util.Queue;
import java.util.UUID;

/**
 * A worker runs one session with one device: pairing, syncing or upgrading. It walks a queue of
 * {@link ProtocolMessage}s built by ProtocolStackFactory; its connection callback decides after
 * each GATT event which directive comes next, and {@link #execute} carries it out on the link.
 */
public abstract class DeviceWorker extends ConnectionController {

    public LsDeviceInfo deviceInfo;
    public Queue operatingQueue = new LinkedList();
    public ProtocolMessage currentMessage;
    public OperatingDirective currentDirective = OperatingDirective.FREE;
    public OperatingDirective previousDirective = OperatingDirective.FREE;
    public ConnectMode connectMode = ConnectMode.FREE;
    public DeviceUpgradeStatus status = DeviceUpgradeStatus.UNKNOWN;
    public DisconnectStatus disconnectStatus = DisconnectStatus.UNKNOWN;
    public ProtocolType protocolType;
    public UUID serviceUuid;
    public BaseProtocolHandler protocolHandler;
    public DeviceWorkerCallback callback;
    public DeviceFeature feature;
    public boolean userCancelled;
    public boolean notifyEnabled;
    public boolean released;
    /** Text recorded with an abnormal disconnect (when and how the link was made). */
    public String connectInfo;
    public long connectTime;
    /** Commands written and not yet acknowledged, oldest first. */
    public final LinkedList pendingQueue = new LinkedList();
    public Packet pendingPacket;
    public int retryCount;
    public int resultCode;
    /** The setting being written and who waits for its result. */
    public SettingRequest settingRequest;
    public OnSettingListener settingListener;

    /** Fires the connection callback's keep-alive check. */
    public final Runnable keepAliveRunnable = new Runnable() {
        @Override
        public void run() {
            if (connectionCallback != null) connectionCallback.onKeepAlive(macAddress);
        }
    };

    /** Writes the oldest pending command again, at most three times. */
    public final Runnable resendRunnable = new Runnable() {
        @Override
        public void run() {
            resendPending();
        }
    };

    /** The value of a characteristic read on request. */
    public interface ValueListener {
        void onValue(byte[] value);
    }

    public UUID valueUuid;
    public ValueListener valueListener;

    /** Reads one characteristic for a caller outside the session's steps. */
    public void readValue(UUID characteristicUuid, ValueListener listener) {
        if (findCharacteristic(null, characteristicUuid) == null) {
            listener.onValue(null);
            return;
        }
        valueUuid = characteristicUuid;
        valueListener = listener;
        readCharacteristic(null, characteristicUuid);
    }

    @Override
    public void onValueRead(UUID serviceUuid, UUID characteristicUuid, byte[] value) {
        ValueListener listener = valueListener;
        if (listener != null && characteristicUuid != null && characteristicUuid.equals(valueUuid)) {
            valueListener = null;
            valueUuid = null;
            listener.onValue(value);
        }
    }

    public DeviceWorker(String macAddress, LsDeviceInfo deviceInfo, Context context) {
        super(context, macAddress);
        this.deviceInfo = deviceInfo;
        this.deviceName = deviceInfo != null ? deviceInfo.getDeviceName() : null;
        if (deviceInfo != null && deviceInfo.getProtocolType() != null) {
            for (ProtocolType type : ProtocolType.values()) {
                if (type.name().equalsIgnoreCase(deviceInfo.getProtocolType())) protocolType = type;
            }
        }
    }

    public CharacteristicStatus getCharacteristicStatus() {
        return characteristicStatus;
    }

    public DeviceUpgradeStatus getStatus() {
        return status;
    }

    public LsDeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public ConnectMode getConnectMode() {
        return connectMode;
    }

    public DeviceConnectState getConnectState() {
        return connectState;
    }

    public void setCallback(DeviceWorkerCallback callback) {
        this.callback = callback;
    }

    // ---- session

    /**
     * Starts a session over the given directive queue. A leading CONNECT_DEVICE is consumed by
     * the connect itself; the connection callback sends the next directive once services are
     * known.
     */
    public boolean start(ConnectMode mode, Queue queue) {
        this.connectMode = mode;
        this.operatingQueue = queue != null ? queue : new LinkedList();
        this.userCancelled = false;
        this.released = false;
        this.connectTime = System.currentTimeMillis();
        this.connectInfo = "connect mode=" + mode + "; start=" + connectTime + "; device=" + deviceInfo;
        ProtocolMessage head = (ProtocolMessage) operatingQueue.peek();
        if (head != null && head.getOperatingDirective() == OperatingDirective.CONNECT_DEVICE) {
            operatingQueue.poll();
            currentMessage = head;
            currentDirective = OperatingDirective.CONNECT_DEVICE;
        }
        printLogMessage(getGeneralLogInfo(macAddress, "start " + mode + " with " + operatingQueue.size() + " steps", LogCategory.Operating_Msg, null, true));
        return connect();
    }

    /** Takes the next queued step, or FREE when the queue is done. */
    public OperatingDirective nextDirective() {
        ProtocolMessage message = operatingQueue != null ? (ProtocolMessage) operatingQueue.poll() : null;
        previousDirective = currentDirective;
        currentMessage = message;
        currentDirective = message != null ? message.getOperatingDirective() : OperatingDirective.FREE;
        return currentDirective;
    }

    /** The step after the current one, without taking it. */
    public OperatingDirective peekDirective() {
        ProtocolMessage message = operatingQueue != null ? (ProtocolMessage) operatingQueue.peek() : null;
        return message != null ? message.getOperatingDirective() : OperatingDirective.FREE;
    }

    /** Carries out a step on the link. */
    public void execute(OperatingDirective directive) {
        execute(directive, null);
    }

    /**
     * Carries out a step on the link: connect, read, enable notifications, or write the step's
     * bytes (the given data, else the queued message's). Steps that wait for the device do
     * nothing here; the callbacks continue when it answers.
     */
    public void execute(OperatingDirective directive, byte[] data) {
        if (directive == null) directive = OperatingDirective.FREE;
        if (directive != currentDirective) {
            previousDirective = currentDirective;
            currentDirective = directive;
        }
        printLogMessage(getGeneralLogInfo(macAddress, "handle directive " + directive, LogCategory.Operating_Msg, null, false));
        switch (directive) {
            case FREE:
                return;
            case CONNECT_DEVICE:
                connect();
                return;
            case READ_DEVICE_INFO:
                readDeviceInformation();
                return;
            case READ_FEATURE_INFO:
                readCharacteristic(null, GattUuids.DEVICE_A6_INFO_FEATURE_CHARACTERISTIC_UUID);
                return;
            case READ_BATTERY_INFO:
                readCharacteristic(null, GattUuids.DEVICE_A6_INFO_VOLTAGE_CHARACTERISTIC_UUID);
                return;
            case SET_NOTIFY_FOR_CHARACTERISTICS:
            case OPERATING_SET_NOTIFY_FOR_KITCHEN_SCALE:
                setCharacteristicsNotification(true, false);
                return;
            case SET_INDICATE_FOR_CHARACTERISTICS:
                setCharacteristicsNotification(true, true);
                return;
            default:
                byte[] bytes = data;
                if (bytes == null && currentMessage != null && currentMessage.getOperatingDirective() == directive) {
                    bytes = currentMessage.getCommandData();
                }
                if (bytes != null) {
                    writeCommand(bytes);
                }
        }
    }

    /** Writes a command that the device acknowledges; it is resent until acknowledged. */
    public void sendCommand(byte[] data) {
        if (data == null) return;
        pendingQueue.add(new PendingCommand(data));
        writeCommand(data);
    }

    public void acknowledgePending() {
        handler.removeCallbacks(resendRunnable);
        workHandler.removeCallbacks(resendRunnable);
        if (!pendingQueue.isEmpty()) pendingQueue.poll();
        retryCount = 0;
    }

    public void resendPending() {
        PendingCommand pending = (PendingCommand) pendingQueue.peek();
        if (pending == null) return;
        if (pending.resendCount >= 3) {
            pendingQueue.poll();
            printLogMessage(getGeneralLogInfo(macAddress, "command not acknowledged, dropped", LogCategory.Warning_Message, null, true));
            return;
        }
        pending.resendCount++;
        retryCount = pending.resendCount;
        writeCommand(pending.getBytes());
    }

    /** Writes a setting; the listener hears the result when the device acknowledges it. */
    public boolean sendSetting(SettingRequest request, OnSettingListener listener) {
        if (!isConnected() || request == null || request.getData() == null) return false;
        this.settingRequest = request;
        this.settingListener = listener;
        writeCommand(request.getData());
        return true;
    }

    /** The device accepted (or refused) the setting in flight. */
    public void finishSetting(boolean success, int errorCode) {
        OnSettingListener listener = settingListener;
        settingListener = null;
        settingRequest = null;
        if (listener == null) return;
        if (success) listener.onSuccess(macAddress);
        else listener.onFailure(errorCode);
    }

    /** Ends the session: reports the result, then drops the link. */
    public void finish(LsDeviceInfo info, int result) {
        printLogMessage(getGeneralLogInfo(macAddress, "session finished, result=" + result, LogCategory.Operating_Msg, null, true));
        if (callback != null) callback.onPairResult(info != null ? info : deviceInfo, result);
        clearState();
        disconnect(result == 0 ? DisconnectStatus.REQUEST : DisconnectStatus.ABNORMAL);
    }

    public void disconnect() {
        disconnect(DisconnectStatus.REQUEST);
    }

    public void disconnect(DisconnectStatus status) {
        this.disconnectStatus = status;
        handler.removeCallbacks(keepAliveRunnable);
        workHandler.removeCallbacks(keepAliveRunnable);
        disconnectGatt();
    }

    /** User cancel: the next DISCONNECTED is reported as a cancel. */
    public void cancel() {
        userCancelled = true;
        disconnect(DisconnectStatus.CANCEL);
    }

    public void clearState() {
        handler.removeCallbacks(resendRunnable);
        workHandler.removeCallbacks(resendRunnable);
        pendingQueue.clear();
        pendingPacket = null;
        retryCount = 0;
    }

    public void notifyState(DeviceConnectState state) {
        connectState = state;
        if (callback != null) callback.onConnectStateChanged(macAddress, state);
    }

    public void close() {
        disconnect(disconnectStatus == DisconnectStatus.UNKNOWN ? DisconnectStatus.REQUEST : disconnectStatus);
        closeGatt();
    }

    @Override
    public void release() {
        if (released) return;
        released = true;
        clearState();
        super.release();
    }
}
