package com.zaldevel.ble;

import android.os.Handler;
import android.os.Looper;

/**
 * The big-data upload in progress (watch face, firmware, LTO, avatar): the data is sent in pieces
 * of up to 255 packets; a piece's first packet carries a 6-byte header and firstPacketSize bytes,
 * the others a 2-byte header and firstPacketSize + 4 bytes, so every packet fills the MTU.
 */
public class ThemeUploadState {
    private static final ThemeUploadState INSTANCE = new ThemeUploadState();

    public String type;
    public byte[] data;
    public int dataLength;
    public int firstPacketSize;
    public int pieceSize;
    public int pieceCount;
    public int packetsPerPiece;
    public int lastPiecePackets;
    public int lostCount;
    public boolean uploading;
    public boolean finished;
    private Handler handler;

    public static ThemeUploadState getInstance() {
        return INSTANCE;
    }

    public void init() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        uploading = false;
        finished = false;
    }

    public Handler getHandler() {
        return handler;
    }

    public void prepare(String formatting, byte[] bytes) {
        type = formatting;
        data = bytes;
        dataLength = bytes.length;
        lostCount = 0;
        finished = false;
        firstPacketSize = BluetoothService.getMTU() - 6;
        packetsPerPiece = 255;
        pieceSize = firstPacketSize + (firstPacketSize + 4) * (packetsPerPiece - 1);
        pieceCount = Math.max(1, (dataLength + pieceSize - 1) / pieceSize);
        int last = dataLength - pieceSize * (pieceCount - 1);
        lastPiecePackets = last <= firstPacketSize ? 1 : 1 + (last - firstPacketSize + firstPacketSize + 3) / (firstPacketSize + 4);
    }
}
