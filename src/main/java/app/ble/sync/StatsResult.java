/*
 * Joins all packets into one buffer and decodes fixed four-byte fields into a StatsData published
 * through result.data. The first 128 bytes hold 32 named counters, followed by five values stored
 * in powers and six stored in lastChargeDays. Data shorter than STATS_DATA_LENGTH leaves the
 * StatsData with nothing decoded, and bytes past that length are ignored.
 */
package app.ble.sync;

import com.teldazo.ble.HandlerBleDataResult;

import app.ble.StoragePaths;
import app.ble.log.Logger;
import app.ble.model.StatsData;
import app.ble.util.ByteUtils;

import java.util.List;

// 解析埋点统计数据
public class StatsResult extends PacketReceiver {
    // 32个计数 + 5个电量 + 6个充电天数, 每个值占4个byte
    private static final int STATS_DATA_LENGTH = 32 * 4 + 5 * 4 + 6 * 4;

    public StatsResult(HandlerBleDataResult result) {
        super(result);
    }

    @Override
    public void onPacketsComplete(List<byte[]> packets) {
        StatsData statsData = new StatsData();
        // Assigned before the length check, so a short buffer still yields a StatsData with no
        // fields decoded.
        result.data = statsData;
        int dataLength = 0;
        for (int i = 0; i < packets.size(); i++) {
            // The summed length sizes the buffer so the copies below fill it exactly.
            dataLength = dataLength + packets.get(i).length;
        }
        Logger.log("埋点数据接收完毕.....共 " + packets.size() + ",length:" + dataLength, StoragePaths.bleFilesDir);
        byte[] allBytes = new byte[dataLength];
        // parsePos serves here as the write offset: packets of 100 and 80 bytes land at offsets 0
        // and 100, giving 180 bytes in all.
        parsePos = 0;
        for (int i = 0; i < packets.size(); i++) {
            byte[] bytes = packets.get(i);
            System.arraycopy(bytes, 0, allBytes, parsePos, bytes.length);
            parsePos = parsePos + bytes.length;
        }
        // With 171 bytes or fewer, nothing is decoded.
        if (allBytes.length < STATS_DATA_LENGTH) {
            Logger.log("埋点数据长度不足:" + allBytes.length, StoragePaths.bleFilesDir);
            // 超时结束时取连接管理器实例
            if (timedOut) {
                BleGattManager.getInstance();
            }
            return;
        }
        // 获取数据
        result.data = statsData;
        // temp is overwritten by each copy. Counter k of the 32 sits at offset 4 * k, so
        // sportCount, the tenth, starts at 36.
        byte[] temp = new byte[4];
        System.arraycopy(allBytes, 0, temp, 0, 4);
        statsData.mainPageUpCount = ByteUtils.bytesToInt(temp);
        System.arraycopy(allBytes, 4, temp, 0, 4);
        statsData.mainPageDownCount = ByteUtils.bytesToInt(temp);
        System.arraycopy(allBytes, 8, temp, 0, 4);
        statsData.mainPageLeftCount = ByteUtils.bytesToInt(temp);
        System.arraycopy(allBytes, 12, temp, 0, 4);
        statsData.mainPageRightCount = ByteUtils.bytesToInt(temp);
        System.arraycopy(allBytes, 16, temp, 0, 4);
        statsData.mainPageLongCount = ByteUtils.bytesToInt(temp);
        System.arraycopy(allBytes, 20, temp, 0, 4);
        statsData.scToNoDisturb = ByteUtils.bytesToInt(temp);
        System.arraycopy(allBytes, 24, temp, 0, 4);
        statsData.scToLight = ByteUtils.bytesToInt(temp);
        System.arraycopy(allBytes, 28, temp, 0, 4);
        statsData.scToUpHand = ByteUtils.bytesToInt(temp);
        System.arraycopy(allBytes, 32, temp, 0, 4);
        statsData.scToSet = ByteUtils.bytesToInt(temp);
        System.arraycopy(allBytes, 36, temp, 0, 4);
        statsData.sportCount = ByteUtils.bytesToInt(temp);
        System.arraycopy(allBytes, 40, temp, 0, 4);
        statsData.todayPageCount = ByteUtils.bytesToInt(temp);
        System.arraycopy(allBytes, 44, temp, 0, 4);
        statsData.hrPageCount = ByteUtils.bytesToInt(temp);
        System.arraycopy(allBytes, 48, temp, 0, 4);
        statsData.boPageCount = ByteUtils.bytesToInt(temp);
        System.arraycopy(allBytes, 52, temp, 0, 4);
        statsData.breathPageCount = ByteUtils.bytesToInt(temp);
        System.arraycopy(allBytes, 56, temp, 0, 4);
        statsData.timePageCount = ByteUtils.bytesToInt(temp);
        System.arraycopy(allBytes, 60, temp, 0, 4);
        statsData.secondPageCount = ByteUtils.bytesToInt(temp);
        System.arraycopy(allBytes, 64, temp, 0, 4);
        statsData.alarmPageCount = ByteUtils.bytesToInt(temp);
        System.arraycopy(allBytes, 68, temp, 0, 4);
        statsData.musicPageCount = ByteUtils.bytesToInt(temp);
        System.arraycopy(allBytes, 72, temp, 0, 4);
        statsData.setPageCount = ByteUtils.bytesToInt(temp);
        System.arraycopy(allBytes, 76, temp, 0, 4);
        statsData.setToUpHandCount = ByteUtils.bytesToInt(temp);
        System.arraycopy(allBytes, 80, temp, 0, 4);
        statsData.setToNoDisturbCount = ByteUtils.bytesToInt(temp);
        System.arraycopy(allBytes, 84, temp, 0, 4);
        statsData.setToLightCount = ByteUtils.bytesToInt(temp);
        System.arraycopy(allBytes, 88, temp, 0, 4);
        statsData.setToLightTimeCount = ByteUtils.bytesToInt(temp);
        System.arraycopy(allBytes, 92, temp, 0, 4);
        statsData.setToDialplateCount = ByteUtils.bytesToInt(temp);
        System.arraycopy(allBytes, 96, temp, 0, 4);
        statsData.setToTurnOffCount = ByteUtils.bytesToInt(temp);
        System.arraycopy(allBytes, 100, temp, 0, 4);
        statsData.setToResetCount = ByteUtils.bytesToInt(temp);
        System.arraycopy(allBytes, 104, temp, 0, 4);
        statsData.setToFactoryCount = ByteUtils.bytesToInt(temp);
        System.arraycopy(allBytes, 108, temp, 0, 4);
        statsData.setToGuanCount = ByteUtils.bytesToInt(temp);
        System.arraycopy(allBytes, 112, temp, 0, 4);
        statsData.setToAboutCount = ByteUtils.bytesToInt(temp);
        System.arraycopy(allBytes, 116, temp, 0, 4);
        statsData.singClickCount = ByteUtils.bytesToInt(temp);
        System.arraycopy(allBytes, 120, temp, 0, 4);
        statsData.doubleClickCount = ByteUtils.bytesToInt(temp);
        System.arraycopy(allBytes, 124, temp, 0, 4);
        statsData.longClickCount = ByteUtils.bytesToInt(temp);
        // 128 = 32 * 4 marks the end of the counters; powers take offsets 128 to 144 and
        // lastChargeDays take 148 to 168.
        int pos = 128;
        for (int i = 0; i < 5; i++) {
            System.arraycopy(allBytes, pos, temp, 0, 4);
            int power = ByteUtils.bytesToInt(temp);
            statsData.powers.add(power);
            pos = pos + 4;
        }
        for (int i = 0; i < 6; i++) {
            System.arraycopy(allBytes, pos, temp, 0, 4);
            int count = ByteUtils.bytesToInt(temp);
            statsData.lastChargeDays.add(count);
            pos = pos + 4;
        }
        // 超时结束时取连接管理器实例
        if (timedOut) {
            BleGattManager.getInstance();
        }
    }

    @Override
    public List<byte[]> assemblePackets() {
        return packets;
    }
}
