/*
 * Receives GATT connection events for one A5PairingWorker and routes each into that worker, which
 * holds all the state. Status and connect events choose the next OperatingDirective and send it.
 * The auth step is sent only when pairing has started and the worker's directives are at
 * SET_INDICATE_FOR_CHARACTERISTICS and WRITE_AUTH_RESPONSE. Device-information reads are stored,
 * and the system ID becomes a device ID of at most 12 characters. A5 pedometer notifications go to
 * the protocol handler, and a disconnect ends in finish, reconnect, or disconnect followed by
 * close.
 */
package com.calrovia.ble.connect.device;

import com.calrovia.ble.bean.LsDeviceInfo;
import com.calrovia.ble.bean.constant.CharacteristicStatus;
import com.calrovia.ble.bean.constant.DeviceConnectState;
import com.calrovia.ble.bean.constant.DisconnectStatus;
import com.calrovia.ble.bluetooth.BluetoothAdapterHelper;
import com.calrovia.ble.bluetooth.gatt.event.ConnectedEvent;
import com.calrovia.plugin.ble.link.gatt.ConnectMode;
import com.calrovia.ble.common.log.DeviceCacheManager;
import com.calrovia.ble.common.log.type.LogCategory;
import com.calrovia.plugin.ble.device.proto.GattUuids;
import com.calrovia.ble.connect.BaseConnectionCallback;
import com.calrovia.ble.device.data.GattResponse;
import com.calrovia.ble.protocol.OperatingDirective;
import com.calrovia.ble.parser.ByteUtils;
import com.calrovia.ble.parser.DeviceInfoProvider;

import java.util.UUID;

public class PedometerGattCallback extends BaseConnectionCallback {
    public final A5PairingWorker manager;

    public PedometerGattCallback(A5PairingWorker a5pairingworker) {
        this.manager = a5pairingworker;
    }

    @Override // com.calrovia.ble.connect.BaseConnectionCallback
    public void onCharacteristicStatus(CharacteristicStatus characteristicStatus, boolean flag, UUID serviceUuid, UUID characteristicUuid) {
        A5PairingWorker a5PairingWorker;
        OperatingDirective operatingDirective;
        // READ_DONE advances only while the last directive is READ_DEVICE_ID. READ_DONE under any
        // other directive, and any status other than ENABLE_DONE, return silently.
        if (CharacteristicStatus.READ_DONE == characteristicStatus && OperatingDirective.READ_DEVICE_ID == A5PairingWorker.getLastDirective(this.manager)) {
            a5PairingWorker = this.manager;
            operatingDirective = A5PairingWorker.getReadDeviceIdDirective(a5PairingWorker);
        } else {
            if (CharacteristicStatus.ENABLE_DONE != characteristicStatus) {
                return;
            }
            // The indicate flag is set on every ENABLE_DONE, even when the checks below stop
            // before anything is sent.
            A5PairingWorker.setIndicateEnabled(this.manager, true);
            // Each check returns early, so the auth directive goes out only when pairing has
            // started, the secondary directive is SET_INDICATE_FOR_CHARACTERISTICS and the next
            // one is WRITE_AUTH_RESPONSE. The cached device ID is copied once the first two hold.
            if (!A5PairingWorker.isPairingStarted(this.manager) || A5PairingWorker.getSecondaryDirective(this.manager) != OperatingDirective.SET_INDICATE_FOR_CHARACTERISTICS) {
                return;
            }
            A5PairingWorker a5PairingWorker2 = this.manager;
            A5PairingWorker.setDeviceIdValue(a5PairingWorker2, A5PairingWorker.getCachedDeviceId(a5PairingWorker2));
            if (A5PairingWorker.getIndicateNextDirective(this.manager) != OperatingDirective.WRITE_AUTH_RESPONSE) {
                return;
            }
            a5PairingWorker = this.manager;
            operatingDirective = A5PairingWorker.getWriteAuthDirective(a5PairingWorker);
        }
        A5PairingWorker.sendDirective(a5PairingWorker, operatingDirective);
    }

    @Override // com.calrovia.ble.connect.BaseConnectionCallback
    public void onConnected(ConnectedEvent connectedEvent) {
        A5PairingWorker.setConnectState(this.manager, DeviceConnectState.CONNECTED_SUCCESS);
        A5PairingWorker a5PairingWorker = this.manager;
        A5PairingWorker.sendDirective(a5PairingWorker, A5PairingWorker.getInitialDirective(a5PairingWorker));
    }

    @Override // com.calrovia.ble.connect.BaseConnectionCallback
    public void onKeepAlive(String str) {
        // The timer is restarted only while a command is pending and the retry count is zero.
        // Clearing before posting makes the 70000 ms (70 s) delay count from the latest keep-alive
        // event.
        if (A5PairingWorker.getPendingCommand(this.manager) == null || A5PairingWorker.getRetryCount(this.manager) != 0) {
            return;
        }
        A5PairingWorker.getDelayHandler(this.manager).removeCallbacks(A5PairingWorker.getKeepAliveRunnable(this.manager));
        A5PairingWorker.getDelayHandler(this.manager).postDelayed(A5PairingWorker.getKeepAliveRunnable(this.manager), 70000L);
    }

