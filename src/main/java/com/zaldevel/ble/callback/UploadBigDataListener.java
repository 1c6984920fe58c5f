package com.zaldevel.ble.callback;

/** Progress of a big-data upload in pieces. */
public interface UploadBigDataListener {
    void onProgress(int curPiece, int dataPackTotalPieceLength);

    void onSuccess();

    void onTimeout();
}
