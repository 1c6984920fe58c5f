/*
 * Sends firmware over BLE in blocks and checks each one. preUpdate splits the firmware file into
 * numbered packets, and sendNextPacket sends them one at a time. After each block of otaInfo.count
 * packets, sendIndexCrc sends the running CRC of that block and waits for a reply before the next
 * block starts. After the last block, sendFileCrc sends the CRC32 of the whole file. The listener
 * receives code -1 with progress, 0 on success, and 2, 4 or the code passed to fail on failure;
 * each of those failures also clears the static upgrading flag. A timeout task on the main-thread
 * handler resends an unanswered block CRC, and a reply or a disconnect cancels it.
 */
package app.ble;

import android.bluetooth.BluetoothGatt;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import com.teldazo.ble.HandlerBleDataResult;

import app.ble.util.ByteUtils;
import app.ble.log.Logger;
import app.ble.ota.UpgradeInfo;
import app.ble.sync.command.CommandFactory;
import app.ble.sync.callback.BleConnectListener;
import app.ble.sync.callback.BleResultCallback;

import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;
import java.util.zip.CRC32;

/**
 * OTA firmware update coordinator.
 * Owns all state for an OTA session: firmware file, data packets,
 * CRC tracking, progress reporting, disconnect handling, and CRC timeout retry.
 */
public class OtaUpdater {

    /**
     * This static slot is not assigned in this class.
     */
    public static OtaUpdater instance;

    /**
     * Written into the second-to-last byte of both CRC command packets each time they are sent.
     */
    public int deviceCode;
    /**
     * Maps each packet index to its packet: two header bytes followed by that chunk of the file.
     */
    public SparseArray<byte[]> dataPackets;
    /**
     * Holds the same chunks without header bytes; the block CRC is computed over these.
     */
    public SparseArray<byte[]> rawChunks;
    public File firmwareFile;
    public UpgradeInfo otaInfo;
    /**
     * Running CRC of the packets sent in the current block, reset after each acknowledged block.
     */
    public CRC32 crc;
    /**
     * Index of the next packet to send; it reaching dataPackets.size() marks the end of the data.
     */
    public int sendIndex;
    public int progress;
    public int sentCount;
    /**
     * 13-byte command template for the block CRC; bytes from index 7 are overwritten with
     * currentCrc before each send.
     */
    public byte[] lastPacket;
    /**
     * 13-byte command template for the whole-file CRC; fileCrc is copied in from index 7.
     */
    public byte[] finalPacket;
    public byte[] fileCrc;
    public BleResultCallback listener;
    /**
     * Incremented each time a session ends; used only to number the attempts in log lines.
     */
    public int upgradeAttempt;
    /**
     * Static, so the flag is shared by every OtaUpdater instance.
     */
    public static boolean upgrading;
    public byte[] currentCrc;
    /**
     * Grows by the full packet size otaInfo.bytes for every chunk, even a shorter last one.
     */
    public int totalBytes;
    /**
     * sendFileCrc logs the minutes elapsed since this time, using integer division, so 150 seconds
     * logs as 2.
     */
    public long startTime;

    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Connection state callback; aborts a running upgrade when the device disconnects. */
    public BleConnectListener disconnectCallback = new BleConnectListener() {
        @Override
        public void onDisconnect() {
            // The no-argument form takes the same path as a disconnect with an empty address.
            onDisconnect("");
        }

        @Override
        public void onReconnecting(String macAddress) {
            Logger.log("重连中.....", StoragePaths.updateDir);
        }

        @Override
        public void onConnected(BluetoothGatt gatt) {
        }

        @Override
        public void onDisconnect(String macAddress) {
            Logger.log("断开连接了.....", StoragePaths.updateDir);
            // 断开时取消 CRC 超时检测
            mainHandler.removeCallbacks(crcTimeoutTask);
            // Code 2 is reported once; listener is then cleared, so later callbacks have no one to
            // report to.
            if (upgrading) {
                upgrading = false;
                ++upgradeAttempt;
                Logger.log("等待重连.....", StoragePaths.updateDir);
                if (listener != null) {
                    listener.onEvent(2, HandlerBleDataResult.message("蓝牙断开"));
                    listener = null;
                }
            }
        }
    };

    public OtaUpdater() {
        // deviceCode is still 0 when these templates are built; the device byte is rewritten at
        // send time.
        lastPacket = new byte[]{85, 0x0a, 2, 0, 7, 0, 0, 0, 0, 0, 0, (byte) deviceCode, 0};
        finalPacket = new byte[]{85, 0x0a, 3, 0, 7, 0, 0, 0, 0, 0, (byte) deviceCode, 0, 0};
        crc = new CRC32();
        sentCount = 0;
    }

