/*
 * Handles the device's reply to an OTA start request. If the reply carries an UpgradeInfo, the
 * listener stores it on the updater, resets the block CRC and counters, lets preUpdate split the
 * firmware into packets and sends the first packet. Any other reply, or an exception on the way,
 * ends the session through updater.fail with code 1.
 */
package app.ble;

import com.teldazo.ble.HandlerBleDataResult;

import app.ble.log.Logger;
import app.ble.ota.UpgradeInfo;
import app.ble.sync.callback.BleResultCallback;

import java.io.File;

/**
 * Listener for upgrade start.
 */
public class OtaStartListener implements BleResultCallback {

    public final OtaUpdater updater;
    /**
     * Used only to name the firmware in the error log.
     */
    public final File file;

    public OtaStartListener(OtaUpdater updater, File file) {
        this.updater = updater;
        this.file = file;
    }

    @Override
    public void onEvent(int state, Object data) {
        boolean success = false;
        if (data != null && data instanceof HandlerBleDataResult) {
            HandlerBleDataResult message = (HandlerBleDataResult) data;
            try {
                // If the payload is not an UpgradeInfo, the cast throws, and the catch below turns
                // that into a failure.
                updater.otaInfo = (UpgradeInfo) message.data;
                // The reset lets a repeated start begin again at packet 0 with a fresh block CRC
                // and zero progress.
                updater.crc.reset();
                updater.sendIndex = 0;
                updater.progress = 0;
                updater.sentCount = 0;
                Logger.log("initParam初始化参数", StoragePaths.updateDir);
                updater.preUpdate();
                // Passing false makes sendNextPacket send packet 0 instead of a block CRC.
                updater.sendNextPacket(false);
                success = true;
            } catch (Exception e) {
                e.printStackTrace();
                Logger.log("update，读取文件出错：文件为:"
                        + file.getAbsolutePath() + "," + e.getMessage(), StoragePaths.updateDir);
            }
        }
        // A null or unexpected reply reaches this point with success still false.
        if (!success) {
            updater.fail(1, "");
        }
    }
}
