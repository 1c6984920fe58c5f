/*
 * Decodes command 0x04 frames from a BLE device, choosing a branch by frame type in
 * handleUnhandled. A 0x81 frame announces a total length, which is kept in packetType and passed
 * to the packet receivers used by the later data frames, so it has to arrive before them. Each
 * call builds a fresh result and hands it to whichever receiver runs. Frame 0x11 carries device
 * log bytes, which are printed as hex and can be appended to a per-day file. Frame 0x87 is decoded
 * in place into step or heart figures.
 */
package app.ble.sync;

import android.os.Handler;
import android.util.Log;

import com.teldazo.ble.HandlerBleDataResult;

import app.ble.StoragePaths;
import app.ble.log.LogFormatter;
import app.ble.log.Logger;
import app.ble.model.CalorieData;
import app.ble.bean.HeartRateData;
import app.util.AppUtils;
import app.ble.util.ByteUtils;
import app.ble.util.HexUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

public class Protocol extends ProtocolHandler {

    public static final byte[] HEADER_BYTES = new byte[]{(byte) 0x58, 74, 83, 80};//{0x58,0x4a,0x53,0x50}

    public static final byte[] FILLER_BYTES = new byte[]{(byte) 0xfe, (byte) 0xfe, (byte) 0xfe, (byte) 0xfe, (byte) 0xfe};

    /**
     * Total length taken from the latest 0x81 frame, as an unsigned two-byte value from bytes 7
     * and 8. It stays 0 until such a frame arrives and is reused by every later data frame.
     */
    public int packetType;

    /**
     * Static, so every instance shares it. The first 0x11 frame reads the option byte at index 7
     * and sets this to false, and nothing here sets it back to true.
     */
    public static boolean firstPacket = true;

    /**
     * Byte 7 of the first log frame, with its bit at index 0 cleared, converted to an int.
     */
    public int sequenceNumber;

    /**
     * The bit at index 0 of that same byte. When it is non-zero, log lines written to file get a
     * timestamp prefix and a line end.
     */
    public int logTimestampFlag;


    public Protocol(ProtocolHandler originHandler) {
        super(originHandler);
        new Handler();
        new ArrayList<>();
    }

    /**
     * These receivers capture whatever result exists at construction. Each branch below points
     * them at the fresh result before calling onPacket; without that, their output would land on a
     * stale object.
     */
    public SleepDataReceiver heartRateHandler=new SleepDataReceiver(result);
    public TimedValueResult sleepHandler=new TimedValueResult(result);
    public HeartRateResult reminderHandler=new HeartRateResult(result);
    public BloodPressureResult stepHandler=new BloodPressureResult(result);
    public StepDataReceiver calorieHandler=new StepDataReceiver(result);
     public HistoryResult distanceHandler=new HistoryResult(result);
     public SportDataParser pressureHandler=new SportDataParser(result);
     public StatsResult deviceInfoHandler=new StatsResult(result);





    @Override
    public boolean canHandle() {
        return commandId == 0x04;
    }

    /**
     * Guards the fixed-index reads below. A null or short packet makes the branch break and return
     * the empty result. For example, 0x87 type 2 reads indices 8 to 19, so it needs 20 bytes.
     */
    private boolean hasBytes(int length) {
        return rawPacket != null && rawPacket.length >= length;
    }