    @Override // com.calrovia.ble.connect.BaseConnectionCallback
    public void onConnectStateChanged(String str, DeviceConnectState deviceConnectState) {
        A5PairingWorker.setConnectState(this.manager, deviceConnectState);
        if (DeviceConnectState.DISCONNECTED == deviceConnectState) {
            A5PairingWorker a5PairingWorker;
            DisconnectStatus disconnectStatus;
            int i;
            // A user cancel skips the pairing checks and goes to the shared disconnect at the end
            // with REQUEST and code 4.
            if (!A5PairingWorker.isUserCancelled(this.manager)) {
                // With no pending pairing the disconnect is left alone. With one, it is cleared in
                // every mode, and outside PAIRING mode the method returns without calling close.
                if (A5PairingWorker.getPendingPairing(this.manager) == null) {
                    return;
                }
                A5PairingWorker.clearPendingPairing(this.manager);
                if (ConnectMode.PAIRING != A5PairingWorker.getConnectMode(this.manager)) {
                    return;
                }
                DeviceCacheManager.getInstance().recordEvent(A5PairingWorker.getMacAddress(this.manager), LogCategory.Abnormal_Disconnect, true, A5PairingWorker.getConnectInfo(this.manager), null);
                A5PairingWorker a5PairingWorker2;
                LsDeviceInfo lsDeviceInfo;
                int result;
                // Case numbers come from the compiler's ordinal table for OperatingDirective.
                switch (WorkflowStateMapping.$SwitchMap$com$calrovia$ble$core$protocol$OperatingDirective[A5PairingWorker.getDisconnectDirective(this.manager).ordinal()]) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                        // With the adapter off the session finishes with the Bluetooth-closed
                        // device info and code 5; with it on, reconnect is called without closing
                        // the worker.
                        if (!BluetoothAdapterHelper.getInstance().isEnabled()) {
                            a5PairingWorker2 = this.manager;
                            lsDeviceInfo = A5PairingWorker.getDeviceInfoOnBluetoothClosed(a5PairingWorker2);
                            result = 5;
                            A5PairingWorker.finish(a5PairingWorker2, lsDeviceInfo, result);
                            return;
                        }
                        A5PairingWorker.reconnect(this.manager);
                        return;
                    case 6:
                    case 7:
                        a5PairingWorker2 = this.manager;
                        lsDeviceInfo = A5PairingWorker.getDeviceInfoOnSuccess(a5PairingWorker2);
                        result = 0;
                        A5PairingWorker.finish(a5PairingWorker2, lsDeviceInfo, result);
                        return;
                    // Any other directive disconnects with CLOSE and code -1, then closes the
                    // worker below.
                    default:
                        BluetoothAdapterHelper.getInstance().isEnabled();
                        a5PairingWorker = this.manager;
                        disconnectStatus = DisconnectStatus.CLOSE;
                        i = -1;
                        break;
                }
            } else {
                a5PairingWorker = this.manager;
                disconnectStatus = DisconnectStatus.REQUEST;
                i = 4;
            }
            // Reached only from the user-cancel branch or the default case, and close follows the
            // disconnect in both.
            A5PairingWorker.disconnect(a5PairingWorker, disconnectStatus, i);
            this.manager.close();
        }
    }

    @Override // com.calrovia.ble.connect.BaseConnectionCallback
    public void onCharacteristicChanged(UUID serviceUuid, UUID characteristicUuid, byte[] data) {
        // Notifications from other services are dropped. A5 pedometer service data goes to the
        // protocol handler with a fixed "AA01" argument.
        if (serviceUuid.equals(GattUuids.PEDOMETER_SERVICE_UUID_A5)) {
            A5PairingWorker.getProtocolHandler(this.manager).handleCharacteristic(characteristicUuid, data, "AA01");
        }
    }

    @Override // com.calrovia.ble.connect.BaseConnectionCallback
    public void onCharacteristicWrite(UUID serviceUuid, UUID characteristicUuid, byte[] data, GattResponse gattResponse) {
        // Every write completion is reported, whatever the characteristic or response.
        A5PairingWorker.notifyWriteComplete(this.manager);
    }

    @Override // com.calrovia.ble.connect.BaseConnectionCallback
    public void onCharacteristicRead(UUID serviceUuid, UUID characteristicUuid, byte[] data) {
        // The two checks are independent: a system ID read is first stored and notified like any
        // device-information read, then decoded below.
        if (GattUuids.DEVICEINFO_SERVICE_UUID.equals(serviceUuid)) {
            A5PairingWorker.storeCharacteristic(this.manager, serviceUuid, characteristicUuid, data);
            A5PairingWorker.notifyDeviceInfoRead(this.manager);
        }
        if (GattUuids.DEVICEINFO_SERVICE_UUID.equals(serviceUuid) && GattUuids.DEVICEINFO_SERVICE_SYSTEM_ID_CHARACTERISTIC_UUID.equals(characteristicUuid)) {
            A5PairingWorker.setDeviceIdValue(this.manager, ByteUtils.bytesToDeviceId(data));
            A5PairingWorker a5PairingWorker = this.manager;
            // The decoded ID is cut to at most 12 characters, and Math.min keeps shorter IDs
            // whole. A 16-character ID keeps its first 12; a 10-character ID stays as it is.
            A5PairingWorker.setDeviceIdValue(a5PairingWorker, A5PairingWorker.getDeviceIdValue(a5PairingWorker).substring(0, Math.min(12, A5PairingWorker.getDeviceIdValue(this.manager).length())));
            String str = "R<<deviceid<< " + ByteUtils.toHexString(data) + ",deviceId=" + A5PairingWorker.getDeviceIdValue(this.manager);
            A5PairingWorker a5PairingWorker2 = this.manager;
            A5PairingWorker.setLoginKey(a5PairingWorker2, A5PairingWorker.logDeviceIdMessage(a5PairingWorker2, A5PairingWorker.getMacAddressForLog(a5PairingWorker2), str, LogCategory.Read_Character, DeviceInfoProvider.uuidToString(characteristicUuid), true));
            // The trimmed ID is also written into the worker's device info object.
            A5PairingWorker.getDeviceInfoObject(this.manager).setDeviceId(A5PairingWorker.getDeviceIdValue(this.manager));
        }
    }
}