    /**
     * CRC 超时重传
     */
    public int crcRetryCount = 0;
    public Runnable crcTimeoutTask = new Runnable() {
        @Override
        public void run() {
            // Resends happen at counts 1 and 2 only. Each resend re-posts this task through
            // sendIndexCrc. The third timeout stops resending and reports failure to the listener.
            if (++crcRetryCount < 3) {
                // 未超过重试次数，重新发送 CRC
                Logger.log("crcTimeOut CRC回复超时重新发送：" + crcRetryCount, StoragePaths.updateDir);
                sendIndexCrc(sendIndex == dataPackets.size());
            } else {
                // The counter is reset so a later session again gets its two resends.
                crcRetryCount = 0;
                ++upgradeAttempt;
                fail(4, "CRC回复超时");
            }
        }
    };

    /**
     * Must run after preUpdate, which fills fileCrc.
     */
    public void sendFileCrc() {
        System.arraycopy(fileCrc, 0, finalPacket, 7, fileCrc.length);
        Logger.log("sendCrc:" + ByteUtils.toHex(currentCrc), StoragePaths.updateDir);
        // 倒数第一位为 校验值，需要最后生成，故置为0
        finalPacket[finalPacket.length - 1] = 0;
        // 设置倒数第二位为 设备类型码
        finalPacket[finalPacket.length - 2] = (byte) deviceCode;
        finalPacket[finalPacket.length - 1] = CommandFactory.checksum(finalPacket);

        // A result of 0 is success: the data is replaced with 100 because sendNextPacket caps
        // progress at 99. Any other result, or a payload that is not an Integer, falls through to
        // code 4.
        BleDeviceApi.sendBytesWithOffset(7, finalPacket, 20, new BleResultCallback() {
            @Override
            public void onEvent(int state, Object data) {
                try {
                    HandlerBleDataResult han = (HandlerBleDataResult) data;
                    Integer resultNumber = (Integer) han.data;
                    Logger.log("sendFileCrc:" + data, StoragePaths.updateDir);
                    Logger.log("**********************第" + (upgradeAttempt + 1) + "次升级结束，耗时:" + (System.currentTimeMillis() - startTime) / 1000 / 60 + " min***********************", StoragePaths.updateDir);
                    Logger.log("等待手环重启断连.....", StoragePaths.updateDir);
                    if (resultNumber.intValue() == 0) {
                        han.data = 100;
                        upgrading = false;
                        ++upgradeAttempt;
                        listener.onEvent(0, data);
                        Logger.log("升级成功", StoragePaths.updateDir);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                upgrading = false;
                ++upgradeAttempt;
                listener.onEvent(4, data);
            }
        });
    }

    /**
     * Ends the session: it unregisters the disconnect callback, notifies the listener at most once
     * and drops it, so repeated failures report only the first code.
     */
    public void fail(int errorCode, String message) {
        upgrading = false;
        BleDeviceApi.removeBleListener(disconnectCallback);
        if (this.listener != null) {
            this.listener.onEvent(errorCode, HandlerBleDataResult.message(message));
            this.listener = null;
        }
    }

    /**
     * Requires firmwareFile and otaInfo. Each read fills at most otaInfo.bytes - 2 bytes; with
     * bytes = 20 a 50-byte file gives chunks of 18, 18 and 14.
     */
    public void preUpdate() {
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(firmwareFile);
            dataPackets = new SparseArray<>();
            rawChunks = new SparseArray<>();

            int dataSize = otaInfo.bytes - 2;
            byte[] buffer = new byte[dataSize];
            int index = 0;
            CRC32 fileCrcChecker = new CRC32();

            int bytesRead;
            int i = 0;
            while ((bytesRead = fis.read(buffer)) != -1) {
                byte[] packet = new byte[bytesRead + 2];
                // Header byte 1 is the packet's position within its block; with count 4, packet 6
                // gets 2.
                packet[0] = 86;
                packet[1] = (byte) (index % otaInfo.count);
                System.arraycopy(buffer, 0, packet, 2, bytesRead);
                // Copied because buffer is reused by the next read; copyOf also trims a short last
                // chunk.
                rawChunks.put(index, Arrays.copyOf(buffer, bytesRead));
                dataPackets.put(index, packet);
                totalBytes = totalBytes + otaInfo.bytes;
                // 累计整个文件的 CRC
                fileCrcChecker.update(buffer, 0, bytesRead);
                i = bytesRead;
                index++;
            }
            long value = fileCrcChecker.getValue();
            fileCrc = ByteUtils.toBytes(value);
            Logger.log("index:" + index + ",value:" + value + ",lastIndex:" + i + "," + rawChunks.get(index - 1).length);
            fis.close();
            Logger.log("OTA读取文件", StoragePaths.updateDir);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log("preUpdate，读取文件出错：文件为:" + firmwareFile.getAbsolutePath() + "," + e.getMessage(), StoragePaths.updateDir);
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Copies currentCrc, the CRC of the block just sent, into the template and seals it with the
     * checksum.
     */
    public void sendIndexCrc(boolean isLastBlock) {
        System.arraycopy(currentCrc, 0, lastPacket, 7, currentCrc.length);
        Logger.log("isLast:" + isLastBlock + ",sendCrc:" + ByteUtils.toHex(currentCrc), StoragePaths.updateDir);
        // 倒数第一位为 校验值，需要最后生成，故置为0
        lastPacket[lastPacket.length - 1] = 0;
        // 设置倒数第二位为 设备类型码
        lastPacket[lastPacket.length - 2] = (byte) deviceCode;
        lastPacket[lastPacket.length - 1] = CommandFactory.checksum(lastPacket);

        // 发送 CRC 10s 后超时检测
        mainHandler.postDelayed(crcTimeoutTask, 10000L);
        BleDeviceApi.sendBytesWithOffset(7, lastPacket, 35, new BleResultCallback() {
            @Override
            public void onEvent(int state, Object data) {
                try {
                    HandlerBleDataResult han = (HandlerBleDataResult) data;
                    Integer resultNumber = (Integer) han.data;
                    Logger.log("sendIndex:" + sendIndex + ",sendCrc:" + data, StoragePaths.updateDir);
                    mainHandler.removeCallbacks(crcTimeoutTask);
                    // Each acknowledged block gets a fresh allowance of resends.
                    crcRetryCount = 0;
                    if (resultNumber.intValue() == 0) {
                        han.data = progress;
                        // On the last block the file CRC follows. Otherwise the block CRC restarts
                        // for the next block, and false makes sendNextPacket send data instead of
                        // repeating this CRC.
                        if (isLastBlock) {
                            sendFileCrc();
                        } else {
                            crc.reset();
                            sendNextPacket(false);
                        }
                    } else {
                        upgrading = false;
                        ++upgradeAttempt;
                        listener.onEvent(4, data);
                    }
                } catch (Exception e) {
                    upgrading = false;
                    ++upgradeAttempt;
                    listener.onEvent(4, data);
                }
            }
        });
    }

    /**
     * send next data
     */
    public void sendNextPacket(boolean isCrcVerified) {
        if (sendIndex == 0) {
            Logger.log("**********************第" + (upgradeAttempt + 1) + "次升级开始***********************", StoragePaths.updateDir);
        }
        Logger.log("sendIndex:" + sendIndex + ",isCrc:" + isCrcVerified + ",size:" + dataPackets.size(), StoragePaths.updateDir);
        // The && binds tighter than the ||. Data goes out when the call is not right after a sent
        // packet, or when sendIndex is inside a block and not at the end. Example with count 4 and
        // 10 packets: at 4 and 8 the block CRC is sent; at 10, where 10 % 4 is 2 but the index
        // equals the size, the final CRC is sent with isLastBlock true.
        if (!isCrcVerified || sendIndex % otaInfo.count != 0
                && sendIndex != dataPackets.size()) {
            // Packets go out only while upgrading is true; otherwise, or past the end, the else
            // branch reports code 0.
            if (sendIndex < dataPackets.size() && upgrading) {
                final byte[] data = rawChunks.get(sendIndex);
                // The raw chunk, without header, feeds the running block CRC before the packet is
                // sent.
                crc.update(data);
                long value = crc.getValue();
                currentCrc = ByteUtils.toBytes(value);
                Logger.log("value:" + value + "," + Long.toHexString(value) + "," + ByteUtils.toHex(currentCrc), StoragePaths.updateDir);
                Logger.log("sendIndex:" + sendIndex + ",crc:" + ByteUtils.toHex(currentCrc), StoragePaths.updateDir);

                // 发送数据
                BleDeviceApi.sendBytesWithType(6, dataPackets.get(sendIndex), new BleResultCallback() {
                    @Override
                    public void onEvent(int state, Object data) {
                        // 更新进度并发送下一包
                        mainHandler.postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                // Computed from sendIndex before it is incremented; with 200
                                // packets and index 50 this gives 25.
                                float currentProgress = (sendIndex * 1.0f) / dataPackets.size() * 100.0f;
                                int newProgress = (int) currentProgress;
                                if (newProgress > progress) {
                                    progress = newProgress;
                                    // Capped at 99 so that only the file-CRC success reports 100.
                                    if (progress > 99) {
                                        progress = 99;
                                    }
                                    if (listener != null)
                                        listener.onEvent(-1, HandlerBleDataResult.progress(progress));
                                }
                                ++sendIndex;
                                ++sentCount;
                                Logger.log("发送数据成功:" + sendIndex + ",sendComplteIndex:" + sentCount + ",data.size=" + dataPackets.size(), StoragePaths.updateDir);
                                sendNextPacket(true);
                            }
                        }, 0);
                    }
                });
            } else {
                upgrading = false;
                Logger.log("升级成功" + sendIndex + ",data.size:" + dataPackets.size(), StoragePaths.updateDir);
                if (listener != null)
                    listener.onEvent(0, HandlerBleDataResult.message("success"));
            }
        } else {
            Logger.log(sendIndex / otaInfo.count + ",otaInfo.count:" + otaInfo.count, StoragePaths.updateDir);
            sendIndexCrc(sendIndex == dataPackets.size());
        }
    }
}
