/*
 * Handles a bind timeout: when run, it logs the timeout and passes its ConnectSession to
 * ConnectSession.bindDevice.
 */
package app.bind;

import app.bracelet.BraceletManager;

public class ConnectTimeoutTask implements Runnable {
    public final ConnectSession owner;

    public ConnectTimeoutTask(ConnectSession task) {
        owner = task;
    }

    @Override
    public void run() {
        BraceletManager.logInfo("设备绑定---超时....");
        ConnectSession.bindDevice(owner);
    }
}
