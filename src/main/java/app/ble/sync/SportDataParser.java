/*
 * Decodes finished BLE packets into one SportData each. Each packet opens with a four-byte marker,
 * a two-byte version and a four-byte length, then holds a run of records that each start with a
 * tag byte. onPacketsComplete walks those records through parseRecord, which handles fixed-size
 * tags itself and hands tags 0x80 to 0x86 to the list parsers for GPS, kilometres, heart rate,
 * steps, km times, miles and calories. All parse methods share the offset field as their cursor,
 * and most list parsers store their first entry in full and later entries as varint deltas from
 * the previous entry.
 */
package app.ble.sync;

import app.ble.StoragePaths;
import app.ble.log.Logger;
import app.ble.model.SportData;
import app.ble.util.ByteUtils;
import app.common.util.LogUtils;
import com.teldazo.ble.HandlerBleDataResult;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Parse state lives in instance fields such as offset, so an instance decodes one packet list at a
 * time; result, timedOut and readVarint are inherited.
 */
public class SportDataParser extends PacketReceiver {

    /**
     * Only renders parsed timestamps for log lines, in the default time zone; the timestamps are
     * in seconds, so each use multiplies by 1000 before building a Date.
     */
    public SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public SportDataParser(HandlerBleDataResult result) {
        super(result);
    }

    /**
     * Cursor into the packet being parsed. It is reset to 0 per packet and moved by every record
     * parser, so a parse method must be entered with offset on its tag byte and leaves it on the
     * next tag.
     */
    public int offset = 0;

    @Override
    public void onPacketsComplete(List<byte[]> packets) {
        // The list is attached to result before it is filled, so result.data is the same list the
        // loop appends to; every packet adds one SportData, even when its records fail to parse.
        List<SportData> activitys = new ArrayList<>();
        this.result.data = activitys;
        for (int i = 0; i < packets.size(); i++) {
            byte[] data = packets.get(i);
            byte[] start = new byte[4];
            // The cursor must be reset here because the field still points past the end of the
            // previous packet.
            offset = 0;
            SportData activity = new SportData();
            activitys.add(activity);

            System.arraycopy(data, offset, start, 0, start.length);
            offset += start.length;
            // The marker only decides what is logged; a packet with other first bytes is still
            // parsed from byte 4 on.
            if (Arrays.equals(start, Protocol.HEADER_BYTES)) {
                Logger.log("运动数据开始标识...");
            }

            // Java evaluates the two reads left to right, major then minor, so bytes 1 and 3 give
            // "1.3"; the value is logged, not stored.
            String version = data[offset++] + "." + data[offset++];
            Logger.log("协议版本:" + version, StoragePaths.bleRootAlias);
            //估计是数据总长度
            byte[] lengthByte = new byte[4];
            // The four length bytes are logged but not used as a bound, because the record loop
            // below runs to data.length; after them, offset is 10, on the first record tag.
            System.arraycopy(data, offset, lengthByte, 0, lengthByte.length);
            Logger.log("length:" + ByteUtils.toInt(lengthByte), StoragePaths.bleRootAlias);
            offset += lengthByte.length;

            // Each pass consumes one record. The loop ends when the cursor reaches the end, when a
            // call leaves the cursor unmoved, or when a read throws, such as an index past the end
            // of a short packet; fields already set on activity are kept in each case.
            while (offset < data.length) {
                try {
                    int lastDataOffset = offset;
                    parseRecord(data, activity);
                    Logger.log("lastDataOffset:" + lastDataOffset + "," +
                            "dataOffset:" + offset + ",总长度:" + data.length, StoragePaths.bleRoot);
                    // 没有读取任何数据时结束本包的解析
                    if (lastDataOffset == offset) {
                        // An unknown tag reaches the default branch and reads nothing, so without
                        // this break the loop would see the same byte forever.
                        break;
                    }
                } catch (Exception e) {
                    // An exception ends only this packet; the outer loop goes on with the next
                    // one.
                    e.printStackTrace();
                    break;
                }
            }

        }
        // Cleared once all packets are processed, whether or not any of them stopped early.
        this.result.hasNext = false;
        if (this.timedOut && BleGattManager.getInstance() == null) {
            throw new NullPointerException();
        }
    }

