package com.calrovia.ble.connect.upgrade;

import android.content.Context;

import com.calrovia.ble.bean.constant.DeviceConnectState;
import com.calrovia.ble.bean.constant.DeviceUpgradeStatus;
import com.calrovia.ble.common.log.type.LogCategory;
import com.calrovia.ble.device.data.Packet;
import com.calrovia.ble.device.protocol.A5ProtocolHandler;
import com.calrovia.ble.protocol.OperatingDirective;
import com.calrovia.plugin.ble.device.proto.GattUuids;

import java.io.File;
import java.util.List;
import java.util.Queue;
import java.util.UUID;

/**
 * Upgrades a pedometer with an upgrade file over its A5 service (login, upgrade mode) and then
 * the Apollo DFU service. {@link AuthConnectionCallback} drives the GATT side and
 * {@link AuthDataListener} the A5 packets.
 */
public class FileUpgradeWorker extends BaseUpgradeWorker {

    public final A5ProtocolHandler a5Handler;
    public byte[] authPayload;
    public Packet authPacket;
    public int sequence;

    public FileUpgradeWorker(Context context, String macAddress, Queue queue, File file) {
        super(context, macAddress, queue, file);
        a5Handler = new A5ProtocolHandler(macAddress, new AuthDataListener(this));
        protocolHandler = a5Handler;
        setConnectionCallback(new AuthConnectionCallback(this));
        parseFile(new com.calrovia.ble.common.file.FileParseListener() {
            @Override
            public void onFileParsed(int fileType, List list, int length, byte[] header, String errorMessage) {
                if (list != null) packets = list;
                totalLength = length;
            }
        });
    }

    public void writeA5(byte[] content) {
        writeCharacteristic(GattUuids.PEDOMETER_SERVICE_UUID_A5, GattUuids.PEDOMETER_A5_WRITE_CHARACTERISTIC_UUID, content);
    }

    public static String getDeviceAddress(FileUpgradeWorker w) {
        return w.macAddress;
    }

    public static void setAuthPayload(FileUpgradeWorker w, byte[] payload) {
        w.authPayload = payload;
    }

    public static OperatingDirective getAuthResponseDirective(FileUpgradeWorker w) {
        return w.currentDirective;
    }

    public static void sendInitBytes(FileUpgradeWorker w, byte[] data) {
        if (data != null) w.writeA5(data);
    }

    public static byte[] getAuthBytes(FileUpgradeWorker w) {
        return w.a5Handler.encodeCommand(new byte[]{0x02, 0});
    }

    public static OperatingDirective getUpgradeModeDirective(FileUpgradeWorker w) {
        return w.currentDirective;
    }

    public static boolean isUpgradeModeReady(FileUpgradeWorker w) {
        return w.indicateEnabled && w.readyFlag;
    }

    public static void sendAuthBytes(FileUpgradeWorker w, byte[] data) {
        if (data != null) w.writeA5(data);
    }

    public static byte[] getUpgradeModeBytes(FileUpgradeWorker w) {
        return w.a5Handler.encodeCommand(new byte[]{(byte) 0xA8, 1});
    }

    public static void setAuthPacket(FileUpgradeWorker w, Packet packet) {
        w.authPacket = packet;
    }

    public static Packet getAuthPacket(FileUpgradeWorker w) {
        return w.authPacket;
    }

    public static boolean isAuthPending(FileUpgradeWorker w) {
        return w.currentDirective == OperatingDirective.SET_INDICATE_FOR_CHARACTERISTICS || w.currentDirective == OperatingDirective.WRITE_AUTH_RESPONSE_FOR_WECHAT;
    }

    public static OperatingDirective getIndicateDirective(FileUpgradeWorker w) {
        return w.currentDirective;
    }

    public static byte[] getAuthPayload(FileUpgradeWorker w) {
        return w.authPayload;
    }

    public static OperatingDirective getAckDirective(FileUpgradeWorker w) {
        return w.peekDirective() == OperatingDirective.WRITE_AUTH_RESPONSE_FOR_WECHAT ? w.nextDirective() : w.currentDirective;
    }

    public static byte[] getAuthResponseBytes(FileUpgradeWorker w) {
        return w.a5Handler.encodeCommand(new byte[]{0x02, 0});
    }

