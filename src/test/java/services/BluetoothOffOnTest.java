package services;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.content.Intent;

import com.hb.devices.cache.ConnectCache;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.time.Duration;

import app.device.iw4.Iw4BandSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;

/** Bluetooth turned off drops the band; turned on again, the app reconnects it. */
public class BluetoothOffOnTest extends Iw4BandSession {

    void bluetooth(boolean on) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (on) {
            adapter.enable();
        } else {
            adapter.disable();
        }
        main.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, on ? BluetoothAdapter.STATE_ON : BluetoothAdapter.STATE_OFF));
    }

    @Test
    public void theBandIsReconnectedWhenBluetoothComesBack() throws Exception {
        assertEquals(7000, ConnectCache.getConnectStatus());
        BluetoothGatt link = band.gatt;
        bluetooth(false);
        ((ShadowBluetoothGatt) Shadow.extract(link)).notifyDisconnection(band.address); // the radio is off: the link drops
        run(Duration.ofSeconds(5));
        assertNotEquals(7000, ConnectCache.getConnectStatus());

        bluetooth(true);
        run(Duration.ofSeconds(10));
        assertEquals(7000, ConnectCache.getConnectStatus());
        assertNotSame(link, band.gatt);
    }
}
