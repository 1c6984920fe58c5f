package app.device.config.sync;

import app.rx.action.Action;
import app.rx.action.ThreadAction;
import app.callback.PairListener;
import app.device.config.DeviceSettingsManager;

/**
 * 断开连接
 */
public class ResetConnectionAction implements Action {

    public ResetConnectionAction(Iw1DeviceManager controller) {
    }

    @Override
    public void doAction(ThreadAction action) {
        try {
            // Sets the watch's time first, waits 500 ms, then sends the music state; any
            // exception is only logged.
            DeviceSettingsManager.getInstance().queryFlag((PairListener) null);
            Thread.sleep(500);
            DeviceSettingsManager.getInstance().sendCommand("", true, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