    /**
     * Reads the tag at offset and, for a known tag, consumes the tag and its body and stores the
     * value on activity. An unknown tag leaves offset unchanged, which onPacketsComplete takes as
     * the end of the packet. Tags 0x00 to 0x16 have bodies of up to six bytes; tags 0x80 to 0x86
     * carry their own two-byte length.
     */
    public final void parseRecord(byte[] data, SportData activity) {
        byte type = data[offset];

        // Masking logs the tag as unsigned hex, so 0x82 prints as "82" instead of "ffffff82".
        Logger.log("key:" + Integer.toHexString(type & 0xFF), StoragePaths.bleRoot);


        switch (type) {
            // The four bytes after the tag are skipped; idByte is filled but stored nowhere.
            case 0x0:
                //信息
                byte[] idByte = new byte[4];
                offset++;
                System.arraycopy(data, offset, idByte, 0, idByte.length);
                offset += idByte.length;
                break;
            case 0x1:
                //详细信息
                offset++;
                byte[] time = new byte[3];
                byte[] singleSportId = new byte[4];
                System.arraycopy(data, offset, singleSportId, 0, singleSportId.length);
                // The id copy above does not move offset, so only this flag byte and the three
                // time bytes below advance it, and the body spans four bytes. The time bytes are
                // logged and not kept.
                byte startBy = data[offset++];
                boolean startTimeTooLong = startBy == 0x55;
                Logger.log("startBy:" + startTimeTooLong, StoragePaths.bleRootAlias);
                System.arraycopy(data, offset, time, 0, time.length);
                Logger.log("time:" + Arrays.toString(time), StoragePaths.bleRootAlias);
                activity.singleSportId = ByteUtils.toLong(singleSportId);
                offset += time.length;

                break;
            case 0x2:
                //运动类型
                offset++;
                // The byte is stored as read, signed, so a value above 0x7F arrives negative.
                activity.type = data[offset++];
                break;
            case 0x3:
                //开始
                offset++;
                // The year byte counts from 2000, so 24 gives 2024; the six bytes are year, month,
                // day, hour, minute and second in that order.
                int year = data[offset++] + 2000;
                byte month = data[offset++];
                byte day = data[offset++];
                byte hour = data[offset++];
                byte minute = data[offset++];
                byte second = data[offset++];
                activity.startTime = LogUtils.toTimestamp(year, month, day, hour, minute, second);
                Logger.log("startTime:" + timeFormat.format(new Date(activity.startTime * 1000)));
                break;
            case 0x04:
                //运动结束
                offset++;
                // Same six-byte layout as tag 0x03. parseSteps and parseCalories later copy
                // endTime onto their last entry, so this record has to come before those lists in
                // the packet for them to see it.
                int year2 = data[offset++] + 2000;
                byte month2 = data[offset++];
                byte day2 = data[offset++];
                byte hour2 = data[offset++];
                byte minute2 = data[offset++];
                byte second2 = data[offset++];
                activity.endTime = LogUtils.toTimestamp(year2, month2, day2, hour2, minute2, second2);
                Logger.log("endTime:" + timeFormat.format(new Date(activity.endTime * 1000)));
                break;
            case 0x05:
                //运动时长
                offset++;
                // Tags 0x05 to 0x07 carry four-byte bodies; tags 0x08, 0x09, 0x0C and 0x0F to 0x16
                // carry two-byte bodies. All of them are decoded by ByteUtils.toInt and stored as
                // is.
                byte[] durationsByte = new byte[4];
                System.arraycopy(data, offset, durationsByte, 0, durationsByte.length);
                activity.durations = ByteUtils.toInt(durationsByte);
                offset += durationsByte.length;
                break;
            case 0x06:
                //运动距离
                offset++;
                byte[] distanceByte = new byte[4];
                System.arraycopy(data, offset, distanceByte, 0, distanceByte.length);
                activity.distance = ByteUtils.toInt(distanceByte);
                offset += distanceByte.length;
                break;
            case 0x07:
                //运动卡路里
                offset++;
                byte[] caloriesByte = new byte[4];
                System.arraycopy(data, offset, caloriesByte, 0, caloriesByte.length);
                activity.calories = ByteUtils.toInt(caloriesByte);
                offset += caloriesByte.length;
                break;
            case 0x08:
                //最大速度
                offset++;
                byte[] maxSpeedByte = new byte[2];
                System.arraycopy(data, offset, maxSpeedByte, 0, maxSpeedByte.length);
                activity.maxSpeed = ByteUtils.toInt(maxSpeedByte);
                offset += maxSpeedByte.length;
                Logger.log("activity.maxSpeed -->" + activity.maxSpeed, StoragePaths.bleRoot);
                break;
            case 0x09:
                //平均速度
                offset++;
                byte[] avgSpeedByte = new byte[2];
                System.arraycopy(data, offset, avgSpeedByte, 0, avgSpeedByte.length);
                activity.avgSpeed = ByteUtils.toInt(avgSpeedByte);
                offset += avgSpeedByte.length;
                Logger.log("activity.avgSpeed -->" + activity.avgSpeed, StoragePaths.bleRoot);
                break;
            case 0x0A:
                //半马
                offset++;
                // Tags 0x0A and 0x0B carry six-byte bodies, passed whole to ByteUtils.toInt.
                byte[] halfHorseByte = new byte[6];
                System.arraycopy(data, offset, halfHorseByte, 0, halfHorseByte.length);
                activity.halfHourse = ByteUtils.toInt(halfHorseByte);
                offset += halfHorseByte.length;
                Logger.log("activity.halfHourse -->" + activity.halfHourse, StoragePaths.bleRoot);
                break;
            case 0x0B:
                //全马
                offset++;
                byte[] fullHorseByte = new byte[6];
                System.arraycopy(data, offset, fullHorseByte, 0, fullHorseByte.length);
                activity.fullHourse = ByteUtils.toInt(fullHorseByte);
                offset += fullHorseByte.length;
                Logger.log("activity.fullHourse -->" + activity.fullHourse, StoragePaths.bleRoot);
                break;
            case 0x0C:
                //氧气评价
                offset++;
                byte[] oxgenByte = new byte[2];
                System.arraycopy(data, offset, oxgenByte, 0, oxgenByte.length);
                activity.oxgen = ByteUtils.toInt(oxgenByte);
                offset += oxgenByte.length;
                Logger.log("activity.oxgen -->" + activity.oxgen, StoragePaths.bleRoot);
                break;
            case 0x0D:
                //版本号
                offset++;
                // When the byte after the tag is 0x0E, only the tag is consumed and version is
                // left as it was, so that 0x0E byte is read next as its own tag; otherwise two
                // bytes form a version string like the packet header's.
                if (data[offset] != 0x0E) {
                    activity.version = data[offset++] + "." + data[offset++];
                    Logger.log("activity.version -->" + activity.version, StoragePaths.bleRoot);
                }
                break;
            case 0x0E:
                //最小分钟
                offset++;
                // Same pattern: a following 0x0F byte means an empty body and leaves starTime
                // untouched; otherwise a six-byte date laid out like tag 0x03 is stored in
                // starTime, a different field from startTime.
                if (data[offset] != 0x0F) {
                    int uYear = data[offset++] + 2000;
                    byte uMonth = data[offset++];
                    byte uDay = data[offset++];
                    byte uHour = data[offset++];
                    byte uMinute = data[offset++];
                    byte uSeconde = data[offset++];
                    activity.starTime = LogUtils.toTimestamp(uYear, uMonth, uDay, uHour, uMinute, uSeconde);
                    Logger.log("activity.uMinute -->" + activity.starTime, StoragePaths.bleRoot);
                }
                break;
            case 0x0F:
                //运动功率
                offset++;
                byte[] powerByte = new byte[2];
                System.arraycopy(data, offset, powerByte, 0, powerByte.length);
                activity.power = ByteUtils.toInt(powerByte);
                offset += powerByte.length;
                Logger.log("activity.power -->" + activity.power, StoragePaths.bleRoot);
                break;
            case 0x10:
                //平均步距
                offset++;
                byte[] avgSpaceByte = new byte[2];
                System.arraycopy(data, offset, avgSpaceByte, 0, avgSpaceByte.length);
                activity.avgSpace = ByteUtils.toInt(avgSpaceByte);
                offset += avgSpaceByte.length;
                break;
            case 0x11:
                //平均心率
                offset++;
                byte[] avgHrByte = new byte[2];
                System.arraycopy(data, offset, avgHrByte, 0, avgHrByte.length);
                activity.avgHr = ByteUtils.toInt(avgHrByte);
                offset += avgHrByte.length;
                Logger.log("activity.avgHr -->" + activity.avgHr, StoragePaths.bleRoot);
                break;
            case 0x12:
                //步速
                offset++;
                byte[] speedByte = new byte[2];
                System.arraycopy(data, offset, speedByte, 0, speedByte.length);
                activity.speed = ByteUtils.toInt(speedByte);
                offset += speedByte.length;
                Logger.log("activity.speed -->" + activity.speed, StoragePaths.bleRoot);
                break;
            case 0x13:
                offset++;
                byte[] timeKmByte = new byte[2];
                System.arraycopy(data, offset, timeKmByte, 0, timeKmByte.length);
                activity.timeKm = ByteUtils.toInt(timeKmByte);
                offset += timeKmByte.length;
                Logger.log("activity.timeKm -->" + activity.timeKm, StoragePaths.bleRoot);
                break;
            case 0x14:
                //平均步频
                offset++;
                byte[] avgStepPByte = new byte[2];
                System.arraycopy(data, offset, avgStepPByte, 0, avgStepPByte.length);
                activity.avgStepP = ByteUtils.toInt(avgStepPByte);
                offset += avgStepPByte.length;
                Logger.log("activity.avgStepP -->" + activity.avgStepP, StoragePaths.bleRoot);
                break;
            case 0x15:
                //平均步幅
                offset++;
                byte[] avgStepFByte = new byte[2];
                System.arraycopy(data, offset, avgStepFByte, 0, avgStepFByte.length);
                activity.avgStepF = ByteUtils.toInt(avgStepFByte);
                offset += avgStepFByte.length;
                Logger.log("activity.avgStepF -->" + activity.avgStepF, StoragePaths.bleRoot);
                break;
            case 0x16:
                //最小速度
                offset++;
                byte[] minSpeedByte = new byte[2];
                System.arraycopy(data, offset, minSpeedByte, 0, minSpeedByte.length);
                activity.minSpeed = ByteUtils.toInt(minSpeedByte);
                offset += minSpeedByte.length;

                Logger.log("activity.minSpeed -->" + activity.minSpeed, StoragePaths.bleRoot);
                break;
            // The tag is a signed byte, so 0x80 reads as -128; the labels are cast to byte so tags
            // 0x80 to 0x86 match. For example, 0x82 reads as -126, equal to (byte)(2 + 0x80).
            case (byte) (0x00 + 0x80):
                //GPS
                try {
                    // The catch rethrows unchanged, so any failure inside a list parser reaches
                    // the catch in onPacketsComplete and ends this packet.
                    parseGps(data, activity);
                } catch (Exception e) {
                    throw e;
                }
                break;
            case (byte) (1 + 0x80):
                //整公里数
                try {
                    parseKms(data, activity);
                } catch (Exception e) {
                    throw e;
                }
                break;
            case (byte) (2 + 0x80):
                //心率
                try {
                    parseHeartRates(data, activity);
                } catch (Exception e) {
                    throw e;
                }
                break;
            case (byte) (3 + 0x80):
                //步数
                try {
                    parseSteps(data, activity);
                } catch (Exception e) {
                    throw e;
                }
                break;
            case (byte) (4 + 0x80):
                //公里牌
                try {
                    parseKmTimes(data, activity);
                } catch (Exception e) {
                    throw e;
                }
                break;
            case (byte) (5 + 0x80):
                //英里
                try {
                    parseMiles(data, activity);
                } catch (Exception e) {
                    throw e;
                }
                break;
            case (byte) 0x86:
                //卡路里
                try {
                    parseCalories(data, activity);
                } catch (Exception e) {
                    throw e;
                }
                break;
            // Leaving offset on the tag is the signal onPacketsComplete uses to stop this packet.
            default:
                break;
        }

    }

