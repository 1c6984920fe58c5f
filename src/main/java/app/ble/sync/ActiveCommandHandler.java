/*
 * Recognises packets the device sends on its own initiative and forwards their fields to the
 * DeviceCallback listeners in BleDeviceApi.musicCallbacks. parse compares the first three bytes of
 * each packet with a set of fixed headers, stores the matching kind in currentType, then hands the
 * packet to the base-class parse. canHandle and handleUnhandled both read that stored kind, so
 * they depend on parse having run first for the same packet. handleUnhandled reads the fields for
 * the matched kind at fixed offsets. It then calls one callback method per kind, on either the
 * first non-null listener or every non-null listener.
 */
package app.ble.sync;

import com.teldazo.ble.HandlerBleDataResult;

import app.ble.BleDeviceApi;
import app.ble.StoragePaths;
import app.ble.log.Logger;
import app.ble.model.SportRecord;
import app.ble.sync.command.CommandCodes;
import app.ble.sync.callback.DeviceCallback;
import app.ble.util.ByteUtils;

import java.util.Arrays;

/**
 * 主动命令的处理器
 */
public class ActiveCommandHandler extends ProtocolHandler {

    /**
     * Each stageX array is a three-byte header that parse compares with the start of a packet. All
     * of them share the first two bytes and differ only in the third, and the numbering in the
     * names does not follow that third byte.
     */
    public static final byte[]  stageSeven = {(byte) 85, (byte) 3, (byte) 1};
    public static final byte[]  stageEight = {(byte) 85, (byte) 3, (byte) 18};
    public static final byte[]  stageOne = {(byte) 85, (byte) 3, (byte) 3};
    public static final byte[]  stageTwo = {(byte) 85, (byte) 3, (byte) 4};

    public static final byte[] stageThree = {(byte) 85, (byte) 3, (byte) 5};
    public static final byte[] stageFour = {(byte) 85, (byte) 3, (byte) 10};

    public static final byte[] stageFive = {(byte) 85, (byte) 3, (byte) 6};

    public static final byte[] stageSix = {(byte) 85, (byte) 3, (byte) 16};


    public static final byte[] stageNine = {(byte) 85, (byte) 3, (byte) 15};

    /**
     * There is one kind per recognised header; NONE means no header matched, which makes canHandle
     * return false.
     */
    public enum ActiveCommandType {
    CMD_CONTROL_SPORT,
    CMD_CONTROL_CALL,
    CMD_CONTROL_CALL_DELAY,
    CMD_CONTROL_SOS,
    CMD_CONTROL_MUSIC,
    CMD_CONTROL_FIND_PHONE,
    CMD_LOCATION,
    CMD_SPORT_CONTROL,
    CMD_SPORT_STATE,
    CMD_SYSTEM_STATUS,

    NONE,


    }

    /**
     * Set to NONE in the constructor and overwritten by every call to parse.
     */
    public ActiveCommandType currentType;

    public ActiveCommandHandler(ProtocolHandler nextHandler) {
        super(nextHandler);
        currentType = ActiveCommandType.NONE;
    }

    @Override
    public HandlerBleDataResult parse(byte[] data) {
        // Arrays.copyOf pads with zero bytes, so a packet shorter than three bytes is still
        // compared instead of throwing.
        byte[] cmdHead = Arrays.copyOf(data, stageSeven.length);
        // Reset first so that a kind matched for an earlier packet cannot carry over when this
        // packet matches nothing.
        currentType = ActiveCommandType.NONE;
        // The checks are independent ifs rather than else-ifs; because the stage headers all
        // differ, at most one of them can match a given head.
        if (Arrays.equals(cmdHead, stageSeven)) {
            currentType = ActiveCommandType.CMD_CONTROL_SPORT;
        }
        if (Arrays.equals(cmdHead, stageOne)) {
            currentType = ActiveCommandType.CMD_CONTROL_CALL;
        }
        if (Arrays.equals(cmdHead, stageTwo)) {
            currentType = ActiveCommandType.CMD_CONTROL_CALL_DELAY;
        }
        if (Arrays.equals(cmdHead, stageThree)) {
            currentType = ActiveCommandType.CMD_CONTROL_SOS;
        }
        if (Arrays.equals(cmdHead, stageFour)) {
            currentType = ActiveCommandType.CMD_CONTROL_MUSIC;
        }
        if (Arrays.equals(cmdHead, stageFive)) {
            currentType = ActiveCommandType.CMD_CONTROL_FIND_PHONE;
        }
        if (Arrays.equals(cmdHead, stageSix)) {
            currentType = ActiveCommandType.CMD_LOCATION;
        }
        if (Arrays.equals(cmdHead, stageEight)) {
            currentType = ActiveCommandType.CMD_SPORT_CONTROL;
        }
        if (Arrays.equals(cmdHead, stageNine)) {
            currentType = ActiveCommandType.CMD_SPORT_STATE;
        }
        // Arrays.equals also compares lengths, so this matches only if CommandCodes.P is exactly
        // three bytes long.
        if (Arrays.equals(cmdHead, CommandCodes.P)) {
            currentType = ActiveCommandType.CMD_SYSTEM_STATUS;
        }

        return super.parse(data);
    }

    @Override
    public boolean canHandle() {
        return currentType != ActiveCommandType.NONE;
    }