    public static int getSequence(FileUpgradeWorker w) {
        return w.sequence;
    }

    public static A5ProtocolHandler getAuthCodec(FileUpgradeWorker w) {
        return w.a5Handler;
    }

    public static void writeCharacteristic(FileUpgradeWorker w, byte[] data, UUID characteristic, int writeType) {
        w.writeCharacteristic(null, characteristic, data);
    }

    public static void addProtocolErrorLog(FileUpgradeWorker w, LogMessage message) {
        w.printLogMessage(message);
    }

    public static LogMessage buildProtocolErrorLog(FileUpgradeWorker w, String mac, String message, LogCategory category, String remark, boolean save) {
        return w.getGeneralLogInfo(mac, message, category, remark, save);
    }

    public static String getProtocolErrorLogTag(FileUpgradeWorker w) {
        return w.macAddress;
    }

    public static void addProtocolLog(FileUpgradeWorker w, LogMessage message) {
        w.printLogMessage(message);
    }

    public static LogMessage buildProtocolLog(FileUpgradeWorker w, String mac, String message, LogCategory category, String remark, boolean save) {
        return w.getGeneralLogInfo(mac, message, category, remark, save);
    }

    public static String getProtocolLogTag(FileUpgradeWorker w) {
        return w.macAddress;
    }

    public static DeviceUpgradeStatus getUpgradeStatus(FileUpgradeWorker w) {
        return w.status;
    }

    public static OperatingDirective getUpgradingStep(FileUpgradeWorker w) {
        return w.nextDirective();
    }

    public static void setUpgradeMode(FileUpgradeWorker w, boolean mode) {
        w.upgradeMode = mode;
    }

    public static void addWorkflowErrorLog(FileUpgradeWorker w, LogMessage message) {
        w.printLogMessage(message);
    }

    public static LogMessage buildWorkflowErrorLog(FileUpgradeWorker w, String mac, String message, LogCategory category, String remark, boolean save) {
        return w.getGeneralLogInfo(mac, message, category, remark, save);
    }

    public static String getWorkflowErrorLogTag(FileUpgradeWorker w) {
        return w.macAddress;
    }

    public static void setPendingDisable(FileUpgradeWorker w, boolean pending) {
        w.pendingDisable = pending;
    }

    /** Turns the listed characteristics off and on again; DISABLE_DONE comes first. */
    public static void enableServices(FileUpgradeWorker w, List services, String mac) {
        w.setCharacteristicsNotification(false, true);
    }

    public static A5ProtocolHandler getDataHandler(FileUpgradeWorker w) {
        return w.a5Handler;
    }

    public static void handleDfuData(FileUpgradeWorker w, UUID service, UUID characteristic, byte[] data) {
        w.onDfuData(data);
    }

    public static void setAuthConnectState(FileUpgradeWorker w, DeviceConnectState state) {
        w.notifyState(state);
    }

    public static void setWriteSuccess(FileUpgradeWorker w, boolean success) {
        w.writeSuccess = success;
    }

    public static OperatingDirective getStepAfterWrite(FileUpgradeWorker w) {
        return w.peekDirective();
    }

    public static void writeAuthResponse(FileUpgradeWorker w, OperatingDirective directive) {
        w.currentDirective = directive;
        w.writeA5(w.a5Handler.encodeCommand(new byte[]{0x02, 0}));
    }

    public static OperatingDirective getAuthResponseStep(FileUpgradeWorker w) {
        return w.nextDirective();
    }

    public static OperatingDirective getUpgradeCheckStep(FileUpgradeWorker w) {
        return w.peekDirective();
    }

    public static OperatingDirective getUpgradeModeStepAfterWrite(FileUpgradeWorker w) {
        return w.nextDirective();
    }

    public static void handleDfuWriteResult(FileUpgradeWorker w, byte[] data, UUID characteristic) {
        w.onDfuWritten(data, characteristic);
    }

    public static boolean hasPendingDisable(FileUpgradeWorker w) {
        return w.pendingDisable;
    }

    public static OperatingDirective getStepOnEnable(FileUpgradeWorker w) {
        return w.peekDirective();
    }

    public static OperatingDirective getApolloUpgradeStep(FileUpgradeWorker w) {
        return w.nextDirective();
    }
}
