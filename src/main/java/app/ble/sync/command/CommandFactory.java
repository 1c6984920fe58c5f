package app.ble.sync.command;

import app.ble.util.ByteUtils;

import java.io.ByteArrayOutputStream;

/**
 * Builds the band's frames: 0x55, group, type, payload length (2 bytes, high byte first), two
 * status bytes, the payload, and one checksum byte, the sum of all bytes before it. The length
 * counts the status bytes and the payload, so a frame is length + 6 bytes long.
 */
public class CommandFactory {

    /** Sum of the bytes, low 8 bits; a trailing 0 placeholder does not change it. */
    public static byte checksum(byte[] frame) {
        int sum = 0;
        for (byte b : frame) {
            sum += b & 0xff;
        }
        return (byte) sum;
    }

    /** A frame without its checksum (header, length and body already set) plus the checksum. */
    public static byte[] buildCommand(byte[] frame) {
        byte[] out = new byte[frame.length + 1];
        System.arraycopy(frame, 0, out, 0, frame.length);
        out[frame.length] = checksum(frame);
        return out;
    }

    public static byte[] wrap(byte[] frame) {
        return buildCommand(frame);
    }

    public static byte[] buildBytes(byte[] frame) {
        return buildCommand(frame);
    }

    /**
     * header, length and status, then the arguments in order: an Integer or Byte as one byte, a
     * byte[] as it is.
     */
    public static byte[] create(byte[] header, Object... args) {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        if (args != null) {
            for (Object arg : args) {
                if (arg instanceof byte[]) {
                    byte[] bytes = (byte[]) arg;
                    body.write(bytes, 0, bytes.length);
                } else if (arg instanceof Number) {
                    body.write(((Number) arg).intValue());
                } else if (arg instanceof Boolean) {
                    body.write((Boolean) arg ? 1 : 0);
                }
            }
        }
        byte[] payload = body.toByteArray();
        int length = payload.length + 2;
        byte[] frame = new byte[5 + length];
        System.arraycopy(header, 0, frame, 0, 3);
        frame[3] = (byte) (length >> 8);
        frame[4] = (byte) length;
        System.arraycopy(payload, 0, frame, 7, payload.length);
        return buildCommand(frame);
    }

    public static byte[] createQuery(byte[] header) {
        return create(header);
    }

    public static byte[] createWithArgs(byte[] header, Object[] args) {
        return create(header, args);
    }

    public static byte[] build(byte[] header, Object... args) {
        return create(header, args);
    }

    /** Asks the band for a kind of data (1 steps, 2 sleep, 3 heart rate, 5 sport, 8 heart-rate detail). */
    public static byte[] create(int dataType) {
        return create(CommandCodes.FRAME_DATA, dataType);
    }

    /** A data request with a 4-byte value (such as a file length, lowest byte first) and a one-byte index. */
    public static byte[] create(int dataType, int value, int index) {
        return create(CommandCodes.FRAME_DATA, dataType, ByteUtils.intToBytes(value, 4), index);
    }
}