    //卡路里
    public final void parseCalories(byte[] data, SportData activity) {
        // The two-byte length counts from the length field itself. With the field at 100 and a
        // value of 20, the end is 120 and entries run from 102; a length of 2 or less means no
        // entries and returns with offset just past the field.
        offset++;
        //数据长度
        byte[] lengthByte = new byte[2];
        System.arraycopy(data, offset, lengthByte, 0, lengthByte.length);
        int calorieLength = ByteUtils.toInt(lengthByte);
        int calorieDataLengthEndOffset = offset + calorieLength;
        offset += lengthByte.length;
        Logger.log("运动步数长度:" + calorieLength, StoragePaths.bleRoot);
        if (offset >= calorieDataLengthEndOffset) return;

        //第一条数据
        int year = data[offset++] + 2000;
        byte month = data[offset++];
        byte day = data[offset++];
        byte hour = data[offset++];
        byte minute = data[offset++];
        byte seconde = data[offset++];
        // The first entry is stored in full: the six date bytes above and the two calorie bytes
        // below.
        long minTime = LogUtils.toTimestamp(year, month, day, hour, minute, seconde);

        SportData.CalorieItem calorieItem = new SportData.CalorieItem();
        calorieItem.min = minTime;
        Logger.log(timeFormat.format(new Date(minTime * 1000)));
        //卡路里
        byte[] calorieByte = new byte[2];
        System.arraycopy(data, offset, calorieByte, 0, calorieByte.length);
        int calorie = ByteUtils.toInt(calorieByte);
        calorieItem.calorie = calorie;
        offset += calorieByte.length;


        activity.calorieList.add(calorieItem);

        //剩余数据
        while (true) {
            // Each later entry is two varints added to the previous entry: a minute delta, times
            // 60 to give seconds, and a calorie delta. An entry at T with 50 followed by deltas 3
            // and 12 gives T+180 and 62.
            if (offset >= calorieDataLengthEndOffset) break;
            // The returned pair is used as {position of the last byte read, decoded value}, so the
            // cursor resumes one byte after element 0. The end check runs only before an entry, so
            // both varints of an entry are always read.
            int[] minIntAndNewOffset = readVarint(data, offset);
            SportData.CalorieItem lastStep = activity.calorieList.get(activity.calorieList.size() - 1);

            SportData.CalorieItem temp = new SportData.CalorieItem();
            temp.min = lastStep.min + minIntAndNewOffset[1] * 60;
            offset = minIntAndNewOffset[0] + 1;
            Logger.log("0x86 min -->" + minIntAndNewOffset[1], StoragePaths.bleRoot);

            int[] calorieIntAndNewOffset = readVarint(data, offset);
            temp.calorie = lastStep.calorie + calorieIntAndNewOffset[1];
            offset = calorieIntAndNewOffset[0] + 1;
            Logger.log("0x86 calorie -->" + calorieIntAndNewOffset[1], StoragePaths.bleRoot);

            activity.calorieList.add(temp);

        }
        //最后一条数据的时间取运动结束时间
        SportData.CalorieItem lastStep = activity.calorieList.get(activity.calorieList.size() - 1);
        // The list holds at least the first entry here. Its last entry takes activity.endTime, set
        // by tag 0x04 if that record came earlier in the packet; with a single entry, this
        // replaces the first entry's date.
        lastStep.min = activity.endTime;
    }

