/*
 * Turns GATT callbacks for a ModelCheckUpgradeWorker into steps of a firmware DFU transfer.
 * Service discovery accepts only services that support upgrade, fixes the protocol to UPGRADE and
 * runs the step after connect. DFU notifications are decoded from their first two bytes into
 * image-size, packet-data, next-block/validate responses and packet receipts. Each response is
 * checked against the step the worker is waiting for. If the matching write is not yet confirmed,
 * the response is only recorded through a "responded" flag. Otherwise the single executeStep call
 * at the end of the handler runs the next step. All state lives in the worker.
 */
package com.calrovia.ble.connect.upgrade;

import com.calrovia.ble.bean.constant.CharacteristicStatus;
import com.calrovia.ble.bean.constant.DeviceConnectState;
import com.calrovia.ble.bean.constant.DisconnectStatus;
import com.calrovia.ble.bean.constant.ProtocolType;
import com.calrovia.ble.common.log.Logger;
import com.calrovia.ble.common.log.type.LogCategory;
import com.calrovia.ble.bluetooth.gatt.event.ConnectedEvent;
import com.calrovia.plugin.ble.device.proto.GattUuids;
import com.calrovia.ble.device.ProtocolConfig;
import com.calrovia.ble.connect.BaseConnectionCallback;
import com.calrovia.ble.device.data.GattResponse;
import com.calrovia.ble.protocol.OperatingDirective;
import com.calrovia.ble.parser.ByteUtils;
import com.calrovia.ble.parser.DeviceInfoProvider;
import com.calrovia.ble.parser.FirmwareBlock;

import java.util.List;
import java.util.UUID;

public class DfuConnectionCallback extends BaseConnectionCallback {

    /**
     * The worker whose state every callback reads and changes; it is set once in the constructor.
     */
    public final ModelCheckUpgradeWorker dfuManager;

    public DfuConnectionCallback(ModelCheckUpgradeWorker worker) {
        dfuManager = worker;
    }

    @Override
    public void onConnectionStateChanged(String bluetoothAddress, DeviceConnectState state) {
        // The state is recorded first. A requested disconnect then closes the worker with REQUEST;
        // otherwise a pending reconnect, if any, is started.
        ModelCheckUpgradeWorker.updateConnectState(dfuManager, state);
        if (DeviceConnectState.DISCONNECTED == state) {//未连接
            if(ModelCheckUpgradeWorker.isDisconnectRequested(dfuManager)) {
                ModelCheckUpgradeWorker.disconnect(dfuManager, DisconnectStatus.REQUEST);
                dfuManager.close();
                return;
            }
            if (ModelCheckUpgradeWorker.getPendingReconnect(dfuManager) == null)
                return;
            ModelCheckUpgradeWorker.reconnect(dfuManager);
            return;
        }
    }

    @Override
    public void onServicesDiscovered(ConnectedEvent connectedEvent) {
        ModelCheckUpgradeWorker.setConnecting(dfuManager, false);
        String service = DeviceInfoProvider.formatServices(connectedEvent.getServices());
        // Support is checked on the raw service list. An unsupported device is logged and
        // cancelled before the protocol or services state is set.
        if (!ProtocolConfig.getInstance().isUpgradeSupported(connectedEvent.getServices())) {
            String info = "failed to upgrade device,unsupported service=" + service;
            ModelCheckUpgradeWorker.addServiceErrorLog(dfuManager, ModelCheckUpgradeWorker.buildServiceErrorLog(dfuManager, ModelCheckUpgradeWorker.getServiceErrorLogTag(dfuManager), info, LogCategory.Warning_Message, null, true));
            ModelCheckUpgradeWorker.disconnect(dfuManager, DisconnectStatus.CANCEL);
            return;
        }
        // The protocol is always UPGRADE after a successful discovery. This sends later
        // ENABLE_DONE events down the DFU branch of onCharacteristicStatusChanged.
        ModelCheckUpgradeWorker.setProtocolType(dfuManager, ProtocolType.UPGRADE);
        ModelCheckUpgradeWorker.setServicesConnectState(dfuManager, DeviceConnectState.CONNECTED_SUCCESS);
        ModelCheckUpgradeWorker.executeStep(dfuManager, ModelCheckUpgradeWorker.getStepAfterConnect(dfuManager));
    }

    @Override
    public void onConnectionMessage(String message) {
    }


