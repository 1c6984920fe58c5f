/*
 * Classifies device-initiated control packets by their first three bytes and routes them to the
 * registered device callbacks. handle stores the match in deviceControl before calling the
 * inherited handle, and canHandle answers from that field. In onHandle, sport and SOS packets are
 * decoded here from the packet bytes and reach only the first non-null callback. Call, music,
 * find-phone, location, system-status and dial-progress packets go through dispatchDeviceControl
 * to every non-null callback, reading bytes from the inherited data buffer. The result is always
 * marked as not sent by the device.
 */
package com.teldazo.ble;

import com.teldazo.bean.SportInfo;

import lib.ble.BleConstants;
import lib.ble.FirmwareUpdater;
import lib.ble.handler.BleDataHandler;
import app.ble.sync.callback.DeviceCallback;
import lib.ble.handler.command.CommandHeaders;
import bracelet.service.BleLog;
import app.ble.util.HexUtils;

import java.util.Arrays;

public class HandlerDeviceControlCmd extends BleDataHandler {

    public final static byte[] sportCmd = {(byte) 0x55, (byte) 0x03, (byte) 0x01};
    public final static byte[] sportControlCmd = {(byte) 0x55, (byte) 0x03, (byte) 0x12};
    public final static byte[] callCmd = {(byte) 0x55, (byte) 0x03, (byte) 0x03};
    public final static byte[] callDelayCmd = {(byte) 0x55, (byte) 0x03, (byte) 0x04};
    /**
     * Four bytes long, but only its first three are compared when parsing, so the fourth byte of a
     * packet never affects the match.
     */
    public final static byte[] sosCmd = {(byte) 0x55, (byte) 0x03, (byte) 0x05, (byte) 0x0a};
    public final static byte[] musicCmd = {(byte) 0x55, (byte) 0x03, (byte) 0x0a};
    public final static byte[] findPhoneCmd = {(byte) 0x55, (byte) 0x03, (byte) 0x06};
    public final static byte[] locationCmd = {(byte) 0x55, (byte) 0x03, (byte) 0x10};
    public final static byte[] sportStateCmd = {(byte) 0x55, (byte) 0x03, (byte) 0x0f};
    public final static byte[] dialInstallProgressCmd = {(byte) 0x55, (byte) 0x03, (byte) 0x15};


    public DeviceControl deviceControl = DeviceControl.NONE;


    public HandlerDeviceControlCmd(BleDataHandler handlerBleDataSuccess) {
        super(handlerBleDataSuccess);
    }

    @Override
    public HandlerBleDataResult handle(byte[] value) {
        // Must run before the inherited handle because canHandle reads the field it sets.
        parseDeviceControl(value);
        return super.handle(value);
    }

    @Override
    public boolean canHandle() {
        return deviceControl != DeviceControl.NONE;
    }

    @Override
    public HandlerBleDataResult onHandle(byte[] value) {
        BleLog.log("设备主动命令..getDeviceCallbacks:" + FirmwareUpdater.getDeviceCallbacks().size(),
                BleConstants.LOG_TAG);
        switch (deviceControl) {
            case CMD_CONTROL_SPORT:
                // sportInfo is declared in this case, but switch cases share one scope, so the
                // later sport cases reuse the name and assign a fresh object before use.
                SportInfo sportInfo = new SportInfo();
                // Fields come from bytes 8 to 11 as raw signed bytes, so the packet needs at least
                // 12 bytes.
                sportInfo.hour = value[8];
                sportInfo.min = value[9];
                sportInfo.second = value[10];
                sportInfo.state = value[11];
                // 仅通知第一个非空回调
                for (DeviceCallback callback : FirmwareUpdater.getDeviceCallbacks()) {
                    if (callback != null) {
                        BleLog.log(callback + ",sport:" + sportInfo.toString(), BleConstants.LOG_TAG);
                        callback.onSportInfo(sportInfo);
                        break;
                    }
                }
                break;
            case CMD_CONTROL_SOS:
                for (DeviceCallback callback : FirmwareUpdater.getDeviceCallbacks()) {
                    if (callback != null) {
                        // Two 4-byte fields, bytes 8 to 11 and 12 to 15, each converted by
                        // HexUtils.bytesToInt; copyOfRange zero-fills past the end of a shorter
                        // packet and throws if it is under 8 bytes.
                        byte[] firstValue = Arrays.copyOfRange(value, 8, 12);
                        byte[] secondValue = Arrays.copyOfRange(value, 12, 16);
                        callback.onSos(HexUtils.bytesToInt(firstValue), HexUtils.bytesToInt(secondValue));
                        break;
                    }
                }
                break;
            case NONE:
                break;
            case CMD_SPORT_CONTROL:
                // Reuses the inherited offset field as a cursor; the seven reads cover bytes 7 to
                // 13 and leave offset at 14.
                offset = 7;
                sportInfo = new SportInfo();
                // startBy, state, sportType and gpsState go through HexUtils.byteToInt, while
                // hour, min and second are stored as raw bytes.
                sportInfo.startBy = HexUtils.byteToInt(value[offset++]);
                sportInfo.hour = value[offset++];
                sportInfo.min = value[offset++];
                sportInfo.second = value[offset++];
                sportInfo.state = HexUtils.byteToInt(value[offset++]);
                sportInfo.sportType = HexUtils.byteToInt(value[offset++]);
                sportInfo.gpsState = HexUtils.byteToInt(value[offset++]);
                for (DeviceCallback callback : FirmwareUpdater.getDeviceCallbacks()) {
                    if (callback != null) {
                        BleLog.log(callback + ",sport2:" + sportInfo.toString(), BleConstants.LOG_TAG);
                        callback.onSportInfo(sportInfo);
                        break;
                    }
                }
                break;
            case CMD_SPORT_STATE:
                sportInfo = new SportInfo();
                // Only state and sportType are set, from bytes 7 and 8; the time fields keep
                // whatever values a new SportInfo has.
                sportInfo.state = value[7];
                sportInfo.sportType = value[8];
                for (DeviceCallback callback : FirmwareUpdater.getDeviceCallbacks()) {
                    if (callback != null) {
                        BleLog.log(callback + ",sportInfo3:" + sportInfo.toString(), BleConstants.LOG_TAG);
                        callback.onSportInfo(sportInfo);
                        break;
                    }
                }
                break;
            case CMD_CONTROL_CALL:
            case CMD_CONTROL_CALL_DELAY:
            case CMD_CONTROL_MUSIC:
            case CMD_CONTROL_FIND_PHONE:
            case CMD_LOCATION:
            case CMD_SYSTEM_STATUS:
            case CMD_DIAL_INSTALL_PROGRESS:
                // These types carry their payload in the inherited data buffer, which
                // dispatchDeviceControl reads.
                dispatchDeviceControl(deviceControl);
                break;
        }
        handleResult.isSendByDevice = false;
        return handleResult;
    }