    //gps数据
    public final void parseGps(byte[] data, SportData activity) {
        // Uses the same length rule as parseCalories. The first point is a six-byte date plus
        // four-byte lat and lng; each later point is three varint deltas for time, lat and lng.
        offset++;
        //数据长度
        byte[] lengthByte = new byte[2];
        System.arraycopy(data, offset, lengthByte, 0, lengthByte.length);
        int gpsLength = ByteUtils.toInt(lengthByte);
        Logger.log("运动gps长度:" + gpsLength, StoragePaths.bleRoot);
        int gpsEndOffset = offset + gpsLength;
        offset += lengthByte.length;

        if (offset >= gpsEndOffset) return;

        //第一条数据
        int year = data[offset++] + 2000;
        byte month = data[offset++];
        byte day = data[offset++];
        byte hour = data[offset++];
        byte minute = data[offset++];
        byte seconde = data[offset++];
        long minTime = LogUtils.toTimestamp(year, month, day, hour, minute, seconde);

        SportData.GpsPoint gpsPoint = new SportData.GpsPoint();
        gpsPoint.min = minTime;

        byte[] lat = new byte[4];
        System.arraycopy(data, offset, lat, 0, lat.length);
        gpsPoint.lat = ByteUtils.toInt(lat);
        offset += lat.length;

        byte[] lng = new byte[4];
        System.arraycopy(data, offset, lng, 0, lng.length);
        gpsPoint.lng = ByteUtils.toInt(lng);
        offset += lng.length;


        activity.gps.add(gpsPoint);

        //剩余数据
        while (true) {
            if (offset >= gpsEndOffset) break;
            int[] minIntAndNewOffset = readVarint(data, offset);
            SportData.GpsPoint lastGpsPoint = activity.gps.get(activity.gps.size() - 1);

            SportData.GpsPoint temp = new SportData.GpsPoint();
            // Unlike steps and calories, the time delta is not scaled, so a delta of 5 puts the
            // point 5 seconds after the previous one.
            temp.min = lastGpsPoint.min + minIntAndNewOffset[1];
            offset = minIntAndNewOffset[0] + 1;

            int[] latIntAndNewOffset = readVarint(data, offset);
            temp.lat = lastGpsPoint.lat + latIntAndNewOffset[1];
            offset = latIntAndNewOffset[0] + 1;

            int[] lngIntAndNewOffset = readVarint(data, offset);
            temp.lng = lastGpsPoint.lng + lngIntAndNewOffset[1];
            offset = lngIntAndNewOffset[0] + 1;

            activity.gps.add(temp);
        }
    }

