/*
 * Chooses which protocol handler, session worker, upgrade worker or pairing worker to build for a
 * BLE peripheral. It picks by comparing the device's protocol type string, ignoring case, against
 * ProtocolType names, or for upgrades by inspecting the firmware file's name. Every create method
 * builds a new object on each call, and unrecognised or null types fall through to a generic or
 * default class. The upgrade path reads state held elsewhere: DeviceWorkerRegistry, for any worker
 * already bound to the same MAC address, and ProtocolConfig, for how to classify the file.
 */
package com.calrovia.ble.device;

import android.annotation.SuppressLint;
import android.content.Context;

import com.calrovia.ble.core.log.BaseLogHelper;
import com.calrovia.ble.common.log.type.LogCategory;
import com.calrovia.ble.core.manager.DeviceWorkerRegistry;
import com.calrovia.ble.device.protocol.A5ProtocolHandler;
import com.calrovia.ble.device.protocol.A6ProtocolHandler;
import com.calrovia.ble.device.callback.BaseCommandCallback;
import com.calrovia.ble.device.protocol.BaseProtocolHandler;
import com.calrovia.ble.device.protocol.GenericProtocolHandler;
import com.calrovia.ble.device.protocol.WechatProtocolHandler;
import com.calrovia.ble.protocol.ProtocolStackFactory;
import com.calrovia.ble.connect.DeviceWorker;
import com.calrovia.ble.connect.device.A5PairingWorker;
import com.calrovia.ble.connect.device.A6PairingWorker;
import com.calrovia.ble.connect.device.DefaultPairingWorker;
import com.calrovia.ble.connection.session.A6DeviceWorker;
import com.calrovia.ble.connection.session.DefaultDeviceWorker;
import com.calrovia.ble.connection.session.GlucoseMeterWorker;
import com.calrovia.ble.connection.session.StandardDeviceWorker;
import com.calrovia.ble.connection.session.WechatPedometerWorker;
import com.calrovia.ble.connection.session.WeightScaleWorker;
import com.calrovia.ble.connect.upgrade.FileUpgradeWorker;
import com.calrovia.ble.connect.upgrade.ModelCheckUpgradeWorker;
import com.calrovia.ble.connect.upgrade.ModelUpgradeWorker;
import com.calrovia.ble.parser.DataParser;
import com.calrovia.ble.bean.LsDeviceInfo;
import com.calrovia.ble.bean.constant.DeviceUpgradeStatus;
import com.calrovia.ble.bean.constant.ProtocolType;

import java.io.File;
import java.util.Queue;

@SuppressLint("DefaultLocale") public final class ProtocolHandlerFactory extends BaseLogHelper {

    public static final String TAG = "g";
    /**
     * Holds the one factory that getInstance creates on its first call and returns on every later
     * call.
     */
    public static ProtocolHandlerFactory instance;

    /**
     * Synchronized so two threads calling at once cannot both see null and each create a factory.
     */
    public static synchronized ProtocolHandlerFactory getInstance() {
        if (null == instance) {
            instance = new ProtocolHandlerFactory();
        }
        return instance;
    }

    /**
     * Matching ignores case, so a type of "a6" selects A6ProtocolHandler. The five WeChat variants
     * share WechatProtocolHandler, the only handler given the whole LsDeviceInfo; the others get
     * just the MAC address. Any other value, including STANDARD or a null type
     * (equalsIgnoreCase(null) is false), yields GenericProtocolHandler.
     */
    @SuppressWarnings("Duplicates")
    public BaseProtocolHandler createProtocolHandler(LsDeviceInfo deviceInfo, BaseCommandCallback commandCallBack) {
        String protocolType = deviceInfo.getProtocolType();
        if (ProtocolType.A5.name().equalsIgnoreCase(protocolType)) {
            return new A5ProtocolHandler(deviceInfo.getMacAddress(), commandCallBack);
        } else if (ProtocolType.A6.name().equalsIgnoreCase(protocolType)) {
            return new A6ProtocolHandler(deviceInfo.getMacAddress(), commandCallBack);
        } else if (ProtocolType.WECHAT_CALL_PEDOMETER.name().equalsIgnoreCase(protocolType) || ProtocolType.WECHAT_PEDOMETER.name().equalsIgnoreCase(protocolType) ||
                ProtocolType.WECHAT_WEIGHT_SCALE.name().equalsIgnoreCase(protocolType) || ProtocolType.WECHAT_GLUCOSE_METER.name().equalsIgnoreCase(protocolType) ||
                ProtocolType.WECHAT.name().equalsIgnoreCase(protocolType)) {
            return new WechatProtocolHandler(deviceInfo, commandCallBack);
        } else {
            return new GenericProtocolHandler(deviceInfo.getMacAddress(), commandCallBack);
        }
    }

