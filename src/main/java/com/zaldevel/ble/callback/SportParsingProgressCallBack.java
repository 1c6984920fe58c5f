package com.zaldevel.ble.callback;

/** Progress of a sport-record sync: (current, total) records, (1, percent), or (1, 0) on timeout. */
public interface SportParsingProgressCallBack {
    void onProgress(int progress, int total);
}
