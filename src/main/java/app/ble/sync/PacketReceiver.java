/*
 * Collects a multi-packet transfer and hands it to a subclass. Each onPacket strips the frame
 * header and last byte, buffers the payload and restarts a timeout. The transfer ends when the
 * expected count is reached, an empty payload arrives, totalLength is zero or the timeout fires.
 * finish then assembles the buffered fragments into records, passes them to onPacketsComplete,
 * marks the shared result complete and clears the buffer. readVarint decodes zigzag
 * variable-length integers for subclasses.
 */
package app.ble.sync;

import android.os.Handler;

import com.teldazo.ble.HandlerBleDataResult;

import app.ble.StoragePaths;
import app.ble.log.Logger;
import app.ble.util.ByteUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class PacketReceiver {

    /**
     * Expected number of payload packets; zero makes the first packet end the transfer.
     */
    public int totalLength;
    public HandlerBleDataResult result;
    public List<byte[]> packets;
    public Handler handler;
    public boolean timedOut;
    public Runnable timeoutTask;
    public int parsePos;

    public PacketReceiver(HandlerBleDataResult result) {
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        packets = new ArrayList<>();
        handler = new Handler();
        timedOut = false;

        timeoutTask = new Runnable() {
            @Override
            public void run() {
                // 超时
                timedOut = true;
                Logger.log("endTask........", StoragePaths.bleRootAlias);
                PacketReceiver.this.finish();
            }
        };
        this.result = result;
    }

    public void onPacket(byte[] data) {
        // Bytes 0 to 6 are the frame header and the last byte is dropped: a 20-byte packet gives
        // payload bytes 7 to 18, and an 8-byte packet gives an empty payload, which ends the
        // transfer.
        byte[] payload = Arrays.copyOfRange(data, 7, data.length - 1);
        if (payload.length > 0) {
            packets.add(payload);
        }
        Logger.log("dataTotalLength:" + totalLength + ",接收数据:" + packets.size(), StoragePaths.bleRootAlias);
        // With totalLength 3, the first two non-empty payloads set hasNext and restart the timer,
        // so the timeout measures silence since the last packet; the third payload finishes the
        // transfer.
        if (packets.size() != totalLength && payload.length != 0 && totalLength != 0) {
            result.hasNext = true;
            handler.removeCallbacks(timeoutTask);
            handler.postDelayed(timeoutTask, BleGattManager.MESSAGE_TIMEOUT);
        } else {
            // 中间没有超时，再取消
            handler.removeCallbacks(timeoutTask);
            timedOut = false;
            finish();
            Logger.log("synDatas dataTotalLength=:" + totalLength +
                    ",rangeLength:" + payload.length +
                    ",synDatasSize:" + packets.size(), StoragePaths.bleRootAlias);
            result.hasNext = false;
        }
    }

    /**
     * Each payload either starts a new record or is appended to the last one. Sport parsers start
     * a record on a 4-byte HEADER_BYTES prefix and keep it, while others start on a 5-byte
     * FILLER_BYTES prefix and strip it. So payloads [filler a b], [c d], [filler e] give the
     * records [a b c d] and [e].
     */
    public List<byte[]> assemblePackets() {
        boolean isSport = this instanceof SportDataParser;
        List<byte[]> combined = new ArrayList<>();
        for (int i = 0; i < packets.size(); i++) {
            byte[] packet = this.packets.get(i);
            boolean isHeader = false;
            try {
                // A payload shorter than 5 bytes throws in this copy and is treated as a
                // continuation, even for the 4-byte sport header.
                byte[] headerCheck = new byte[5];
                System.arraycopy(packet, 0, headerCheck, 0, headerCheck.length);
                byte[] packageHead = new byte[4];
                System.arraycopy(packet, 0, packageHead, 0, packageHead.length);
                if (isSport && Arrays.equals(Protocol.HEADER_BYTES, packageHead)) {
                    isHeader = true;
                    Logger.log("发现单次运动开始标识...", StoragePaths.bleRoot);
                } else if (Arrays.equals(headerCheck, Protocol.FILLER_BYTES)) {
                    isHeader = true;
                    Logger.log("发现开始标识...", StoragePaths.bleRoot);
                }
            } catch (Exception e) {
                isHeader = false;
            }
            if (isHeader) {
                if (isSport) {
                    combined.add(Arrays.copyOfRange(packet, 0, packet.length));
                } else {
                    combined.add(Arrays.copyOfRange(packet, 5, packet.length));
                }

            } else {
                int index = combined.size() - 1;
                if (index >= 0 && index < combined.size()) {
                    byte[] merge = combined.get(index);
                    byte[] mergePacket = new byte[merge.length + packet.length];
                    System.arraycopy(merge, 0, mergePacket, 0, merge.length);
                    System.arraycopy(packet, 0, mergePacket, merge.length, packet.length);
                    combined.set(index, mergePacket);
                }
            }
        }
        return combined;
    }

    public abstract void onPacketsComplete(List<byte[]> packets);

    public void finish() {
        // Exceptions from the subclass are only printed, so the result is still marked complete
        // and the buffer still cleared.
        try {
            List<byte[]> assembled = this.assemblePackets();
            this.onPacketsComplete(assembled);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.result.hasNext = false;
        this.result.responseType = 130;
        this.packets.clear();
    }

    /**
     * Returns {index of the terminating byte, decoded value}, and callers resume at index plus
     * one. If no byte from pos on has ByteUtils.highBit 0, the index is data.length and the value
     * 0.
     */
    public int[] readVarint(byte[] data, int pos) {
        // 找终止符索引
        int[] result = new int[2];
        int end = pos;
        for (end = pos; end < data.length; end++) {
            int b = ByteUtils.highBit(data[end]);
            if (b == 0) {
                break;
            }
        }
        result[0] = end;
        if (end >= data.length) {
            return result;
        }
        if (pos == end) {
            // A single byte is zigzag-decoded directly: 3 gives (3 >> 1) ^ -1 = -2, and 4 gives 2.
            int num = data[pos];
            int value = num >> 1;
            result[1] = value ^ (-(num & 1));
            return result;
        }
        int len = end - pos + 1;
        byte[] bytesInt = new byte[len];
        System.arraycopy(data, pos, bytesInt, 0, len);
        // Groups of 7 bits are joined low group first, up to five bytes, then zigzag-decoded: 0x96
        // 0x01 gives 22 | 1 << 7 = 150, which decodes to 75.
        int temp = bytesInt[0] & 0x7f;
        if (len == 2) {
            temp = temp | ((bytesInt[1] & 0x7f) << 7);
        } else if (len == 3) {
            temp = temp | ((bytesInt[1] & 0x7f) << 7);
            temp = temp | ((bytesInt[2] & 0x7f) << 14);
        } else if (len == 4) {
            temp = temp | ((bytesInt[1] & 0x7f) << 7);
            temp = temp | ((bytesInt[2] & 0x7f) << 14);
            temp = temp | ((bytesInt[3] & 0x7f) << 21);
        } else if (len == 5) {
            temp = temp | ((bytesInt[1] & 0x7f) << 7);
            temp = temp | ((bytesInt[2] & 0x7f) << 14);
            temp = temp | ((bytesInt[3] & 0x7f) << 21);
            temp = temp | (bytesInt[4] << 28);
        }
        result[1] = temp >> 1 ^ (-(temp & 1));
        return result;
    }
}
