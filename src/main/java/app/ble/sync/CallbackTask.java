/*
 * Delivers a stored result to a write request's callback with status 0 when run, on whatever
 * thread runs it.
 */
package app.ble.sync;

import app.ble.log.Logger;

public class CallbackTask implements Runnable {
    public final WriteRequest callback;
    public final Object result;

    public CallbackTask(BleGattManager session, WriteRequest instruction, Object result) {

        this.callback = instruction;
        this.result = result;
    }

    @Override
    public void run() {
        Logger.info("callback....");
        this.callback.callback.onResult(0, this.result);
    }
}
