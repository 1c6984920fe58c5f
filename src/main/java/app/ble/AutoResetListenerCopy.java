/*
 * Behaves exactly like AutoResetListener: on code 0 it re-enables BleGattManager reconnection and
 * unregisters the reconnect helper's connect callback, then forwards the event.
 */
package app.ble;

import app.ble.sync.BleGattManager;
import app.ble.sync.callback.BleResultCallback;

/**
 * BleResultCallback 的装饰器（Decorator）。
 * 包装一个原始回调，在事件成功时自动恢复重连并移除蓝牙监听，
 * 然后委托给原始回调处理。
 */
public final class AutoResetListenerCopy implements BleResultCallback {
    public final BleResultCallback delegate;

    public AutoResetListenerCopy(BleResultCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onEvent(int state, Object data) {
        // A nonzero state skips the cleanup and leaves reconnection and the listener as they were.
        if (state == 0) { // success
            BleGattManager.getInstance().setReconnectEnabled(true);
            BleDeviceApi.removeBleListener(BleGattManager.getInstance().reconnectHelper.connectCallback);
        }
        delegate.onEvent(state, data);
    }
}
