/*
 * Runnable, posted on the UI thread by the dialog, that calls DeviceHelper.resetDeviceState.
 */
package app.sport.jumpstart;

import app.clockdial.cloud.DeviceHelper;

public class CloseRunnable implements Runnable {
    public CloseRunnable(JumpStartDialog jumpStartDialog) {
    }
    
    @Override
    public void run() {
        DeviceHelper.resetDeviceState();
    }
}
