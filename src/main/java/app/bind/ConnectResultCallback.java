/*
 * Handles a finished connection whatever its result: it clears LiteBindConnector.needBind, asks
 * LiteBindConnector to bind the stored device, then reloads clock faces through BraceletManager.
 */
package app.bind;

import com.hb.devices.bo.HbBleDevice;

import app.bracelet.BraceletManager;
import app.callback.ResultCallback;

public class ConnectResultCallback implements ResultCallback<Boolean> {
    public final HbBleDevice device;

    public ConnectResultCallback(ConnectSession task, HbBleDevice bleDevice) {
        device = bleDevice;
    }

    @Override
    public void onResult(Boolean result) {
        LiteBindConnector.needBind = false;
        LiteBindConnector.getInstance().bindDevice(device);
        // load watch face data
        BraceletManager.getInstance().loadClockFaces();
    }
}
