/*
 * Turns the packets gathered by PacketReceiver into one BloodPressureRecord per packet and
 * publishes the list through result.data. Each packet opens with a five-byte time header: a BCD
 * year counted from 2000, then month, day, hour and minute as unsigned bytes. Six-byte groups
 * follow, each holding three two-byte values, and the inherited parsePos cursor walks through each
 * packet.
 */
package app.ble.sync;

import com.teldazo.ble.HandlerBleDataResult;

import app.ble.log.Logger;
import app.ble.model.BloodPressureRecord;
import app.ble.StoragePaths;
import app.ble.util.ByteUtils;

import java.util.ArrayList;
import java.util.List;

public class BloodPressureResult extends PacketReceiver {

    public BloodPressureResult(HandlerBleDataResult result) {
        super(result);
    }

    @Override
    public void onPacketsComplete(List<byte[]> packets) {
        List<BloodPressureRecord> recordList = new ArrayList<>();
        // The list is attached before parsing, so result.data is the same list the loop fills, and
        // it stays empty when no packet qualifies.
        result.data = recordList;
        Logger.log("血压数据接收完毕.....共 " + packets.size(), StoragePaths.bleFilesDir);
        byte[] bytes2 = new byte[2];
        for (int i = 0; i < packets.size(); i++) {
            byte[] bytes = packets.get(i);
            // Packets too short for the time header produce no record.
            if (bytes == null || bytes.length < 5) {
                continue;
            }
            parsePos = 0;
            // 解析年月日...
            BloodPressureRecord time = new BloodPressureRecord();
            time.year = ByteUtils.bcdToInt(bytes[parsePos++]) + 2000;
            time.month = bytes[parsePos++] & 0xFF;
            time.day = bytes[parsePos++] & 0xFF;
            time.hour = bytes[parsePos++] & 0xFF;
            time.minute = bytes[parsePos++] & 0xFF;
            // The five header bytes and one final byte are excluded, so an 18-byte packet yields
            // (18 - 5 - 1) / 6 = 2 groups; bytes that do not fill a whole group are skipped.
            int size = (bytes.length - parsePos - 1) / 6;
            Logger.log("size:" + size + ",dataLength:" + (bytes.length - parsePos - 1), StoragePaths.bleFilesDir);
            // 依次解析血压值,一个血压值占两个byte
            for (int j = 0; j < size; j++) {
                BloodPressureRecord.BloodPressureItem bloodPressureItem = new BloodPressureRecord.BloodPressureItem();
                System.arraycopy(bytes, parsePos, bytes2, 0, 2);
                parsePos = parsePos + 2;
                bloodPressureItem.ssValue = ByteUtils.bytesToInt(bytes2);
                System.arraycopy(bytes, parsePos, bytes2, 0, 2);
                parsePos = parsePos + 2;
                bloodPressureItem.fzValue = ByteUtils.bytesToInt(bytes2);
                System.arraycopy(bytes, parsePos, bytes2, 0, 2);
                parsePos = parsePos + 2;
                bloodPressureItem.timeOffset = ByteUtils.bytesToInt(bytes2);
                time.items.add(bloodPressureItem);
            }
            recordList.add(time);
        }
        // 超时结束时取连接管理器实例
        if (timedOut) {
            BleGattManager.getInstance();
        }
    }
}
