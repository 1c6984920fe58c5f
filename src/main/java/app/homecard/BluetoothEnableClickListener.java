/*
 * Handles the tap on the Bluetooth prompt by starting the system enable-Bluetooth request under
 * request code 1, which HealthCardFragment.onActivityResult checks.
 */
package app.homecard;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;

public class BluetoothEnableClickListener implements View.OnClickListener {

    public final HealthCardFragment fragment;

    public BluetoothEnableClickListener(HealthCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        fragment.startActivityForResult(enableBtIntent, 1);
        fragment.bluetoothDialog.dismiss();
        // Clearing the field matters because checkBluetoothEnabled builds a new prompt only while
        // bluetoothDialog is null.
        fragment.bluetoothDialog = null;
    }
}
