/*
 * Parses each packet into a HistoryRecord of eight-byte items and publishes the list through
 * result.data. Each item holds a two-byte year read by ByteUtils.bytesToInt, then month, day,
 * hour, minute, ssValue and fzValue as unsigned bytes.
 */
package app.ble.sync;

import com.teldazo.ble.HandlerBleDataResult;

import app.ble.log.Logger;
import app.ble.model.HistoryRecord;
import app.ble.util.ByteUtils;

import java.util.ArrayList;
import java.util.List;

public class HistoryResult extends PacketReceiver {
    public HistoryResult(HandlerBleDataResult result) {
        super(result);
    }

    @Override
    public void onPacketsComplete(List<byte[]> packets) {
        List<HistoryRecord>mList = new ArrayList<>();
        result.data = mList;
        for (byte[] bytes : packets) {
            HistoryRecord record = new HistoryRecord();
            result.data = mList;
            parsePos = 0;
            int dataLength = bytes.length - 0;
            if (dataLength < 0) {
                return;
            }
            // One final byte is excluded: a 17-byte packet gives 2 items and a 16-byte packet
            // gives 1. An empty packet gives (0 - 1) / 8 = 0, so an empty record is still added.
            int size = (dataLength - 1) / 8;
            Logger.log("size:" + size + ",dataLength:" + (bytes.length - parsePos - 1));
            byte[] shortBytes = new byte[2];
            for (int j = 0; j < size; j++) {
                // An item is read only if at least one byte follows it, which matches the excluded
                // final byte.
                if (parsePos + 8 < bytes.length) {
                    HistoryRecord.HistoryItem item = new HistoryRecord.HistoryItem();
                    System.arraycopy(bytes, parsePos, shortBytes, 0, 2);
                    item.year = ByteUtils.bytesToInt(shortBytes);
                    parsePos = parsePos + 2;
                    item.month = bytes[parsePos++] & 0xFF;
                    item.day = bytes[parsePos++] & 0xFF;
                    item.hour = bytes[parsePos++] & 0xFF;
                    item.minute = bytes[parsePos++] & 0xFF;
                    item.ssValue = bytes[parsePos++] & 0xFF;
                    item.fzValue = bytes[parsePos++] & 0xFF;
                    record.items.add(item);
                }
            }
            Logger.logRecord(record);
            mList.add(record);
        }
        // 超时结束时取连接管理器实例
        if (timedOut) {
            BleGattManager.getInstance();
        }
    }
}