    @Override
    public void onCharacteristicChanged(UUID serviceUuid, UUID characteristicUuid, byte[] bytes) {
        // `bytes` is not null-checked. The DFU branch expects a non-null frame and reads bytes[1]
        // whenever the first byte is 0x10.
        if (serviceUuid == null || characteristicUuid == null )
            return;

        if (serviceUuid.equals(GattUuids.PEDOMETER_SERVICE_UUID_WECHAT)) {
            //获取wechat控制对象
            ModelCheckUpgradeWorker.getWechatHandler(dfuManager).onDataReceived(characteristicUuid, bytes);
        } else if (serviceUuid.equals(GattUuids.DEVICE_DFU_SERVICE_UUID)) {
            // Every DFU notification is logged as hex at level 1 before it is decoded.
            Logger.log(this, new StringBuilder("Receive Dfu command Data:").append(ByteUtils.toHexString(bytes)).toString(), 1);
            OperatingDirective operatingDirective=null;
            // A first byte of 0x10 marks a command response whose second byte selects the command.
            // A first byte of 0x11 is a packet receipt, and any other first byte is ignored.
            if (bytes[0] == 0x10) {
                if (bytes[1] == 0x01) {//设置固件升级长度
                    // An image-size response counts only while the worker is waiting for
                    // WRITE_IMAGE_SIZE_COMMAND.
                    if(ModelCheckUpgradeWorker.getImageSizeResponseStep(dfuManager)!=OperatingDirective.WRITE_IMAGE_SIZE_COMMAND)
                        return ;
                    // If the reply arrives before the write is confirmed, the step is not advanced
                    // here; the responded flag only records that the reply came first.
                    if(!ModelCheckUpgradeWorker.isImageSizeWritten(dfuManager)) {
                        ModelCheckUpgradeWorker.setImageSizeResponded(dfuManager, true);
                        return;
                    }
                    operatingDirective=ModelCheckUpgradeWorker.getNextImageSizeStep(dfuManager);
                } else if (bytes[1] == 0x03) {//固件升级包数据
                    // A packet response is handled with the same wait-step and
                    // written-or-responded check, keyed to WRITE_FILE_DATA_TO_DEVICE.
                    if(ModelCheckUpgradeWorker.getPacketResponseStep(dfuManager)!=OperatingDirective.WRITE_FILE_DATA_TO_DEVICE)
                        return ;
                    if(!ModelCheckUpgradeWorker.isPacketWritten(dfuManager)) {
                        ModelCheckUpgradeWorker.setPacketResponded(dfuManager, true);
                        return;
                    }
                    operatingDirective=ModelCheckUpgradeWorker.getNextPacketStep(dfuManager);
                } else if (bytes[1] == 0x04) {
                    // Response 0x04 first loads the next firmware block. An empty list skips
                    // loading but still goes on to the validate check below.
                    List<FirmwareBlock> blockList = ModelCheckUpgradeWorker.getFirmwareBlocks(dfuManager);
                    if (blockList.size() > 0) {

                        // Removing from the head changes the worker's block list, so each block is
                        // taken only once.
                        FirmwareBlock block = blockList.remove(0);
                        ModelCheckUpgradeWorker.setCurrentBlock(dfuManager, block);
                        // If the new block is null or has size 0, it is still set as current, but
                        // the packets and image size from the previous block are left in place.
                        if (ModelCheckUpgradeWorker.getCurrentBlock(dfuManager) != null && ModelCheckUpgradeWorker.getCurrentBlock(dfuManager).getSize() > 0) {
                            // The block data is passed to ByteUtils.splitBytes with a size of 20,
                            // and the result becomes the packet list used for data writes.
                            ModelCheckUpgradeWorker.setDataPackets(dfuManager, ByteUtils.splitBytes(ModelCheckUpgradeWorker.getCurrentBlock(dfuManager).getData(), 20));
                            // The image size is replaced by the size of this block.
                            ModelCheckUpgradeWorker.setImageSize(dfuManager, ModelCheckUpgradeWorker.getCurrentBlock(dfuManager).getSize());
                            String info = "#onNextFirmwareUpdate=" + ModelCheckUpgradeWorker.getCurrentBlock(dfuManager).getName() + "; size="
                                    + ModelCheckUpgradeWorker.getCurrentBlock(dfuManager).getSize();
                            ModelCheckUpgradeWorker.addNextFirmwareLog(dfuManager, ModelCheckUpgradeWorker.buildNextFirmwareLog(dfuManager, ModelCheckUpgradeWorker.getNextFirmwareLogTag(dfuManager), info, LogCategory.Warning_Message, null, true));
                        }
                    }
                    // After the block switch, the validate response uses the same wait-step and
                    // written-or-responded check, keyed to WRITE_VALIDATE_FIRMWARE_COMMAND.
                    if(ModelCheckUpgradeWorker.getValidateResponseStep(dfuManager)!=OperatingDirective.WRITE_VALIDATE_FIRMWARE_COMMAND)
                        return ;
                    if(!ModelCheckUpgradeWorker.isValidateWritten(dfuManager)) {
                        ModelCheckUpgradeWorker.setValidateResponded(dfuManager, true);
                        return;
                    }
                    operatingDirective=ModelCheckUpgradeWorker.getNextValidateStep(dfuManager);
                } else {//其他指令不处理
                    return;
                }
            } else if (bytes[0] == 0x11) {
                // A receipt always sets the notified flag and resets the written-packet count to
                // 0, even when the checks below stop the handler from advancing.
                ModelCheckUpgradeWorker.setReceiptNotified(dfuManager, true);
                ModelCheckUpgradeWorker.setWrittenPacketCount(dfuManager, 0);
                // The next step runs only while file data is being written and packets remain.
                if (ModelCheckUpgradeWorker.getReceiptStep(dfuManager) != OperatingDirective.WRITE_FILE_DATA_TO_DEVICE
                        || ModelCheckUpgradeWorker.getDataPackets(dfuManager).size() <= 0)
                    return;
                operatingDirective=ModelCheckUpgradeWorker.getNextReceiptStep(dfuManager);
            }else{
                return;
            }
            // This is the single point where any branch that did not return runs its chosen step.
            ModelCheckUpgradeWorker.executeStep(dfuManager, operatingDirective);
        }

    }