    /**
     * Entries carry no date. The first is three two-byte fields (seconde, space, stepP), and later
     * ones are varint deltas of each; a length of 2 or less returns with no entries.
     */
    public final void parseKms(byte[] data, SportData activity) {
        offset++;
        //数据长度
        byte[] lengthByte = new byte[2];
        System.arraycopy(data, offset, lengthByte, 0, lengthByte.length);
        int kmLength = ByteUtils.toInt(lengthByte);
        int kmEndOffset = offset + kmLength;
        Logger.log("运动整公里数组长度:" + kmLength + ",endOffset:" + kmEndOffset, StoragePaths.bleRoot);
        offset += lengthByte.length;
        if (offset >= kmEndOffset) return;
        //第一条数据
        byte[] minByte = new byte[2];
        System.arraycopy(data, offset, minByte, 0, minByte.length);
        SportData.KmPoint km = new SportData.KmPoint();
        km.seconde = ByteUtils.toInt(minByte);
        offset += minByte.length;

        byte[] spaceByte = new byte[2];
        System.arraycopy(data, offset, spaceByte, 0, spaceByte.length);
        km.space = ByteUtils.toInt(spaceByte);
        offset += spaceByte.length;

        byte[] stepPByte = new byte[2];
        System.arraycopy(data, offset, stepPByte, 0, stepPByte.length);
        km.stepP = ByteUtils.toInt(stepPByte);
        offset += stepPByte.length;

        activity.kms.add(km);

        //剩余数据
        while (true) {
            if (offset >= kmEndOffset) break;
            // Also stops at the array end, so a length field that points past the packet does not
            // start a readVarint beyond the last byte.
            if (offset >= data.length)
                break;
            int[] secondeIntAndNewOffset = readVarint(data, offset);
            SportData.KmPoint lastKm = activity.kms.get(activity.kms.size() - 1);

            SportData.KmPoint temp = new SportData.KmPoint();
            temp.seconde = lastKm.seconde + secondeIntAndNewOffset[1];
            offset = secondeIntAndNewOffset[0] + 1;

            int[] spaceIntAndNewOffset = readVarint(data, offset);
            temp.space = lastKm.space + spaceIntAndNewOffset[1];
            offset = spaceIntAndNewOffset[0] + 1;

            int[] stepPIntAndNewOffset = readVarint(data, offset);
            temp.stepP = lastKm.stepP + stepPIntAndNewOffset[1];
            offset = stepPIntAndNewOffset[0] + 1;

            activity.kms.add(temp);
        }
    }

