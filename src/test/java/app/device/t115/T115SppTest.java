package app.device.t115;

import android.bluetooth.BluetoothSocket;

import com.zaldevel.ble.BleUuids;
import com.zaldevel.ble.BluetoothService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import devicebind.NoDeviceApplication;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The serial (SPP) link to a T115 watch beside its GATT link: it connects to the bound watch and
 * is closed when the SDK's service is destroyed. (One connection per class: ControlBleTools keeps
 * the service it bound.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NoDeviceApplication.class)
public class T115SppTest {
    final T115Link link = new T115Link();

    @After
    public void close() {
        link.close();
    }

    @Test
    public void serialSocketIsClosedWhenTheServiceIsDestroyed() throws Exception {
        BluetoothService service = link.connect();
        // Android's socket to the watch's serial port (the host gives one per device)
        BluetoothSocket socket = link.watch.device().createRfcommSocketToServiceRecord(BleUuids.SPP);

        service.connectSPP();
        T115Link.until(socket::isConnected);
        assertTrue(socket.isConnected());

        link.controller.destroy();
        link.controller = null;
        assertFalse("the serial socket is closed with the service", socket.isConnected());
    }
}
