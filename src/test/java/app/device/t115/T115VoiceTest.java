package app.device.t115;

import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Looper;

import com.zaldevel.ble.BleUuids;
import com.zaldevel.ble.callback.CallBackUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import devicebind.NoDeviceApplication;

import static org.junit.Assert.assertEquals;

/**
 * Voice data from a T115 watch connected through the SDK's BluetoothService: each status reaches
 * the app on the main thread, as the SDK posts every other voice status. (One connection per
 * class: ControlBleTools keeps the service it bound.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NoDeviceApplication.class)
public class T115VoiceTest {
    final T115Link link = new T115Link();

    @After
    public void close() {
        CallBackUtils.voiceCallBack = null;
        link.close();
    }

    @Test
    public void voiceDataStatusReachesTheAppOnTheMainThread() throws Exception {
        link.connect();
        List<Boolean> onMain = new CopyOnWriteArrayList<>();
        CallBackUtils.voiceCallBack = new CallBackUtils.VoiceCallBack() {
            @Override
            public void onStatus(int status) {
                onMain.add(Thread.currentThread() == Looper.getMainLooper().getThread());
            }

            @Override
            public void onRawBodyResult(byte[] body) {
            }
        };
        // a voice data packet (neither a start nor a control packet) as the watch sends it
        BluetoothGattCharacteristic voice = new BluetoothGattCharacteristic(BleUuids.ALEXA,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        byte[] packet = {2, 0, 0x11, 0x22};
        voice.setValue(packet);
        ShadowBluetoothGatt gatt = Shadow.extract(link.watch.gatt);
        gatt.getGattCallback().onCharacteristicChanged(link.watch.gatt, voice, packet);
        T115Link.until(() -> !onMain.isEmpty());

        assertEquals(List.of(true), onMain);
    }
}
