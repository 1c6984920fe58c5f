/*
 * Starts a connection attempt for the owning manager: optionally closes the current GATT link,
 * then posts PostStartTask 200 ms later on the owner's handler2.
 */
package app.iw2.connection;

import app.ble.sync.BleGattManager;

public class DelayedStartTask implements Runnable
{
    public final Iw2ConnectionManager owner;
    public final boolean resetDevice;

    public DelayedStartTask(Iw2ConnectionManager m, boolean v) {
        owner = m;
        resetDevice = v;
    }

    @Override
    public void run() {
        if (resetDevice) {
            BleGattManager.getInstance().close();
        }
        owner.handler2.postDelayed(new PostStartTask(owner), 200L);
    }
}