    @Override
    public HandlerBleDataResult handleUnhandled(byte[] data) {
        // Every kind below is delivered through BleDeviceApi.musicCallbacks; the log line records
        // how many listeners are registered.
        Logger.logToFile("设备主动命令..getDeviceCallbacks:" + BleDeviceApi.musicCallbacks.size(), StoragePaths.bleRootAlias);
        switch (currentType) {
            case CMD_CONTROL_SPORT:
                SportRecord record = new SportRecord();
                // Fields come from data offsets 8 to 11 and keep their signed byte values, so data
                // must be at least 12 bytes long.
                record.hour = data[8];
                record.min = data[9];
                record.second = data[10];
                record.state = data[11];

                // only the first non-null callback is notified
                for (DeviceCallback it : BleDeviceApi.musicCallbacks) {
                    if (it != null) {
                        Logger.logToFile(it + ",sport:" + record.toString(), StoragePaths.bleRootAlias);
                        it.onSportChanged(record);
                        break;
                    }
                }
                break;
            case CMD_CONTROL_FIND_PHONE:
                for (DeviceCallback it : BleDeviceApi.musicCallbacks) {
                    if (it != null) {
                        // Unlike the sport cases, every non-null listener is notified here, and
                        // the value comes from the base-class rawPacket at offset 7 rather than
                        // from data.
                        it.onFindPhone(this.rawPacket[7]);
                    }
                }
                break;
            case CMD_LOCATION:
                for (DeviceCallback it : BleDeviceApi.musicCallbacks) {
                    if (it != null) {
                        Logger.logToFile("location:" + this.rawPacket[7] + "," + it.toString(), StoragePaths.bleRootAlias);
                        it.onLocationChanged(this.rawPacket[7]);
                    }
                }

                break;
            case CMD_CONTROL_CALL:
                for (DeviceCallback it : BleDeviceApi.musicCallbacks) {
                    if (it != null)
                        it.onCallState(this.rawPacket[7]);
                }
                break;
            case CMD_CONTROL_CALL_DELAY:
                for (DeviceCallback it : BleDeviceApi.musicCallbacks) {
                    if (it != null)
                        it.onCallDelay(this.rawPacket[7]);
                }
                break;
            case CMD_CONTROL_MUSIC:
                for (DeviceCallback it : BleDeviceApi.musicCallbacks) {
                    if (it != null)
                        it.onMusicState(this.rawPacket[7], this.rawPacket[8]);
                }
                break;
            case CMD_SPORT_CONTROL:

                // reserved acts as a read cursor that starts at 7 and moves one byte per field:
                // startBy 7, hour 8, min 9, second 10, state 11, sportType 12, gpsState 13. data
                // therefore needs at least 14 bytes. The last three fields are masked to 0 to 255,
                // while hour, min and second keep their signed values.
                reserved = 7;
                SportRecord info = new SportRecord();

                info.startBy = ByteUtils.unsigned(data[reserved++]);
                info.hour = data[reserved++];
                info.min = data[reserved++];
                info.second = data[reserved++];
                info.state = data[reserved++] & 0xFF;
                info.sportType = data[reserved++] & 0xFF;
                info.gpsState = data[reserved++] & 0xFF;
                // only the first non-null callback is notified
                for (DeviceCallback it : BleDeviceApi.musicCallbacks) {
                    if (it != null) {
                        Logger.logToFile(it + ",sport2:" + info.toString(), StoragePaths.bleRootAlias);
                        it.onSportChanged(info);
                        break;
                    }
                }
                break;

            case CMD_SPORT_STATE:
                SportRecord sportInfo3 = new SportRecord();
                // Only state and sportType are filled here, from offsets 7 and 8, without masking.
                sportInfo3.state = data[7];
                sportInfo3.sportType = data[8];
                // only the first non-null callback is notified
                for (DeviceCallback it : BleDeviceApi.musicCallbacks) {
                    if (it != null) {
                        Logger.logToFile(it + ",sportInfo3:" + sportInfo3.toString(), StoragePaths.bleRootAlias);

                        it.onSportChanged(sportInfo3);
                        break;
                    }
                }
                break;
            case CMD_CONTROL_SOS:
                // only the first non-null callback is notified
                for (DeviceCallback it : BleDeviceApi.musicCallbacks) {
                    if (it != null) {
                        // Two four-byte values are taken from offsets 8 to 11 and 12 to 15 and
                        // converted by ByteUtils.bytesToInt; copyOfRange zero-fills any part past
                        // the end of a short packet.
                        byte[] firstBytes = Arrays.copyOfRange(data, 8, 12);
                        byte[] secondBytes = Arrays.copyOfRange(data, 12, 16);
                        it.onSosChanged(ByteUtils.bytesToInt(firstBytes), ByteUtils.bytesToInt(secondBytes));
                        break;
                    }
                }
                break;
            case CMD_SYSTEM_STATUS:
                for (DeviceCallback it : BleDeviceApi.musicCallbacks) {
                    if (it != null) {
                        it.onSystemStatus(this.rawPacket[7]);
                    }
                }
                break;
        }

        // Every kind ends with isSendByDevice set to false on the base-class result field before
        // it is returned.
        result.isSendByDevice = false;

        return result;
    }


}
