/*
 * Finishes a binding. When the bound state is set, it logs completion, clears the DeviceHelper
 * callback, and hands over to the presenter's onConnected.
 */
package app.device.connect;

import app.callback.ResultCallback;
import app.log.Logger;
import app.clockdial.cloud.DeviceHelper;

public class BindCallback implements ResultCallback<Boolean> {
    public final ConnectPresenter outer;

    public BindCallback(ConnectPresenter presenter) {
        outer = presenter;
    }

    @Override
    public void onResult(Boolean bind) {
        Logger.logInfo("----------设备绑定完成-------- ", false);
        DeviceHelper.setCallback((ResultCallback) null);
        outer.onConnected();
    }
}