    /**
     * The first entry is a six-byte date and one heart-rate byte; each later entry is a time delta
     * and a rate delta, both varints added unscaled to the previous entry.
     */
    public final void parseHeartRates(byte[] data, SportData activity) {
        offset++;
        //数据长度
        byte[] lengthByte = new byte[2];
        System.arraycopy(data, offset, lengthByte, 0, lengthByte.length);
        int hrLength = ByteUtils.toInt(lengthByte);

        int hrEndOffset = offset + hrLength;
        offset += lengthByte.length;
        Logger.log("运动心率长度:" + hrLength + ",endOffset:" + hrEndOffset, StoragePaths.bleRoot);
        if (offset >= hrEndOffset) return;

        //第一条数据
        int year = data[offset++] + 2000;
        byte month = data[offset++];
        byte day = data[offset++];
        byte hour = data[offset++];
        byte minute = data[offset++];
        byte seconde = data[offset++];
        long minTime = LogUtils.toTimestamp(year, month, day, hour, minute, seconde);

        SportData.HeartRatePoint hr = new SportData.HeartRatePoint();
        hr.min = minTime;
        // Masked so the byte reads unsigned: 0xB4 gives 180, not -76.
        hr.hr = data[offset++] & 0xFF;
        activity.hrs.add(hr);
        Logger.log("start:" + timeFormat.format(new Date(minTime * 1000)));

        //剩余数据
        while (true) {
            if (offset >= hrEndOffset) break;
            int[] minIntAndNewOffset = readVarint(data, offset);
            SportData.HeartRatePoint lastHr = activity.hrs.get(activity.hrs.size() - 1);

            SportData.HeartRatePoint temp = new SportData.HeartRatePoint();
            temp.min = lastHr.min + minIntAndNewOffset[1];
            offset = minIntAndNewOffset[0] + 1;

            int[] hrIntAndNewOffset = readVarint(data, offset);
            temp.hr = lastHr.hr + hrIntAndNewOffset[1];
            offset = hrIntAndNewOffset[0] + 1;
            activity.hrs.add(temp);
        }
        // At least one entry exists here, because the early return above handles an empty list.
        Logger.log(timeFormat.format(new Date(activity.hrs.get(activity.hrs.size() - 1).min * 1000)));
    }