    @Override
    public HandlerBleDataResult handleUnhandled(byte[] response) {
        // A new result per call, so nothing decoded from an earlier frame carries into this one.
        result = new HandlerBleDataResult();
        switch (frameType) {
            case 0x11:
                // The first log frame needs one more byte because its body starts at index 8,
                // after the option byte.
                if (!hasBytes(firstPacket ? 9 : 8)) {
                    break;
                }
                result.responseType = 0x8b;
                byte[] protocolBody1;
                if (firstPacket) {
                    byte[] logOption = ByteUtils.toBits(rawPacket[7]);
                    logTimestampFlag = logOption[0];
                    logOption[0] = 0;
                    sequenceNumber = ByteUtils.bytesToInt(logOption);
                    // The body runs from index 8 up to, but not including, the last byte of the
                    // packet. For a 12-byte packet that is indices 8 to 10.
                    protocolBody1 = Arrays.copyOfRange(rawPacket, 8, rawPacket.length - 1);
                    firstPacket = false;
                } else {
                    firstPacket = false;
                    // Later frames have no option byte, so their body starts at index 7, again
                    // dropping the last byte.
                    protocolBody1 = Arrays.copyOfRange(rawPacket, 7, rawPacket.length - 1);
                }

                String hex = HexUtils.toHex(protocolBody1);
                int timestampFlag = logTimestampFlag;
                String logDir = StoragePaths.logDir;
                // print the device log and, when enabled, append it to the daily log file
                if (Logger.consoleEnabled) {
                    Log.i(Logger.TAG, hex);
                    // Writing to file only happens when console output is also on.
                    if (Logger.fileEnabled) {
                        LogFormatter formatter = new LogFormatter();
                        String dirPath = Logger.resolveDir(logDir);
                        // One file per day, named by the local date in yyyyMMdd form followed by
                        // _log.txt, so every frame logged that day is appended to the same file.
                        String fileName = new SimpleDateFormat("yyyyMMdd", Locale.getDefault())
                                .format(new Date()) + "_log.txt";
                        String filePath = AppUtils.appendAndBuild(AppUtils.newBuilder(dirPath), File.separator, fileName);
                        File file = new File(filePath);
                        boolean created;
                        if (!file.exists()) {
                            try {
                                created = file.createNewFile();
                            } catch (IOException e) {
                                Logger.logError(e.toString());
                                // A failure to create the file is logged, and the write below is
                                // still attempted rather than skipped.
                                created = true;
                            }
                        } else {
                            created = true;
                        }
                        if (!created) {
                            Logger.logError("create log file failed!");
                        } else {
                            StringBuilder builder = new StringBuilder();
                            // With a zero flag the hex is written bare with no line end, so
                            // successive frames run together on one line. Otherwise each frame is
                            // written as [timestamp]hex followed by a line end.
                            String line = timestampFlag == 0 ? builder.append(hex).toString()
                                    : builder.append("[").append(formatter.timestamp()).append("]").append(hex)
                                    .append(LogFormatter.LINE_END).toString();
                            BufferedWriter writer = null;
                            try {
                                // The file is opened in append mode and closed in finally, even
                                // when write throws.
                                writer = new BufferedWriter(new FileWriter(file, true));
                                writer.write(line);
                            } catch (Exception e) {
                                Logger.logError(e.toString());
                            } finally {
                                if (writer != null) {
                                    try {
                                        writer.close();
                                    } catch (IOException e) {
                                        Logger.logError(e.toString());
                                    }
                                }
                            }
                        }
                    }
                }
                byte logType = rawPacket[7];
                break;
            case (byte) 0x8A:
                // Only acknowledged with response type 0x8b, and no data is attached.
                result.responseType = 0x8b;
                break;
            case (byte) 0x8f:
                PacketReceiver distanceHandler1 = distanceHandler;
                distanceHandler1.result = result;
                // Each receiver gets the length announced by the latest 0x81 frame as totalLength,
                // together with the whole response.
                distanceHandler1.totalLength = packetType;
                distanceHandler1.onPacket(response);
                break;
            case (byte) 0x90:
                PacketReceiver sleepHandler1 = sleepHandler;
                sleepHandler1.result = result;
                sleepHandler1.totalLength = packetType;
                sleepHandler1.onPacket(response);
                break;
            case (byte) 0x84:
            case (byte) 0x92:
                HeartRateResult reminderHandler1 = reminderHandler;
                reminderHandler1.result = result;
                // Frames 0x84 and 0x92 share this receiver; hasSeconds is true only for 0x92.
                reminderHandler1.hasSeconds = frameType == (byte) 0x92;
                PacketReceiver deviceHandler = reminderHandler1;
                deviceHandler.totalLength = packetType;
                deviceHandler.onPacket(response);
                break;
            case (byte)0x8E:
                PacketReceiver deviceHandler2 = deviceInfoHandler;
                deviceHandler2.result = result;
                // Unlike the other receivers, this one gets a fixed totalLength of 2 and the raw
                // packet instead of the response.
                deviceHandler2.totalLength = 2;
                deviceHandler2.onPacket(rawPacket);
                break;
            case (byte) 0x85:
                PacketReceiver deviceHandler1 = stepHandler;
                deviceHandler1.result = result;
                deviceHandler1.totalLength = packetType;
                deviceHandler1.onPacket(response);
                break;
            case (byte)0x86:
                PacketReceiver deviceHandler3 = pressureHandler;
                deviceHandler3.result = result;
                deviceHandler3.totalLength = packetType;
                deviceHandler3.onPacket(response);
                break;
            case (byte)0x83:
                PacketReceiver deviceHandler4 = heartRateHandler;
                deviceHandler4.result = result;
                deviceHandler4.totalLength = packetType;
                deviceHandler4.onPacket(response);
                break;

            case (byte)0x82:
                PacketReceiver deviceHandler5 = calorieHandler;
                deviceHandler5.result = result;
                deviceHandler5.totalLength = packetType;
                deviceHandler5.onPacket(response);
                break;
            case (byte)0x87:
                if (!hasBytes(8)) {
                    break;
                }
                byte dataType=rawPacket[7];
                Logger.logDebug("数据类型:"+dataType);
                // The required length depends on the sub-type. Type 2 reads three four-byte values
                // up to index 19, and type 3 reads four single bytes up to index 11. Any other
                // type still gets response type 0x87 but no data.
                if ((dataType == 2 && !hasBytes(20)) || (dataType == 3 && !hasBytes(12))) {
                    break;
                }
                result.responseType = 0x87;
                switch (dataType){
                    case 2://运动数值
                        CalorieData calorieData=new CalorieData();
                        byte[] data=new byte[4];
                        // Step, distance and calorie are unsigned four-byte values at offsets 8,
                        // 12 and 16, read through one reused scratch array.
                        System.arraycopy(rawPacket, 8, data, 0, 4);
                        calorieData.step= ByteUtils.bytesToUnsignedInt(data);
                        System.arraycopy(rawPacket, 12, data, 0, 4);
                        calorieData.distance=ByteUtils.bytesToUnsignedInt(data);
                        System.arraycopy(rawPacket, 16, data, 0, 4);
                        calorieData.calorie=ByteUtils.bytesToUnsignedInt(data);
                        result.data=calorieData;
                        break;
                case 3:
                    HeartRateData heartRateData=new HeartRateData();
                    heartRateData.hr=ByteUtils.toInt(rawPacket[8]);
                    // Masking with 0xff maps the signed byte into 0 to 255; for example, byte -56
                    // becomes 200.
                    heartRateData.ssValue=rawPacket[9]&0xff;
                    heartRateData.fzValue=rawPacket[10]&0xff;
                    heartRateData.obValue=rawPacket[11]&0xff;
                    result.data=heartRateData;
                    break;

                }
                break;
            case (byte)0x81:


                if (!hasBytes(10)) {
                    break;
                }
                byte packetLength[]=new byte[2];
                packetLength[0]=rawPacket[7];
                packetLength[1]=rawPacket[8];
                // Bytes 7 and 8 are read as an unsigned value, so the length cannot go negative
                // when the high bit is set.
                packetType= ByteUtils.bytesToUnsignedInt(packetLength);
                byte dataType1=rawPacket[9];
                // Marks that data frames follow; this header frame itself carries no data.
                result.hasNext = true;
                result.data = null;
                break;
        }
        return result;
    }


}
