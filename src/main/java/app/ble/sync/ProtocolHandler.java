/*
 * Base of the handler chain that decodes one incoming frame of at least 7 bytes. parse stores byte
 * 1 as the command id, byte 2 as the frame type, bytes 3 to 4 as the payload length, and the bits
 * of bytes 5 to 6 as flags and index. It then lets this handler answer through handleUnhandled if
 * canHandle is true; while an OTA upgrade runs, only UpgradeResponseHandler answers. Otherwise the
 * frame goes to nextHandler, and any result that comes back is stamped with a result code. The
 * decoded fields and the result live in the instance and each parse overwrites them.
 */
package app.ble.sync;

import com.teldazo.ble.HandlerBleDataResult;

import app.ble.OtaUpdater;
import app.ble.util.ByteUtils;

public abstract class ProtocolHandler {
    public CommandFlag state;
    public byte frameType;
    public int commandId;
    public int payloadLength;
    public int reserved;
    public HandlerBleDataResult result;
    public ProtocolHandler nextHandler;
    public byte[] rawPacket;

    public ProtocolHandler(ProtocolHandler nextHandler) {
        this.result = new HandlerBleDataResult();
        this.state = new CommandFlag();
        this.nextHandler = nextHandler;
    }

    public HandlerBleDataResult parse(byte[] packet) {
        this.rawPacket = packet;
        this.frameType = packet[2];
        this.commandId = packet[1];

        byte[] bytes = new byte[2];
        bytes[0] = packet[3];
        bytes[1] = packet[4];
        this.payloadLength = ByteUtils.bytesToInt(bytes);

        byte[] dataVersion = new byte[2];
        dataVersion[0] = packet[5];
        dataVersion[1] = packet[6];

        byte[] bytesLtil = ByteUtils.byteToBits(dataVersion[1]);
        byte[] bytesBig = ByteUtils.byteToBits(dataVersion[0]);
        byte[] tempBytes = new byte[bytesBig.length + bytesLtil.length];
        System.arraycopy(bytesBig, 0, tempBytes, 0, bytesBig.length);
        System.arraycopy(bytesLtil, 0, tempBytes, bytesBig.length, bytesLtil.length);
        // flag and error come from the bits of byte 5 and currentIndex from bytes 5-6, in the
        // order ByteUtils.byteToBits gives them.
        this.state.flag = tempBytes[0];
        byte[] indexBytes = new byte[14];
        System.arraycopy(tempBytes, 0, indexBytes, 0, indexBytes.length);
        this.state.currentIndex = ByteUtils.bitsToInt(indexBytes);

        this.state.error = tempBytes[1];
        if (!OtaUpdater.upgrading) { // 不在OTA升级中 正常处理
            if (canHandle()) {
                try {
                    result = handleUnhandled(packet);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A null answer or an exception lets the frame continue down the chain; in the
                // upgrade branch an exception is not caught.
                if (result != null) {
                    return result;
                }
            }
        } else if (this instanceof UpgradeResponseHandler) { //OTA中 其余的不处理
            result = handleUnhandled(packet);
            if (result != null) {
                return result;
            }
        }
        if (this.nextHandler != null) {
            this.result = this.nextHandler.parse(packet);
        } else {
            this.result = null;
        }
        if (this.result != null) {
            // The code is 0 or 64, not 0 or 1: a byte 5 of 0xC1 gives 64.
            this.result.resultCode = (packet[5] & (byte)0x40); //第六位1读写失败 ，0成功
        }
        return result;
    }

    public void fillResultData() {
        // Byte 5 is taken unsigned, giving 0 to 255.
        this.result.data = (rawPacket[5] & 0xFF); // 默认处理发送成功失败的返回码
    }

    public abstract HandlerBleDataResult handleUnhandled(byte[] packet);

    public abstract boolean canHandle();
}
