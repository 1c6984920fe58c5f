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
            // Clears the pair listener first, waits 500 ms, then sends an empty command; any
            // exception is only logged.
            DeviceSettingsManager.getInstance().setPairListener((PairListener) null);
            Thread.sleep(500);
            DeviceSettingsManager.getInstance().sendCommand("", true, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
