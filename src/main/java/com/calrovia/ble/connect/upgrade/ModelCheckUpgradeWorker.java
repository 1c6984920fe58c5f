package com.calrovia.ble.connect.upgrade;

import android.content.Context;

import com.calrovia.ble.bean.constant.DeviceUpgradeStatus;
import com.calrovia.ble.common.log.type.LogCategory;
import com.calrovia.ble.device.protocol.WechatProtocolHandler;
import com.calrovia.ble.parser.FirmwareBlock;
import com.calrovia.ble.protocol.OperatingDirective;

import java.io.File;
import java.util.List;
import java.util.Queue;
import java.util.UUID;

/**
 * Upgrades a device straight over the DFU service, one firmware block after another (the file
 * is read by {@link UpgradeFileParseCallback}). {@link DfuConnectionCallback} drives it.
 */
public class ModelCheckUpgradeWorker extends BaseUpgradeWorker {

    public final WechatProtocolHandler wechatHandler;

    public ModelCheckUpgradeWorker(Context context, String macAddress, Queue queue, File file) {
        super(context, macAddress, queue, file);
        wechatHandler = new WechatProtocolHandler(deviceInfo, null);
        protocolHandler = wechatHandler;
        setConnectionCallback(new DfuConnectionCallback(this));
        parseFile(new UpgradeFileParseCallback(this), true);
    }

    public static void addServiceErrorLog(ModelCheckUpgradeWorker w, LogMessage message) {
        w.printLogMessage(message);
    }

    public static LogMessage buildServiceErrorLog(ModelCheckUpgradeWorker w, String mac, String message, LogCategory category, String remark, boolean save) {
        return w.getGeneralLogInfo(mac, message, category, remark, save);
    }

    public static String getServiceErrorLogTag(ModelCheckUpgradeWorker w) {
        return w.macAddress;
    }

    public static OperatingDirective getStepAfterConnect(ModelCheckUpgradeWorker w) {
        return w.nextDirective();
    }

    public static WechatProtocolHandler getWechatHandler(ModelCheckUpgradeWorker w) {
        return w.wechatHandler;
    }

    public static OperatingDirective getImageSizeResponseStep(ModelCheckUpgradeWorker w) {
        return w.currentDirective;
    }

    public static boolean isImageSizeWritten(ModelCheckUpgradeWorker w) {
        return w.imageSizeWritten;
    }

    public static void setImageSizeResponded(ModelCheckUpgradeWorker w, boolean responded) {
        w.imageSizeResponded = responded;
    }

    public static OperatingDirective getNextImageSizeStep(ModelCheckUpgradeWorker w) {
        return w.nextDirective();
    }

    public static OperatingDirective getPacketResponseStep(ModelCheckUpgradeWorker w) {
        return w.currentDirective;
    }

    public static boolean isPacketWritten(ModelCheckUpgradeWorker w) {
        return w.packetWritten;
    }

    public static void setPacketResponded(ModelCheckUpgradeWorker w, boolean responded) {
        w.packetResponded = responded;
    }

    public static OperatingDirective getNextPacketStep(ModelCheckUpgradeWorker w) {
        return w.nextDirective();
    }

    public static List getFirmwareBlocks(ModelCheckUpgradeWorker w) {
        return w.firmwareBlocks;
    }

    public static void setCurrentBlock(ModelCheckUpgradeWorker w, FirmwareBlock block) {
        w.currentBlock = block;
    }

    public static FirmwareBlock getCurrentBlock(ModelCheckUpgradeWorker w) {
        return w.currentBlock;
    }

    /** The packets of the current block, sent from the first. */
    public static void setDataPackets(ModelCheckUpgradeWorker w, List packets) {
        w.packets = packets;
        w.packetIndex = 0;
    }

    public static void setImageSize(ModelCheckUpgradeWorker w, int size) {
        w.imageSize = size;
    }

