package devicepeer;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowBluetoothGatt;

/**
 * Host part of the device stand-ins: Robolectric's BluetoothGatt acknowledges writes and answers
 * reads with the characteristic's own value, and keeps only the latest bytes; on a link to a
 * DevicePeer the peer gets every write, in order, and gives the value of each read (reported on
 * the main looper, as a radio would). Other links behave as Robolectric's.
 */
@Implements(BluetoothGatt.class)
public class ShadowPeerGatt extends ShadowBluetoothGatt {
    @RealObject
    BluetoothGatt realGatt;

    @Implementation
    @Override
    protected boolean writeCharacteristic(BluetoothGattCharacteristic characteristic) {
        // The peer gets the bytes before the app hears of the write, since the app writes its next
        // packet from that callback.
        deliver(characteristic, characteristic.getValue());
        return super.writeCharacteristic(characteristic);
    }

    @Implementation
    @Override
    protected int writeCharacteristic(BluetoothGattCharacteristic characteristic, byte[] value, int writeType) {
        deliver(characteristic, value);
        return super.writeCharacteristic(characteristic, value, writeType);
    }

    @Implementation
    @Override
    protected boolean readCharacteristic(BluetoothGattCharacteristic characteristic) {
        DevicePeer peer = DevicePeers.linkedTo(realGatt);
        if (peer == null) {
            return super.readCharacteristic(characteristic);
        }
        if (characteristic.getService() == null
                || (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_READ) == 0) {
            return false;
        }
        byte[] value = peer.onRead(characteristic.getUuid());
        DevicePeer.post(() -> {
            characteristic.setValue(value);
            getGattCallback().onCharacteristicRead(realGatt, characteristic, value, BluetoothGatt.GATT_SUCCESS);
        });
        return true;
    }

    @Implementation
    @Override
    protected boolean writeDescriptor(BluetoothGattDescriptor descriptor) {
        boolean written = super.writeDescriptor(descriptor);
        subscribed(descriptor, descriptor.getValue());
        return written;
    }

    @Implementation
    @Override
    protected int writeDescriptor(BluetoothGattDescriptor descriptor, byte[] value) {
        int result = super.writeDescriptor(descriptor, value);
        subscribed(descriptor, value);
        return result;
    }

    /** A peer hears when the app turns a characteristic's notifications or indications on. */
    void subscribed(BluetoothGattDescriptor descriptor, byte[] value) {
        DevicePeer peer = DevicePeers.linkedTo(realGatt);
        if (peer != null && DevicePeer.CLIENT_CONFIG.equals(descriptor.getUuid()) && value != null && value.length > 0 && value[0] != 0) {
            peer.onSubscribe(descriptor.getCharacteristic().getUuid());
        }
    }

    void deliver(BluetoothGattCharacteristic characteristic, byte[] value) {
        DevicePeer peer = DevicePeers.linkedTo(realGatt);
        int writable = BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE;
        if (peer != null && value != null && characteristic.getService() != null
                && (characteristic.getProperties() & writable) != 0) {
            peer.write(characteristic.getUuid(), value);
        }
    }
}