    /**
     * No full first entry and no varints: each entry is three plain two-byte fields, read until
     * the end offset. The end is checked only before each six-byte entry, and a length of 2 gives
     * an empty list through the loop test alone.
     */
    public final void parseKmTimes(byte[] data, SportData activity) {
        offset++;
        //数据长度
        byte[] lengthByte = new byte[2];
        System.arraycopy(data, offset, lengthByte, 0, lengthByte.length);
        int lpLength = ByteUtils.toInt(lengthByte);
        Logger.log("运动公里牌数组长度:" + lpLength, StoragePaths.bleRoot);
        int lpEndOffset = offset + lpLength;
        offset += lengthByte.length;

        //剩余数据
        while (true) {
            if (offset >= lpEndOffset) break;
            byte[] secondByte = new byte[2];
            System.arraycopy(data, offset, secondByte, 0, secondByte.length);
            SportData.KmTimePoint temp = new SportData.KmTimePoint();
            temp.seconde = ByteUtils.toInt(secondByte);
            offset += secondByte.length;


            byte[] latByte = new byte[2];
            System.arraycopy(data, offset, latByte, 0, latByte.length);
            temp.lat = ByteUtils.toInt(latByte);
            offset += latByte.length;


            byte[] lngByte = new byte[2];
            System.arraycopy(data, offset, lngByte, 0, lngByte.length);
            temp.lng = ByteUtils.toInt(lngByte);
            offset += lngByte.length;

            activity.kmTimes.add(temp);

        }
    }