    public static void addNextFirmwareLog(ModelCheckUpgradeWorker w, LogMessage message) {
        w.printLogMessage(message);
    }

    public static LogMessage buildNextFirmwareLog(ModelCheckUpgradeWorker w, String mac, String message, LogCategory category, String remark, boolean save) {
        return w.getGeneralLogInfo(mac, message, category, remark, save);
    }

    public static String getNextFirmwareLogTag(ModelCheckUpgradeWorker w) {
        return w.macAddress;
    }

    public static OperatingDirective getValidateResponseStep(ModelCheckUpgradeWorker w) {
        return w.currentDirective;
    }

    public static boolean isValidateWritten(ModelCheckUpgradeWorker w) {
        return w.validateWritten;
    }

    public static void setValidateResponded(ModelCheckUpgradeWorker w, boolean responded) {
        w.validateResponded = responded;
    }

    public static OperatingDirective getNextValidateStep(ModelCheckUpgradeWorker w) {
        return w.nextDirective();
    }

    public static void setReceiptNotified(ModelCheckUpgradeWorker w, boolean notified) {
        w.receiptNotified = notified;
    }

    public static void setWrittenPacketCount(ModelCheckUpgradeWorker w, int count) {
        w.writtenPackets = count;
    }

    public static OperatingDirective getReceiptStep(ModelCheckUpgradeWorker w) {
        return w.currentDirective;
    }

    public static List getDataPackets(ModelCheckUpgradeWorker w) {
        return w.allPacketsWritten() ? new java.util.ArrayList() : w.packets;
    }

    public static OperatingDirective getNextReceiptStep(ModelCheckUpgradeWorker w) {
        return w.currentDirective;
    }

    public static String getDeviceBroadcastId(ModelCheckUpgradeWorker w, boolean refresh) {
        return w.deviceInfo != null ? w.deviceInfo.getBroadcastID() : null;
    }

    public static void handleWechatWrite(ModelCheckUpgradeWorker w) {
        w.printLogMessage(w.getGeneralLogInfo(w.macAddress, "wechat write done", LogCategory.Upgrade_Message, null, false));
    }

    public static void handleDfuWriteResult(ModelCheckUpgradeWorker w, byte[] data, UUID characteristic) {
        w.onDfuWritten(data, characteristic);
    }

    public static OperatingDirective getDfuIndicateStep(ModelCheckUpgradeWorker w) {
        return w.currentDirective;
    }

    public static void handleDfuIndicateStep(ModelCheckUpgradeWorker w, OperatingDirective directive) {
        w.currentDirective = directive;
    }

    public static OperatingDirective getNextDfuIndicateStep(ModelCheckUpgradeWorker w) {
        return w.nextDirective();
    }

    public static OperatingDirective getStepAfterDfuIndicate(ModelCheckUpgradeWorker w) {
        return w.currentDirective;
    }

    public static OperatingDirective getStartDfuStep(ModelCheckUpgradeWorker w) {
        return w.currentDirective;
    }

    public static String getErrorLogTag(ModelCheckUpgradeWorker w) {
        return w.macAddress;
    }

    public static void notifyUpgradeStatus(ModelCheckUpgradeWorker w, DeviceUpgradeStatus status, int code) {
        w.notifyUpgrade(status, code);
    }

    public static String getUpgradeLogTag(ModelCheckUpgradeWorker w) {
        return w.macAddress;
    }

    public static void setFirmwareBlocks(ModelCheckUpgradeWorker w, List blocks) {
        w.firmwareBlocks = blocks;
    }

    public static void setTotalLength(ModelCheckUpgradeWorker w, int length) {
        w.totalLength = length;
    }

    public static OperatingDirective getParsedStep(ModelCheckUpgradeWorker w) {
        return w.currentDirective;
    }

    public static OperatingDirective getImageSizeStep(ModelCheckUpgradeWorker w) {
        return w.currentDirective;
    }
}
