package com.calrovia.ble.connect.upgrade;

import android.content.Context;

import com.calrovia.ble.bean.constant.DeviceUpgradeStatus;
import com.calrovia.ble.common.log.type.LogCategory;
import com.calrovia.ble.core.manager.DeviceWorkerRegistry;
import com.calrovia.ble.device.protocol.WechatProtocolHandler;
import com.calrovia.ble.protocol.OperatingDirective;
import com.calrovia.ble.protocol.ProtocolStackFactory;
import com.calrovia.plugin.ble.device.proto.GattUuids;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

/**
 * Upgrades a device whose model takes the upgrade-mode path: switch it into upgrade mode over
 * its WeChat service, then run the DFU (start, image size, init, image, validate, reset). A
 * device in upgrade mode with an upgrade file is handed to a {@link FileUpgradeWorker}.
 * {@link UpgradeDeviceListener} drives it; the file is read by {@link UpgradeParseListener}.
 */
public class ModelUpgradeWorker extends BaseUpgradeWorker {

    public static final long RECONNECT_DELAY = 3000L;

    public final WechatProtocolHandler wechatHandler;
    public FileUpgradeWorker fileWorker;

    public ModelUpgradeWorker(Context context, String macAddress, Queue queue, File file) {
        super(context, macAddress, queue, file);
        wechatHandler = new WechatProtocolHandler(deviceInfo, new WechatDataListener(this));
        protocolHandler = wechatHandler;
        setConnectionCallback(new UpgradeDeviceListener(this));
        parseFile(new UpgradeParseListener(this));
    }

    /** The device restarts in upgrade mode: connect again a little later. */
    public void scheduleReconnect() {
        if (status == DeviceUpgradeStatus.UPGRADE_SUCCESS || status == DeviceUpgradeStatus.UPGRADE_FAILURE) return;
        disconnectRequested = false;
        handler.postDelayed(new com.calrovia.ble.connect.ReconnectTask(this), RECONNECT_DELAY);
    }

    public static void handleWechatData(ModelUpgradeWorker w, String message) {
        w.printLogMessage(w.getGeneralLogInfo(w.macAddress, "wechat data " + message, LogCategory.Upgrade_Message, null, false));
    }

    public static FileUpgradeWorker getFileWorker(ModelUpgradeWorker w) {
        return w.fileWorker;
    }

    public static void releaseFileWorker(ModelUpgradeWorker w) {
        if (w.fileWorker != null) w.fileWorker.release();
        w.fileWorker = null;
    }

    public static boolean isAwaitingDisable(ModelUpgradeWorker w) {
        return w.pendingDisable;
    }

    public static OperatingDirective getNextDisableDirective(ModelUpgradeWorker w) {
        return w.nextDirective();
    }

    public static void setDirective(ModelUpgradeWorker w, OperatingDirective directive) {
        w.execute(directive);
    }

    public static boolean isReadyToNotify(ModelUpgradeWorker w) {
        return w.indicateEnabled;
    }

    public static OperatingDirective getCurrentDirective(ModelUpgradeWorker w) {
        return w.currentDirective;
    }

    /** Makes the step current without carrying it out. */
    public static void switchDirective(ModelUpgradeWorker w, OperatingDirective directive) {
        w.currentDirective = directive;
    }

    public static OperatingDirective getIndicateDirective(ModelUpgradeWorker w) {
        return w.nextDirective();
    }

    public static OperatingDirective getPendingDirective(ModelUpgradeWorker w) {
        return w.currentDirective;
    }

    public static OperatingDirective getStartDfuDirective(ModelUpgradeWorker w) {
        return w.currentDirective;
    }

    public static boolean isUpgradeReady(ModelUpgradeWorker w) {
        return w.readyFlag;
    }

    public static OperatingDirective getUpgradeIndicateDirective(ModelUpgradeWorker w) {
        return w.currentDirective;
    }

    public static void setIndicateDirective(ModelUpgradeWorker w, OperatingDirective directive) {
        w.currentDirective = directive;
    }

    public static OperatingDirective getIndicateTarget(ModelUpgradeWorker w) {
        return w.nextDirective();
    }

    public static OperatingDirective getUpgradeModeDirective(ModelUpgradeWorker w) {
        return w.currentDirective;
    }

