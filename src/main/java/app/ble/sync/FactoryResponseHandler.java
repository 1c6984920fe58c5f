/*
 * Decodes replies whose command id is 6, logged as factory commands, and picks the layout by
 * frameType. Decoded values go into the data field of the inherited result. Most cases read fixed
 * offsets from byte 7 onward. They use the inherited reserved field as a moving read cursor, and
 * each case that uses it first resets it. Single-byte replies are stored as they are, and the
 * motion, device-info and sensor frames fill MotionState, DeviceInfo and SensorStatus. Any other
 * frame type is handed to fillResultData. The class declares no fields and keeps no state beyond
 * what ProtocolHandler shares.
 */
package app.ble.sync;

import com.teldazo.ble.HandlerBleDataResult;

import app.ble.StoragePaths;
import app.ble.log.Logger;
import health.device.sdk.model.DeviceInfo;
import app.ble.model.MotionState;
import app.ble.model.SensorStatus;
import app.ble.util.ByteUtils;

public class FactoryResponseHandler extends ProtocolHandler {
    public FactoryResponseHandler(ProtocolHandler prev) {
        super(prev);
    }

    @Override
    public boolean canHandle() {
        // Only command id 6 is accepted here; frame types under this id are told apart in
        // handleUnhandled.
        return commandId == 6;
    }

