/*
 * Reacts to system Bluetooth adapter broadcasts. Every action received is logged. For adapter
 * state changes the new state is logged too, and STATE_OFF also asks the shared BleGattManager to
 * clean up its connection.
 */
package com.teldazo;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.ble.sync.BleGattManager;
import app.ble.log.Logger;

public class BluethoothBrocastReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			String  action = intent.getAction();
			Logger.log("action : " + action );
			// Only ACTION_STATE_CHANGED is handled; any other action stops after the log line.
			if(action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)){
				// A missing extra reads as 0, which matches no case and falls through to default.
				int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
				int  oldState =intent.getIntExtra(BluetoothAdapter.EXTRA_PREVIOUS_STATE, 0);
				switch (state) {
			   case BluetoothAdapter.STATE_OFF:
				    Logger.log("actionn : 蓝牙关闭");
				    // Cleanup runs once the adapter is fully off, not while it is still turning
				    // off.
				    BleGattManager.getInstance().cleanupConnection();
					break;
				case BluetoothAdapter.STATE_ON:
					Logger.log("action : 蓝牙打开");
					break;
				case BluetoothAdapter.STATE_TURNING_OFF:
					Logger.log("action : 蓝牙正在被关闭");
					break;
				case BluetoothAdapter.STATE_TURNING_ON:
					Logger.log("action : 蓝牙正在打开中");
					break;

				default:
					break;
				}
			}
			
		}

	}