    @Override
    public void onCharacteristicWrite(UUID serviceUuid, UUID characteristicUuid, byte[] bytes, GattResponse callback) {
        if (serviceUuid == null || characteristicUuid == null)
            return;

        if (serviceUuid.equals(GattUuids.PEDOMETER_SERVICE_UUID_WECHAT)) {
            // WeChat write confirmations are handled only when the broadcast id lookup with
            // `false` returns non-null.
            if (ModelCheckUpgradeWorker.getDeviceBroadcastId(dfuManager, false) != null) {
                ModelCheckUpgradeWorker.handleWechatWrite(dfuManager);
            }
        } else if (serviceUuid.equals(GattUuids.DEVICE_DFU_SERVICE_UUID)) {
            ModelCheckUpgradeWorker.handleDfuWriteResult(dfuManager, bytes, characteristicUuid);
        }
    }

    @Override
    public void onCharacteristicStatusChanged(CharacteristicStatus status, boolean b, UUID serviceUuid, UUID characteristicUuid) {
        // DISABLE_DONE has no pending flag here, so every disable completion runs the step after
        // disable.
        if (CharacteristicStatus.DISABLE_DONE == status ) {
            OperatingDirective operatingDirective = ModelCheckUpgradeWorker.getStepAfterDisable(dfuManager);
            ModelCheckUpgradeWorker.executeStep(dfuManager, operatingDirective);
            return;
        }

        if (CharacteristicStatus.ENABLE_DONE == status) {
            ModelCheckUpgradeWorker.setIndicateEnabled(dfuManager, true);
            // The UPGRADE protocol needs only the indicate-ready flag. After the indicate step, it
            // starts DFU only when the step after indicate is WRITE_START_DFU_COMMAND.
            if (ProtocolType.UPGRADE == ModelCheckUpgradeWorker.getProtocolType(dfuManager)) {//dfu升级
                if (!ModelCheckUpgradeWorker.isIndicateReady(dfuManager))
                    return;
                if (ModelCheckUpgradeWorker.getDfuIndicateStep(dfuManager) == OperatingDirective.SET_INDICATE_FOR_CHARACTERISTICS) {
                    ModelCheckUpgradeWorker.handleDfuIndicateStep(dfuManager, ModelCheckUpgradeWorker.getNextDfuIndicateStep(dfuManager));
                }
                if (ModelCheckUpgradeWorker.getStepAfterDfuIndicate(dfuManager) != OperatingDirective.WRITE_START_DFU_COMMAND) {
                    return;
                }
                ModelCheckUpgradeWorker.executeStep(dfuManager, ModelCheckUpgradeWorker.getStartDfuStep(dfuManager));
            } else {
                // Any other protocol follows the same indicate-then-upgrade-mode path as
                // AuthConnectionCallback.
                OperatingDirective nextOperation = null;
                if (!ModelCheckUpgradeWorker.isIndicateReady(dfuManager) || !ModelCheckUpgradeWorker.isWorkflowReady(dfuManager))
                    return;
                if (ModelCheckUpgradeWorker.getIndicateStep(dfuManager) == OperatingDirective.SET_INDICATE_FOR_CHARACTERISTICS) {
                    ModelCheckUpgradeWorker.handleIndicateStep(dfuManager, ModelCheckUpgradeWorker.getNextIndicateStep(dfuManager));
                }
                if (ModelCheckUpgradeWorker.getStepAfterIndicate(dfuManager) != OperatingDirective.WRITE_UPGRADE_MODE_TO_DEVICE) {
                    return;
                }
                nextOperation = ModelCheckUpgradeWorker.getUpgradeModeStep(dfuManager);
                ModelCheckUpgradeWorker.executeStep(dfuManager, nextOperation);
            }
        }
    }

    @Override
    public void onCharacteristicRead(UUID serviceUuid, UUID characteristicUuid, byte[] newValue) {

    }
}