    /**
     * The entry point of the device worker create
     *
     * @param context    The context.
     * @param deviceInfo The device info of the peripheral.
     * @return create the available device worker
     */
    public synchronized DeviceWorker createDeviceWorker(Context context, LsDeviceInfo deviceInfo) {
        // Calls are serialised on the factory instance. A5 devices get the same
        // WechatPedometerWorker as the two WeChat pedometer types, while plain WECHAT, any
        // unlisted type and a null type all reach DefaultDeviceWorker.
        String protocolType = deviceInfo.getProtocolType();
        if (ProtocolType.A5.name().equalsIgnoreCase(protocolType)) {
            return new WechatPedometerWorker(deviceInfo.getMacAddress(), deviceInfo, context);
        } else if (ProtocolType.WECHAT_PEDOMETER.name().equalsIgnoreCase(protocolType) ||
                ProtocolType.WECHAT_CALL_PEDOMETER.name().equalsIgnoreCase(protocolType)) {
            return new WechatPedometerWorker(deviceInfo.getMacAddress(), deviceInfo, context);
        } else if (ProtocolType.A6.name().equalsIgnoreCase(protocolType)) {
            return new A6DeviceWorker(deviceInfo.getMacAddress(), deviceInfo, context);
        } else if (ProtocolType.WECHAT_WEIGHT_SCALE.name().equalsIgnoreCase(protocolType)) {
            return new WeightScaleWorker(deviceInfo.getMacAddress(), deviceInfo, context);
        } else if (ProtocolType.WECHAT_GLUCOSE_METER.name().equalsIgnoreCase(protocolType)) {
            return new GlucoseMeterWorker(deviceInfo.getMacAddress(), deviceInfo, context);
        } else if (ProtocolType.STANDARD.name().equalsIgnoreCase(protocolType)) {
            return new StandardDeviceWorker(deviceInfo.getMacAddress(), deviceInfo, context);
        }
        return new DefaultDeviceWorker(deviceInfo.getMacAddress(), deviceInfo, context);
    }

