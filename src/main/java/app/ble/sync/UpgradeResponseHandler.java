/*
 * Decodes replies whose command id is 10, logged as upgrade commands. Only frame type -127 is
 * decoded here, into an UpgradeInfo read from the packet argument, and any other frame type goes
 * to fillResultData. For -127 a new HandlerBleDataResult replaces the inherited result; other
 * frame types keep the inherited one.
 */
package app.ble.sync;

import com.teldazo.ble.HandlerBleDataResult;

import app.ble.StoragePaths;
import app.ble.log.Logger;
import app.ble.ota.UpgradeInfo;
import app.ble.util.ByteUtils;

public class UpgradeResponseHandler extends ProtocolHandler {
    public UpgradeResponseHandler(ProtocolHandler prev) {
        super(prev);
    }

    @Override
    public boolean canHandle() {
        return commandId == 10;
    }

    @Override
    public HandlerBleDataResult handleUnhandled(byte[] packet) {
        Logger.log("升级命令..", StoragePaths.logDir);
        switch (frameType) {
            case -127: {
                HandlerBleDataResult eventData = new HandlerBleDataResult();
                UpgradeInfo info = new UpgradeInfo();
                eventData.data = info;
                byte[] change = new byte[2];
                // bytes is a two-byte value at 7 and 8, and count, timeout and type are unsigned
                // single bytes at 9 to 11, so the packet needs 12 bytes.
                System.arraycopy(packet, 7, change, 0, change.length);
                info.bytes = ByteUtils.bytesToInt(change);
                info.count = 0xff & packet[9];
                info.timeout = 0xff & packet[10];
                info.type = 0xff & packet[11];
                result = eventData;
            }
            break;
            default:
                fillResultData();
        }
        return result;
    }
}
