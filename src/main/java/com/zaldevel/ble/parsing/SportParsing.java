/*
 * Requests sport records from the device one id group at a time and turns their raw packets into
 * DevSportInfoBean objects. parsingFitnessSportIds splits the device's id list into 7-byte ids and
 * groups them in idsMap by a 4-byte time value and the sport type. readSportDetailData then
 * requests one group at a time. Each incoming packet reaches parsing as hex strings, and its
 * header must match the requested ids. GPS, record-point and report packets all write into one
 * shared bean. A report packet ends the record: on the main thread the bean goes to the callback,
 * the collected ids are confirmed, and either the next group is requested or the sync ends, while
 * a restartable timeout guards each request.
 */
package com.zaldevel.ble.parsing;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.protobuf.ByteString;
import bracelet.service.BleLog;
import com.zaldevel.ble.BluetoothService;
import com.zaldevel.ble.ControlBleTools;
import com.zaldevel.ble.bean.DevSportInfoBean;
import com.zaldevel.ble.bean.TrackingLogBean;
import com.zaldevel.ble.callback.CallBackUtils;
import com.zaldevel.ble.utils.BleUtils;

import app.common.base.text.TextHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;
import com.zaldevel.ble.callback.SportParsingProgressCallBack;
import com.zaldevel.ble.utils.BleLogModeUtils;
import java.util.ArrayList;
import java.util.Objects;
import com.zh.ble.wear.protobuf.FitnessProtos;
import com.zh.ble.wear.protobuf.WearProtos;
import com.zaldevel.ble.BleCommonAttributes;
import com.zaldevel.ble.utils.CrcUtils;



/**
 * Holds all the state of one sport sync in instance fields, shared between the thread that calls
 * parsing and the runnables posted to the main thread. Per-sync state is idsMap, readingPosition,
 * isAllCompleteRead and isSyncingSportData; it lives until the last record ends or initParams
 * runs, and the timeout clears only isSyncingSportData. Per-record state is readingKey,
 * readingDataIdsBytes, confirmHexIds, confirmIds, devSportInfoBean, receiveDataNum and
 * isParsingError; it is cleared after each report packet has been handled.
 */
public class SportParsing {
    /**
     * Logcat tag of logging
     */
    private static final String TAG = "SportParsing";
    /**
     * The single shared instance, created on the first getInstance call. Every caller sees the
     * same sync fields, so a second sync started while one is running overwrites the first one's
     * state instead of running beside it.
     */
    private static SportParsing mInstance = null;

    /**
     * Headers of the packets received for the current record, seven hex strings per packet in
     * arrival order. Each packet's header is appended before it is checked, and the whole array is
     * converted into confirmIds after each append. When a header does not match, only confirmIds
     * is nulled and this array keeps the rejected header. Both are cleared once the record's
     * report has been handled.
     */
    private String[] confirmHexIds;
    /**
     * Ids confirmed to the device once a sport record has been parsed
     */
    private byte[] confirmIds;
    /**
     * Ids of the sport records on the device
     */
    private Hashtable<String, byte[]> idsMap;
    /**
     * The id of the exercise data being parsed currently
     */
    private byte[] readingDataIdsBytes;
    /**
     * The key of the exercise data being parsed currently
     */
    private String readingKey;
    /**
     * Whether sport data is currently being synchronized
     */
    public boolean isSyncingSportData = false;
    /**
     * Index of the sport record being read
     */
    private int readingPosition = -1;
    /**
     * Has the read device exercise been completed
     */
    private boolean isAllCompleteRead = false;
    /**
     * Parsing timeout detection class
     */
    private ParsingTimeOut mParsingTimeOut = null;
    /**
     * Handler on the main looper, created in the constructor. Progress callbacks, the sport
     * callback and the whole end-of-record step are posted through it. They therefore run on the
     * main thread in the order they were posted, and never inside the call that posted them.
     */
    private Handler switchMainHandler = null;
    /**
     * APP receives the number of data packets from the device
     */
    private int receiveDataNum = 0;
    /**
     * Sport record assembled from the packets sent by the device
     */
    private DevSportInfoBean devSportInfoBean = null;

    /**
     * Is resolved abnormal
     */
    private boolean isParsingError = false;