    public static OperatingDirective getUpgradeModeNext(ModelUpgradeWorker w) {
        return w.currentDirective;
    }

    public static WechatProtocolHandler getWechatProtocolHandler(ModelUpgradeWorker w) {
        return w.wechatHandler;
    }

    public static void setFileBlockPending(ModelUpgradeWorker w, boolean pending) {
        w.fileBlockPending = pending;
    }

    public static void setBlockIndex(ModelUpgradeWorker w, int index) {
        w.blockIndex = index;
    }

    public static OperatingDirective getFileDirective(ModelUpgradeWorker w) {
        return w.currentDirective;
    }

    public static List getFilePackets(ModelUpgradeWorker w) {
        return w.allPacketsWritten() ? new ArrayList() : w.packets;
    }

    public static OperatingDirective getNextFileDirective(ModelUpgradeWorker w) {
        return w.currentDirective;
    }

    public static OperatingDirective getFirstDfuDirective(ModelUpgradeWorker w) {
        return w.nextDirective();
    }

    public static void setFirmwareChecked(ModelUpgradeWorker w, boolean checked) {
        w.firmwareChecked = checked;
    }

    public static OperatingDirective getValidateDirective(ModelUpgradeWorker w) {
        return w.currentDirective;
    }

    public static OperatingDirective getValidateNext(ModelUpgradeWorker w) {
        return w.nextDirective();
    }

    public static OperatingDirective getResetDirective(ModelUpgradeWorker w) {
        return w.nextDirective();
    }

    /** The worker that sends the upgrade file once the device is in upgrade mode; made when asked to. */
    public static FileUpgradeWorker findFileWorker(ModelUpgradeWorker w, boolean create) {
        if (w.fileWorker == null && create) { w.fileWorker = new FileUpgradeWorker(w.context, w.macAddress, ProtocolStackFactory.createUpgradeFileQueue(), w.file);
        w.fileWorker.setCallback(w.callback);
        } return w.fileWorker;
    }

    public static void startFileUpgrade(ModelUpgradeWorker w) {
        if (w.fileWorker != null) { DeviceWorkerRegistry.getInstance().putWorker(w.macAddress, w.fileWorker);
        w.fileWorker.startUpgrade();
        }
    }

    public static void handleDfuData(ModelUpgradeWorker w, byte[] data, java.util.UUID characteristic) {
        w.onDfuWritten(data, characteristic);
    }

    public static void setDataLogBuilder(ModelUpgradeWorker w, LogMessage message) {
        w.printLogMessage(message);
    }

    public static LogMessage appendDataLog(ModelUpgradeWorker w, LogMessage previous, String message, LogCategory category, String remark, boolean save) {
        return w.getGeneralLogInfo(w.macAddress, message, category, remark, save);
    }

    public static LogMessage getDataLogBuilder(ModelUpgradeWorker w) {
        return w.logBuilder;
    }

    public static OperatingDirective getUpgradeStartDirective(ModelUpgradeWorker w) {
        return w.nextDirective();
    }

    /** Turns indications on for the listed characteristics (for example FEC8). */
    public static void setServiceUuids(ModelUpgradeWorker w, ArrayList services, int flags) {
        w.setCharacteristicsNotification(true, true);
    }

    public static String getLogTag(ModelUpgradeWorker w) {
        return w.macAddress;
    }

    public static void setUpgradeStatus(ModelUpgradeWorker w, DeviceUpgradeStatus status, int code) {
        w.notifyUpgrade(status, code);
    }

    public static void setUpgradePackets(ModelUpgradeWorker w, List packets) {
        w.packets = packets;
    }

    public static void setFileLength(ModelUpgradeWorker w, int length) {
        w.totalLength = length;
        w.imageSize = length;
    }

    public static void setBlockSize(ModelUpgradeWorker w, int size) {
        w.blockSize = size > 0 && size < w.totalLength ? size / PACKET_SIZE : DEFAULT_BLOCK_SIZE;
    }

    public static OperatingDirective getState(ModelUpgradeWorker w) {
        return w.currentDirective;
    }

    public static void sendImageSize(ModelUpgradeWorker w, byte[] data) {
        w.imageSizeWritten = true;
        w.writePacket(data);
    }

    public static byte[] getImageSizeBytes(ModelUpgradeWorker w) {
        return w.imageSizeBytes();
    }
}
