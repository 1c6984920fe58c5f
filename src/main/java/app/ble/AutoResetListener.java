/*
 * Wraps another BleResultCallback and adds one step for code 0: reconnection is switched back on
 * in BleGattManager and the reconnect helper's connect callback is unregistered from BleDeviceApi.
 */
package app.ble;

import app.ble.sync.BleGattManager;
import app.ble.sync.callback.BleResultCallback;

/**
 * Decorator（装饰器模式）—— 在原 BleResultCallback 基础上增加自动清理行为。
 * 仅当事件码为 0 时自动恢复重连并移除蓝牙监听。
 * 所有事件随后原样透传给 delegate。
 */
public final class AutoResetListener implements BleResultCallback {

    public final BleResultCallback delegate;

    public AutoResetListener(BleResultCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onEvent(int state, Object data) {
        // Only code 0 triggers the cleanup; every other code, including progress or failure codes,
        // passes straight through.
        if (state == 0) { // success
            BleGattManager.getInstance().setReconnectEnabled(true);
            BleDeviceApi.removeBleListener(BleGattManager.getInstance().reconnectHelper.connectCallback);
        }
        // The cleanup runs before forwarding, so the delegate already sees reconnection re-enabled
        // when it handles a success.
        delegate.onEvent(state, data);
    }
}