    /**
     * Private so that getInstance is the only way to create the object. Because the handler is
     * bound to Looper.getMainLooper here, it targets the main thread whichever thread first calls
     * getInstance.
     */
    private SportParsing() {
        switchMainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Creates the shared instance lazily. The outer null check avoids taking the class lock on
     * every call once the instance exists.
     */
    public static SportParsing getInstance() {
        if (mInstance == null) {
            synchronized (SportParsing.class) {
                // Checked again under the lock because another thread may have created the
                // instance while this one waited to enter the synchronized block; without this
                // check, two instances with separate state could be handed out.
                if (mInstance == null) {
                    mInstance = new SportParsing();
                }
            }
        }
        return mInstance;
    }

    /**
     * Selects the richest layouts. In record points, each segment header carries an altitude and
     * each point packs calories, steps, heart rate, height flags and distance. In reports these
     * records carry steps, pace, fastest speed and the climb and height fields. Version 1 and 2
     * reports use the same branch for this set and for isData9.
     */
    public static boolean isData1(int sportTag) {
        if (0x01 == sportTag
                || 0x02 == sportTag
                || 0x04 == sportTag
                || 0x05 == sportTag
                || 0x0D == sportTag) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Tags with a lighter layout. Record-point segments have no altitude, and each point holds
     * calories, steps, heart rate and distance but no height. Reports keep steps and pace but
     * leave out the fastest speed and every climb and height field, in every report version.
     */
    public static boolean isData2(int sportTag) {
        if (0x03 == sportTag
                || 0x87 == sportTag) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Tags whose record points hold calories, heart rate and height data, with an altitude per
     * segment, but no steps or distance. Their reports include the fastest speed and the climb and
     * height fields but no total steps, max step speed or average step speed.
     */
    public static boolean isData3(int sportTag) {
        if (0x06 == sportTag
                || 0x0E == sportTag
                || 0x0F == sportTag
                || 0x10 == sportTag
                || 0x11 == sportTag
                || 0x12 == sportTag
                || 0x13 == sportTag
                || 0x14 == sportTag
                || 0x7C == sportTag) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The largest tag set. Its record-point payload starts at byte 9 instead of 10, because only
     * the encryption byte and one valid byte come before it, and each point is just heart rate and
     * calories. Its reports read three leading bytes and have no distance, pace or speed fields.
     * 0x0D, 0x0E to 0x14, 0x7C and 0x87 are left out here because they belong to isData1, isData3
     * and isData2; checked tag by tag, no tag is in two of the isData sets, so the order of the
     * else-if chains in parsing does not change which branch runs.
     */
    public static boolean isData4(int sportTag) {
        if (0x07 == sportTag
                || 0x08 == sportTag
                || 0x09 == sportTag
                || 0x0A == sportTag
                || 0x0B == sportTag
                || 0x0C == sportTag
                || 0x15 == sportTag
                || 0x16 == sportTag
                || 0x17 == sportTag
                || 0x18 == sportTag
                || 0x19 == sportTag
                || 0x1A == sportTag
                || 0x1B == sportTag
                || 0x1C == sportTag
                || 0x1D == sportTag
                || 0x1E == sportTag
                || 0x1F == sportTag
                || 0x20 == sportTag
                || 0x21 == sportTag
                || 0x22 == sportTag
                || 0x23 == sportTag
                || 0x24 == sportTag
                || 0x25 == sportTag
                || 0x26 == sportTag
                || 0x27 == sportTag
                || 0x28 == sportTag
                || 0x29 == sportTag
                || 0x2A == sportTag
                || 0x2B == sportTag
                || 0x2C == sportTag
                || 0x2D == sportTag
                || 0x2E == sportTag
                || 0x2F == sportTag
                || 0x30 == sportTag
                || 0x31 == sportTag
                || 0x32 == sportTag
                || 0x33 == sportTag
                || 0x34 == sportTag
                || 0x35 == sportTag
                || 0x36 == sportTag
                || 0x37 == sportTag
                || 0x38 == sportTag
                || 0x39 == sportTag
                || 0x3A == sportTag
                || 0x3B == sportTag
                || 0x3C == sportTag
                || 0x3D == sportTag
                || 0x3E == sportTag
                || 0x3F == sportTag
                || 0x40 == sportTag
                || 0x41 == sportTag
                || 0x42 == sportTag
                || 0x43 == sportTag
                || 0x44 == sportTag
                || 0x45 == sportTag
                || 0x46 == sportTag
                || 0x47 == sportTag
                || 0x48 == sportTag
                || 0x49 == sportTag
                || 0x4A == sportTag
                || 0x4B == sportTag
                || 0x4C == sportTag
                || 0x4D == sportTag
                || 0x4E == sportTag
                || 0x4F == sportTag
                || 0x50 == sportTag
                || 0x51 == sportTag
                || 0x52 == sportTag
                || 0x53 == sportTag
                || 0x54 == sportTag
                || 0x55 == sportTag
                || 0x56 == sportTag
                || 0x57 == sportTag
                || 0x58 == sportTag
                || 0x59 == sportTag
                || 0x5A == sportTag
                || 0x5B == sportTag
                || 0x5C == sportTag
                || 0x5D == sportTag
                || 0x5E == sportTag
                || 0x5F == sportTag
                || 0x60 == sportTag
                || 0x61 == sportTag
                || 0x62 == sportTag
                || 0x63 == sportTag
                || 0x64 == sportTag
                || 0x65 == sportTag
                || 0x66 == sportTag
                || 0x67 == sportTag
                || 0x68 == sportTag
                || 0x69 == sportTag
                || 0x6A == sportTag
                || 0x6B == sportTag
                || 0x6C == sportTag
                || 0x6D == sportTag
                || 0x6E == sportTag
                || 0x6F == sportTag
                || 0x70 == sportTag
                || 0x71 == sportTag
                || 0x72 == sportTag
                || 0x73 == sportTag
                || 0x74 == sportTag
                || 0x75 == sportTag
                || 0x76 == sportTag
                || 0x77 == sportTag
                || 0x78 == sportTag
                || 0x79 == sportTag
                || 0x7A == sportTag
                || 0x7B == sportTag
                || 0x7D == sportTag
                || 0x7E == sportTag
                || 0x7F == sportTag
                || 0x80 == sportTag
                || 0x81 == sportTag
                || 0x82 == sportTag
                || 0x83 == sportTag
                || 0x84 == sportTag
                || 0x85 == sportTag
                || 0x86 == sportTag
                || 0x88 == sportTag
                || 0x89 == sportTag
                || 0x8A == sportTag) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Tags of swimming records. Record points are groups of 24-byte DeviceSportSwimEntity entries
     * instead of timed points. Reports carry TotalSwimNum, SwimStyle, MaxSwimFrequency,
     * FaceAboutNum, both swolf values and PoolWidth in place of any heart-rate or height field.
     */
    public static boolean isData5(int sportTag) {
        if (0xC8 == sportTag
                || 0xC9 == sportTag) {
            return true;
        } else {
            return false;
        }
    }


    public static boolean isData6(int sportTag) {
        if (0xCA == sportTag) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isData7(int sportTag) {
        if (0xCB == sportTag) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isData8(int sportTag) {
        if (0xCC == sportTag) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Single tag whose records carry heat-map data. Record points use the isData1 decoding.
     * Version 1 and 2 reports reuse the isData1 layout and append two corner timestamps and an
     * angle. Version 3 to 5 reports have their own branch with six leading bytes. Both report
     * paths end in parsingHeatMap, so the heat map is only split if the record's GPS packet was
     * parsed into the bean before the report.
     */
    public static boolean isData9(int sportTag) {
        if (0xCD == sportTag) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Tags whose record points are decoded only when the point version is 3, into RingPointData
     * entries of exercise intensity, heart-rate confidence and heart rate without per-point times.
     * Their report layout exists only for report version 5 and adds total steps, max step speed
     * and average step speed to the basic duration, distance, calorie and heart fields.
     */
    public static boolean isData10(int sportTag) {
        if (0xCE == sportTag
                || 0xCF == sportTag
                || 0xD0 == sportTag) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Decoded exactly like isData10 in record points, again only for point version 3. The version
     * 5 report layout matches the isData10 one without the three step fields.
     */
    public static boolean isData11(int sportTag) {
        if (0xD1 == sportTag
                || 0xD2 == sportTag) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Forwards a tracking-log packet as raw bytes. It strips the 7-byte header and the last four
     * bytes, names the log after the bound device name and the current local time, and hands the
     * result to firmwareTrackingLogCallBack on the calling thread. It touches no sync field, so a
     * tracking packet never advances, confirms or ends a sport read.
     */
    private void parsingTracking(String[] packageData) {
        try {
            // Needs more than 11 bytes so that at least one payload byte remains after the header
            // and the trailing four bytes. With no callback registered, the packet is only logged
            // as empty and dropped.
            if (packageData.length > 11 && CallBackUtils.firmwareTrackingLogCallBack != null) {
                BleLog.info(TAG, "设备埋点数据长度：" + (packageData.length - 11));
                // Payload length is the total minus 7 header bytes and 4 trailing bytes. For
                // example, a 20-byte packet yields 9 bytes copied from indices 7 to 15.
                String[] trackingData = new String[packageData.length - 11];
                System.arraycopy(packageData, 7, trackingData, 0, packageData.length - 11);
                TrackingLogBean trackingLog = new TrackingLogBean();
                // A new formatter is made on each call. Locale.ENGLISH keeps the digits ASCII
                // whatever the phone's locale. The pattern uses underscores and dashes rather than
                // colons, and the bound device name has its spaces removed before it becomes the
                // file-name prefix.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy_MM_dd_HH-mm-ss", Locale.ENGLISH);
                trackingLog.fileName = BluetoothService.getBindName().replace(" ", "") + "_eventdata_" + simpleDateFormat.format(new Date());
                trackingLog.trackingLog = BleUtils.hexStrings2bytes(trackingData);
                CallBackUtils.firmwareTrackingLogCallBack.onTrackingLog(trackingLog);
            } else {
                BleLog.info(TAG, "设备埋点数据为空");
            }
        } catch (Exception e) {
            // Any failure, such as a null bind name or a byte that is not hex, is logged and
            // swallowed. parsing returns right after this call either way.
            e.printStackTrace();
            TextHelper.logException("设备埋点数据解析异常：", e, TAG);
        }
    }

    /**
     * Splits a heat-map record's GPS points using the report's corner timestamps. Points whose
     * time lies inside the inclusive range become HeatMapRangePoint. When at least one point lies
     * after the end, Map_data is replaced by only those later points. It relies on the GPS packet
     * having filled RecordGpsTime and Map_data earlier and on the report having set both corner
     * timestamps; if any of these is absent, it logs and leaves the bean as it was.
     */
    private void parsingHeatMap(DevSportInfoBean devSportInfoBean) {
        try {
            // A zero corner timestamp or an empty or unset GPS string means there is no usable
            // heat map. Returning here leaves Map_data intact rather than clearing it.
            if (devSportInfoBean.getReportStartCornerTimestamp() == 0 || devSportInfoBean.getReportEndCornerTimestamp() == 0
                    || TextUtils.isEmpty(devSportInfoBean.getRecordGpsTime()) || TextUtils.isEmpty(devSportInfoBean.getMap_data())) {
                BleLog.error(TAG, "热力图数据异常：0 或 empty");
                return;
            }

            // Times are comma-separated and points are "y,x" pairs separated by semicolons,
            // exactly as the GPS branch of parsing writes them, so index j refers to the same
            // point in both arrays.
            String[] gpsArrs = devSportInfoBean.getRecordGpsTime().split(",");
            String[] mapArrs = devSportInfoBean.getMap_data().split(";");

            // A count mismatch means the two strings no longer line up index by index, so the
            // split is skipped rather than pairing a time with the wrong point.
            if (gpsArrs.length != mapArrs.length) {
                BleLog.error(TAG, "热力图数据异常：定位、时间戳数据不一致");
                return;
            }

            StringBuilder heatMapRangeString = new StringBuilder();
            StringBuilder mapRangeString = new StringBuilder();

            BleLog.info(TAG, "Heatmap： All length:" + mapArrs.length + " ,ReportStartCornerTimestamp：" + devSportInfoBean.getReportStartCornerTimestamp() + " ,ReportEndCornerTimestamp:" + devSportInfoBean.getReportEndCornerTimestamp());

            // Points inside the report range form the heat map; points after its end stay as map data
            for (int j = 0; j < gpsArrs.length; j++) {
                // Both bounds are inclusive and compared in the same unscaled units in which the
                // device sent them. With times 100, 200 and 300 and corners 150 and 250, point 200
                // goes to the heat map, point 300 to the map data, and point 100 to neither list.
                // A time string that is not a number throws into the catch below.
                if (Long.parseLong(gpsArrs[j]) >= devSportInfoBean.getReportStartCornerTimestamp() && Long.parseLong(gpsArrs[j]) <= devSportInfoBean.getReportEndCornerTimestamp()) {
                    heatMapRangeString.append(mapArrs[j]).append(";");
                } else if (Long.parseLong(gpsArrs[j]) > devSportInfoBean.getReportEndCornerTimestamp()) {
                    mapRangeString.append(mapArrs[j]).append(";");
                }
            }
            if (heatMapRangeString.length() > 0) {
                // Drops the trailing semicolon that the append loop leaves after the last point.
                String real = heatMapRangeString.substring(0, heatMapRangeString.length() - 1);
                devSportInfoBean.setHeatMapRangePoint(real);
            }

            // Only replaced when some point lies after the end corner. If none does, Map_data
            // keeps every point, including those already copied into the heat-map range.
            if (mapRangeString.length() > 0) {
                String real = mapRangeString.substring(0, mapRangeString.length() - 1);
                devSportInfoBean.setMap_data(real);
            }

            // Logs point counts for both strings. A single-point string has no semicolon, so it is
            // logged as 0.
            BleLog.info(TAG, "Heatmap： All length:" + mapArrs.length + " ,HeatMapRangePoint：" + (devSportInfoBean.getHeatMapRangePoint().contains(";") ? devSportInfoBean.getHeatMapRangePoint().split(";").length : 0)
                    + " ,Map_data:" + (devSportInfoBean.getMap_data().contains(";") ? devSportInfoBean.getMap_data().split(";").length : 0));
        } catch (Exception e) {
            // A failure here ends the split; setters already called keep their values, and parsing
            // carries on with the report as if the split had finished.
            e.printStackTrace();
            TextHelper.logException("热力图数据异常：解析异常：", e, TAG);
        }
    }

    /**
     * Requests the next id group from idsMap and reports whether it is the last one.
     * readingPosition is advanced first, then the key at that position is found by walking keySet
     * from the start. readingKey and readingDataIdsBytes are set before the request goes out, so
     * that parsing can check the packets it brings back. With three groups, successive calls
     * return false, false, true; with one group, the first call already returns true. The
     * end-of-record step in parsing uses this flag to finish instead of requesting again.
     */
    private boolean readSportDetailData() {
        try {
            // A null or empty map, or a position already at or past the end, means there is
            // nothing to request. Both callers then store false in isAllCompleteRead.
            if (idsMap == null || idsMap.keySet().size() <= 0 || readingPosition >= idsMap.keySet().size()) {
                return false;
            }
            if (idsMap != null && idsMap.keySet().size() > 0) {
                // Goes from -1 to 0 on the first call after parsingFitnessSportIds or initParams,
                // so after n requests it holds n - 1.
                readingPosition++;
                int position = -1;
                // Hashtable key order is not insertion order, so groups are requested in the
                // table's own order and not in the order of the device's list. The order does not
                // change between calls while idsMap is not modified, which is why counting
                // positions from the start each time finds the next unrequested key.
                for (String dataId : idsMap.keySet()) {
                    position++;
                    if (position == readingPosition) {
                        byte[] ids = idsMap.get(dataId);
                        if (ids != null) {
                            // Set before the request so that packets answering it pass the key and
                            // id checks in parsing.
                            readingKey = dataId;
                            readingDataIdsBytes = ids;
                            // The ids are passed as a ByteString built from the stored bytes. For
                            // a merged key this is every 7-byte id of that key, back to back, in
                            // list order.
                            ControlBleTools.getInstance().nativeMethodGetFitnessSportDataByIds(ByteString.copyFrom(ids));
                            // Posted to the main thread. The lambda reads readingPosition and
                            // idsMap when it runs, so it reports whatever they hold at that
                            // moment, and it skips the report once idsMap has been cleared or the
                            // position has passed the end.
                            switchMainHandler.post(() -> {
                                if (CallBackUtils.sportParsingProgressCallBack != null && idsMap != null && idsMap.size() > 0 && readingPosition < idsMap.keySet().size()) {
                                    CallBackUtils.sportParsingProgressCallBack.onProgress(readingPosition, idsMap.keySet().size());
                                }
                            });
                        }
                        // True only when the group just requested is at the last position; for
                        // example, position 2 of 3 keys.
                        if (readingPosition == idsMap.keySet().size() - 1) {
                            return true;
                        }
                        break;
                    }
                }
            }
        } catch (Exception e) {
            // A failure is logged with its first stack frame, and the method falls through to
            // return false, so the caller keeps isAllCompleteRead false.
            if (e.getStackTrace().length > 0) {
                StackTraceElement element = e.getStackTrace()[0];
                BleLog.error(TAG, "readSportDetailData Exception = " + element.getLineNumber()
                        + " calss = " + element.getClassName() + ",msg =" + e.toString());
            }
        }
        return false;
    }


    // Bit 7 of the first byte selects the upper range; bits 4-6 of the first byte and bits 2-6 of the second form the rest
    public int getSportType(int sportTypeOrSportGoalTypeInt, int sportGoalType) {
        // 256 places bit 7 of the first byte above the eight bits built from the other fields, so
        // results range from 0 to 511.
        int octuple = 256;
        // Worked example: first byte 0x90 and second byte 0x0C give (0x90 & 0x80) >> 7 = 1, times
        // 256 = 256. (0x90 & 0x70) << 1 = 32, and (0x0C & 0x7C) >> 2 = 3, so 32 | 3 = 35 and the
        // result is 291. The two shifted parts occupy bits 5 to 7 and 0 to 4, so the | never
        // combines overlapping bits and acts like addition.
        return ((sportTypeOrSportGoalTypeInt & 0x80) >> 7) * octuple + ((sportTypeOrSportGoalTypeInt & 0x70) << 1 | (sportGoalType & 0x7C) >> 2);
    }

    /**
     * Abandons any sync in progress and restores the state of a fresh instance. The timeout is
     * cancelled, idsMap and every per-record field are dropped, readingPosition returns to -1 and
     * the flags to false. Runnables already posted to the main handler are not removed, so an
     * end-of-record step queued before this call still runs after it.
     */
    public void initParams() {
        // Cancelled and dropped so that it no longer fires for the sync being abandoned.
        if (mParsingTimeOut != null) {
            mParsingTimeOut.cancel();
            mParsingTimeOut = null;
        }
        isSyncingSportData = false;
        idsMap = null;
        readingKey = null;
        readingDataIdsBytes = null;
        readingPosition = -1;
        isAllCompleteRead = false;
        receiveDataNum = 0;
        confirmHexIds = null;
        confirmIds = null;
        devSportInfoBean = null;
        isParsingError = false;
    }

    /**
     * Parses one packet of sport data uploaded by the device.
     */
    public void parsing(String[] hexStrings) {
        // Tracking packets start with EE EE EE EE 00 00 00
        if (hexStrings.length >= 11 &&
                hexStrings[0].equalsIgnoreCase("EE") && hexStrings[1].equalsIgnoreCase("EE") &&
                hexStrings[2].equalsIgnoreCase("EE") && hexStrings[3].equalsIgnoreCase("EE") &&
                hexStrings[4].equalsIgnoreCase("00") && hexStrings[5].equalsIgnoreCase("00") &&
                hexStrings[6].equalsIgnoreCase("00")
        ) {
            // A tracking packet can arrive in the middle of a sport read. The timeout is cancelled
            // here and not restarted, and nothing in parsing restarts it until a report packet
            // ends a record.
            if (mParsingTimeOut != null) {
                mParsingTimeOut.cancel();
                mParsingTimeOut = null;
            }
            BleLog.debug(TAG, "设备埋点数据解析");
            // Handled and finished before the id checks, because tracking packets do not belong to
            // any requested sport record.
            parsingTracking(hexStrings);
            return;
        }
        // Packets that arrive when no group has been requested, or after the record's report has
        // cleared these fields, are dropped with only a debug log.
        if (readingDataIdsBytes == null || readingKey == null) {
            BleLog.debug(TAG, "非法数据 读取数据中ids = null | 读取数据中ids key = null");
            return;
        }
        // Bytes 0 to 3 are little-endian, so they are joined from byte 3 down to byte 0 before
        // parsing; 10 27 00 00 becomes 00002710, which is 10000. Long.parseLong accepts values at
        // or above 0x80000000, which Integer.parseInt would reject.
        long timeStampUtc0 = Long.parseLong(hexStrings[3] + hexStrings[2] + hexStrings[1] + hexStrings[0], 16);
        // Byte 4 divided by 4 using integer division; for example, 0x20 gives 8.
        int timeZone = BleUtils.hexString2bytes(hexStrings[4])[0] / 4;
        int sportTypeH = Integer.parseInt(hexStrings[5], 16);
        int sportTypeL = Integer.parseInt(hexStrings[6], 16);
        // Bit 7 of byte 6. parsingFitnessSportIds reads the same bit as its effective flag and
        // keeps only ids where it is 1.
        int typeDescription = sportTypeL >> 7;
        // Uses the same two bytes and the same formula as parsingFitnessSportIds, so the key built
        // below can equal the idsMap key for packets of the requested record.
        int sportType = getSportType(sportTypeH, sportTypeL);
        // The low four bits of byte 5. getSportType uses only bits 4 to 7 of that byte, so the
        // version never changes the sport type or the key.
        int version = Integer.parseInt(hexStrings[5], 16) & 0x0f;
        // 0 = record points, 1 = report, 2 = GPS
        int dataType = sportTypeL & 0x03;

        // Drops packets that belong to a record other than the one requested, such as a late
        // packet from the previous group. No field has been changed yet at this point, so a
        // dropped packet leaves no trace.
        if (!Objects.equals(readingKey, timeStampUtc0 + "_" + sportType)) {
            BleLog.debug(TAG, "illegal data read   = " + (timeStampUtc0 + "_" + sportType) + ", reading = " + readingKey);
            return;
        }
        // Collect the ids to confirm to the device
        if (confirmHexIds != null) {
            // Later packets of the record append their 7-byte header, so after three packets
            // confirmHexIds holds 21 strings in arrival order.
            String[] addConfirmIds = new String[7];
            System.arraycopy(hexStrings, 0, addConfirmIds, 0, 7);
            confirmHexIds = BleUtils.byteMerger(confirmHexIds, addConfirmIds);
        } else {
            confirmHexIds = new String[7];
            System.arraycopy(hexStrings, 0, confirmHexIds, 0, 7);
        }
        // Rebuilt from all headers each time, so confirmIds always holds every header seen for
        // this record, ready to be confirmed in one call after the report.
        confirmIds = BleUtils.hexStrings2bytes(confirmHexIds);
        BleLog.debug(TAG, "Parsing confirmIds  = " + BleUtils.printHexString(confirmIds));
        // The received ids must match the ids being read
        for (int i = 0; i < confirmIds.length; i++) {
            // The headers seen so far must equal the leading bytes of the requested ids, in the
            // same order. The point, report and GPS ids of one record share a key and are merged
            // in list order, so their packets must arrive in the order in which their ids appeared
            // in the device's list. On a mismatch the packet is dropped and confirmIds is nulled.
            if (confirmIds[i] != readingDataIdsBytes[i]) {
                BleLog.debug(TAG, "Inconsistent ids    = readingDataIdsBytes :" + BleUtils.printHexString(readingDataIdsBytes));
                confirmIds = null;
                return;
            }
        }

        // Logged before the type dispatch so that every accepted packet's type, version and length
        // appear in the log even when its branch fails.
        BleLog.debug(TAG, "Parsing dataType  = " + dataType + ",version = " + version + ",size = " + hexStrings.length);
        // GPS packets only fill the bean. Confirming the ids and requesting the next record are
        // left to the report packet. A GPS version other than 1 or 2 leaves RecordGpsTime and
        // Map_data empty.
        if (dataType == 2) { // GPS
            try {
                int data07Index = 7;

                // The bean is shared by all packets of the record, so whichever of the GPS, point
                // or report packets arrives first creates it.
                if (devSportInfoBean == null) {
                    devSportInfoBean = new DevSportInfoBean();
                }

                devSportInfoBean.setRecordGpsVersion(version);

                // Bytes 7 and 8 come before the points, so the loop below starts at byte 9.
                int reportGpsEncryption = Integer.parseInt(hexStrings[data07Index++], 16);
                int reportGpsValid1 = Integer.parseInt(hexStrings[data07Index++], 16);

                devSportInfoBean.setReportGpsEncryption(reportGpsEncryption);
                devSportInfoBean.setReportGpsValid1(reportGpsValid1);
                // Reset before decoding, so a second GPS packet for the same record replaces the
                // points of the first instead of appending to them, and parsingHeatMap sees empty
                // strings when no point is decoded.
                devSportInfoBean.setRecordGpsTime("");
                devSportInfoBean.setMap_data("");

                if (version == 1 || version == 2) {
                    StringBuilder gpsTime = new StringBuilder();
                    StringBuilder gpsData = new StringBuilder();
                    // Each GPS point is 12 bytes: a 4-byte little-endian time, then two 4-byte
                    // values decoded by BleUtils.hexToFloat and written as y then x. A new point
                    // starts while more than four bytes remain. A point cut short by the end of
                    // the packet throws, and the catch below then sets isParsingError with both
                    // strings still empty.
                    while (data07Index < hexStrings.length - 4) {
                        // The point time is stored unscaled, and this is the value that
                        // parsingHeatMap compares against the report's corner timestamps.
                        long pointTime = Long.parseLong(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16);
                        data07Index += 4;
                        gpsTime.append(pointTime).append(",");

                        float y2 = BleUtils.hexToFloat(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 6);
                        data07Index += 4;
                        float x2 = BleUtils.hexToFloat(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 6);
                        data07Index += 4;
                        // Each point adds "y,x;" here and each time adds "t," above, giving the
                        // semicolon list and the comma list that parsingHeatMap splits in step.
                        gpsData.append(y2).append(",").append(x2).append(";");
                    }
                    // Set only when at least one point was decoded; the trailing separator is cut
                    // off both strings. Otherwise both stay empty from the reset above.
                    if (gpsTime.length() > 0) {
                        devSportInfoBean.setRecordGpsTime(gpsTime.substring(0, gpsTime.length() - 1));
                        devSportInfoBean.setMap_data(gpsData.substring(0, gpsData.length() - 1));
                    }
                }

            } catch (Exception e) {
                // Marks the record as failed but keeps the bean and the collected ids. The record
                // still ends normally, and is still confirmed, when its report packet arrives.
                isParsingError = true;
                if (e.getStackTrace().length <= 0) {
                    return;
                }
                StackTraceElement stackTraceElement = e.getStackTrace()[0];
                BleLog.error(TAG, "gps Exception = " + stackTraceElement.getLineNumber() + " calss = " + stackTraceElement.getClassName() + ",msg =" + e.toString());
                return;
            }
        } else if (dataType == 1) { // report
            // The bean normally exists from an earlier record-point or GPS packet of the same
            // record; otherwise it is created here. The setters below write into that same
            // object, so fields a layout does not cover keep their earlier values.
            try {
                // Decoding starts right after the 7-byte header. Each branch reads its fields in a
                // fixed order and moves data07Index past them, so adding or removing one field
                // shifts every field after it in that branch.
                int data07Index = 7;

                if (devSportInfoBean == null) {
                    devSportInfoBean = new DevSportInfoBean();
                }

                // Stored even when no layout below matches the sport type or version; in that case
                // it is the only report field this packet writes.
                devSportInfoBean.setRecordReportVersion(version);

                // Versions 1 and 2 share layouts. Any version value outside 1 to 5 writes no
                // report field but still runs the end-of-record step below, so the record is
                // delivered and confirmed.
                if (version == 1 || version == 2) {
                    // For versions 1 and 2, isData1 and isData9 read the same fields at indices 7
                    // to 98. isData9 then adds three 4-byte heat-map fields at indices 99 to 110.
                    if (isData1(sportType) || isData9(sportType)) {
                        // Five bytes at indices 7 to 11: an encryption byte and four valid bytes,
                        // stored as read.
                        int reportEncryption = Integer.parseInt(hexStrings[data07Index++], 16);
                        int reportDataValid1 = Integer.parseInt(hexStrings[data07Index++], 16);
                        int reportDataValid2 = Integer.parseInt(hexStrings[data07Index++], 16);
                        int reportDataValid3 = Integer.parseInt(hexStrings[data07Index++], 16);
                        int reportDataValid4 = Integer.parseInt(hexStrings[data07Index++], 16);
                        devSportInfoBean.setReportEncryption(reportEncryption);
                        devSportInfoBean.setReportDataValid1(reportDataValid1);
                        devSportInfoBean.setReportDataValid2(reportDataValid2);
                        devSportInfoBean.setReportDataValid3(reportDataValid3);
                        devSportInfoBean.setReportDataValid4(reportDataValid4);
                        // 4-byte little-endian start time at indices 12 to 15, multiplied by 1000
                        // after parsing; bytes 10 27 00 00 give 10000, stored as 10000000. The
                        // product is a long, so it cannot overflow. Integer.parseInt rejects raw
                        // values at or above 0x80000000, however, and the exception then skips
                        // every later field of the layout.
                        devSportInfoBean.setReportSportStartTime(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16) * 1000L);
                        data07Index += 4;
                        devSportInfoBean.setReportSportEndTime(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16) * 1000L);
                        data07Index += 4;
                        // Duration and distance stay as raw integers; only the start and end times
                        // are scaled by 1000.
                        devSportInfoBean.setReportDuration(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportDistance(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        // Calories take two bytes: 2C 01 reads as 012C, which is 300.
                        devSportInfoBean.setReportCal(Integer.parseInt(hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 2;
                        devSportInfoBean.setReportFastPace(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportSlowestPace(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        // Speeds, climbs, heights and training effect go through
                        // BleUtils.hexToFloat with the same byte order. Only the integer fields
                        // use Integer.parseInt.
                        devSportInfoBean.setReportFastSpeed(BleUtils.hexToFloat(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 2));
                        data07Index += 4;
                        devSportInfoBean.setReportTotalStep(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportMaxStepSpeed(Integer.parseInt(hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 2;
                        // The heart rates are single unsigned bytes at indices 48, 49 and 50, so
                        // each ranges from 0 to 255.
                        devSportInfoBean.setReportAvgHeart(Integer.parseInt(hexStrings[data07Index], 16));
                        data07Index += 1;
                        devSportInfoBean.setReportMaxHeart(Integer.parseInt(hexStrings[data07Index], 16));
                        data07Index += 1;
                        devSportInfoBean.setReportMinHeart(Integer.parseInt(hexStrings[data07Index], 16));
                        data07Index += 1;
                        devSportInfoBean.setReportCumulativeRise(BleUtils.hexToFloat(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 2));
                        data07Index += 4;
                        devSportInfoBean.setReportCumulativeDecline(BleUtils.hexToFloat(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 2));
                        data07Index += 4;
                        devSportInfoBean.setReportAvgHeight(BleUtils.hexToFloat(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 2));
                        data07Index += 4;
                        devSportInfoBean.setReportMaxHeight(BleUtils.hexToFloat(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 2));
                        data07Index += 4;
                        devSportInfoBean.setReportMinHeight(BleUtils.hexToFloat(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 2));
                        data07Index += 4;
                        devSportInfoBean.setReportTrainingEffect(BleUtils.hexToFloat(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 2));
                        data07Index += 4;
                        // Max oxygen intake and energy consumption are single bytes at indices 75
                        // and 76. The 2-byte recovery time follows at indices 77 and 78.
                        devSportInfoBean.setReportMaxOxygenIntake(Integer.parseInt(hexStrings[data07Index], 16));
                        data07Index += 1;
                        devSportInfoBean.setReportEnergyConsumption(Integer.parseInt(hexStrings[data07Index], 16));
                        data07Index += 1;
                        devSportInfoBean.setReportRecoveryTime(Integer.parseInt(hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 2;
                        // Five 4-byte heart-zone times follow, from index 79 to 98; for isData1
                        // tags this is the end of the layout.
                        devSportInfoBean.setReportHeartLimitTime(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportHeartAnaerobic(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportHeartAerobic(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportHeartFatBurning(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportHeartWarmUp(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        // isData9 records carry three more 4-byte values. The corner timestamps
                        // are stored unscaled, matching the raw GPS point times that
                        // parsingHeatMap compares them with.
                        if (isData9(sportType)) {
                            devSportInfoBean.setReportStartCornerTimestamp(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                            data07Index += 4;
                            devSportInfoBean.setReportEndCornerTimestamp(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                            data07Index += 4;
                            devSportInfoBean.setReportHeatMapAngle(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                            data07Index += 4;
                            // Runs only after both corner timestamps have been set. If the GPS
                            // packet has not been parsed yet, the map strings are empty or unset
                            // and the split is skipped.
                            parsingHeatMap(devSportInfoBean);
                        }
                    } else if (isData2(sportType)) {
                        // isData2, versions 1 and 2: four leading bytes at indices 7 to 10, so the
                        // start time sits at 11 to 14, one byte earlier than in the isData1
                        // layout. There is no fastest speed and no climb or height field.
                        int reportEncryption = Integer.parseInt(hexStrings[data07Index++], 16);
                        int reportDataValid1 = Integer.parseInt(hexStrings[data07Index++], 16);
                        int reportDataValid2 = Integer.parseInt(hexStrings[data07Index++], 16);
                        int reportDataValid3 = Integer.parseInt(hexStrings[data07Index++], 16);
                        devSportInfoBean.setReportEncryption(reportEncryption);
                        devSportInfoBean.setReportDataValid1(reportDataValid1);
                        devSportInfoBean.setReportDataValid2(reportDataValid2);
                        devSportInfoBean.setReportDataValid3(reportDataValid3);
                        devSportInfoBean.setReportSportStartTime(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16) * 1000L);
                        data07Index += 4;
                        devSportInfoBean.setReportSportEndTime(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16) * 1000L);
                        data07Index += 4;
                        devSportInfoBean.setReportDuration(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportDistance(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportCal(Integer.parseInt(hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 2;
                        devSportInfoBean.setReportFastPace(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportSlowestPace(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportTotalStep(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportMaxStepSpeed(Integer.parseInt(hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 2;
                        devSportInfoBean.setReportAvgHeart(Integer.parseInt(hexStrings[data07Index], 16));
                        data07Index += 1;
                        devSportInfoBean.setReportMaxHeart(Integer.parseInt(hexStrings[data07Index], 16));
                        data07Index += 1;
                        devSportInfoBean.setReportMinHeart(Integer.parseInt(hexStrings[data07Index], 16));
                        data07Index += 1;
                        devSportInfoBean.setReportTrainingEffect(BleUtils.hexToFloat(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 2));
                        data07Index += 4;
                        devSportInfoBean.setReportMaxOxygenIntake(Integer.parseInt(hexStrings[data07Index], 16));
                        data07Index += 1;
                        devSportInfoBean.setReportEnergyConsumption(Integer.parseInt(hexStrings[data07Index], 16));
                        data07Index += 1;
                        devSportInfoBean.setReportRecoveryTime(Integer.parseInt(hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 2;
                        devSportInfoBean.setReportHeartLimitTime(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportHeartAnaerobic(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportHeartAerobic(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportHeartFatBurning(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportHeartWarmUp(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                    } else if (isData3(sportType)) {
                        // isData3, versions 1 and 2: the same five leading bytes and start-time
                        // position as isData1, but no total steps or max step speed. From the
                        // heart rates on, every field therefore sits six bytes earlier than in the
                        // isData1 layout.
                        int reportEncryption = Integer.parseInt(hexStrings[data07Index++], 16);
                        int reportDataValid1 = Integer.parseInt(hexStrings[data07Index++], 16);
                        int reportDataValid2 = Integer.parseInt(hexStrings[data07Index++], 16);
                        int reportDataValid3 = Integer.parseInt(hexStrings[data07Index++], 16);
                        int reportDataValid4 = Integer.parseInt(hexStrings[data07Index++], 16);
                        devSportInfoBean.setReportEncryption(reportEncryption);
                        devSportInfoBean.setReportDataValid1(reportDataValid1);
                        devSportInfoBean.setReportDataValid2(reportDataValid2);
                        devSportInfoBean.setReportDataValid3(reportDataValid3);
                        devSportInfoBean.setReportDataValid4(reportDataValid4);
                        devSportInfoBean.setReportSportStartTime(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16) * 1000L);
                        data07Index += 4;
                        devSportInfoBean.setReportSportEndTime(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16) * 1000L);
                        data07Index += 4;
                        devSportInfoBean.setReportDuration(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportDistance(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportCal(Integer.parseInt(hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 2;
                        devSportInfoBean.setReportFastPace(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportSlowestPace(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportFastSpeed(BleUtils.hexToFloat(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 2));
                        data07Index += 4;
                        devSportInfoBean.setReportAvgHeart(Integer.parseInt(hexStrings[data07Index], 16));
                        data07Index += 1;
                        devSportInfoBean.setReportMaxHeart(Integer.parseInt(hexStrings[data07Index], 16));
                        data07Index += 1;
                        devSportInfoBean.setReportMinHeart(Integer.parseInt(hexStrings[data07Index], 16));
                        data07Index += 1;
                        devSportInfoBean.setReportCumulativeRise(BleUtils.hexToFloat(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 2));
                        data07Index += 4;
                        devSportInfoBean.setReportCumulativeDecline(BleUtils.hexToFloat(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 2));
                        data07Index += 4;
                        devSportInfoBean.setReportAvgHeight(BleUtils.hexToFloat(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 2));
                        data07Index += 4;
                        devSportInfoBean.setReportMaxHeight(BleUtils.hexToFloat(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 2));
                        data07Index += 4;
                        devSportInfoBean.setReportMinHeight(BleUtils.hexToFloat(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 2));
                        data07Index += 4;
                        devSportInfoBean.setReportTrainingEffect(BleUtils.hexToFloat(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 2));
                        data07Index += 4;
                        devSportInfoBean.setReportMaxOxygenIntake(Integer.parseInt(hexStrings[data07Index], 16));
                        data07Index += 1;
                        devSportInfoBean.setReportEnergyConsumption(Integer.parseInt(hexStrings[data07Index], 16));
                        data07Index += 1;
                        devSportInfoBean.setReportRecoveryTime(Integer.parseInt(hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 2;
                        devSportInfoBean.setReportHeartLimitTime(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportHeartAnaerobic(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportHeartAerobic(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportHeartFatBurning(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportHeartWarmUp(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                    } else if (isData4(sportType)) {
                        // isData4, versions 1 and 2: three leading bytes and a start time at 10 to
                        // 13. It holds only duration, calories, heart rates, training effect,
                        // energy, recovery and the heart zones. No max oxygen intake byte sits
                        // between training effect and energy, unlike the other layouts.
                        int reportEncryption = Integer.parseInt(hexStrings[data07Index++], 16);
                        int reportDataValid1 = Integer.parseInt(hexStrings[data07Index++], 16);
                        int reportDataValid2 = Integer.parseInt(hexStrings[data07Index++], 16);
                        devSportInfoBean.setReportEncryption(reportEncryption);
                        devSportInfoBean.setReportDataValid1(reportDataValid1);
                        devSportInfoBean.setReportDataValid2(reportDataValid2);
                        devSportInfoBean.setReportSportStartTime(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16) * 1000L);
                        data07Index += 4;
                        devSportInfoBean.setReportSportEndTime(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16) * 1000L);
                        data07Index += 4;
                        devSportInfoBean.setReportDuration(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportCal(Integer.parseInt(hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 2;
                        devSportInfoBean.setReportAvgHeart(Integer.parseInt(hexStrings[data07Index], 16));
                        data07Index += 1;
                        devSportInfoBean.setReportMaxHeart(Integer.parseInt(hexStrings[data07Index], 16));
                        data07Index += 1;
                        devSportInfoBean.setReportMinHeart(Integer.parseInt(hexStrings[data07Index], 16));
                        data07Index += 1;
                        devSportInfoBean.setReportTrainingEffect(BleUtils.hexToFloat(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 2));
                        data07Index += 4;
                        devSportInfoBean.setReportEnergyConsumption(Integer.parseInt(hexStrings[data07Index], 16));
                        data07Index += 1;
                        devSportInfoBean.setReportRecoveryTime(Integer.parseInt(hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 2;
                        devSportInfoBean.setReportHeartLimitTime(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportHeartAnaerobic(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportHeartAerobic(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportHeartFatBurning(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportHeartWarmUp(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                    } else if (isData5(sportType)) {
                        // Swim layout: three leading bytes, then times, distance, calories and
                        // paces, followed by the swim-specific fields. It has no heart-rate, speed
                        // or height field.
                        devSportInfoBean.setReportEncryption(Integer.parseInt(hexStrings[data07Index++], 16));
                        devSportInfoBean.setReportDataValid1(Integer.parseInt(hexStrings[data07Index++], 16));
                        devSportInfoBean.setReportDataValid2(Integer.parseInt(hexStrings[data07Index++], 16));
                        devSportInfoBean.setReportSportStartTime(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16) * 1000L);
                        data07Index += 4;
                        devSportInfoBean.setReportSportEndTime(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16) * 1000L);
                        data07Index += 4;
                        devSportInfoBean.setReportDuration(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportDistance(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportCal(Integer.parseInt(hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 2;
                        devSportInfoBean.setReportFastPace(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportSlowestPace(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportEnergyConsumption(Integer.parseInt(hexStrings[data07Index], 16));
                        data07Index += 1;
                        devSportInfoBean.setReportRecoveryTime(Integer.parseInt(hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 2;
                        // Total swim number, face-about count and both swolf values are 2-byte
                        // little-endian values. Swim style, max swim frequency and pool width are
                        // single bytes.
                        devSportInfoBean.setReportTotalSwimNum(Integer.parseInt(hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 2;
                        devSportInfoBean.setReportSwimStyle(Integer.parseInt(hexStrings[data07Index], 16));
                        data07Index += 1;
                        devSportInfoBean.setReportMaxSwimFrequency(Integer.parseInt(hexStrings[data07Index], 16));
                        data07Index += 1;
                        devSportInfoBean.setReportFaceAboutNum(Integer.parseInt(hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 2;
                        devSportInfoBean.setReportAvgSwolf(Integer.parseInt(hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 2;
                        devSportInfoBean.setReportOptimalSwolf(Integer.parseInt(hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 2;
                        devSportInfoBean.setReportPoolWidth(Integer.parseInt(hexStrings[data07Index], 16));
                        data07Index += 1;
                    }
                } else if (version == 3 || version == 4 || version == 5) {
                    // From version 4 on, some layouts carry an extra valid byte and the fitness age
                    if (isData1(sportType)) {
                        // Versions 3 to 5 list each layout in full. Compared with versions 1 and
                        // 2, the isData1, isData2 and isData3 layouts append average pace, average
                        // speed, VO2max and training load, and isData1 and isData2 also add
                        // average step speed. isData4 appends only training load. isData2 and
                        // isData5 read one more leading byte.
                        int reportEncryption = Integer.parseInt(hexStrings[data07Index++], 16);
                        int reportDataValid1 = Integer.parseInt(hexStrings[data07Index++], 16);
                        int reportDataValid2 = Integer.parseInt(hexStrings[data07Index++], 16);
                        int reportDataValid3 = Integer.parseInt(hexStrings[data07Index++], 16);
                        int reportDataValid4 = Integer.parseInt(hexStrings[data07Index++], 16);
                        // Version 3 has five leading bytes and versions 4 and 5 have six, so in
                        // versions 4 and 5 every field from the start time on sits one byte later.
                        // reportDataValid5 is stored only when it was read.
                        int reportDataValid5 = 0;
                        if (version != 3) {
                            reportDataValid5 = Integer.parseInt(hexStrings[data07Index++], 16);
                        }
                        devSportInfoBean.setReportEncryption(reportEncryption);
                        devSportInfoBean.setReportDataValid1(reportDataValid1);
                        devSportInfoBean.setReportDataValid2(reportDataValid2);
                        devSportInfoBean.setReportDataValid3(reportDataValid3);
                        devSportInfoBean.setReportDataValid4(reportDataValid4);
                        if (version != 3) {
                            devSportInfoBean.setReportDataValid5(reportDataValid5);
                        }
                        devSportInfoBean.setReportSportStartTime(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16) * 1000L);
                        data07Index += 4;
                        devSportInfoBean.setReportSportEndTime(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16) * 1000L);
                        data07Index += 4;
                        devSportInfoBean.setReportDuration(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportDistance(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportCal(Integer.parseInt(hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 2;
                        devSportInfoBean.setReportFastPace(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportSlowestPace(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportFastSpeed(BleUtils.hexToFloat(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 2));
                        data07Index += 4;
                        devSportInfoBean.setReportTotalStep(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportMaxStepSpeed(Integer.parseInt(hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 2;
                        devSportInfoBean.setReportAvgHeart(Integer.parseInt(hexStrings[data07Index], 16));
                        data07Index += 1;
                        devSportInfoBean.setReportMaxHeart(Integer.parseInt(hexStrings[data07Index], 16));
                        data07Index += 1;
                        devSportInfoBean.setReportMinHeart(Integer.parseInt(hexStrings[data07Index], 16));
                        data07Index += 1;
                        devSportInfoBean.setReportCumulativeRise(BleUtils.hexToFloat(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 2));
                        data07Index += 4;
                        devSportInfoBean.setReportCumulativeDecline(BleUtils.hexToFloat(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 2));
                        data07Index += 4;
                        devSportInfoBean.setReportAvgHeight(BleUtils.hexToFloat(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 2));
                        data07Index += 4;
                        devSportInfoBean.setReportMaxHeight(BleUtils.hexToFloat(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 2));
                        data07Index += 4;
                        devSportInfoBean.setReportMinHeight(BleUtils.hexToFloat(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 2));
                        data07Index += 4;
                        devSportInfoBean.setReportTrainingEffect(BleUtils.hexToFloat(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 2));
                        data07Index += 4;
                        devSportInfoBean.setReportMaxOxygenIntake(Integer.parseInt(hexStrings[data07Index], 16));
                        data07Index += 1;
                        devSportInfoBean.setReportEnergyConsumption(Integer.parseInt(hexStrings[data07Index], 16));
                        data07Index += 1;
                        devSportInfoBean.setReportRecoveryTime(Integer.parseInt(hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 2;
                        devSportInfoBean.setReportHeartLimitTime(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportHeartAnaerobic(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportHeartAerobic(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportHeartFatBurning(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportHeartWarmUp(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        // Appended fields: average pace and average speed as 4-byte integers,
                        // average step speed as 2 bytes, VO2max as a float, and training load as 2
                        // bytes.
                        devSportInfoBean.setReportAvgPace(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportAvgSpeed(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportAvgStepSpeed(Integer.parseInt(hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 2;
                        devSportInfoBean.setReportVO2max(BleUtils.hexToFloat(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 2));
                        data07Index += 4;
                        devSportInfoBean.setReportTrainingLoad(Integer.parseInt(hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 2;
                        // Fitness age is a single byte read only for versions 4 and 5. For version
                        // 3 it is not set, and the bean keeps whatever it already held.
                        if (version != 3) {
                            devSportInfoBean.setFitnessAge(Integer.parseInt(hexStrings[data07Index], 16));
                        }
                    } else if (isData2(sportType)) {
                        // isData2 from version 3 always reads five leading bytes, whatever the
                        // version, unlike isData1. It still has no fastest speed and no climb or
                        // height field.
                        int reportEncryption = Integer.parseInt(hexStrings[data07Index++], 16);
                        int reportDataValid1 = Integer.parseInt(hexStrings[data07Index++], 16);
                        int reportDataValid2 = Integer.parseInt(hexStrings[data07Index++], 16);
                        int reportDataValid3 = Integer.parseInt(hexStrings[data07Index++], 16);
                        int reportDataValid4 = Integer.parseInt(hexStrings[data07Index++], 16);
                        devSportInfoBean.setReportEncryption(reportEncryption);
                        devSportInfoBean.setReportDataValid1(reportDataValid1);
                        devSportInfoBean.setReportDataValid2(reportDataValid2);
                        devSportInfoBean.setReportDataValid3(reportDataValid3);
                        devSportInfoBean.setReportDataValid4(reportDataValid4);
                        devSportInfoBean.setReportSportStartTime(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16) * 1000L);
                        data07Index += 4;
                        devSportInfoBean.setReportSportEndTime(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16) * 1000L);
                        data07Index += 4;
                        devSportInfoBean.setReportDuration(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportDistance(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportCal(Integer.parseInt(hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 2;
                        devSportInfoBean.setReportFastPace(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportSlowestPace(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportTotalStep(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportMaxStepSpeed(Integer.parseInt(hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 2;
                        devSportInfoBean.setReportAvgHeart(Integer.parseInt(hexStrings[data07Index], 16));
                        data07Index += 1;
                        devSportInfoBean.setReportMaxHeart(Integer.parseInt(hexStrings[data07Index], 16));
                        data07Index += 1;
                        devSportInfoBean.setReportMinHeart(Integer.parseInt(hexStrings[data07Index], 16));
                        data07Index += 1;
                        devSportInfoBean.setReportTrainingEffect(BleUtils.hexToFloat(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 2));
                        data07Index += 4;
                        devSportInfoBean.setReportMaxOxygenIntake(Integer.parseInt(hexStrings[data07Index], 16));
                        data07Index += 1;
                        devSportInfoBean.setReportEnergyConsumption(Integer.parseInt(hexStrings[data07Index], 16));
                        data07Index += 1;
                        devSportInfoBean.setReportRecoveryTime(Integer.parseInt(hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 2;
                        devSportInfoBean.setReportHeartLimitTime(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportHeartAnaerobic(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportHeartAerobic(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportHeartFatBurning(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportHeartWarmUp(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportAvgPace(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportAvgSpeed(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportAvgStepSpeed(Integer.parseInt(hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 2;
                        devSportInfoBean.setReportVO2max(BleUtils.hexToFloat(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 2));
                        data07Index += 4;
                        devSportInfoBean.setReportTrainingLoad(Integer.parseInt(hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 2;
                        if (version != 3) {
                            devSportInfoBean.setFitnessAge(Integer.parseInt(hexStrings[data07Index], 16));
                        }
                    } else if (isData3(sportType)) {
                        // isData3 from version 3 has its version 1 and 2 fields plus average pace,
                        // average speed, VO2max, training load and, for versions 4 and 5, fitness
                        // age. It has no average step speed.
                        int reportEncryption = Integer.parseInt(hexStrings[data07Index++], 16);
                        int reportDataValid1 = Integer.parseInt(hexStrings[data07Index++], 16);
                        int reportDataValid2 = Integer.parseInt(hexStrings[data07Index++], 16);
                        int reportDataValid3 = Integer.parseInt(hexStrings[data07Index++], 16);
                        int reportDataValid4 = Integer.parseInt(hexStrings[data07Index++], 16);
                        devSportInfoBean.setReportEncryption(reportEncryption);
                        devSportInfoBean.setReportDataValid1(reportDataValid1);
                        devSportInfoBean.setReportDataValid2(reportDataValid2);
                        devSportInfoBean.setReportDataValid3(reportDataValid3);
                        devSportInfoBean.setReportDataValid4(reportDataValid4);
                        devSportInfoBean.setReportSportStartTime(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16) * 1000L);
                        data07Index += 4;
                        devSportInfoBean.setReportSportEndTime(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16) * 1000L);
                        data07Index += 4;
                        devSportInfoBean.setReportDuration(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportDistance(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportCal(Integer.parseInt(hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 2;
                        devSportInfoBean.setReportFastPace(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportSlowestPace(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportFastSpeed(BleUtils.hexToFloat(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 2));
                        data07Index += 4;
                        devSportInfoBean.setReportAvgHeart(Integer.parseInt(hexStrings[data07Index], 16));
                        data07Index += 1;
                        devSportInfoBean.setReportMaxHeart(Integer.parseInt(hexStrings[data07Index], 16));
                        data07Index += 1;
                        devSportInfoBean.setReportMinHeart(Integer.parseInt(hexStrings[data07Index], 16));
                        data07Index += 1;
                        devSportInfoBean.setReportCumulativeRise(BleUtils.hexToFloat(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 2));
                        data07Index += 4;
                        devSportInfoBean.setReportCumulativeDecline(BleUtils.hexToFloat(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 2));
                        data07Index += 4;
                        devSportInfoBean.setReportAvgHeight(BleUtils.hexToFloat(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 2));
                        data07Index += 4;
                        devSportInfoBean.setReportMaxHeight(BleUtils.hexToFloat(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 2));
                        data07Index += 4;
                        devSportInfoBean.setReportMinHeight(BleUtils.hexToFloat(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 2));
                        data07Index += 4;
                        devSportInfoBean.setReportTrainingEffect(BleUtils.hexToFloat(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 2));
                        data07Index += 4;
                        devSportInfoBean.setReportMaxOxygenIntake(Integer.parseInt(hexStrings[data07Index], 16));
                        data07Index += 1;
                        devSportInfoBean.setReportEnergyConsumption(Integer.parseInt(hexStrings[data07Index], 16));
                        data07Index += 1;
                        devSportInfoBean.setReportRecoveryTime(Integer.parseInt(hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 2;
                        devSportInfoBean.setReportHeartLimitTime(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportHeartAnaerobic(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportHeartAerobic(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportHeartFatBurning(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportHeartWarmUp(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportAvgPace(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportAvgSpeed(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportVO2max(BleUtils.hexToFloat(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 2));
                        data07Index += 4;
                        devSportInfoBean.setReportTrainingLoad(Integer.parseInt(hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 2;
                        if (version != 3) {
                            devSportInfoBean.setFitnessAge(Integer.parseInt(hexStrings[data07Index], 16));
                        }
                    } else if (isData4(sportType)) {
                        // isData4 from version 3 is its version 1 and 2 layout with training load
                        // appended as the last two bytes.
                        int reportEncryption = Integer.parseInt(hexStrings[data07Index++], 16);
                        int reportDataValid1 = Integer.parseInt(hexStrings[data07Index++], 16);
                        int reportDataValid2 = Integer.parseInt(hexStrings[data07Index++], 16);
                        devSportInfoBean.setReportEncryption(reportEncryption);
                        devSportInfoBean.setReportDataValid1(reportDataValid1);
                        devSportInfoBean.setReportDataValid2(reportDataValid2);
                        devSportInfoBean.setReportSportStartTime(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16) * 1000L);
                        data07Index += 4;
                        devSportInfoBean.setReportSportEndTime(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16) * 1000L);
                        data07Index += 4;
                        devSportInfoBean.setReportDuration(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportCal(Integer.parseInt(hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 2;
                        devSportInfoBean.setReportAvgHeart(Integer.parseInt(hexStrings[data07Index], 16));
                        data07Index += 1;
                        devSportInfoBean.setReportMaxHeart(Integer.parseInt(hexStrings[data07Index], 16));
                        data07Index += 1;
                        devSportInfoBean.setReportMinHeart(Integer.parseInt(hexStrings[data07Index], 16));
                        data07Index += 1;
                        devSportInfoBean.setReportTrainingEffect(BleUtils.hexToFloat(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 2));
                        data07Index += 4;
                        devSportInfoBean.setReportEnergyConsumption(Integer.parseInt(hexStrings[data07Index], 16));
                        data07Index += 1;
                        devSportInfoBean.setReportRecoveryTime(Integer.parseInt(hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 2;
                        devSportInfoBean.setReportHeartLimitTime(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportHeartAnaerobic(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportHeartAerobic(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportHeartFatBurning(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportHeartWarmUp(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportTrainingLoad(Integer.parseInt(hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 2;
                    } else if (isData5(sportType)) {
                        // The swim layout from version 3 reads a fourth leading byte, so every
                        // later field sits one byte later than in the version 1 and 2 swim layout.
                        // It ends with average pace and training load.
                        devSportInfoBean.setReportEncryption(Integer.parseInt(hexStrings[data07Index++], 16));
                        devSportInfoBean.setReportDataValid1(Integer.parseInt(hexStrings[data07Index++], 16));
                        devSportInfoBean.setReportDataValid2(Integer.parseInt(hexStrings[data07Index++], 16));
                        devSportInfoBean.setReportDataValid3(Integer.parseInt(hexStrings[data07Index++], 16));
                        devSportInfoBean.setReportSportStartTime(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16) * 1000L);
                        data07Index += 4;
                        devSportInfoBean.setReportSportEndTime(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16) * 1000L);
                        data07Index += 4;
                        devSportInfoBean.setReportDuration(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportDistance(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportCal(Integer.parseInt(hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 2;
                        devSportInfoBean.setReportFastPace(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportSlowestPace(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportEnergyConsumption(Integer.parseInt(hexStrings[data07Index], 16));
                        data07Index += 1;
                        devSportInfoBean.setReportRecoveryTime(Integer.parseInt(hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 2;
                        devSportInfoBean.setReportTotalSwimNum(Integer.parseInt(hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 2;
                        devSportInfoBean.setReportSwimStyle(Integer.parseInt(hexStrings[data07Index], 16));
                        data07Index += 1;
                        devSportInfoBean.setReportMaxSwimFrequency(Integer.parseInt(hexStrings[data07Index], 16));
                        data07Index += 1;
                        devSportInfoBean.setReportFaceAboutNum(Integer.parseInt(hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 2;
                        devSportInfoBean.setReportAvgSwolf(Integer.parseInt(hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 2;
                        devSportInfoBean.setReportOptimalSwolf(Integer.parseInt(hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 2;
                        devSportInfoBean.setReportPoolWidth(Integer.parseInt(hexStrings[data07Index], 16));
                        data07Index += 1;
                        devSportInfoBean.setReportAvgPace(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportTrainingLoad(Integer.parseInt(hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 2;
                    } else if (isData9(sportType)) {
                        // isData9 from version 3 has its own branch. It reads six leading bytes
                        // for every version from 3 to 5, then the isData1 fields up to the heart
                        // zones, then the corner timestamps and heat-map angle, and finally
                        // average pace, speed, step speed, VO2max and training load. It has no
                        // fitness age.
                        int reportEncryption = Integer.parseInt(hexStrings[data07Index++], 16);
                        int reportDataValid1 = Integer.parseInt(hexStrings[data07Index++], 16);
                        int reportDataValid2 = Integer.parseInt(hexStrings[data07Index++], 16);
                        int reportDataValid3 = Integer.parseInt(hexStrings[data07Index++], 16);
                        int reportDataValid4 = Integer.parseInt(hexStrings[data07Index++], 16);
                        int reportDataValid5 = Integer.parseInt(hexStrings[data07Index++], 16);
                        devSportInfoBean.setReportEncryption(reportEncryption);
                        devSportInfoBean.setReportDataValid1(reportDataValid1);
                        devSportInfoBean.setReportDataValid2(reportDataValid2);
                        devSportInfoBean.setReportDataValid3(reportDataValid3);
                        devSportInfoBean.setReportDataValid4(reportDataValid4);
                        devSportInfoBean.setReportDataValid5(reportDataValid5);
                        devSportInfoBean.setReportSportStartTime(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16) * 1000L);
                        data07Index += 4;
                        devSportInfoBean.setReportSportEndTime(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16) * 1000L);
                        data07Index += 4;
                        devSportInfoBean.setReportDuration(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportDistance(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportCal(Integer.parseInt(hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 2;
                        devSportInfoBean.setReportFastPace(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportSlowestPace(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportFastSpeed(BleUtils.hexToFloat(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 2));
                        data07Index += 4;
                        devSportInfoBean.setReportTotalStep(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportMaxStepSpeed(Integer.parseInt(hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 2;
                        devSportInfoBean.setReportAvgHeart(Integer.parseInt(hexStrings[data07Index], 16));
                        data07Index += 1;
                        devSportInfoBean.setReportMaxHeart(Integer.parseInt(hexStrings[data07Index], 16));
                        data07Index += 1;
                        devSportInfoBean.setReportMinHeart(Integer.parseInt(hexStrings[data07Index], 16));
                        data07Index += 1;
                        devSportInfoBean.setReportCumulativeRise(BleUtils.hexToFloat(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 2));
                        data07Index += 4;
                        devSportInfoBean.setReportCumulativeDecline(BleUtils.hexToFloat(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 2));
                        data07Index += 4;
                        devSportInfoBean.setReportAvgHeight(BleUtils.hexToFloat(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 2));
                        data07Index += 4;
                        devSportInfoBean.setReportMaxHeight(BleUtils.hexToFloat(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 2));
                        data07Index += 4;
                        devSportInfoBean.setReportMinHeight(BleUtils.hexToFloat(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 2));
                        data07Index += 4;
                        devSportInfoBean.setReportTrainingEffect(BleUtils.hexToFloat(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 2));
                        data07Index += 4;
                        devSportInfoBean.setReportMaxOxygenIntake(Integer.parseInt(hexStrings[data07Index], 16));
                        data07Index += 1;
                        devSportInfoBean.setReportEnergyConsumption(Integer.parseInt(hexStrings[data07Index], 16));
                        data07Index += 1;
                        devSportInfoBean.setReportRecoveryTime(Integer.parseInt(hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 2;
                        devSportInfoBean.setReportHeartLimitTime(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportHeartAnaerobic(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportHeartAerobic(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportHeartFatBurning(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportHeartWarmUp(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        // Unscaled, like the GPS point times; the version 1 and 2 isData9 layout
                        // stores them the same way.
                        devSportInfoBean.setReportStartCornerTimestamp(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportEndCornerTimestamp(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportHeatMapAngle(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportAvgPace(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportAvgSpeed(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportAvgStepSpeed(Integer.parseInt(hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 2;
                        devSportInfoBean.setReportVO2max(BleUtils.hexToFloat(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 2));
                        data07Index += 4;
                        devSportInfoBean.setReportTrainingLoad(Integer.parseInt(hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 2;
                        // Called after the whole layout, so a parse failure anywhere earlier in
                        // this branch skips the heat-map split.
                        parsingHeatMap(devSportInfoBean);
                    } else if (version == 5 && isData10(sportType)) {
                        int reportEncryption = Integer.parseInt(hexStrings[data07Index++], 16);
                        int reportDataValid1 = Integer.parseInt(hexStrings[data07Index++], 16);
                        int reportDataValid2 = Integer.parseInt(hexStrings[data07Index++], 16);
                        devSportInfoBean.setReportEncryption(reportEncryption);
                        devSportInfoBean.setReportDataValid1(reportDataValid1);
                        devSportInfoBean.setReportDataValid2(reportDataValid2);
                        devSportInfoBean.setReportSportStartTime(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16) * 1000L);
                        data07Index += 4;
                        devSportInfoBean.setReportSportEndTime(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16) * 1000L);
                        data07Index += 4;
                        devSportInfoBean.setReportDuration(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportDistance(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportCal(Integer.parseInt(hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 2;
                        devSportInfoBean.setReportTotalStep(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportMaxStepSpeed(Integer.parseInt(hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 2;
                        devSportInfoBean.setReportAvgHeart(Integer.parseInt(hexStrings[data07Index], 16));
                        data07Index += 1;
                        devSportInfoBean.setReportMaxHeart(Integer.parseInt(hexStrings[data07Index], 16));
                        data07Index += 1;
                        devSportInfoBean.setReportMinHeart(Integer.parseInt(hexStrings[data07Index], 16));
                        data07Index += 1;
                        devSportInfoBean.setReportHeartLimitTime(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportHeartAnaerobic(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportHeartAerobic(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportHeartFatBurning(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportHeartWarmUp(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportAvgStepSpeed(Integer.parseInt(hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 2;
                    } else if (version == 5 && isData11(sportType)) {
                        int reportEncryption = Integer.parseInt(hexStrings[data07Index++], 16);
                        int reportDataValid1 = Integer.parseInt(hexStrings[data07Index++], 16);
                        int reportDataValid2 = Integer.parseInt(hexStrings[data07Index++], 16);
                        devSportInfoBean.setReportEncryption(reportEncryption);
                        devSportInfoBean.setReportDataValid1(reportDataValid1);
                        devSportInfoBean.setReportDataValid2(reportDataValid2);
                        devSportInfoBean.setReportSportStartTime(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16) * 1000L);
                        data07Index += 4;
                        devSportInfoBean.setReportSportEndTime(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16) * 1000L);
                        data07Index += 4;
                        devSportInfoBean.setReportDuration(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportDistance(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportCal(Integer.parseInt(hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 2;
                        devSportInfoBean.setReportAvgHeart(Integer.parseInt(hexStrings[data07Index], 16));
                        data07Index += 1;
                        devSportInfoBean.setReportMaxHeart(Integer.parseInt(hexStrings[data07Index], 16));
                        data07Index += 1;
                        devSportInfoBean.setReportMinHeart(Integer.parseInt(hexStrings[data07Index], 16));
                        data07Index += 1;
                        devSportInfoBean.setReportHeartLimitTime(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportHeartAnaerobic(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportHeartAerobic(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportHeartFatBurning(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                        devSportInfoBean.setReportHeartWarmUp(Integer.parseInt(hexStrings[data07Index + 3] + hexStrings[data07Index + 2] + hexStrings[data07Index + 1] + hexStrings[data07Index], 16));
                        data07Index += 4;
                    }
                }
            } catch (Exception e) {
                // A failure partway through a layout leaves the fields read so far in the bean and
                // marks the record as failed. The bean is still delivered and the ids still
                // confirmed below.
                e.printStackTrace();
                isParsingError = true;
                BleLog.debug(TAG, " Exception report = " + e.toString());
            }
            // Runs on the calling thread right after decoding. getRecordPointSportType comes from
            // the record-point packet, so it shows whatever the bean holds if that packet never
            // arrived.
            BleLog.debug(TAG, "Parsing result Time = " + devSportInfoBean.getReportSportStartTime()
                    + ", sportType = " + devSportInfoBean.getRecordPointSportType()
                    + ", distance = " + devSportInfoBean.getReportDistance());
            BleLog.debug(TAG, "devSportInfoBean --->" + devSportInfoBean.clone());
            // Everything that ends a record runs on the main thread, in this order: deliver the
            // bean, confirm the collected ids, signal that one record is done, clear the
            // per-record state, then either finish the sync or request the next group. Packets
            // parsed before this runnable runs still see the old readingKey and bean.
            switchMainHandler.post(() -> {
                // The callback receives clone() of the bean rather than the field itself, and the
                // field is nulled a few lines later.
                if (CallBackUtils.sportCallBack != null && devSportInfoBean != null) {
                    CallBackUtils.sportCallBack.onDevSportInfo(devSportInfoBean.clone());
                }
                // Confirms every header collected for the record in one call, covering the GPS and
                // record-point packets as well as the report.
                if (confirmIds != null && confirmIds.length > 0) {
                    BleLog.info(TAG, "Parsing succeeded");
                    ControlBleTools.getInstance().nativeMethodConfirmFitnessSportDataByIds(ByteString.copyFrom(confirmIds));
                }
                // Called with null at every record end, whether or not any ids were confirmed.
                ControlBleTools.getInstance().nativeMethodSportSingleParsingCompletedByIds(null);
                // With readingKey and readingDataIdsBytes cleared, parsing drops every packet
                // until readSportDetailData sets them again for the next group.
                readingKey = null;
                readingDataIdsBytes = null;
                confirmHexIds = null;
                confirmIds = null;
                devSportInfoBean = null;
                isParsingError = false;
                receiveDataNum = 0;
                // Set by the previous readSportDetailData call when the group just finished was
                // the last one. In that case the sync ends here instead of requesting again.
                if (isAllCompleteRead) {
                    if (idsMap != null) {
                        BleLog.debug(TAG, "Get sports number   = " + idsMap.keySet().size());
                        SportParsingProgressCallBack sportParsingProgressCallBack = CallBackUtils.sportParsingProgressCallBack;
                        if (sportParsingProgressCallBack != null) {
                            // Reports completion as the group count over itself; for example, 4 of
                            // 4.
                            sportParsingProgressCallBack.onProgress(idsMap.keySet().size(), idsMap.keySet().size());
                        }
                    }

                    // Resets the per-sync state and cancels the timeout, leaving the instance
                    // ready for the next parsingFitnessSportIds call. The log mode is then
                    // switched back to its default.
                    isSyncingSportData = false;
                    idsMap = null;
                    readingPosition = -1;
                    isAllCompleteRead = false;
                    if (mParsingTimeOut != null) {
                        mParsingTimeOut.cancel();
                        mParsingTimeOut = null;
                    }
                    BleLogModeUtils.switchLogMode(BleLogModeUtils.DEFAULT_MODE);
                } else {
                    // Requests the next group and keeps the returned flag for the following record
                    // end. The timeout is restarted so that it measures the wait for this new
                    // group alone.
                    isAllCompleteRead = readSportDetailData();
                    isSyncingSportData = true;
                    startParsingTimeOut();
                }
            });
        } else if (dataType == 0) { // record points

            try {
                // Record-point packets fill the bean's record identity (data id, time, zone,
                // version, description bit, sport type and data type), which report packets never
                // set. They then decode the point payload selected by the sport type.
                if (devSportInfoBean == null) {
                    devSportInfoBean = new DevSportInfoBean();
                }
                StringBuilder stringBuilder = new StringBuilder();
                // The seven header bytes are joined with dashes, for example 10-27-00-00-20-90-0C,
                // and stored as this record's data id.
                stringBuilder.append(hexStrings[0])
                        .append("-").append(hexStrings[1])
                        .append("-").append(hexStrings[2])
                        .append("-").append(hexStrings[3])
                        .append("-").append(hexStrings[4])
                        .append("-").append(hexStrings[5])
                        .append("-").append(hexStrings[6]);
                devSportInfoBean.setRecordPointDataId(stringBuilder.toString());
                // The header time is stored in milliseconds. Segment and point times inside the
                // payload stay unscaled.
                devSportInfoBean.setRecordPointIdTime(timeStampUtc0 * 1000L);
                devSportInfoBean.setRecordPointTimeZone(timeZone);
                devSportInfoBean.setRecordPointVersion(version);
                devSportInfoBean.setRecordPointTypeDescription(typeDescription);
                devSportInfoBean.setRecordPointSportType(sportType);
                devSportInfoBean.setRecordPointDataType(dataType);
                // New lists are made for each packet, so a second record-point packet for the same
                // record replaces the points of the first rather than adding to them.
                ArrayList<DevSportInfoBean.RecordPointSportData> recordPointSportData = new ArrayList<>();
                ArrayList<DevSportInfoBean.DeviceSportSwimEntity> deviceSportSwimEntities = new ArrayList<>();
                ArrayList<DevSportInfoBean.RingPointData> ringPointData = new ArrayList<>();
                // Each of the four tag families below stores bytes 7 onward as an encryption byte
                // and valid bytes. Each keeps the undecoded payload, up to the last four bytes, as
                // a dash-joined string in RecordPointSportDataServer, and decodes it only for
                // point versions 1 and 2; other versions keep just that string and an empty point
                // list.
                if (isData1(sportType) || isData9(sportType)) {
                    devSportInfoBean.setRecordPointEncryption(Integer.parseInt(hexStrings[7], 16));
                    devSportInfoBean.setRecordPointDataValid1(Integer.parseInt(hexStrings[8], 16));
                    devSportInfoBean.setRecordPointDataValid2(Integer.parseInt(hexStrings[9], 16));
                    String[] rawHexStrings = BleUtils.arraySub(hexStrings, 10, hexStrings.length - 4);
                    StringBuilder rawData = new StringBuilder();
                    for (int i = 0; i < rawHexStrings.length; i++) {
                        if (i != 0) {
                            rawData.append("-");
                        }
                        rawData.append(rawHexStrings[i]);
                    }
                    devSportInfoBean.setRecordPointSportDataServer(rawData.toString());
                    // The version 1 payload is a run of segments. Each segment is a 12-byte header
                    // of altitude, point count and start time, all 4-byte little-endian, followed
                    // by count points of 4 bytes each.
                    if (version == 1) {
                        int index = 10;
                        while (index < hexStrings.length - 4) {
                            long altitude;
                            long count;
                            long timeStamp;
                            try {
                                altitude = Long.parseLong(hexStrings[index + 3] + hexStrings[index + 2] + hexStrings[index + 1] + hexStrings[index], 16);
                                index += 4;
                                count = Long.parseLong(hexStrings[index + 3] + hexStrings[index + 2] + hexStrings[index + 1] + hexStrings[index], 16);
                                index += 4;
                                timeStamp = Long.parseLong(hexStrings[index + 3] + hexStrings[index + 2] + hexStrings[index + 1] + hexStrings[index], 16);
                                index += 4;
                            } catch (Exception e) {
                                e.printStackTrace();
                                BleLog.error(TAG, "RecordPoint Exception =" + e);
                                continue;
                            }
                            // One point per second
                            for (int z = 0; z < count && index + 4 <= hexStrings.length; z++) {
                                // The loop also stops when fewer than four bytes remain. A count
                                // larger than the bytes sent therefore yields only the complete
                                // points, and the outer while then ends because the index is past
                                // length - 4.
                                try {
                                    int calStep = Integer.parseInt(hexStrings[index], 16);
                                    int heart = Integer.parseInt(hexStrings[index + 1], 16);
                                    int heightInfo = Integer.parseInt(hexStrings[index + 2], 16);
                                    int distance = Integer.parseInt(hexStrings[index + 3], 16);
                                    index += 4;
                                    DevSportInfoBean.RecordPointSportData data = new DevSportInfoBean.RecordPointSportData();
                                    // Only the first point of each segment carries the segment's
                                    // altitude; later points keep the field's default.
                                    if (z == 0) {
                                        data.altitude = altitude;
                                    }
                                    // Points are one second apart: a segment starting at 1000
                                    // gives times 1000, 1001 and 1002.
                                    data.time = z + timeStamp;
                                    // The first byte packs calories in the high nibble and steps
                                    // in the low nibble: 0x35 gives calories 3 and steps 5, so
                                    // each is at most 15 per point.
                                    data.cal = calStep >> 4;
                                    data.step = calStep & 0xf;
                                    data.heart = heart;
                                    // Height byte: bit 7 marks a full kilometre, bit 6 is the
                                    // height type, and bits 0 to 4 are the height in tenths. 0xC7
                                    // gives true, 1 and 0.7. Bit 5 is not read.
                                    data.isFullKilometer = heightInfo >> 7 == 1;
                                    data.heightType = heightInfo >> 6 & 1;
                                    data.height = (heightInfo & 0x1f) / 10.0;
                                    // Distance is one byte in tenths, so 0x19 (25) gives 2.5 and a
                                    // single point can hold at most 25.5.
                                    data.distance = distance / 10.0;
                                    recordPointSportData.add(data);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    BleLog.error(TAG, "RecordPoint Exception =" + e);
                                }
                            }
                        }
                    } else if (version == 2) {
                        // Version 2 keeps the same 12-byte segment header, but each point is 7
                        // bytes: calories, steps, heart rate, height low byte, flag byte, then
                        // distance low and high bytes.
                        int index = 10;
                        while (index < hexStrings.length - 4) {
                            long altitude;
                            long count;
                            long timeStamp;
                            try {
                                altitude = Long.parseLong(hexStrings[index + 3] + hexStrings[index + 2] + hexStrings[index + 1] + hexStrings[index], 16);
                                index += 4;
                                count = Long.parseLong(hexStrings[index + 3] + hexStrings[index + 2] + hexStrings[index + 1] + hexStrings[index], 16);
                                index += 4;
                                timeStamp = Long.parseLong(hexStrings[index + 3] + hexStrings[index + 2] + hexStrings[index + 1] + hexStrings[index], 16);
                                index += 4;
                            } catch (Exception e) {
                                e.printStackTrace();
                                BleLog.error(TAG, "RecordPoint Exception =" + e);
                                continue;
                            }
                            // One point every 10 seconds
                            for (int z = 0; z < count && index + 7 <= hexStrings.length; z++) {
                                try {
                                    int cal = Integer.parseInt(hexStrings[index], 16);
                                    int step = Integer.parseInt(hexStrings[index + 1], 16);
                                    int heart = Integer.parseInt(hexStrings[index + 2], 16);
                                    // The flag byte at offset 4 is read before the height low byte
                                    // at offset 3; both feed the height computed below.
                                    int flags = Integer.parseInt(hexStrings[index + 4], 16);
                                    int heightLow = Integer.parseInt(hexStrings[index + 3], 16);
                                    int distanceLow = Integer.parseInt(hexStrings[index + 5], 16);
                                    int distanceHigh = Integer.parseInt(hexStrings[index + 6], 16);
                                    index += 7;
                                    DevSportInfoBean.RecordPointSportData data = new DevSportInfoBean.RecordPointSportData();
                                    if (z == 0) {
                                        data.altitude = altitude;
                                    }
                                    data.time = z * 10 + timeStamp;
                                    data.cal = cal;
                                    data.step = step;
                                    data.heart = heart;
                                    // Flag byte: bit 7 is full kilometre, bit 6 is miles, bit 5 is
                                    // the height type, and bits 0 to 4 are the top of a 13-bit
                                    // height in tenths. Flags 0x41 with low byte 0x2C give (1 << 8
                                    // | 44) / 10 = 30.0, with isMile true.
                                    data.isFullKilometer = (flags & 0x80) == 128;
                                    data.heightType = (flags & 0x20) >> 5 & 1;
                                    data.height = ((flags & 0x1f) << 8 | heightLow & 0xff) / 10.0;
                                    // Distance is 16-bit little-endian in tenths: low 0xF4 and
                                    // high 0x01 give 500, that is 50.0.
                                    data.distance = ((distanceHigh & 0xff) << 8 | distanceLow & 0xff) / 10.0;
                                    data.isMile = (flags & 0x40) == 64;
                                    recordPointSportData.add(data);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    BleLog.error(TAG, "RecordPoint Exception =" + e);
                                }
                            }
                        }
                    }
                } else if (isData2(sportType)) {
                    // Same encryption byte, valid bytes and raw string as isData1; only the
                    // payload decoding differs.
                    devSportInfoBean.setRecordPointEncryption(Integer.parseInt(hexStrings[7], 16));
                    devSportInfoBean.setRecordPointDataValid1(Integer.parseInt(hexStrings[8], 16));
                    devSportInfoBean.setRecordPointDataValid2(Integer.parseInt(hexStrings[9], 16));
                    String[] rawHexStrings = BleUtils.arraySub(hexStrings, 10, hexStrings.length - 4);
                    StringBuilder rawData = new StringBuilder();
                    for (int i = 0; i < rawHexStrings.length; i++) {
                        if (i != 0) {
                            rawData.append("-");
                        }
                        rawData.append(rawHexStrings[i]);
                    }
                    devSportInfoBean.setRecordPointSportDataServer(rawData.toString());
                    if (version == 1) {
                        // isData2 version 1 segments have an 8-byte header of count and start
                        // time, with no altitude. Each point is 3 bytes: packed calories and
                        // steps, heart rate, and distance in tenths, one second apart.
                        int index = 10;
                        while (index < hexStrings.length - 4) {
                            long count;
                            long timeStamp;
                            try {
                                count = Long.parseLong(hexStrings[index + 3] + hexStrings[index + 2] + hexStrings[index + 1] + hexStrings[index], 16);
                                index += 4;
                                timeStamp = Long.parseLong(hexStrings[index + 3] + hexStrings[index + 2] + hexStrings[index + 1] + hexStrings[index], 16);
                                index += 4;
                            } catch (Exception e) {
                                e.printStackTrace();
                                BleLog.error(TAG, "RecordPoint Exception =" + e);
                                continue;
                            }
                            // Stops at the count or when fewer than three bytes remain.
                            for (int z = 0; z < count && index + 3 <= hexStrings.length; z++) {
                                try {
                                    int calStep = Integer.parseInt(hexStrings[index], 16);
                                    int heart = Integer.parseInt(hexStrings[index + 1], 16);
                                    int distance = Integer.parseInt(hexStrings[index + 2], 16);
                                    index += 3;
                                    DevSportInfoBean.RecordPointSportData data = new DevSportInfoBean.RecordPointSportData();
                                    data.time = z + timeStamp;
                                    data.cal = calStep >> 4;
                                    data.step = calStep & 0xf;
                                    data.heart = heart;
                                    data.distance = distance / 10.0;
                                    recordPointSportData.add(data);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    BleLog.error(TAG, "RecordPoint Exception =" + e);
                                }
                            }
                        }
                    } else if (version == 2) {
                        // isData2 version 2 points are 5 bytes, 10 seconds apart: calories, steps,
                        // heart rate and a 16-bit little-endian distance in tenths.
                        int index = 10;
                        while (index < hexStrings.length - 4) {
                            long count;
                            long timeStamp;
                            try {
                                count = Long.parseLong(hexStrings[index + 3] + hexStrings[index + 2] + hexStrings[index + 1] + hexStrings[index], 16);
                                index += 4;
                                timeStamp = Long.parseLong(hexStrings[index + 3] + hexStrings[index + 2] + hexStrings[index + 1] + hexStrings[index], 16);
                                index += 4;
                            } catch (Exception e) {
                                e.printStackTrace();
                                BleLog.error(TAG, "RecordPoint Exception =" + e);
                                continue;
                            }
                            for (int z = 0; z < count && index + 5 <= hexStrings.length; z++) {
                                try {
                                    int cal = Integer.parseInt(hexStrings[index], 16);
                                    int step = Integer.parseInt(hexStrings[index + 1], 16);
                                    int heart = Integer.parseInt(hexStrings[index + 2], 16);
                                    int distanceLow = Integer.parseInt(hexStrings[index + 3], 16);
                                    // The high distance byte is read inline; 0x01 with low 0xF4
                                    // gives 500 / 10.0 = 50.0.
                                    double distance = ((Integer.parseInt(hexStrings[index + 4], 16) & 0xff) << 8 | distanceLow & 0xff) / 10.0;
                                    index += 5;
                                    DevSportInfoBean.RecordPointSportData data = new DevSportInfoBean.RecordPointSportData();
                                    data.time = z * 10 + timeStamp;
                                    data.cal = cal;
                                    data.step = step;
                                    data.heart = heart;
                                    data.distance = distance;
                                    recordPointSportData.add(data);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    BleLog.error(TAG, "RecordPoint Exception =" + e);
                                }
                            }
                        }
                    }
                } else if (isData3(sportType)) {
                    devSportInfoBean.setRecordPointEncryption(Integer.parseInt(hexStrings[7], 16));
                    devSportInfoBean.setRecordPointDataValid1(Integer.parseInt(hexStrings[8], 16));
                    devSportInfoBean.setRecordPointDataValid2(Integer.parseInt(hexStrings[9], 16));
                    String[] rawHexStrings = BleUtils.arraySub(hexStrings, 10, hexStrings.length - 4);
                    StringBuilder rawData = new StringBuilder();
                    for (int i = 0; i < rawHexStrings.length; i++) {
                        if (i != 0) {
                            rawData.append("-");
                        }
                        rawData.append(rawHexStrings[i]);
                    }
                    devSportInfoBean.setRecordPointSportDataServer(rawData.toString());
                    if (version == 1) {
                        // isData3 version 1 has an altitude in its segment header and 3-byte
                        // points: calories as a whole byte, heart rate, and the same height byte
                        // as isData1. Steps and distance are never set.
                        int index = 10;
                        while (index < hexStrings.length - 4) {
                            long altitude;
                            long count;
                            long timeStamp;
                            try {
                                altitude = Long.parseLong(hexStrings[index + 3] + hexStrings[index + 2] + hexStrings[index + 1] + hexStrings[index], 16);
                                index += 4;
                                count = Long.parseLong(hexStrings[index + 3] + hexStrings[index + 2] + hexStrings[index + 1] + hexStrings[index], 16);
                                index += 4;
                                timeStamp = Long.parseLong(hexStrings[index + 3] + hexStrings[index + 2] + hexStrings[index + 1] + hexStrings[index], 16);
                                index += 4;
                            } catch (Exception e) {
                                e.printStackTrace();
                                BleLog.error(TAG, "RecordPoint Exception =" + e);
                                continue;
                            }
                            for (int z = 0; z < count && index + 3 <= hexStrings.length; z++) {
                                try {
                                    int cal = Integer.parseInt(hexStrings[index], 16);
                                    int heart = Integer.parseInt(hexStrings[index + 1], 16);
                                    int heightInfo = Integer.parseInt(hexStrings[index + 2], 16);
                                    index += 3;
                                    DevSportInfoBean.RecordPointSportData data = new DevSportInfoBean.RecordPointSportData();
                                    if (z == 0) {
                                        data.altitude = altitude;
                                    }
                                    data.time = z + timeStamp;
                                    data.cal = cal;
                                    data.heart = heart;
                                    data.isFullKilometer = heightInfo >> 7 == 1;
                                    data.heightType = heightInfo >> 6 & 1;
                                    data.height = (heightInfo & 0x1f) / 10.0;
                                    recordPointSportData.add(data);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    BleLog.error(TAG, "RecordPoint Exception =" + e);
                                }
                            }
                        }
                    } else if (version == 2) {
                        // isData3 version 2 points are 4 bytes, 10 seconds apart: calories, heart
                        // rate, height low byte, and the flag byte laid out as in isData1 version
                        // 2.
                        int index = 10;
                        while (index < hexStrings.length - 4) {
                            long altitude;
                            long count;
                            long timeStamp;
                            try {
                                altitude = Long.parseLong(hexStrings[index + 3] + hexStrings[index + 2] + hexStrings[index + 1] + hexStrings[index], 16);
                                index += 4;
                                count = Long.parseLong(hexStrings[index + 3] + hexStrings[index + 2] + hexStrings[index + 1] + hexStrings[index], 16);
                                index += 4;
                                timeStamp = Long.parseLong(hexStrings[index + 3] + hexStrings[index + 2] + hexStrings[index + 1] + hexStrings[index], 16);
                                index += 4;
                            } catch (Exception e) {
                                e.printStackTrace();
                                BleLog.error(TAG, "RecordPoint Exception =" + e);
                                continue;
                            }
                            for (int z = 0; z < count && index + 4 <= hexStrings.length; z++) {
                                try {
                                    int cal = Integer.parseInt(hexStrings[index], 16);
                                    int heart = Integer.parseInt(hexStrings[index + 1], 16);
                                    int flags = Integer.parseInt(hexStrings[index + 3], 16);
                                    int heightLow = Integer.parseInt(hexStrings[index + 2], 16);
                                    index += 4;
                                    DevSportInfoBean.RecordPointSportData data = new DevSportInfoBean.RecordPointSportData();
                                    if (z == 0) {
                                        data.altitude = altitude;
                                    }
                                    data.time = z * 10 + timeStamp;
                                    data.cal = cal;
                                    data.heart = heart;
                                    data.isFullKilometer = (flags & 0x80) == 128;
                                    data.heightType = (flags & 0x20) >> 5 & 1;
                                    // Same 13-bit height as isData1 version 2, with the two
                                    // operands written in the other order.
                                    data.height = (heightLow & 0xff | (flags & 0x1f) << 8) / 10.0;
                                    data.isMile = (flags & 0x40) == 64;
                                    recordPointSportData.add(data);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    BleLog.error(TAG, "RecordPoint Exception =" + e);
                                }
                            }
                        }
                    }
                } else if (isData4(sportType)) {
                    // isData4 has only one valid byte, so its payload and raw string begin at byte
                    // 9 rather than 10.
                    devSportInfoBean.setRecordPointEncryption(Integer.parseInt(hexStrings[7], 16));
                    devSportInfoBean.setRecordPointDataValid1(Integer.parseInt(hexStrings[8], 16));
                    String[] rawHexStrings = BleUtils.arraySub(hexStrings, 9, hexStrings.length - 4);
                    StringBuilder rawData = new StringBuilder();
                    for (int i = 0; i < rawHexStrings.length; i++) {
                        if (i != 0) {
                            rawData.append("-");
                        }
                        rawData.append(rawHexStrings[i]);
                    }
                    devSportInfoBean.setRecordPointSportDataServer(rawData.toString());
                    if (version == 1 || version == 2) {
                        // Version 1 has one point per second, version 2 one every 10 seconds
                        int interval = version == 1 ? 1 : 10;
                        // The segment header is 8 bytes of count and start time. Points are 2
                        // bytes, heart rate first and calories second, the reverse of the other
                        // layouts.
                        int index = 9;
                        while (index < hexStrings.length - 4) {
                            long count;
                            long timeStamp;
                            try {
                                count = Long.parseLong(hexStrings[index + 3] + hexStrings[index + 2] + hexStrings[index + 1] + hexStrings[index], 16);
                                index += 4;
                                timeStamp = Long.parseLong(hexStrings[index + 3] + hexStrings[index + 2] + hexStrings[index + 1] + hexStrings[index], 16);
                                index += 4;
                            } catch (Exception e) {
                                e.printStackTrace();
                                BleLog.error(TAG, "RecordPoint Exception =" + e);
                                continue;
                            }
                            for (int z = 0; z < count && index + 2 <= hexStrings.length; z++) {
                                try {
                                    int heart = Integer.parseInt(hexStrings[index], 16);
                                    int cal = Integer.parseInt(hexStrings[index + 1], 16);
                                    index += 2;
                                    DevSportInfoBean.RecordPointSportData data = new DevSportInfoBean.RecordPointSportData();
                                    // With version 2 and a start of 1000, the third point (z = 2)
                                    // gets time 1020.
                                    data.time = z * interval + timeStamp;
                                    data.cal = cal;
                                    data.heart = heart;
                                    recordPointSportData.add(data);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    BleLog.error(TAG, "RecordPoint Exception =" + e);
                                }
                            }
                        }
                    }
                }
                // Set for every tag, so a record with a swim or ring tag gets an empty point list
                // here before its own data is attached below.
                devSportInfoBean.setRecordPointSportData(recordPointSportData);
                if (isData5(sportType)) { // Swimming groups
                    devSportInfoBean.setRecordPointEncryption(Integer.parseInt(hexStrings[7], 16));
                    devSportInfoBean.setRecordPointDataValid1(Integer.parseInt(hexStrings[8], 16));
                    devSportInfoBean.setRecordPointDataValid2(Integer.parseInt(hexStrings[9], 16));
                    // The first loop below only builds the raw string, with a dash after every
                    // byte including the last; this string replaces RecordPointSportDataServer.
                    // The second loop walks the same bytes again and decodes them into
                    // DeviceSportSwimEntity objects.
                    StringBuilder rawData = new StringBuilder();
                    // Each group is 24 bytes
                    for (int k = 10; k < hexStrings.length - 4; ) {
                        // Segment header: a 4-byte group count and a second 4-byte value that is
                        // parsed but not kept, followed by count groups of 24 bytes.
                        rawData.append(hexStrings[k]).append("-").append(hexStrings[k + 1]).append("-").append(hexStrings[k + 2]).append("-").append(hexStrings[k + 3]).append("-");
                        long groupNum = Long.parseLong(hexStrings[k + 3] + hexStrings[k + 2] + hexStrings[k + 1] + hexStrings[k], 16);
                        k += 4;
                        rawData.append(hexStrings[k]).append("-").append(hexStrings[k + 1]).append("-").append(hexStrings[k + 2]).append("-").append(hexStrings[k + 3]).append("-");
                        Long.parseLong(hexStrings[k + 3] + hexStrings[k + 2] + hexStrings[k + 1] + hexStrings[k], 16);
                        k += 4;
                        // A group count that runs past the end of the packet throws here, and the
                        // outer catch then marks the record as failed before any swim entity is
                        // stored.
                        for (int z = 0; z < groupNum; z++) {
                            for (int j = 0; j < 24; j++) {
                                rawData.append(hexStrings[k]).append("-");
                                k++;
                            }
                        }
                    }
                    devSportInfoBean.setRecordPointSportDataServer(rawData.toString());
                    // Second pass over the same bytes; k starts again at 10.
                    int k = 10;
                    while (k < hexStrings.length - 4) {
                        long groupNum;
                        try {
                            groupNum = Long.parseLong(hexStrings[k + 3] + hexStrings[k + 2] + hexStrings[k + 1] + hexStrings[k], 16);
                            k += 4;
                            Long.parseLong(hexStrings[k + 3] + hexStrings[k + 2] + hexStrings[k + 1] + hexStrings[k], 16);
                            k += 4;
                        } catch (Exception e) {
                            e.printStackTrace();
                            BleLog.error(TAG, "RecordPoint Exception =" + e);
                            continue;
                        }
                        // Stops early when fewer than 24 bytes remain, so a short final group is
                        // dropped rather than read.
                        for (int z = 0; z < groupNum && k + 24 <= hexStrings.length; z++) {
                            try {
                                DevSportInfoBean.DeviceSportSwimEntity sportSwimEntity = new DevSportInfoBean.DeviceSportSwimEntity();
                                // Group layout, 24 bytes: data type (1), time (4, stored in
                                // milliseconds), style (1), then pace, swolf, distance, calories,
                                // frequency and turns (2 each, little-endian), swipe (1) and five
                                // stroke bytes.
                                int swimDataType = Integer.parseInt(hexStrings[k], 16);
                                k++;
                                sportSwimEntity.dataType = swimDataType;
                                long swimTimeStamp = Long.parseLong(hexStrings[k + 3] + hexStrings[k + 2] + hexStrings[k + 1] + hexStrings[k], 16);
                                k += 4;
                                sportSwimEntity.timeStamp = swimTimeStamp * 1000L;
                                int style = Integer.parseInt(hexStrings[k], 16);
                                k++;
                                sportSwimEntity.style = style;
                                int pace = Integer.parseInt(hexStrings[k + 1] + hexStrings[k], 16);
                                k += 2;
                                sportSwimEntity.pace = pace;
                                int swolf = Integer.parseInt(hexStrings[k + 1] + hexStrings[k], 16);
                                k += 2;
                                sportSwimEntity.swolf = swolf;
                                int distance = Integer.parseInt(hexStrings[k + 1] + hexStrings[k], 16);
                                k += 2;
                                sportSwimEntity.distance = distance;
                                int cal = Integer.parseInt(hexStrings[k + 1] + hexStrings[k], 16);
                                k += 2;
                                sportSwimEntity.cal = cal;
                                int frequency = Integer.parseInt(hexStrings[k + 1] + hexStrings[k], 16);
                                k += 2;
                                sportSwimEntity.frequency = frequency;
                                int turns = Integer.parseInt(hexStrings[k + 1] + hexStrings[k], 16);
                                k += 2;
                                sportSwimEntity.turns = turns;
                                int swipe = Integer.parseInt(hexStrings[k], 16);
                                k++;
                                sportSwimEntity.swipe = swipe;
                                int strokes0 = Integer.parseInt(hexStrings[k], 16);
                                k++;
                                sportSwimEntity.strokes0 = strokes0;
                                int strokes1 = Integer.parseInt(hexStrings[k], 16);
                                k++;
                                sportSwimEntity.strokes1 = strokes1;
                                int strokes2 = Integer.parseInt(hexStrings[k], 16);
                                k++;
                                sportSwimEntity.strokes2 = strokes2;
                                int strokes3 = Integer.parseInt(hexStrings[k], 16);
                                k++;
                                sportSwimEntity.strokes3 = strokes3;
                                int strokes4 = Integer.parseInt(hexStrings[k], 16);
                                k++;
                                sportSwimEntity.strokes4 = strokes4;
                                deviceSportSwimEntities.add(sportSwimEntity);
                            } catch (Exception e) {
                                e.printStackTrace();
                                BleLog.error(TAG, "RecordPoint Exception =" + e);
                            }
                        }
                    }
                    // Unlike the point list, the swim list is set only for swim tags.
                    devSportInfoBean.setDeviceSportSwimEntities(deviceSportSwimEntities);
                }
                // isData10 points are decoded only for point version 3; any other version stores
                // an empty ring list.
                if (isData10(sportType)) {
                    if (version == 3) {
                        devSportInfoBean.setRecordPointEncryption(Integer.parseInt(hexStrings[7], 16));
                        devSportInfoBean.setRecordPointDataValid1(Integer.parseInt(hexStrings[8], 16));
                        devSportInfoBean.setRecordPointDataValid2(Integer.parseInt(hexStrings[9], 16));
                        String[] rawHexStrings = BleUtils.arraySub(hexStrings, 10, hexStrings.length - 4);
                        StringBuilder rawData = new StringBuilder();
                        for (int i = 0; i < rawHexStrings.length; i++) {
                            if (i != 0) {
                                rawData.append("-");
                            }
                            rawData.append(rawHexStrings[i]);
                        }
                        devSportInfoBean.setRecordPointSportDataServer(rawData.toString());
                        // Segment header: a 4-byte count and a 4-byte value that is parsed and
                        // discarded. Each point is 3 bytes of exercise intensity, heart-rate
                        // confidence and heart rate, with no time per point.
                        int index = 10;
                        while (index < hexStrings.length - 4) {
                            long count;
                            try {
                                count = Long.parseLong(hexStrings[index + 3] + hexStrings[index + 2] + hexStrings[index + 1] + hexStrings[index], 16);
                                index += 4;
                                Long.parseLong(hexStrings[index + 3] + hexStrings[index + 2] + hexStrings[index + 1] + hexStrings[index], 16);
                                index += 4;
                            } catch (Exception e) {
                                e.printStackTrace();
                                BleLog.error(TAG, "RecordPoint Exception =" + e);
                                continue;
                            }
                            // Stops at the count or when fewer than three bytes remain.
                            for (int z = 0; z < count && index + 3 <= hexStrings.length; z++) {
                                try {
                                    DevSportInfoBean.RingPointData data = new DevSportInfoBean.RingPointData();
                                    int exerciseIntensity = Integer.parseInt(hexStrings[index], 16);
                                    index++;
                                    data.exerciseIntensity = exerciseIntensity;
                                    int heartRateConfidence = Integer.parseInt(hexStrings[index], 16);
                                    index++;
                                    data.heartRateConfidence = heartRateConfidence;
                                    int heartRate = Integer.parseInt(hexStrings[index], 16);
                                    index++;
                                    data.heartRate = heartRate;
                                    ringPointData.add(data);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    BleLog.error(TAG, "RecordPoint Exception =" + e);
                                }
                            }
                        }
                    }
                    devSportInfoBean.setRingPointData(ringPointData);
                }

                // isData11 points use the isData10 decoding unchanged, including the version 3
                // condition.
                if (isData11(sportType)) {
                    if (version == 3) {
                        devSportInfoBean.setRecordPointEncryption(Integer.parseInt(hexStrings[7], 16));
                        devSportInfoBean.setRecordPointDataValid1(Integer.parseInt(hexStrings[8], 16));
                        devSportInfoBean.setRecordPointDataValid2(Integer.parseInt(hexStrings[9], 16));
                        String[] rawHexStrings = BleUtils.arraySub(hexStrings, 10, hexStrings.length - 4);
                        StringBuilder rawData = new StringBuilder();
                        for (int i = 0; i < rawHexStrings.length; i++) {
                            if (i != 0) {
                                rawData.append("-");
                            }
                            rawData.append(rawHexStrings[i]);
                        }
                        devSportInfoBean.setRecordPointSportDataServer(rawData.toString());
                        int index = 10;
                        while (index < hexStrings.length - 4) {
                            long count;
                            try {
                                count = Long.parseLong(hexStrings[index + 3] + hexStrings[index + 2] + hexStrings[index + 1] + hexStrings[index], 16);
                                index += 4;
                                Long.parseLong(hexStrings[index + 3] + hexStrings[index + 2] + hexStrings[index + 1] + hexStrings[index], 16);
                                index += 4;
                            } catch (Exception e) {
                                e.printStackTrace();
                                BleLog.error(TAG, "RecordPoint Exception =" + e);
                                continue;
                            }
                            for (int z = 0; z < count && index + 3 <= hexStrings.length; z++) {
                                try {
                                    DevSportInfoBean.RingPointData data = new DevSportInfoBean.RingPointData();
                                    int exerciseIntensity = Integer.parseInt(hexStrings[index], 16);
                                    index++;
                                    data.exerciseIntensity = exerciseIntensity;
                                    int heartRateConfidence = Integer.parseInt(hexStrings[index], 16);
                                    index++;
                                    data.heartRateConfidence = heartRateConfidence;
                                    int heartRate = Integer.parseInt(hexStrings[index], 16);
                                    index++;
                                    data.heartRate = heartRate;
                                    ringPointData.add(data);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    BleLog.error(TAG, "RecordPoint Exception =" + e);
                                }
                            }
                        }
                    }
                    devSportInfoBean.setRingPointData(ringPointData);
                }
            } catch (Exception e) {
                // Failures outside the per-point catches, such as an unreadable byte 7, 8 or 9,
                // mark the record as failed and leave unset whatever was not yet stored on the
                // bean. The record still ends when its report arrives.
                isParsingError = true;
                e.printStackTrace();
                if (e.getStackTrace().length <= 0) {
                    return;
                }
                StackTraceElement stackTraceElement = e.getStackTrace()[0];
                BleLog.error(TAG, "RecordPoint Exception =" + stackTraceElement.getLineNumber() + " calss = " + stackTraceElement.getClassName() + ",msg =" + e.toString());
                return;
            }
        }
    }

    /**
     * Starts a sync from the device's id list. It resets the position and counters, splits the id
     * bytes into 7-byte ids, keys each effective id by its 4-byte time value and sport type, and
     * requests the first group. The key ignores the data-type bits of byte 6, so the point, report
     * and GPS ids of one record share a key and are merged into one byte array. An empty list
     * reports progress 0 of 0 and returns without starting the timeout or setting
     * isSyncingSportData.
     */
    public void parsingFitnessSportIds(WearProtos.SEWear seWear) {
        try {
            // Per-record fields such as readingKey and devSportInfoBean are not reset here, unlike
            // in initParams.
            readingPosition = -1;
            isAllCompleteRead = false;
            receiveDataNum = 0;
            idsMap = new Hashtable<>();
            FitnessProtos.SEFitness seFitness = seWear.getFitness();
            byte[] idsBytes = seFitness.getSportIds().toByteArray();
            // An empty list ends here with progress 0 of 0; isSyncingSportData is left as it was.
            if (idsBytes.length == 0) {
                switchMainHandler.post(() -> {
                    SportParsingProgressCallBack sportParsingProgressCallBack = CallBackUtils.sportParsingProgressCallBack;
                    if (sportParsingProgressCallBack != null) {
                        sportParsingProgressCallBack.onProgress(0, 0);
                    }
                });
                return;
            }
            BleLog.info(TAG, "Parsing sport ids   = " + BleUtils.printHexString(seFitness.getSportIds().toByteArray()));
            byte[] sportIds = seFitness.getSportIds().toByteArray();
            // Integer division drops a trailing partial id: 15 bytes give two ids, and the last
            // byte is ignored.
            for (int i = 0; i < sportIds.length / 7; i++) {
                byte[] sportId = new byte[7];
                for (int j = 0; j < sportId.length; j++) {
                    sportId[j] = sportIds[(i * 7) + j];
                }
                BleLog.info(TAG, "Parsing sport id    = " + BleUtils.printHexString(sportId));
                // Bytes 3 to 0 are passed in that order to CrcUtils.bytesToLong. A packet only
                // passes the key check in parsing when this value equals the one parsing reads
                // from header bytes 0 to 3.
                long crcNum = CrcUtils.bytesToLong(new byte[]{sportId[3], sportId[2], sportId[1], sportId[0]});
                int hour = (sportId[4] & 0xFF) * 15 / 60;
                // Bit 7 of byte 6 marks an id as effective; only effective ids are kept below.
                int effective = (sportId[6] & 0xFF) >>> 7;
                // The low two bits of byte 6: 0 is point, 1 is report and 2 is GPS, as in parsing.
                // The value 3 gets no label in the description.
                int dataType = (sportId[6] & 0xFF) & 3;
                String description = "";
                switch (effective) {
                    case 0:
                        description = "reserved (void)";
                        break;
                    case 1:
                        description = "sportData";
                        break;
                }
                // Same formula as in parsing, so sportType ignores bits 0, 1 and 7 of byte 6, and
                // one key covers every data type of a record.
                int sportType = getSportType(sportId[5] & 0xFF,sportId[6] & 0xFF);
                switch (dataType) {
                    case 0:
                        description += "  POINT ";
                        break;
                    case 1:
                        description += "  REPORT";
                        break;
                    case 2:
                        description += "  GPS   ";
                        break;
                }
                BleLog.info(TAG, "Parsing Description = " + description + ", Effective = " + effective + ", dataType = " + dataType + ", sportType = " + sportType);
                // The key format is value_sportType; for example, 10000_291.
                String sportTypeKey = crcNum + "_" + sportType;
                // only effective ids are kept; ids with the same key are merged
                if (effective == 1) {
                    // A repeated key appends the new id after the stored ones, so the array grows
                    // by 7 bytes per id in list order. parsing expects the packets in that same
                    // order.
                    byte[] value = idsMap.get(sportTypeKey);
                    if (value != null) {
                        sportId = BleUtils.byteMerger(value, sportId);
                    }
                    idsMap.put(sportTypeKey, sportId);
                }
            }
            // Requests the first group and records whether it is also the last. If no id was
            // effective, nothing is requested, but the flag is still set and the timeout still
            // started.
            isAllCompleteRead = readSportDetailData();
            isSyncingSportData = true;
            startParsingTimeOut();
        } catch (Exception e) {
            // On failure nothing is requested and the timeout is not started; idsMap keeps the ids
            // added before the failure.
            e.printStackTrace();
            if (e.getStackTrace().length > 0) {
                StackTraceElement elment = e.getStackTrace()[0];
                BleLog.error(TAG, "parsingFitnessSportIds Exception = " + elment.getLineNumber() + " calss = " + elment.getClassName() + ",msg =" + e.toString());
            }
        }
    }

    //每组合25条数据，刷新一次进度
    public void refreshProgressByCombined() {
        // Pre-increment, so the counter runs 1, 2, 3 and only every 25th call posts progress. The
        // counter is reset to 0 at each record end and at each new id list.
        if (++receiveDataNum % 25 == 0) {
            switchMainHandler.post(() -> {
                // Computed when the runnable runs, as this counter over itself plus the current
                // group count. For example, 25 calls with 75 groups give 25 / 100, which is 25.
                // The value is reported with 1 as the first argument and capped at 100.
                int proportion = (int) ((receiveDataNum) * 1.0f / (idsMap.size() + receiveDataNum) * 100);
                if (proportion > 100) {
                    proportion = 100;
                }
                BleLogModeUtils.switchMode(BleLogModeUtils.defaultMode);
                SportParsingProgressCallBack sportParsingProgressCallBack = CallBackUtils.sportParsingProgressCallBack;
                if (sportParsingProgressCallBack != null) {
                    sportParsingProgressCallBack.onProgress(1, proportion);
                }
            });
        }
    }

    /**
     * Starts a one-shot timeout of BleCommonAttributes.PARSING_TIME_OUT for the group just
     * requested, replacing any timeout still pending. If it expires before the next restart or
     * cancel, isSyncingSportData turns false and progress (1, 0) is posted; idsMap, readingKey and
     * the other fields stay as they were.
     */
    public void startParsingTimeOut() {
        // Cancelled before being replaced, so at most one timeout is pending at any time.
        if (mParsingTimeOut != null) {
            mParsingTimeOut.cancel();
            mParsingTimeOut = null;
        }
        mParsingTimeOut = new ParsingTimeOut(BleCommonAttributes.PARSING_TIME_OUT, new ParsingTimeOut.FinishListener() {
            @Override
            public void onFinish() {
                // The flag is cleared directly in onFinish, before the progress report is posted
                // to the main thread.
                isSyncingSportData = false;
                switchMainHandler.post(() -> {
                    BleLogModeUtils.switchMode(BleLogModeUtils.defaultMode);
                    SportParsingProgressCallBack sportParsingProgressCallBack = CallBackUtils.sportParsingProgressCallBack;
                    if (sportParsingProgressCallBack != null) {
                        sportParsingProgressCallBack.onProgress(1, 0);
                    }
                });
            }
        });
        mParsingTimeOut.start();
    }
}
