/*
 * Turns assembled sleep records into entries grouped by date. After a leading byte, each record
 * holds entries back to back. Each entry has the start and end year, month, day, hour and minute,
 * with years stored as an offset from 2000, then a 4-byte total sleep time and a 2-byte item
 * count. Items follow, each one state byte and a 4-byte time. Consecutive entries with the same
 * date share a group, and the groups of every record are appended to result.data in order.
 */
package app.ble.sync;

import com.teldazo.ble.HandlerBleDataResult;

import app.ble.StoragePaths;
import app.ble.log.Logger;
import app.ble.model.SleepDay;
import app.ble.util.ByteUtils;

import java.util.ArrayList;
import java.util.List;

public class SleepDataReceiver extends PacketReceiver {
    public SleepDataReceiver(HandlerBleDataResult result) {
        super(result);
    }

    @Override
    public void onPacketsComplete(List<byte[]> packets) {
        List<List<SleepDay>> days = new ArrayList<>();
        this.result.data = days;
        Logger.log("睡眠数据接收完毕.....共 " + packets.size(), StoragePaths.bleDir);

        for (int i = 0; i < packets.size(); ++i) {
            byte[] packet = packets.get(i);
            // Each record is parsed from its own start.
            this.parsePos = 0;

            List<List<SleepDay>> daylist = new ArrayList<>();
            // The leading byte is read only to move past it.
            byte blockSize = packet[this.parsePos++];
            do {
                // 块遍历， 当前位置小于块长度
                if (this.parsePos >= packet.length - 1) {
                    break;
                }
                SleepDay day = new SleepDay();
                try {
                    day.sYear = ByteUtils.byteToInt(packet[(this.parsePos++)]) + 2000;
                    day.sMonth = (packet[(this.parsePos++)] & 0xFF);
                    day.sDay = (packet[(this.parsePos++)] & 0xFF);
                    day.sHour = (packet[(this.parsePos++)] & 0xFF);
                    day.sMinute = (packet[(this.parsePos++)] & 0xFF);
                    day.eYear = ((packet[(this.parsePos++)] & 0xFF) + 2000);
                    day.eMonth = (packet[(this.parsePos++)] & 0xFF);
                    day.eDay = (packet[(this.parsePos++)] & 0xFF);
                    day.eHour = (packet[(this.parsePos++)] & 0xFF);
                    day.eMinute = (packet[(this.parsePos++)] & 0xFF);

                    // The entry is filed under its end date but keeps its start hour and minute,
                    // so sleep that crosses midnight counts for the day it ended.
                    day.year = (day.eYear);
                    day.month = (day.eMonth);
                    day.day = (day.eDay);
                    day.minute = (day.sMinute);
                    day.hour = (day.sHour);

                    byte[] bytesTotalSleepTime = new byte[4];
                    System.arraycopy(packet, this.parsePos, bytesTotalSleepTime, 0, bytesTotalSleepTime.length);
                    day.totalSleepTime = ByteUtils.bytesToInt(bytesTotalSleepTime);
                    this.parsePos += bytesTotalSleepTime.length;

                    byte[] bytesItemSize = new byte[2];
                    System.arraycopy(packet, this.parsePos, bytesItemSize, 0, bytesItemSize.length);
                    day.itemSize = ByteUtils.bytesToInt(bytesItemSize); //条目长度
                    this.parsePos += bytesItemSize.length;
                    byte[] bytesStartTime = new byte[4];
                    Logger.log("sleep.itemSize:" + day.itemSize + ",dataLength:" + (packet.length - this.parsePos - 1), StoragePaths.bleRoot);
                    for (int count = 0; count < day.itemSize; ++count) {
                        SleepDay.SleepItem item = new SleepDay.SleepItem();
                        item.state = (packet[(this.parsePos++)] & 0xFF); //睡眠状态
                        // The 4-byte buffer is reused for every item; each value is converted
                        // before the next copy overwrites it.
                        System.arraycopy(packet, this.parsePos, bytesStartTime, 0, bytesStartTime.length);
                        this.parsePos += bytesStartTime.length;
                        item.time = ByteUtils.bytesToInt(bytesStartTime);
                        day.items.add(item);
                    }
                } catch (Exception e) {
                    // A truncated record ends parsing of this packet and is not added.
                    e.printStackTrace();
                    Logger.log(e.toString(), StoragePaths.bleRoot);
                    break;
                }

                // Only the first entry of the latest group is compared, so entries dated 1, 1, 2,
                // 1 form three groups.
                if (daylist.isEmpty()) {
                    List<SleepDay> dayItem = new ArrayList<>();
                    dayItem.add(day);
                    daylist.add(dayItem);
                } else {
                    List<SleepDay> lastItem = daylist.get(daylist.size() - 1);
                    SleepDay zeroDay = lastItem.get(0);
                    if ((zeroDay.year == day.year) && (zeroDay.month == day.month) && (zeroDay.day == day.day)) {
                        lastItem.add(day);
                    } else {
                        List<SleepDay> dayItem = new ArrayList<>();
                        dayItem.add(day);
                        daylist.add(dayItem);
                    }
                }
            } while (true);
            // Groups from different records are not merged, even when they have the same date.
            days.addAll(daylist);
        }
        this.result.hasNext = false;
        if (this.timedOut) {
            BleGattManager.getInstance();
        }
    }
}
