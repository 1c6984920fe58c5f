/*
 * Parses each packet into a TimedRecord of timed values and publishes the list through
 * result.data. A five-byte header comes first: a BCD year counted from 2000, then month, day, hour
 * and minute. Next is a two-byte start value stamped at the header minute with zero seconds.
 * Four-byte pairs of a minute step and a value follow, and each step is added to the previous
 * timestamp.
 */
package app.ble.sync;

import com.teldazo.ble.HandlerBleDataResult;

import app.ble.log.Logger;
import app.ble.model.TimedRecord;
import app.ble.util.ByteUtils;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

// 解析定时测量数据
public class TimedValueResult extends PacketReceiver {

    public TimedValueResult(HandlerBleDataResult result) {
        super(result);
    }

    @Override
    public void onPacketsComplete(List<byte[]> packets) {
        List<TimedRecord> recordList = new ArrayList<>();
        result.data = recordList;
        for (byte[] bytes : packets) {
            if (bytes == null || bytes.length < 5) {
                continue;
            }
            parsePos = 0;
            // 解析年月日...
            TimedRecord time = new TimedRecord();
            time.year = ByteUtils.bcdToInt(bytes[parsePos++]) + 2000;
            time.month = bytes[parsePos++] & 0xFF;
            time.day = bytes[parsePos++] & 0xFF;
            time.hour = bytes[parsePos++] & 0xFF;
            time.minute = bytes[parsePos++] & 0xFF;
            // size is only logged; the loop below is bounded by the remaining length instead.
            int size = (bytes.length - parsePos - 1) / 4;
            // 先解析起始时间以及对应的value,一个值占两个byte
            TimedRecord.TimedItem startTime = new TimedRecord.TimedItem();
            byte[] bytes2 = new byte[2];
            // A packet of 5 or 6 bytes gets no start item, and its items list stays empty.
            if (parsePos + 2 <= bytes.length) {
                System.arraycopy(bytes, parsePos, bytes2, 0, 2);
                startTime.value = ByteUtils.bytesToInt(bytes2);
                startTime.time = AppUtils.toTimestamp(time.year, time.month, time.day, time.hour, time.minute, 0);
                parsePos = parsePos + 2;
                time.items.add(startTime);
            }
            Logger.log("size:" + size + ",dataLength:" + (bytes.length - parsePos - 1));
            long begin = startTime.time;
            // The loop runs while four bytes remain, so 1 to 3 trailing bytes are dropped. Steps
            // are cumulative: a start of 10:00 with steps 15 and 15 gives 10:15 and 10:30.
            while (parsePos + 4 <= bytes.length) {
                TimedRecord.TimedItem item = new TimedRecord.TimedItem();
                System.arraycopy(bytes, parsePos, bytes2, 0, 2);
                int add = ByteUtils.bytesToInt(bytes2); // 增加的时间点
                begin = begin + add * 60;
                item.time = begin; // 增加时间记录
                parsePos = parsePos + 2;
                System.arraycopy(bytes, parsePos, bytes2, 0, 2);
                parsePos = parsePos + 2;
                item.value = ByteUtils.bytesToInt(bytes2);
                time.items.add(item);
            }
            recordList.add(time);
        }
        Logger.logList(recordList);
        // 超时结束时取连接管理器实例
        if (timedOut) {
            BleGattManager.getInstance();
        }
    }
}
