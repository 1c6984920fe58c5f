/*
 * Decodes replies to basic commands, chosen when the base-class commandId is 1, into model objects
 * stored in result.data. handleUnhandled starts a new HandlerBleDataResult for each packet,
 * branches on the third byte of data, and reads each field at a fixed offset of rawPacket. Most
 * branches only fill result.data. The bind-state branch instead notifies every non-null
 * BindCallback in BleDeviceApi.listeners, and unrecognised codes fall back to the base-class
 * fillResultData.
 */
package app.ble.sync;

import com.teldazo.ble.HandlerBleDataResult;

import app.ble.BleDeviceApi;
import app.ble.StoragePaths;
import app.ble.result.BindStatusResult;
import app.ble.model.ConnParams;
import app.ble.model.BatteryInfo;
import app.ble.model.DeviceTypeInfo;
import app.ble.model.HourState;
import app.ble.model.EmptyResult;
import app.ble.result.UpgradeStatusResult;
import com.teldazo.bean.DeviceVersion;
import app.ble.log.Logger;
import app.ble.sync.callback.BindCallback;
import app.ble.util.ByteUtils;

import java.util.Arrays;

/**
 * 基础命令处理器
 */
public class BasicCommandHandler extends ProtocolHandler {

    public BasicCommandHandler(ProtocolHandler nextHandler) {
        super(nextHandler);
    }

    @Override
    public boolean canHandle() {
        return this.commandId == 1;
    }

