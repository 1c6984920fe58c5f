/*
 * Reacts to Bluetooth adapter on/off broadcasts. When the adapter turns off, it releases the
 * scale's BLE manager and signals data sync with 0. When it turns on, it clears the manager's
 * result callback and signals sync with 1. It ignores empty or other actions and any other adapter
 * state.
 */
package com.bridaren.com.service;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.scale2.BleManager;
import app.log.Logger;
import app.bluetooth.prompt.StringUtils;
import app.callback.IntResultCallback;
import app.connect.DataSyncManager;

public class ScaleBleStateReceive extends
        BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        if (StringUtils.isEmpty(action)) {
            return;
        }

        int state;
        if (action
                .equalsIgnoreCase(BluetoothAdapter.ACTION_STATE_CHANGED)) {
            // If the state extra is missing, this reads 0, which matches neither case below, so
            // nothing happens.
            state = intent.getIntExtra(
                    BluetoothAdapter.EXTRA_STATE, 0);
        } else {
            return;
        }
        switch (state) {
            case 10: // STATE_OFF
            {
                Logger.logInfo("", "", false);

                BleManager.release();

                DataSyncManager.getInstance().notifyDataSync(0);

                return;
            }
            case 12: // STATE_ON
            {
                Logger.logInfo("", "", false);

                BleManager
                        .setResultCallback((IntResultCallback) null);

                DataSyncManager.getInstance().notifyDataSync(1);

                return;
            }
            default:
                break;
        }

    }
}
