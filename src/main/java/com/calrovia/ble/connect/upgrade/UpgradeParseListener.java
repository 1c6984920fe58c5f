/*
 * Receives the result of parsing an upgrade file for a ModelUpgradeWorker. A null or empty packet
 * list records the exception text, marks the upgrade failed and cancels the connection. Otherwise
 * the packets, file length and block size are stored on the worker. If the worker is at
 * WRITE_IMAGE_SIZE_COMMAND, the image-size bytes are sent at once.
 */
package com.calrovia.ble.connect.upgrade;

import com.calrovia.ble.bean.constant.DeviceUpgradeStatus;
import com.calrovia.ble.bean.constant.DisconnectStatus;
import com.calrovia.ble.common.log.DeviceCacheManager;
import com.calrovia.ble.common.log.type.LogCategory;
import com.calrovia.ble.protocol.OperatingDirective;
import com.calrovia.ble.common.file.FileParseListener;

import java.util.List;

public class UpgradeParseListener implements FileParseListener {
    public final ModelUpgradeWorker owner;
    public UpgradeParseListener(ModelUpgradeWorker worker) {
        this.owner=worker;
    }
    @Override
    public void onFileParsed(int fileLength, List packets, int blocksize, byte[] firmwareData, String ex) {
        if(packets==null||packets.size()==0){
            String error = "failed to parse upgrade file,has exception >> " + ex;
            // The failure is recorded under the worker's log tag, while the success entry below
            // uses the device address.
            DeviceCacheManager.getInstance().record(ModelUpgradeWorker.getLogTag(owner), LogCategory.Program_Exception, true, error, null);
            ModelUpgradeWorker.setUpgradeStatus(owner,DeviceUpgradeStatus.UPGRADE_FAILURE,2);
            ModelUpgradeWorker.disconnect(owner,DisconnectStatus.CANCEL);
		    return;
		}
        String msg = "success to parse upgrade file : " + fileLength;
        DeviceCacheManager.getInstance().record(ModelUpgradeWorker.getDeviceAddress(owner), LogCategory.Upgrade_Message, true, msg, null);
        // These values are stored before the state check, so they are in place whichever directive
        // the worker is at.
        ModelUpgradeWorker.setUpgradePackets(owner,packets);
        ModelUpgradeWorker.setFileLength(owner,fileLength);
        ModelUpgradeWorker.setBlockSize(owner,blocksize);
        if (ModelUpgradeWorker.getState(owner) == OperatingDirective.WRITE_IMAGE_SIZE_COMMAND) {
            ModelUpgradeWorker.sendImageSize(owner,ModelUpgradeWorker.getImageSizeBytes(owner));
		}
    }
}