    /**
     * create the upgrade worker
     *
     * @param context    the Context
     * @param macAddress the mac address
     * @param file       the file
     * @return the upgrade worker for the file
     */
    @SuppressWarnings("unchecked")
    public DeviceWorker createUpgradeWorker(Context context, String macAddress, File file) {
        // Upper-cased once so the config check, the name parsing and the logs all see one form,
        // e.g. "abc.bin" becomes "ABC.BIN"; a null file throws here before any worker is chosen.
        String fileNameOfUpper = file.getName().toUpperCase();
        // Assigned in exactly one of the three branches below before being handed to the new
        // worker.
        Queue queue;
        // First of three paths: a file that ProtocolConfig treats as an upgrade file always gets a
        // FileUpgradeWorker and skips the model parsing below.
        if (ProtocolConfig.getInstance().isUpgradeFile(file)) {
            printLogMessage(getSupperLogInfo(macAddress,
                    String.format("upgrade file name=%s",
                            fileNameOfUpper), LogCategory.Upgrade_Message, null,
                    true));
            // the queue depends on whether this device is still upgrading
            DeviceWorker worker = DeviceWorkerRegistry.getInstance().getWorker(macAddress);
            // A worker for this MAC that is mid-upgrade selects the upgrade-file queue; no worker,
            // or any other status, selects the WeChat upgrade queue. Nothing waits on this path,
            // unlike the model path below.
            if (null != worker && worker.getStatus() == DeviceUpgradeStatus.UPGRADING) {
                queue = ProtocolStackFactory.createUpgradeFileQueue();
            } else {
                queue = ProtocolStackFactory.createWechatUpgradeQueue();
            }
            DeviceWorker wechatDeviceWorker = new FileUpgradeWorker(context, macAddress, queue, file);
            return wechatDeviceWorker;
        }
        // update model and check model are taken from the file name
        int updateModel = DataParser.getPrefixLength(fileNameOfUpper);
        // Both values are parsed only for files that are not upgrade files, and are logged and
        // passed to whichever model worker is built below.
        String checkModel = DataParser.getDeviceNameCode(fileNameOfUpper);
        // Second path: a recognised check model builds ModelUpgradeWorker on the upgrade-mode
        // queue; otherwise the third path builds ModelCheckUpgradeWorker on the DFU queue with the
        // same two values.
        if (ProtocolConfig.getInstance().isCheckModel(checkModel)) {
            // previous upgrade is still running
            DeviceWorker worker = DeviceWorkerRegistry.getInstance().getWorker(macAddress);
            if (null != worker && worker.getStatus() == DeviceUpgradeStatus.UPGRADING) {
                String message = "delay 5s from upgrade worker...";
                printLogMessage(getGeneralLogInfo
                        (macAddress, message, LogCategory.Upgrade_Message, null, true));
                // Blocks the calling thread for one 5 s wait. The status is not read again
                // afterwards and the boolean result is ignored, so even an interrupted wait goes
                // on to create the worker.
                delayUpgrade();
            }
            printLogMessage(getSupperLogInfo(macAddress,
                    "upgrade file name=" + fileNameOfUpper + "; update model=" + updateModel
                            + "; check model=" + checkModel, LogCategory.Upgrade_Message, null,
                    true));
            // create the upgrade worker
            queue = ProtocolStackFactory.createUpgradeModeQueue();
            ModelUpgradeWorker upgradeWorker = new ModelUpgradeWorker(context, macAddress, queue, file);
            // Both model workers receive these values after construction; they come from the file
            // name, not from the device.
            upgradeWorker.setUpgradeModel(updateModel, checkModel);
            return upgradeWorker;
        }
        printLogMessage(getSupperLogInfo(macAddress,
                "upgrade process >> update model=" + updateModel + "; check model=" + checkModel
                        + " ; file name=" + fileNameOfUpper, LogCategory.Upgrade_Message, null,
                true));
        queue = ProtocolStackFactory.createDfuQueue();
        ModelCheckUpgradeWorker upgradeWorker = new ModelCheckUpgradeWorker(context, macAddress, queue,
                file);
        upgradeWorker.setUpgradeModel(updateModel, checkModel);
        return upgradeWorker;
    }

    /**
     * Create the pairing worker.
     *
     * @param context    The context.
     * @param deviceInfo The common device info of the peripheral.
     * @return The pairing worker for the protocol type of the device.
     */
    public DeviceWorker createPairingWorker(Context context, LsDeviceInfo deviceInfo) {
        // Only A5 and A6 have their own pairing workers; WeChat, STANDARD, any other type and a
        // null type all pair through DefaultPairingWorker.
        if (ProtocolType.A5.name().equalsIgnoreCase(deviceInfo.getProtocolType())) {
            return new A5PairingWorker(deviceInfo.getMacAddress(), deviceInfo, context);
        } else if (ProtocolType.A6.name().equalsIgnoreCase(deviceInfo.getProtocolType())) {
            return new A6PairingWorker(deviceInfo.getMacAddress(), deviceInfo, context);
        }
        return new DefaultPairingWorker(deviceInfo.getMacAddress(), deviceInfo, context);
    }

    /**
     * Sleeps 5 * 1000 = 5000 ms on the caller's thread and returns true if the full wait
     * completes. On interruption it sets the thread's interrupt flag again, so code further up can
     * still see the interruption, then logs with a null MAC, since none is passed in, and returns
     * false.
     */
    private boolean delayUpgrade() {
        try {
            Thread.sleep(5 * 1000);
            return true;
        } catch (InterruptedException e) {
            //  设置中断状态
            Thread.currentThread().interrupt();
            e.printStackTrace();
            String logMessage = "delay upgrading,has exception.....";
            printLogMessage(getGeneralLogInfo
                    (null, logMessage, LogCategory.Program_Exception, null, true));
        }
        return false;
    }
}
