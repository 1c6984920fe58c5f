/*
 * Handles control-command packets, chosen when commandId is 3, by branching on the base-class
 * frameType. One frame makes the handler send the current music play state and volume back to the
 * device. Other frames decode sport records or totals from fixed offsets of rawPacket into
 * result.data, and unknown frames fall back to fillResultData.
 */
package app.ble.sync;

import com.teldazo.ble.HandlerBleDataResult;

import app.ble.BleDeviceApi;
import app.ble.StoragePaths;
import app.ble.model.SportRecord;
import app.ble.model.SportTotal;
import app.ble.model.MusicState;
import app.ble.sync.command.CommandFactory;
import app.ble.sync.command.CommandCodes;
import health.device.sdk.model.DeviceInfo;
import app.ble.log.Logger;
import app.ble.util.ByteUtils;

import iw2.config.MusicConfigHolder;

import java.util.Arrays;

/**
 *
 * 控制命令的处理器
 *
 */
public class ControlCommandHandler extends ProtocolHandler {
    public ControlCommandHandler(ProtocolHandler nextHandler) {
        super(nextHandler);
    }

    @Override
    public boolean canHandle() {
        return this.commandId == 3;
    }

    @Override
    public HandlerBleDataResult handleUnhandled(byte[] dataOfPackets) {
        Logger.logToFile("控制命令..", StoragePaths.bleRootAlias);
        result = new HandlerBleDataResult();
        switch (this.frameType) {
            case (byte) 0xc:
                result.isSendByDevice = false;
                DeviceInfo info = BleDeviceApi.deviceInfo;
                if (info != null) {
                    // BleDeviceApi.deviceInfo is cast to MusicConfigHolder.MusicProvider to reach
                    // the music settings; a playState of 1 is sent as 2, and any other value as 1.
                    MusicConfigHolder holder = ((MusicConfigHolder.MusicProvider) info).getHolder();
                    int state = holder.playState == 1 ? 2 : 1;
                    final MusicState cfg = new MusicState(state, (int) holder.volume);
                    app.log.Logger.print("Iw2DataImpl getMusic---" +
                            cfg.toString(), true);
                    // The nine-byte frame gets CommandCodes.K copied to its start and state and
                    // volume at offsets 7 and 8. It is then wrapped by CommandFactory.wrap and
                    // sent with type 8. Nothing is sent when ensureConnected returns false.
                    byte[] data = new byte[9];
                    if (BleDeviceApi.ensureConnected(null)) {
                        Logger.logToFile("getMusic-->:" + cfg, StoragePaths.bleRootAlias);
                        data[7] = (byte) cfg.state;
                        data[8] = (byte) cfg.volumn;
                        System.arraycopy(CommandCodes.K, 0, data, 0, CommandCodes.K.length);
                        byte[] cmd = CommandFactory.wrap(data);
                        BleDeviceApi.sendBytesWithType(8, cmd, null);
                    }
                }
                break;
            case (byte) 0xce://运动时发送给手机的汇总信息
                SportTotal sportTotal = new SportTotal();
                result.data = sportTotal;
                // Totals are three two-byte fields: distance at 8-9, time at 10-11 and cal at
                // 12-13. Each slice length reuses the previous array's length, which is 2.
                reserved = 8;
                sportTotal.state = this.rawPacket[7];
                byte[] distanceBytes = Arrays.copyOfRange(this.rawPacket, 8, 10);
                sportTotal.distance = ByteUtils.parseInt(distanceBytes);
                reserved += distanceBytes.length;
                byte[] timeBytes = Arrays.copyOfRange(this.rawPacket, reserved, reserved + distanceBytes.length);
                sportTotal.time = ByteUtils.parseInt(timeBytes);
                reserved += timeBytes.length;
                sportTotal.cal = ByteUtils.parseInt(Arrays.copyOfRange(this.rawPacket, reserved, reserved + timeBytes.length));
                break;
            case (byte) 0x1://给手机发送运动（跑步,gps,开始,暂停，结束）时间
                SportRecord sportInfo2 = new SportRecord();
                // hour, min, second, state and sportType are read from offsets 8 to 12 as signed
                // bytes.
                sportInfo2.hour = this.rawPacket[8];
                sportInfo2.min = this.rawPacket[9];
                sportInfo2.second = this.rawPacket[10];
                sportInfo2.state = this.rawPacket[11];
                sportInfo2.sportType = this.rawPacket[12];
                result.data = sportInfo2;

                break;
            case (byte) 0x8b:
            // These frames return the new result with no data.
            case (byte) 0x3:
            case (byte) 0x5:
                break;
            default:
                fillResultData();
                break;

        }

        return result;
    }
}
