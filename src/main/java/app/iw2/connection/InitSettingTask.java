/*
 * Sends a first series of commands after a connection, spaced 200 ms apart by Thread.sleep, which
 * blocks whichever thread runs the task. BindStatusCallback posts it 200 ms after finding the
 * device already bound, with resetFirst true, so the task finishes by calling the manager's
 * onConnected.
 */
package app.iw2.connection;

import app.callback.PairListener;
import app.log.Logger;
import iw2.config.Iw2DataImpl;
import iw2.config.Iw2DeviceConfig;

public class InitSettingTask implements Runnable {
    public final Iw2ConnectionManager bindManager;
    public final boolean resetFirst;

    public InitSettingTask(Iw2ConnectionManager bindManager2, boolean resetFirst2) {
        this.bindManager = bindManager2;
        this.resetFirst = resetFirst2;
    }

    @Override
    public void run() {
        Logger.logInfoWithTag("mHandler", "initSettingFirst-----------------", false);
        try {
            Iw2DataImpl.getInstance().queryFlag((PairListener) null);
            Thread.sleep(200);
            Iw2DataImpl.getInstance().sendCommand("", true, null);
            if (Iw2DeviceConfig.getInstance().supportsAlarm) {
                Thread.sleep(200);
                Iw2DataImpl.getInstance().setConnectable(true);
            }
            if (this.resetFirst) {
                this.bindManager.onConnected();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
