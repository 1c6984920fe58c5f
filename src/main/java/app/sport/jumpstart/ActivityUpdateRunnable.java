/*
 * Runnable that passes the dialog's current activity to DeviceHelper.refreshActivity; the dialog
 * posts it on the UI thread.
 */
package app.sport.jumpstart;

import app.clockdial.cloud.DeviceHelper;

public class ActivityUpdateRunnable implements Runnable {
    public final JumpStartDialog dialog;
    
    public ActivityUpdateRunnable(JumpStartDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public void run() {
        DeviceHelper.refreshActivity(dialog.activity);
    }
}