    @Override
    public HandlerBleDataResult handleUnhandled(byte[] packet) {
        // The log line is written on every call, before the frame type is looked at.
        Logger.log("工厂命令..", StoragePaths.logDir);
        switch (frameType) {
            case -120: {
                // Bytes 7 through 11 become x, y, z, state and flag in that order, so a packet
                // shorter than 12 bytes throws ArrayIndexOutOfBoundsException.
                MotionState motionStateAstart = new MotionState();
                result.data = motionStateAstart;
                reserved = 7;
                motionStateAstart.x = this.rawPacket[reserved++];
                motionStateAstart.y = this.rawPacket[reserved++];
                motionStateAstart.z = this.rawPacket[reserved++];
                motionStateAstart.state = this.rawPacket[reserved++];
                motionStateAstart.flag = this.rawPacket[reserved++];
            }
            break;
            case -119:
            case -118: {
                // Frames -119 and -118 share one layout with x, y, z at bytes 7 to 9, state at
                // byte 12 and no flag, so 13 bytes are needed.
                MotionState motionStateProx = new MotionState();
                result.data = motionStateProx;
                reserved = 7;
                motionStateProx.x = this.rawPacket[reserved++];
                motionStateProx.y = this.rawPacket[reserved++];
                motionStateProx.z = this.rawPacket[reserved++];
                // bytes 10 and 11 are skipped
                reserved = 12;
                motionStateProx.state = this.rawPacket[reserved];
            }
            break;

            case -122:
            case -52:
                // The reply is one byte at offset 7, read from the packet argument rather than
                // rawPacket, and stored with no conversion.
                result.data = packet[7];
                break;
            case 75:
                // Frame 75 uses the same single-byte layout as -122 and -52.
                result.data = packet[7];
                break;
            case -126: {
                // The layout from byte 7 is rssi (2 bytes), id (2), version (2), power (1), font
                // version (2), GPS version (2), year (2), then month, day and four state bytes
                // ending at byte 25, so the packet needs 26 bytes.
                reserved = 7;
                DeviceInfo deviceInfo = new DeviceInfo();
                // One two-byte buffer is reused for rssi, id and year; each arraycopy overwrites
                // both bytes, so nothing carries over between fields.
                byte[] rssi = new byte[2];
                System.arraycopy(this.rawPacket, reserved, rssi, 0, rssi.length);
                deviceInfo.rssi = ByteUtils.bytesToInt(rssi);
                reserved += 2;
                System.arraycopy(this.rawPacket, reserved, rssi, 0, rssi.length);
                deviceInfo.id = ByteUtils.bytesToInt(rssi);
                reserved += 2;
                // A version joins two unsigned bytes with a dot, first byte first. Bytes 1 and 255
                // give "1.255", and the & 0xff keeps 255 from printing as -1.
                deviceInfo.version = (this.rawPacket[reserved++] & 0xff) + "." + (this.rawPacket[reserved++] & 0xff);
                deviceInfo.power = this.rawPacket[reserved++];
                deviceInfo.fontVersion = (this.rawPacket[reserved++] & 0xff) + "." + (this.rawPacket[reserved++] & 0xff);
                deviceInfo.gpsVersion = (this.rawPacket[reserved++] & 0xff) + "." + (this.rawPacket[reserved++] & 0xff);
                System.arraycopy(this.rawPacket, reserved, rssi, 0, rssi.length);
                deviceInfo.year = ByteUtils.bytesToInt(rssi);
                reserved += 2;
                deviceInfo.month = this.rawPacket[reserved++];
                deviceInfo.day = this.rawPacket[reserved++];
                deviceInfo.connState = this.rawPacket[reserved++];
                deviceInfo.oldState = this.rawPacket[reserved++];
                deviceInfo.bindState = this.rawPacket[reserved++];
                deviceInfo.powState = this.rawPacket[reserved++];
                result.data = deviceInfo;
            }
            break;
            case 4: {
                // Thirty bytes from offset 7 are read. There are eight one-byte readings, then a
                // two-byte value and its state at 15 to 17 and another at 18 to 20. Sixteen single
                // bytes follow, up to guiMaiState at 36, so the packet needs 37 bytes.
                SensorStatus sensorStatus = new SensorStatus();
                result.data = sensorStatus;
                reserved = 7;
                // Single bytes are copied without masking, so readings of 0x80 and above keep
                // their signed byte value.
                sensorStatus.sreenState = this.rawPacket[reserved++];
                sensorStatus.msgState = this.rawPacket[reserved++];
                sensorStatus.light = this.rawPacket[reserved++];
                sensorStatus.lightState = this.rawPacket[reserved++];
                sensorStatus.ledState = this.rawPacket[reserved++];
                sensorStatus.peeState = this.rawPacket[reserved++];
                sensorStatus.hrValue = this.rawPacket[reserved++];
                sensorStatus.hrState = this.rawPacket[reserved++];
                byte[] hrStatAdc = new byte[2];
                System.arraycopy(this.rawPacket, reserved, hrStatAdc, 0, hrStatAdc.length);
                sensorStatus.dianrongValue = ByteUtils.bytesToInt(hrStatAdc);
                reserved += 2;
                sensorStatus.dianrongState = this.rawPacket[reserved++];
                System.arraycopy(this.rawPacket, reserved, hrStatAdc, 0, hrStatAdc.length);
                sensorStatus.infraredValue = ByteUtils.bytesToInt(hrStatAdc);
                reserved += 2;
                sensorStatus.infraredState = this.rawPacket[reserved++];
                sensorStatus.x = this.rawPacket[reserved++];
                sensorStatus.y = this.rawPacket[reserved++];
                sensorStatus.z = this.rawPacket[reserved++];
                sensorStatus.gyroscopeValue = this.rawPacket[reserved++];
                sensorStatus.gyroscopeState = this.rawPacket[reserved++];
                sensorStatus.GeomagnetismX = this.rawPacket[reserved++];
                sensorStatus.GeomagnetismY = this.rawPacket[reserved++];
                sensorStatus.GeomagnetismZ = this.rawPacket[reserved++];
                sensorStatus.GeomagnetismState = this.rawPacket[reserved++];
                sensorStatus.pressureX = this.rawPacket[reserved++];
                sensorStatus.pressureY = this.rawPacket[reserved++];
                sensorStatus.pressureState = this.rawPacket[reserved++];
                sensorStatus.gyroscopeX1 = this.rawPacket[reserved++];
                sensorStatus.gyroscopeY1 = this.rawPacket[reserved++];
                sensorStatus.gyroscopeState1 = this.rawPacket[reserved++];
                sensorStatus.guiMaiState = this.rawPacket[reserved++];
            }
            break;

            default:
                // Any other frame type is left to fillResultData.
                fillResultData();
        }

        // The inherited result object is returned; this handler fills its data but never replaces
        // the object itself.
        return result;
    }
}
