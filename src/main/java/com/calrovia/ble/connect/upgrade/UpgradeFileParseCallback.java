/*
 * Receives the result of parsing an upgrade file for a ModelCheckUpgradeWorker. On failure it
 * logs, reports UPGRADE_FAILURE with code 2 and cancels the connection. On success it stores the
 * blocks, image size and total length in the worker. If the worker is waiting for
 * WRITE_IMAGE_SIZE_COMMAND, it then runs the image-size step.
 */
package com.calrovia.ble.connect.upgrade;

import com.calrovia.ble.bean.constant.DeviceUpgradeStatus;
import com.calrovia.ble.bean.constant.DisconnectStatus;
import com.calrovia.ble.common.file.FileParseListener;
import com.calrovia.ble.common.log.DeviceCacheManager;
import com.calrovia.ble.common.log.type.LogCategory;
import com.calrovia.ble.protocol.OperatingDirective;

import java.util.List;

public class UpgradeFileParseCallback implements FileParseListener {
    /**
     * The worker that receives the parsed blocks and the failure status; it is set once in the
     * constructor.
     */
    public final ModelCheckUpgradeWorker upgradeManager;

    public UpgradeFileParseCallback(ModelCheckUpgradeWorker upgradeManager) {
        this.upgradeManager = upgradeManager;
    }

    @Override
    public void onFileParsed(int fileType, List list, int length, byte[] header, String errorMessage) {

        // A null or empty block list counts as failure even when errorMessage is null; in that
        // case the log text contains "null".
        if (list == null || list.size() == 0) {
            errorMessage = "failed to parse upgrade file,has exception >> " + errorMessage;
            DeviceCacheManager.getInstance().addLog(ModelCheckUpgradeWorker.getErrorLogTag(upgradeManager), LogCategory.Program_Exception, true, errorMessage, null);
            ModelCheckUpgradeWorker.notifyUpgradeStatus(upgradeManager, DeviceUpgradeStatus.UPGRADE_FAILURE, 2);
            ModelCheckUpgradeWorker.disconnect(upgradeManager, DisconnectStatus.CANCEL);
            return;
        }
        //解析升级文件成功
        errorMessage = "success to parse upgrade file : " + fileType;
        DeviceCacheManager.getInstance().addLog(ModelCheckUpgradeWorker.getUpgradeLogTag(upgradeManager), LogCategory.Upgrade_Message, true, errorMessage, null);
        // DfuConnectionCallback later takes blocks one at a time from the head of the worker's
        // block list on each 0x04 response.
        ModelCheckUpgradeWorker.setFirmwareBlocks(upgradeManager, list);
        // The image size is first set from `fileType`, then replaced with each block's size as
        // DfuConnectionCallback loads blocks.
        ModelCheckUpgradeWorker.setImageSize(upgradeManager, fileType);
        ModelCheckUpgradeWorker.setTotalLength(upgradeManager, length);
        // Without this matching wait step, the parsed data is only stored and no step runs.
        if (ModelCheckUpgradeWorker.getParsedStep(upgradeManager) == OperatingDirective.WRITE_IMAGE_SIZE_COMMAND) {
            ModelCheckUpgradeWorker.executeStep(upgradeManager, ModelCheckUpgradeWorker.getImageSizeStep(upgradeManager));
        }
    }
}
