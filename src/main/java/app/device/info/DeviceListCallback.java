/*
 * Receives the asynchronously fetched device list and shows the all-devices link only when that
 * list has at least one entry.
 */
package app.device.info;

import android.view.View;

import app.callback.ResultCallback;

import java.util.List;

public class DeviceListCallback implements ResultCallback {
    public final DeviceMainFragment listener;

    public DeviceListCallback(DeviceMainFragment listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(Object value) {
        List devices = (List) value;
        if (listener.allDeviceTv != null) {
            // An empty list hides the link with GONE; the null check covers a result that arrives
            // before the fragment has inflated its views.
            listener.allDeviceTv.setVisibility(devices.size() > 0 ? View.VISIBLE : View.GONE);
        }
    }
}
