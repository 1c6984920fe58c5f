/*
 * Completion listener for a sport-mode sort request: it keeps the submitted SportModeSort and logs
 * it when called, whatever code and message arrive.
 */
package app.device.callback2;

import com.vallelia.ble.protocol.model.SportModeSort;

import app.callback.PairListener;
import app.device.bridge.DeviceManager;

/**
 * 设置运动模式排序后回调
 */
public final class SportModeSortCallback implements PairListener {
    public final SportModeSort sortMode;

    public SportModeSortCallback(SportModeSort sortMode) {

        this.sortMode = sortMode;
    }

    @Override
    public void accept(int code, String message) {

        DeviceManager.logObject("设置运动模式排序，设置后的值---> ", sortMode);

    }
}
