package com.calrovia.plugin.ble.link.gatt;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * The handler of a connection's worker thread. Delayed tasks run on it, and the messages a worker
 * posts to itself are handed back to that worker.
 */
public class GattWorkerHandler extends Handler {
    public final GattConnection connection;

    public GattWorkerHandler(GattConnection connection, Looper looper) {
        super(looper);
        this.connection = connection;
    }

    @Override
    public void handleMessage(Message msg) {
        IBGattHandler handler = connection.getGattHandler();
        if (handler != null) {
            handler.postHandleMessage(msg);
        }
    }
}
