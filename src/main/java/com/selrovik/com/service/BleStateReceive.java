/*
 * Reacts to the system broadcast for Bluetooth adapter state changes. When the adapter turns on,
 * it notifies volume observers with 1 and starts an automatic connect in the adapter-opened mode.
 * It then either requests the user's jump device list through a callback that wraps the jump
 * manager, or reports code 7002 to connection observers. When the adapter turns off, it stops
 * tracking, clears the scanning flag, disables the device manager, unbinds all devices and
 * notifies volume observers with 0.
 */
package com.selrovik.com.service;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.hb.devices.cache.DeviceCache;
import com.hb.devices.machine.conn.MultipleConnObserve;

import app.log.Logger;
import app.bluetooth.prompt.StringUtils;
import app.device.connect.ConnectPresenter;
import app.device.enums.ConnectMode;
import app.device.observer.VolumeObserver;
import app.device.sync2.DeviceBindRepository;
import app.device2.AutoConnectCallback;
import app.device2.DeviceManager;
import app.device2.JumpManager;
import app.clockdial.cloud.DeviceFacade;

/**
 * 获取当前蓝牙状态
 */
public class BleStateReceive extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Broadcasts without an action are dropped here, so the case-insensitive comparison below
        // never sees null.
        if (StringUtils.isEmpty(action)) {
            return;
        }
        if (action.equalsIgnoreCase(BluetoothAdapter.ACTION_STATE_CHANGED)) {//蓝牙适配器的状态
            // A missing extra yields 0, which matches neither case, so nothing happens;
            // intermediate values such as turning on or turning off also fall through the switch.
            int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
            switch (blueState) {
                case BluetoothAdapter.STATE_ON: {//蓝牙已开启
                    Logger.logInfo("系统广播---蓝牙已开启", false);
                    VolumeObserver.getInstance().notifyVolumeChanged(1);
                    DeviceFacade.autoConnect(ConnectMode.BLE_OPEN_CONNECT,null);
                    JumpManager jumpManager = JumpManager.getInstance();
                    // Loading is skipped when either check fails. Both an open adapter and a
                    // logged-in user are needed to load.
                    if (!ConnectPresenter.isBluetoothEnabled() || !DeviceCache.isLogin()) {
                        Logger.logError("跳绳---蓝牙未打开或未登录，不去连接设备---", true);
                        // Connection observers learn of the skipped load through code 7002.
                        MultipleConnObserve.getInstance().notifyAllCallBack(7002);
                    } else {
                        DeviceBindRepository.getInstance().getJumpDeviceList(DeviceCache.getUserId(), new AutoConnectCallback(jumpManager));
                    }

                    break;
                }
                case BluetoothAdapter.STATE_OFF: {//蓝牙已关闭
                    Logger.logInfo("系统广播---蓝牙已关闭", false);

                    // Tracking and the static scanning flag are reset before the manager is
                    // disabled and every binding is dropped; observers hear 0 only after that.
                    DeviceManager.getInstance().setTracking(false);
                    DeviceFacade.scanning = false;
                    DeviceManager.getInstance().setEnabled(false);
                    DeviceFacade.unbindAll();

                    VolumeObserver.getInstance().notifyVolumeChanged(0);
                    break;
                }
            }
        }
    }
}
