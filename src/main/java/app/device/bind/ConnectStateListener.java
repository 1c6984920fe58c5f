/*
 * Receives connection events from the BLE library and steers DeviceConnectManager through its
 * static state. Success is forwarded to onConnected2, while failures and breaks call retryConnect
 * unless the device is in update (DFU) mode. When the device reports it is unbound or encryption
 * fails, isNeedBind picks the path: during a fresh bind the library bond is forced off and the
 * connect retried, otherwise queued handler work is dropped and BindManager unbinds the device.
 * Entering DFU mode sets isDfuMode, which then stops the retries in onConnectFailed and
 * onConnectBreak.
 */
package app.device.bind;

import com.hb.devices.bo.HbBleDevice;
import com.hb.devices.event.DfuModeEvent;
import com.vallelia.ble.BLEManager;
import com.vallelia.ble.LocalDataManager;
import com.vallelia.ble.bluetooth.device.BLEDevice;
import com.vallelia.ble.callback.ConnectCallBack;

import app.bluetooth.prompt.StringUtils;
import app.clockdial.cloud.DeviceHelper;
import app.device.bridge.DeviceManager;
import app.device.connect.ConnectPresenter;
import app.dfu.DfuModeHelper;
import sync.base.DeviceSyncManager;

/**
 * @Des 设备连接状态监听
 */
public class ConnectStateListener implements ConnectCallBack.ICallBack {


    /**
     * Manager whose retry and success methods these events call; the other state is read from
     * DeviceConnectManager's static fields.
     */
    public final DeviceConnectManager manager;

    public ConnectStateListener(DeviceConnectManager manager) {
        this.manager = manager;
    }

    @Override
    public void onConnectStart() {
        DeviceManager.logDebug("连接----> onConnectStart");
    }

    @Override
    public void onConnecting() {
        DeviceManager.logDebug("正在连接中....");
        manager.onConnecting();
    }

    @Override
    public void onConnectSuccess() {
        DeviceManager.logDebug("连接成功 ---- onConnectSuccess ---> isNeedBind : " + DeviceConnectManager.isNeedBind);
        manager.onConnected2();
    }

    @Override
    public void onConnectFailed() {
        DeviceManager.logInfo("连接----> onConnectFailed");
        // In DFU mode a failed connect gets no retry; the flag is set by onInDfuMode and reset by
        // the next connect().
        if (DeviceConnectManager.isDfuMode) {
            return;
        }
        manager.retryConnect();
    }

    @Override
    public void onRetry(int currCount) {
        DeviceManager.logInfo("连接----> onRetry, SDK重连回调了，但app不处理 ---");
    }

    @Override
    public void onConnectBreak() {
        boolean isBind = BLEManager.isBind();
        BLEDevice lastDevice = LocalDataManager.getLastConnectedDeviceInfo();
        BLEDevice mDevice = lastDevice;
        DeviceManager.logObject("连接----> onConnectBreak-----> " + isBind + ", isDfuMode---> " + DeviceConnectManager.isDfuMode, mDevice);
        // A break reported for a different last-connected address is ignored, so only the device
        // being managed triggers a retry.
        if (mDevice != null && !mDevice.mDeviceAddress.equalsIgnoreCase(DeviceConnectManager.currentDevice.deviceAddress)) {
            DeviceManager.logDebug("连接----> onConnectBreak---非当前设备断开，不用处理...");
            return;
        }
        if (DeviceConnectManager.isDfuMode) {
            return;
        }
        // A sync in progress cannot finish over a broken link, so it is marked failed before the
        // retry.
        if (DeviceSyncManager.syncing) {
            SyncManager.getInstance().onSyncFailed();
        }
        // Resetting retryCount makes the next attempt count as a first try; onPrepare only
        // switches to scan-then-connect once retryCount exceeds 1.
        ConnectPresenter.retryCount = 0;
        manager.retryConnect();
    }

    @Override
    public void onDeviceInNotBindStatus() {
        DeviceManager.logObjectFlagged("连接----> onDeviceInNotBindStatus，设备无绑定，主动去解绑--->" + DeviceConnectManager.isNeedBind, DeviceConnectManager.currentDevice, true);
        HbBleDevice device = DeviceConnectManager.currentDevice;
        // Without a valid address there is nothing to unbind or reconnect, so the event is
        // dropped.
        if (device == null || !StringUtils.isValidAddress(device.deviceAddress)) {
            return;
        }
        // isNeedBind true means a new bind is under way, so the library's old bond is cleared and
        // the connection restarted; false means an already bound device lost its bond, so the app
        // unbinds it.
        if (DeviceConnectManager.isNeedBind) {
            //强制解绑后重连
            BLEManager.forceUnbind(DeviceConnectManager.currentDevice.deviceAddress);
            manager.retryConnect();
        } else {
            // Queued connect work on the shared handler is cancelled first so it cannot start a
            // reconnect during the unbind.
            ConnectPresenter.handler.removeCallbacksAndMessages(null);
            BindManager.getInstance().unbindDevice(DeviceConnectManager.currentDevice.deviceAddress, true, null);
        }
    }

    @Override
    public void onEncryptedFailed() {
        DeviceManager.logObjectFlagged("连接----> onEncryptedFailed---> " + DeviceConnectManager.isNeedBind, DeviceConnectManager.currentDevice, true);
        HbBleDevice device = DeviceConnectManager.currentDevice;
        if (device == null || !StringUtils.isValidAddress(device.deviceAddress)) {
            return;
        }
        // Same decision as onDeviceInNotBindStatus: forced unbind and retry while binding,
        // app-level unbind otherwise.
        if (DeviceConnectManager.isNeedBind) {
            //强制解绑后重连
            BLEManager.forceUnbind(DeviceConnectManager.currentDevice.deviceAddress);
            manager.retryConnect();
        } else {
            ConnectPresenter.handler.removeCallbacksAndMessages(null);
            BindManager.getInstance().unbindDevice(DeviceConnectManager.currentDevice.deviceAddress, true, null);
        }
    }

    @Override
    public void onInDfuMode(BLEDevice bleDevice) {
        DeviceManager.logObjectFlagged("连接----> onInDfuMode，此设备已处于升级模式--->", bleDevice, true);
        // Set first so later failure or break callbacks see it and skip their retries.
        DeviceConnectManager.isDfuMode = true;
        HbBleDevice dfuDevice = DeviceHelper.toSelroVik(bleDevice);
        // Drops any queued connect runnable so no reconnect competes with the update.
        ConnectPresenter.handler.removeCallbacksAndMessages(null);
        //通知设备已处于升级模式
        org.greenrobot.eventbus.EventBus.getDefault().post(new DfuModeEvent(dfuDevice));
        DfuModeHelper.onDfuMode();
    }

    @Override
    public void onInitCompleted() {
        DeviceManager.logDebug("连接----> onInitCompleted");
    }
}