    /**
     * Each entry is one two-byte value stored as time; a length of 8 leaves six bytes after the
     * field and so gives three entries.
     */
    public final void parseMiles(byte[] data, SportData activity) {
        offset++;
        //数据长度
        byte[] lengthByte = new byte[2];
        System.arraycopy(data, offset, lengthByte, 0, lengthByte.length);
        int lpLength = ByteUtils.toInt(lengthByte);
        Logger.log("运动英里牌数组长度:" + lpLength, StoragePaths.bleRoot);
        int lpEndOffset = offset + lpLength;
        offset += lengthByte.length;
        //剩余数据
        while (true) {
            if (offset >= lpEndOffset) break;
            byte[] secondByte = new byte[2];
            System.arraycopy(data, offset, secondByte, 0, secondByte.length);
            SportData.MilePoint temp = new SportData.MilePoint();
            temp.time = ByteUtils.toInt(secondByte);
            offset += secondByte.length;

            activity.miles.add(temp);

        }
    }

    /**
     * The first entry is a six-byte date, a two-byte step total and a two-byte distance. Later
     * entries are three varints: a minute delta times 60, a step delta and a distance delta. From
     * T with 1000 steps, deltas 1, 95 and 70 give T+60, 1095 steps and the distance plus 70.
     */
    public final void parseSteps(byte[] data, SportData activity) {
        offset++;
        //数据长度
        byte[] lengthByte = new byte[2];
        System.arraycopy(data, offset, lengthByte, 0, lengthByte.length);
        int stepLength = ByteUtils.toInt(lengthByte);
        Logger.log("运动步数长度:" + stepLength, StoragePaths.bleRoot);
        int stepEndOffset = offset + stepLength;
        offset += lengthByte.length;
        if (offset >= stepEndOffset) return;
        //第一条数据
        int year = data[offset++] + 2000;
        byte month = data[offset++];
        byte day = data[offset++];
        byte hour = data[offset++];
        byte minute = data[offset++];
        byte seconde = data[offset++];
        long minTime = LogUtils.toTimestamp(year, month, day, hour, minute, seconde);

        SportData.StepPoint step = new SportData.StepPoint();
        step.min = minTime;
        Logger.log(timeFormat.format(new Date(minTime * 1000)));
        //步数
        byte[] stepByte = new byte[2];
        System.arraycopy(data, offset, stepByte, 0, stepByte.length);
        int totals = ByteUtils.toInt(stepByte);
        step.step = totals;
        offset += stepByte.length;

        byte[] disttanceByte = new byte[2];
        System.arraycopy(data, offset, disttanceByte, 0, disttanceByte.length);
        step.distance = ByteUtils.toInt(disttanceByte);
        offset += disttanceByte.length;


        activity.steps.add(step);

        //剩余数据
        while (true) {
            if (offset >= stepEndOffset) break;
            int[] minIntAndNewOffset = readVarint(data, offset);
            SportData.StepPoint lastStep = activity.steps.get(activity.steps.size() - 1);

            SportData.StepPoint temp = new SportData.StepPoint();
            temp.min = lastStep.min + minIntAndNewOffset[1] * 60;
            offset = minIntAndNewOffset[0] + 1;

            int[] stepIntAndNewOffset = readVarint(data, offset);
            temp.step = lastStep.step + stepIntAndNewOffset[1];
            offset = stepIntAndNewOffset[0] + 1;

            int[] distanceIntAndNewOffset = readVarint(data, offset);
            temp.distance = lastStep.distance +
                    distanceIntAndNewOffset[1];
            offset = distanceIntAndNewOffset[0] + 1;


            activity.steps.add(temp);
        }
        //最后一条数据的时间取运动结束时间
        SportData.StepPoint lastStep = activity.steps.get(activity.steps.size() - 1);
        // As in parseCalories, the final entry's time is overwritten with activity.endTime, even
        // when the list holds only the first entry.
        lastStep.min = activity.endTime;
    }

}
