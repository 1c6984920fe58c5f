/*
 * Runs after the 10-second delay that attemptBind posts and calls attemptBind again, so each
 * unanswered attempt triggers the next.
 */
package app.device.binding;

import app.bracelet.BraceletManager;

public class BindTimeoutTask implements Runnable {
    public final DeviceBinder binder;

    public BindTimeoutTask(DeviceBinder binder) {
        this.binder = binder;
    }

    @Override
    public void run() {
        BraceletManager.logInfo("设备绑定---超时....");
        DeviceBinder.attemptBind(binder);
    }
}
