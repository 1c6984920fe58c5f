/*
 * Decodes module-info replies, chosen when commandId is 12: frame 0xc1 yields a ModuleInfo, and
 * any other frame falls back to fillResultData.
 */
package app.ble.sync;

import com.teldazo.ble.HandlerBleDataResult;

import app.ble.model.ModuleInfo;
import app.ble.util.ByteUtils;

import java.util.Arrays;

public class ModuleInfoHandler extends ProtocolHandler {

    public ModuleInfoHandler(ProtocolHandler nextHandler) {
        super(nextHandler);
    }

    @Override
    public boolean canHandle() {
        return this.commandId == 12;
    }

    @Override
    public HandlerBleDataResult handleUnhandled(byte[] dataOfPacket) {
        result = new HandlerBleDataResult();
        switch (this.frameType) {
            case (byte) 0xc1:
                ModuleInfo info = new ModuleInfo();
                result.data = info;
                reserved = 7;
                // mainId is the two bytes at 7-8 and subId the two bytes at 9-10, both decoded by
                // ByteUtils.parseInt; the cursor starts at 7 and advances by the mainId length.
                byte[] mainId = Arrays.copyOfRange(this.rawPacket, 7, 9);
                info.mainId = ByteUtils.parseInt(mainId);
                reserved += mainId.length;
                info.subId = ByteUtils.parseInt(Arrays.copyOfRange(this.rawPacket, reserved, reserved + mainId.length));
                break;
            default:
                fillResultData();
                break;
        }
        return result;
    }
}
