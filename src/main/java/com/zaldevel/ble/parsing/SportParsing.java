package com.zaldevel.ble.parsing;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.protobuf.ByteString;
import com.zaldevel.ble.BleLog;
import com.zaldevel.ble.BluetoothService;
import com.zaldevel.ble.ControlBleTools;
import com.zaldevel.ble.bean.DevSportInfoBean;
import com.zaldevel.ble.bean.TrackingLogBean;
import com.zaldevel.ble.callback.CallBackUtils;
import com.zaldevel.ble.utils.BleUtils;

import helper.TextHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;



public class SportParsing {
    private static final String TAG = "SportParsing";
    private static SportParsing mInstance = null;

    private String[] confirmHexIds;
    private byte[] confirmIds;
    private Hashtable<String, byte[]> idsMap;
    private byte[] readingDataIdsBytes;
    private String readingKey;
    public boolean isSyncingSportData = false;
    private int readingPosition = -1;
    private boolean isAllCompleteRead = false;
    private ParsingTimeOut mParsingTimeOut = null;
    private Handler switchMainHandler = null;
    private int receiveDataNum = 0;
    private DevSportInfoBean devSportInfoBean = null;

    private boolean isParsingError = false;

    /**
     * Progress callbacks posted through this handler always run on the main thread.
     */
    private SportParsing() {
        switchMainHandler = new Handler(Looper.getMainLooper());
    }

    public static SportParsing getInstance() {
        if (mInstance == null) {
            synchronized (SportParsing.class) {
                if (mInstance == null) {
                    mInstance = new SportParsing();
                }
            }
        }
        return mInstance;
    }

