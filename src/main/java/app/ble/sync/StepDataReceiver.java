/*
 * Turns each assembled step record into one day. A record starts with a 5-byte start time, with
 * the year stored as an offset from 2000, then month, day, hour and minute. It continues with
 * 6-byte items, each holding 2-byte step, calorie and distance values. Days are added to
 * result.data in record order.
 */
package app.ble.sync;

import com.teldazo.ble.HandlerBleDataResult;

import app.ble.StoragePaths;
import app.ble.log.Logger;
import app.ble.model.StepDay;
import app.ble.model.StepItem;
import app.ble.util.ByteUtils;

import java.util.ArrayList;
import java.util.List;

public class StepDataReceiver extends PacketReceiver {
    public StepDataReceiver(HandlerBleDataResult result) {
        super(result);
    }

    @Override
    public void onPacketsComplete(List<byte[]> packets) {
        List<StepDay> dataList = new ArrayList<>();
        // The list is attached before parsing, so if a record throws, finish swallows the
        // exception and result.data keeps the days already parsed.
        this.result.data = dataList;
        this.result.hasNext = false;
        Logger.log("步数数据接收完毕...共 " + packets.size(), StoragePaths.bleRoot);

        for (int i = 0; i < packets.size(); i++) {
            this.parsePos = 0;

            byte[] bytes = packets.get(i);
            StepDay day = new StepDay();
            // A record shorter than 5 bytes throws here, which ends the parsing of it and of all
            // later records.
            day.year = (ByteUtils.byteToInt(bytes[(this.parsePos++)]) + 2000);
            day.month = (bytes[(this.parsePos++)] & 0xFF);
            day.day = (bytes[(this.parsePos++)] & 0xFF);
            day.hour = (bytes[(this.parsePos++)] & 0xFF);
            day.minute = (bytes[(this.parsePos++)] & 0xFF);

            // Trailing bytes that don't fill an item are skipped: a 23-byte record gives (23 - 5)
            // / 6 = 3 items, and so does a 28-byte one.
            int size = (bytes.length - 5) / 6; // step + calorie + distance
            Logger.log("size:" + size + ",dataLength:" + (bytes.length - this.parsePos - 1), StoragePaths.bleRoot);
            for (int count = 0; (count < size) && (this.parsePos + 6 <= bytes.length); count++) {
                StepItem item = new StepItem();
                byte[] bytesStep = new byte[2];
                System.arraycopy(bytes, this.parsePos, bytesStep, 0, bytesStep.length);
                this.parsePos += bytesStep.length;
                item.step = ByteUtils.bytesToInt(bytesStep);

                byte[] bytesCalorie = new byte[2];
                System.arraycopy(bytes, this.parsePos, bytesCalorie, 0, bytesCalorie.length);
                this.parsePos += bytesCalorie.length;
                item.calorie = ByteUtils.bytesToInt(bytesCalorie);

                byte[] bytesDistance = new byte[2];
                System.arraycopy(bytes, this.parsePos, bytesDistance, 0, bytesDistance.length);
                this.parsePos += bytesDistance.length;
                item.distance = ByteUtils.bytesToInt(bytesDistance);
                day.items.add(item);
            }
            dataList.add(day);
            Logger.log(day.toString(), StoragePaths.bleRootAlias);
        }

        if (this.timedOut) {
            BleGattManager.getInstance();
        }
    }
}
