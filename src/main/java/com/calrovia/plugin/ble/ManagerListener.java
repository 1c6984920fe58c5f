/*
 * Implements both setting callbacks as empty methods, so success results and failure codes are
 * dropped, and keeps the LSBluetoothManager given at construction in a public field.
 */
package com.calrovia.plugin.ble;

public class ManagerListener extends OnSettingListener {

    public final LSBluetoothManager bluetoothManager;


    public ManagerListener(LSBluetoothManager bluetoothManager) {
        this.bluetoothManager = bluetoothManager;
    }


    @Override
    public void onFailure(int errorCode) {
    }

    @Override
    public void onSuccess(String result) {
    }


}
