package com.zaldevel.ble.parsing;

import android.os.Handler;
import com.zh.ble.wear.protobuf.FitnessProtos;
import com.zh.ble.wear.protobuf.WearProtos;
import com.zaldevel.ble.BleCommonAttributes;
import com.zaldevel.ble.BleLog;
import com.zaldevel.ble.callback.CallBackUtils;
import com.zaldevel.ble.callback.SportParsingProgressCallBack;
import com.zaldevel.ble.utils.BleLogModeUtils;
import com.zaldevel.ble.utils.BleUtils;
import com.zaldevel.ble.utils.CrcUtils;

import java.util.Hashtable;

public class SportParsing {
    private static final String TAG = SportParsing.class.getSimpleName();

    private int readingPosition = -1;
    private Hashtable<String, byte[]> idsMap;
    public boolean isSyncingSportData = false;
    private boolean isAllCompleteRead = false;
    private ParsingTimeOut mParsingTimeOut = null;
    private Handler switchMainHandler = null;
    private int receiveDataNum = 0;

    public void parsingFitnessSportIds(WearProtos.SEWear seWear) {
        try {
            readingPosition = -1;
            isAllCompleteRead = false;
            receiveDataNum = 0;
            idsMap = new Hashtable<>();
            FitnessProtos.SEFitness seFitness = seWear.getFitness();
            byte[] idsBytes = seFitness.getSportIds().toByteArray();
            // An empty id list reports (0, 0) and returns without setting the syncing flag or
            // starting a timeout.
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
            // Ids are fixed 7-byte records; a trailing remainder shorter than 7 bytes is ignored,
            // so 15 bytes yield 2 ids and drop the last byte.
            for (int i = 0; i < sportIds.length / 7; i++) {
                byte[] sportId = new byte[7];
                for (int j = 0; j < sportId.length; j++) {
                    sportId[j] = sportIds[(i * 7) + j];
                }
                BleLog.info(TAG, "Parsing sport id    = " + BleUtils.printHexString(sportId));
                // Bytes 0..3 are passed in reverse order, so byte 3 leads the value used as the
                // crc part of the key.
                long crcNum = CrcUtils.bytesToLong(new byte[]{sportId[3], sportId[2], sportId[1], sportId[0]});
                int hour = (sportId[4] & 0xFF) * 15 / 60;
                // Top bit of byte 6, e.g. 0x81 gives 1; only 0 or 1 is possible.
                int effective = (sportId[6] & 0xFF) >>> 7;
                // Low two bits of byte 6; the value 3 gets no label in the description.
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
                // The key leaves out dataType, so POINT, REPORT and GPS records sharing crc and
                // sport type end up under one entry.
                String sportTypeKey = crcNum + "_" + sportType;
                // only effective ids are kept; ids with the same key are merged
                if (effective == 1) {
                    byte[] value = idsMap.get(sportTypeKey);
                    if (value != null) {
                        // Existing bytes go first, so earlier records keep their leading position
                        // in the merged value.
                        sportId = BleUtils.byteMerger(value, sportId);
                    }
                    idsMap.put(sportTypeKey, sportId);
                }
            }
            isAllCompleteRead = readSportDetailData();
            isSyncingSportData = true;
            startParsingTimeOut();
        } catch (Exception e) {
            e.printStackTrace();
            // Guards against an exception that carries an empty stack trace.
            if (e.getStackTrace().length > 0) {
                StackTraceElement elment = e.getStackTrace()[0];
                BleLog.error(TAG, "parsingFitnessSportIds Exception = " + elment.getLineNumber() + " calss = " + elment.getClassName() + ",msg =" + e.toString());
            }
        }
    }

    //每组合25条数据，刷新一次进度
    public void refreshProgressByCombined() {
        if (++receiveDataNum % 25 == 0) {
            switchMainHandler.post(() -> {
                // Reads receiveDataNum when the post runs, not when it was queued. With 25
                // received and 75 entries in the map, this gives 25.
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

    public void startParsingTimeOut() {
        // Cancels any earlier timer so that only one timeout is ever pending.
        if (mParsingTimeOut != null) {
            mParsingTimeOut.cancel();
            mParsingTimeOut = null;
        }
        mParsingTimeOut = new ParsingTimeOut(BleCommonAttributes.PARSING_TIME_OUT, new ParsingTimeOut.FinishListener() {
            @Override
            public void onFinish() {
                // The flag is cleared on the timer's thread before the main-thread post, so
                // callers see sync ended before progress (1, 0) arrives.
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
