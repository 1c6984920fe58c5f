/*
 * Rebuilds heart-rate samples from delta-encoded packets, one HeartRateDay per packet, and
 * publishes them through result.data with hasNext cleared. A packet starts with a BCD year counted
 * from 2000, then month, day, hour and minute, then one byte that hasSeconds makes either seconds
 * or sliceHr, then a base heart rate. Pairs of varints read by the inherited readVarint follow: a
 * time step in seconds or in minutes, and a heart-rate step, each added to the running values.
 */
package app.ble.sync;

import com.teldazo.ble.HandlerBleDataResult;

import app.ble.StoragePaths;
import app.ble.log.Logger;
import app.ble.model.HeartRateDay;
import app.ble.model.HeartRateItem;
import app.ble.util.ByteUtils;
import app.util.AppUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

// 解析心率数据
public class HeartRateResult extends PacketReceiver {
    /**
     * Must be set before onPacketsComplete runs; it decides both the meaning of the sixth byte and
     * the unit of every time step.
     */
    public boolean hasSeconds;

    public HeartRateResult(HandlerBleDataResult result) {
        super(result);
    }

    @Override
    public void onPacketsComplete(List<byte[]> packets) {
        List<HeartRateDay> list = new ArrayList<>();
        result.data = list;
        result.hasNext = false;
        Logger.log("心率数据接收完毕...共 " + packets.size() + "组", StoragePaths.bleFilesDir);
        for (int i = 0; i < packets.size(); i++) {
            // 当天
            byte[] bytes = packets.get(i);
            if (bytes == null || bytes.length < 7) {
                continue;
            }
            parsePos = 0;
            // 解析年、月、日...
            HeartRateDay day = new HeartRateDay();
            day.year = ByteUtils.bcdToInt(bytes[parsePos++]) + 2000;
            day.month = bytes[parsePos++] & 0xFF;
            day.day = bytes[parsePos++] & 0xFF;
            day.hour = bytes[parsePos++] & 0xFF;
            day.minute = bytes[parsePos++] & 0xFF;
            if (hasSeconds) {
                day.seconde = bytes[parsePos++] & 0xFF;
            } else {
                day.sliceHr = bytes[parsePos++] & 0xFF;
            }
            // 心率值
            day.hr = bytes[parsePos++] & 0xFF;
            // size is only logged; the loop below is bounded by parsePos.
            int size = (bytes.length - parsePos - 1) / 3; // 确定下有几帧
            long begin = AppUtils.toTimestamp(day.year, day.month, day.day, day.hour, day.minute, day.seconde);
            int hr = day.hr;
            Logger.log("size:" + size +  ",dataLength:" + (bytes.length - parsePos - 1), StoragePaths.bleFilesDir);
            SimpleDateFormat formatA = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Logger.log(formatA.format(new Date(begin * 1000)));
            // 将第一个心率值加进去
            HeartRateItem item = new HeartRateItem();
            item.hr = hr;
            item.time = begin;
            day.items.add(item);
            // 计算后面的心率数据
            while (parsePos < bytes.length) {
                HeartRateItem item2 = new HeartRateItem();
                // 时间
                int[] values = readVarint(bytes, parsePos);
                // values[0] is used as the index of the varint's last byte, whose high bit must be
                // clear. When the check fails, parsing of this packet stops and the samples read
                // so far are kept.
                if (!isTerminated(bytes, values)) {
                    break;
                }
                parsePos = values[0] + 1;
                if (hasSeconds) {
                    item2.time = begin + values[1];
                } else {
                    // Without seconds a step counts minutes: from a base of 10:00, a step of 5
                    // gives 10:05, that is begin + 300.
                    item2.time = begin + values[1] * 60;
                }
                Logger.log(formatA.format(new Date(item2.time * 1000)));
                begin = item2.time;
                // 心率
                if (parsePos >= bytes.length) {
                    break;
                }
                values = readVarint(bytes, parsePos);
                if (!isTerminated(bytes, values)) {
                    break;
                }
                parsePos = values[0] + 1;
                // Heart rate accumulates: a base of 70 with steps 3 and 2 gives 73, then 75.
                hr += values[1];
                item2.hr = hr;
                day.items.add(item2);
            }
            // 将数据加到集合中
            list.add(day);
        }
        Logger.log("size:" + list.size());
        Logger.logList(list);
        // 超时结束时取连接管理器实例
        if (timedOut) {
            BleGattManager.getInstance();
        }
    }

    /**
     * True only when the index lies inside the packet and the byte there ends the varint.
     */
    private static boolean isTerminated(byte[] bytes, int[] values) {
        return values[0] >= 0 && values[0] < bytes.length && (bytes[values[0]] & 0x80) == 0;
    }
}