    @Override
    public HandlerBleDataResult handleUnhandled(byte[] data) {
        Logger.logToFile("基础命令..", StoragePaths.bleRootAlias);
        // A fresh result keeps data decoded from the previous packet out of this reply.
        result = new HandlerBleDataResult();
        // This branches on data[2], whereas the other handlers branch on frameType.
        switch (data[2]) {
            case (byte) 0x8C:
                BindStatusResult basicInfo = new BindStatusResult();
                basicInfo.state = this.rawPacket[7];
                basicInfo.os = this.rawPacket[8];
                // The layout is state at 7, os at 8, name length at 9, name bytes from 10, then an
                // id length byte and the id. For a name length of 3, the name is bytes 10 to 12,
                // the id length is byte 13 and the id starts at 14.
                int textByteLen = this.rawPacket[9];
                // The length byte is signed, so lengths above 127 read as negative and skip
                // decoding; the second test ensures the id length byte lies inside the packet.
                if (textByteLen > 0 && 10 + textByteLen < rawPacket.length) {
                    byte[] devNameByte = Arrays.copyOfRange(rawPacket, 10, 10 + textByteLen);
                    basicInfo.name = new String(devNameByte);
                    int idStart = 10 + textByteLen + 1;
                    // A negative id length is clamped to 0 and the end is clamped to the packet
                    // length, so a short packet yields a truncated id instead of an exception.
                    // Both strings use the platform default charset.
                    int idLen = Math.max(0, rawPacket[10 + textByteLen]);
                    int idEnd = Math.min(idStart + idLen, rawPacket.length);
                    byte[] devIdByte = Arrays.copyOfRange(rawPacket, idStart, idEnd);
                    basicInfo.id = new String(devIdByte);
                }
                result.data = basicInfo;
                break;

            case (byte) 0x8E:
                StringBuilder mac = new StringBuilder();
                byte[] macByte = new byte[8];
                System.arraycopy(this.rawPacket, 7, macByte, 0, 8);
                // Eight bytes from offset 7 are appended as unsigned decimals with no separator,
                // so bytes 1 and 255 become 1255.
                for (int i = 0; i < 8; i++) {
                    mac.append(ByteUtils.unsigned(macByte[i]));
                }
                result.data = mac.toString();
                break;
            case (byte) 0x82:
                DeviceVersion versionInfo = new DeviceVersion();
                // Four major.minor pairs are read from offsets 8 to 15. If the packet is shorter,
                // the exception is dropped and every field not yet reached keeps its default.
                reserved = 8;
                try {
                    versionInfo.devVesion = ByteUtils.unsigned(rawPacket[reserved++]) + "." +
                            (0xff & rawPacket[reserved++]);
                    versionInfo.softVersion = (0xff & rawPacket[reserved++]) + "." +
                            (0xff & rawPacket[reserved++]);
                    versionInfo.fontVersion = (0xff & rawPacket[reserved++]) + "." +
                            (0xff & rawPacket[reserved++]);
                    versionInfo.picVersion = (0xff & rawPacket[reserved++]) + "." +
                            (0xff & rawPacket[reserved++]);
                } catch (Exception ignored) {
                }
                result.data = versionInfo;
                break;
            case (byte) 0x91:
                ConnParams connInfo = new ConnParams();
                // result.data is set before the fields are read, so a reply that is cut short
                // still returns the partly filled object.
                result.data = connInfo;
                reserved = 8;

                connInfo.type = this.rawPacket[7];
                byte[] bytei2 = new byte[2];
                try {
                    // When the type is not 2, minConTime, maxConTime, delay and timeOut are
                    // two-byte values at 8-9, 10-11, 12-13 and 14-15. When the type is 2, speed is
                    // at 8, followed by inteval, delay and timeOut at 9-10, 11-12 and 13-14.
                    // bytei2 is reused for every pair.
                    if (connInfo.type != 2) {
                        System.arraycopy(rawPacket, reserved, bytei2, 0, 2);
                        connInfo.minConTime = ByteUtils.bytesToInt(bytei2);
                        reserved += 2;
                        System.arraycopy(rawPacket, reserved, bytei2, 0, 2);
                        connInfo.maxConTime = ByteUtils.bytesToInt(bytei2);
                        reserved += 2;
                        System.arraycopy(rawPacket, reserved, bytei2, 0, 2);
                        connInfo.delay = ByteUtils.bytesToInt(bytei2);
                        reserved += 2;
                        System.arraycopy(rawPacket, reserved, bytei2, 0, 2);
                        connInfo.timeOut = ByteUtils.bytesToInt(bytei2);
                        reserved += 2;
                    } else {
                        reserved = 9;
                        connInfo.speed = rawPacket[8];

                        System.arraycopy(rawPacket, reserved, bytei2, 0, 2);
                        connInfo.inteval = ByteUtils.bytesToInt(bytei2);
                        reserved += 2;
                        System.arraycopy(rawPacket, reserved, bytei2, 0, 2);
                        connInfo.delay = ByteUtils.bytesToInt(bytei2);
                        reserved += 2;
                        System.arraycopy(rawPacket, reserved, bytei2, 0, 2);
                        connInfo.timeOut = ByteUtils.bytesToInt(bytei2);
                        reserved += 2;
                    }
                } catch (Exception ignored) {
                }
                break;
            case (byte) 0x96:
                // This reply carries its value at offset 5 rather than 7.
                int back = ByteUtils.unsigned(this.rawPacket[5]);
                result.data = back;
                break;
            case (byte) 0x84:
                fillResultData();
                break;
            case (byte) 0x85:
                fillResultData();
                break;

            case (byte) 0x89:
                EmptyResult startUpdateResult = new EmptyResult();
                result.data = startUpdateResult;
                break;

            case 0x44:
                // Each non-null BindCallback receives the state byte at offset 7, and the reply is
                // marked as not sent by the device.
                for (BindCallback listener : BleDeviceApi.listeners) {
                    if (listener != null) {
                        Logger.log(rawPacket[7] + "," + listener);
                        listener.onBindState(this.rawPacket[7]);
                    }
                }
                result.isSendByDevice = false;
                break;
            case (byte) 0x94:
                UpgradeStatusResult stateInfo = new UpgradeStatusResult();
                stateInfo.state = ByteUtils.unsigned(rawPacket[7]);
                result.data = stateInfo;
                break;
            case (byte) 0x88:
                HourState wearTemTime = new HourState();
                // State and hour sit at offsets 5 and 6 in this reply.
                wearTemTime.state = ByteUtils.unsigned(rawPacket[5]);
                wearTemTime.hour = rawPacket[6] & 0xff;
                result.data = wearTemTime;
                break;
            case (byte) 0x87:
                DeviceTypeInfo deviceTypeInfo = new DeviceTypeInfo();
                deviceTypeInfo.type = ByteUtils.bytesToInt(Arrays.copyOfRange(this.rawPacket, 7, 9));
                // The type is the two bytes at 7-8; the six bytes at 9-14 are rendered as hex and
                // appended to whatever mac already holds.
                deviceTypeInfo.mac += ByteUtils.bytesToHex(Arrays.copyOfRange(this.rawPacket, 9, 15));
                result.data = deviceTypeInfo;
                break;
            case (byte) 0x83:
                BatteryInfo batteryInfo = new BatteryInfo();
                batteryInfo.engry = ByteUtils.unsigned(rawPacket[7]);
                batteryInfo.state = rawPacket[8] & 0xff;
                result.data = batteryInfo;
                break;
            case (byte) 0x90:
                // Four bytes at 7-10 become an int, which is stored as its decimal string.
                int id = ByteUtils.bytesToInt(Arrays.copyOfRange(rawPacket, 7, 11));
                result.data = id + "";
                break;

            case (byte) 0x81:
            case (byte) 0x86:
            case (byte) 0xC6:
                // These codes return the new result with no data.
                break;

            default:
                fillResultData();
                break;

        }
        return result;
    }

}