    /**
     * Calls the matching method on every non-null callback, not just the first; types without a
     * case here, such as sport, SOS and NONE, do nothing.
     */
    public void dispatchDeviceControl(DeviceControl dr) {
        for (DeviceCallback callBack : FirmwareUpdater.getDeviceCallbacks()) {
            if (callBack == null) {
                continue;
            }
            switch (dr) {
                case CMD_CONTROL_CALL:
                    callBack.onCallControl(data[7]);
                    break;
                case CMD_CONTROL_CALL_DELAY:
                    callBack.onCallDelay(data[7]);
                    break;
                case CMD_CONTROL_MUSIC:
                    // Music control is the only type that passes two bytes, 7 and 8.
                    callBack.onMusicControl(data[7], data[8]);
                    break;
                case CMD_CONTROL_FIND_PHONE:
                    callBack.onFindPhone(data[7]);
                    break;
                case CMD_LOCATION:
                    BleLog.log("location:" + data[7] + "," + callBack.toString(), BleConstants.LOG_TAG);
                    callBack.onLocation(data[7]);
                    break;
                case CMD_SYSTEM_STATUS:
                    callBack.onSystemStatus(data[7]);
                    break;
                case CMD_DIAL_INSTALL_PROGRESS:
                    callBack.onDialInstallProgress(data[7]);
                    BleLog.log("表盘转圈同步进度：" + data[7], BleConstants.LOG_TAG);
                    break;
            }
        }
    }

    public DeviceControl parseDeviceControl(byte[] value) {
        // Zero-padding by Arrays.copyOf makes a packet shorter than three bytes match no header
        // and stay NONE.
        byte[] headerValue = Arrays.copyOf(value, sportCmd.length);
        // Reset so an unmatched packet never inherits the previous classification.
        deviceControl = DeviceControl.NONE;
        // Each check is independent, so if two headers were equal the last one checked would win;
        // the headers defined in this class all differ in their third byte.
        if (Arrays.equals(headerValue, sportCmd)) {
            deviceControl = DeviceControl.CMD_CONTROL_SPORT;
        }

        if (Arrays.equals(headerValue, callCmd)) {
            deviceControl = DeviceControl.CMD_CONTROL_CALL;
        }

        if (Arrays.equals(headerValue, callDelayCmd)) {
            deviceControl = DeviceControl.CMD_CONTROL_CALL_DELAY;
        }

        if (Arrays.equals(headerValue, Arrays.copyOf(sosCmd, sportCmd.length))) {
            deviceControl = DeviceControl.CMD_CONTROL_SOS;
        }

        if (Arrays.equals(headerValue, musicCmd)) {
            deviceControl = DeviceControl.CMD_CONTROL_MUSIC;
        }

        if (Arrays.equals(headerValue, findPhoneCmd)) {
            deviceControl = DeviceControl.CMD_CONTROL_FIND_PHONE;
        }

        if (Arrays.equals(headerValue, locationCmd)) {
            deviceControl = DeviceControl.CMD_LOCATION;
        }

        if (Arrays.equals(headerValue, sportControlCmd)) {
            deviceControl = DeviceControl.CMD_SPORT_CONTROL;
        }

        if (Arrays.equals(headerValue, sportStateCmd)) {
            deviceControl = DeviceControl.CMD_SPORT_STATE;
        }

        // The system-status header comes from CommandHeaders and is compared against the same
        // three-byte prefix.
        if (Arrays.equals(headerValue, CommandHeaders.SYSTEM_STATUS)) {
            deviceControl = DeviceControl.CMD_SYSTEM_STATUS;
        }

        if (Arrays.equals(headerValue, dialInstallProgressCmd)) {
            deviceControl = DeviceControl.CMD_DIAL_INSTALL_PROGRESS;
        }

        return deviceControl;
    }

    public enum DeviceControl {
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
        CMD_DIAL_INSTALL_PROGRESS,

        NONE
    }
}