    /**
     * Tags are compared as ints, so callers must pass the unsigned value 0..255; a sign-extended
     * byte such as -121 never matches 0x87. The eleven groups share no tag.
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

    public static boolean isData2(int sportTag) {
        if (0x03 == sportTag
                || 0x87 == sportTag) {
            return true;
        } else {
            return false;
        }
    }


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
     * 0x7C and 0x87 fall inside this run but belong to isData3 and isData2, so they are left out
     * here.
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
     * Tags from 0x8B to 0xC7 and above 0xD2 match no group.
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

    public static boolean isData9(int sportTag) {
        if (0xCD == sportTag) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isData10(int sportTag) {
        if (0xCE == sportTag
                || 0xCF == sportTag
                || 0xD0 == sportTag) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isData11(int sportTag) {
        if (0xD1 == sportTag
                || 0xD2 == sportTag) {
            return true;
        } else {
            return false;
        }
    }

    private void parsingTracking(String[] packageData) {
        try {
            // The frame carries 7 leading and 4 trailing entries around the payload, so 11 or
            // fewer entries mean there is no payload. For example, 20 entries copy indices 7..15,
            // which is 9 payload entries.
            if (packageData.length > 11 && CallBackUtils.firmwareTrackingLogCallBack != null) {
                BleLog.info(TAG, "设备埋点数据长度：" + (packageData.length - 11));
                String[] trackingData = new String[packageData.length - 11];
                System.arraycopy(packageData, 7, trackingData, 0, packageData.length - 11);
                TrackingLogBean trackingLog = new TrackingLogBean();
                // A new formatter is built on each call. English locale keeps the file name in
                // ASCII digits.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy_MM_dd_HH-mm-ss", Locale.ENGLISH);
                trackingLog.fileName = BluetoothService.getBindName().replace(" ", "") + "_eventdata_" + simpleDateFormat.format(new Date());
                trackingLog.trackingLog = BleUtils.hexStrings2bytes(trackingData);
                CallBackUtils.firmwareTrackingLogCallBack.onTrackingLog(trackingLog);
            } else {
                BleLog.info(TAG, "设备埋点数据为空");
            }
        } catch (Exception e) {
            e.printStackTrace();
            TextHelper.logException("设备埋点数据解析异常：", e, TAG);
        }
    }

    private void parsingHeatMap(DevSportInfoBean devSportInfoBean) {
        try {
            // Both corner timestamps must be non-zero and both lists non-empty. Otherwise the bean
            // is left untouched.
            if (devSportInfoBean.getReportStartCornerTimestamp() == 0 || devSportInfoBean.getReportEndCornerTimestamp() == 0
                    || TextUtils.isEmpty(devSportInfoBean.getRecordGpsTime()) || TextUtils.isEmpty(devSportInfoBean.getMap_data())) {
                BleLog.error(TAG, "热力图数据异常：0 或 empty");
                return;
            }

            // Timestamps are comma-separated and points are semicolon-separated. Entry j of one
            // pairs with entry j of the other, so the counts must match.
            String[] gpsArrs = devSportInfoBean.getRecordGpsTime().split(",");
            String[] mapArrs = devSportInfoBean.getMap_data().split(";");

            if (gpsArrs.length != mapArrs.length) {
                BleLog.error(TAG, "热力图数据异常：定位、时间戳数据不一致");
                return;
            }

            StringBuilder heatMapRangeString = new StringBuilder();
            StringBuilder mapRangeString = new StringBuilder();

            BleLog.info(TAG, "Heatmap： All length:" + mapArrs.length + " ,ReportStartCornerTimestamp：" + devSportInfoBean.getReportStartCornerTimestamp() + " ,ReportEndCornerTimestamp:" + devSportInfoBean.getReportEndCornerTimestamp());

            // Points inside the report range form the heat map; points after its end stay as map data
            for (int j = 0; j < gpsArrs.length; j++) {
                // With times 100,200,300, start 150 and end 250, the point at 200 goes to the heat
                // map, the one at 300 stays in map data, and the one at 100 is dropped. A
                // timestamp that is not a number aborts the whole parse through the catch.
                if (Long.parseLong(gpsArrs[j]) >= devSportInfoBean.getReportStartCornerTimestamp() && Long.parseLong(gpsArrs[j]) <= devSportInfoBean.getReportEndCornerTimestamp()) {
                    heatMapRangeString.append(mapArrs[j]).append(";");
                } else if (Long.parseLong(gpsArrs[j]) > devSportInfoBean.getReportEndCornerTimestamp()) {
                    mapRangeString.append(mapArrs[j]).append(";");
                }
            }
            if (heatMapRangeString.length() > 0) {
                // Strips the trailing ";" added by the loop.
                String real = heatMapRangeString.substring(0, heatMapRangeString.length() - 1);
                devSportInfoBean.setHeatMapRangePoint(real);
            }

            // Map data is replaced only when some point lies after the end. If none does, the
            // original string, including in-range points, is kept.
            if (mapRangeString.length() > 0) {
                String real = mapRangeString.substring(0, mapRangeString.length() - 1);
                devSportInfoBean.setMap_data(real);
            }

            BleLog.info(TAG, "Heatmap： All length:" + mapArrs.length + " ,HeatMapRangePoint：" + (devSportInfoBean.getHeatMapRangePoint().contains(";") ? devSportInfoBean.getHeatMapRangePoint().split(";").length : 0)
                    + " ,Map_data:" + (devSportInfoBean.getMap_data().contains(";") ? devSportInfoBean.getMap_data().split(";").length : 0));
        } catch (Exception e) {
            e.printStackTrace();
            TextHelper.logException("热力图数据异常：解析异常：", e, TAG);
        }
    }

    private boolean readSportDetailData() {
        try {
            // Guards repeated calls once every key has been requested. readingPosition starts at
            // -1, so the first call requests key 0.
            if (idsMap == null || idsMap.keySet().size() <= 0 || readingPosition >= idsMap.keySet().size()) {
                return false;
            }
            if (idsMap != null && idsMap.keySet().size() > 0) {
                readingPosition++;
                int position = -1;
                // Hashtable iteration order is unspecified but stays the same while the table is
                // unchanged. The Nth key is found by walking, so each call is linear in the key
                // count.
                for (String dataId : idsMap.keySet()) {
                    position++;
                    if (position == readingPosition) {
                        byte[] ids = idsMap.get(dataId);
                        if (ids != null) {
                            // These record which id set is in flight so the reply can be matched
                            // to it.
                            readingKey = dataId;
                            readingDataIdsBytes = ids;
                            ControlBleTools.getInstance().nativeMethodGetFitnessSportDataByIds(ByteString.copyFrom(ids));
                            // The posted block reads readingPosition and idsMap when it runs, not
                            // when it is posted. It rechecks them because initParams may have
                            // cleared them in between.
                            switchMainHandler.post(() -> {
                                if (CallBackUtils.sportParsingProgressCallBack != null && idsMap != null && idsMap.size() > 0 && readingPosition < idsMap.keySet().size()) {
                                    CallBackUtils.sportParsingProgressCallBack.onProgress(readingPosition, idsMap.keySet().size());
                                }
                            });
                        }
                        // True means the request for the final key was just issued, even if that
                        // key mapped to null and nothing was sent. False means more keys remain,
                        // or an error occurred.
                        if (readingPosition == idsMap.keySet().size() - 1) {
                            return true;
                        }
                        break;
                    }
                }
            }
        } catch (Exception e) {
            // Only the top stack frame is logged, and the method then reports false.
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
        // For example, first byte 0xF4 and second 0x0C give 1*256 + (0x70<<1 = 224 | 0x0C>>2 = 3)
        // = 483. The shifted fields occupy bits 5-7 and 0-4, so "|" acts as addition and the
        // result lies in 0..511.
        int octuple = 256;
        return ((sportTypeOrSportGoalTypeInt & 0x80) >> 7) * octuple + ((sportTypeOrSportGoalTypeInt & 0x70) << 1 | (sportGoalType & 0x7C) >> 2);
    }

    public void initParams() {
        // Cancelled first so a pending timeout cannot fire against the state cleared below.
        if (mParsingTimeOut != null) {
            mParsingTimeOut.cancel();
            mParsingTimeOut = null;
        }
        isSyncingSportData = false;
        idsMap = null;
        readingKey = null;
        readingDataIdsBytes = null;
        // Back to -1 so the next readSportDetailData starts again at the first key.
        readingPosition = -1;
        isAllCompleteRead = false;
        receiveDataNum = 0;
        confirmHexIds = null;
        confirmIds = null;
        devSportInfoBean = null;
        isParsingError = false;
    }
}
