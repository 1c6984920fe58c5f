/*
 * Completion listener for setting sport shortcuts: it keeps the mode that was sent and logs that
 * mode when called, ignoring the result code and message.
 */
package app.device.callback2;

import com.vallelia.ble.protocol.model.QuickSportMode;

import app.callback.PairListener;
import app.device.bridge.DeviceManager;

/**
 * 设置设备快捷方式后回调
 */
public final class QuickSportModeCallback implements PairListener {
    public final QuickSportMode quickMode;

    public QuickSportModeCallback(QuickSportMode quickMode) {

        this.quickMode = quickMode;
    }

    @Override
    public void accept(int code, String message) {

        DeviceManager.logObject("设置运动快捷方式---> ", quickMode);

    }
}
