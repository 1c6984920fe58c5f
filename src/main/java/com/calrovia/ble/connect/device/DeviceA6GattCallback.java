/*
 * Receives GATT connection events for one A6ConnectionManager and turns each into a call on that
 * manager, whose state decides the next step. Connect and characteristic-status events pick the
 * next OperatingDirective and pass it to sendDirective. Write completions clear the command
 * timeout and may schedule a resend 3 s later, and reads store device-information values or the
 * feature value. Notifications go to the manager's protocol handler. A disconnect ends in a user
 * cancel, a finish, or a reconnect, chosen by the connect mode and the directive in progress.
 */
package com.calrovia.ble.connect.device;

import app.util.AppUtils;
import com.calrovia.ble.bean.DeviceFeature;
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
import com.calrovia.ble.device.packet.PendingCommand;
import com.calrovia.ble.device.data.GattResponse;
import com.calrovia.ble.protocol.OperatingDirective;
import com.calrovia.ble.parser.ByteUtils;
import com.calrovia.ble.parser.DeviceInfoProvider;

import java.util.UUID;

public class DeviceA6GattCallback extends BaseConnectionCallback {
    /**
     * All state is read and written through this manager's static accessors; the callback keeps
     * nothing of its own.
     */
    public final A6ConnectionManager manager;

    public DeviceA6GattCallback(A6ConnectionManager a6connectionmanager) {
        this.manager = a6connectionmanager;
    }

    @Override // com.calrovia.ble.connect.BaseConnectionCallback
    public void onCharacteristicStatus(CharacteristicStatus characteristicStatus, boolean flag, UUID serviceUuid, UUID characteristicUuid) {
        OperatingDirective operatingDirective;
        A6ConnectionManager a6ConnectionManager;
        // Only two outcomes advance the flow: a read finishing while the manager is on
        // READ_DEVICE_INFO, or an enable finishing. A READ_DONE under any other directive falls
        // into the else branch and, not being ENABLE_DONE, goes to handleUnexpectedStatus.
        if (CharacteristicStatus.READ_DONE == characteristicStatus && OperatingDirective.READ_DEVICE_INFO == A6ConnectionManager.getOperatingDirective(this.manager)) {
            String str = AppUtils.newBuilderString("Read device info complete, deviceInfo=").append(A6ConnectionManager.getDeviceInfoText(this.manager)).toString();
            A6ConnectionManager a6ConnectionManager2 = this.manager;
            A6ConnectionManager.appendLog(a6ConnectionManager2, A6ConnectionManager.logDeviceMessage(a6ConnectionManager2, A6ConnectionManager.getDeviceInfo(a6ConnectionManager2).getMacAddress(), str, LogCategory.Warning_Message, null, true));
            a6ConnectionManager = this.manager;
            // The directive after the device-info read comes from getNextDirective and is sent at
            // the end of the method.
            operatingDirective = A6ConnectionManager.getNextDirective(a6ConnectionManager);
        } else {
            if (CharacteristicStatus.ENABLE_DONE != characteristicStatus) {
                // Returns without sending, so no directive follows an unexpected status.
                A6ConnectionManager.handleUnexpectedStatus(this.manager);
                return;
            }
            A6ConnectionManager a6ConnectionManager3 = this.manager;
            A6ConnectionManager.appendEnableLog(a6ConnectionManager3, A6ConnectionManager.logEnableMessage(a6ConnectionManager3, A6ConnectionManager.getConnectedDevice(a6ConnectionManager3).getMacAddress(), "enable character complete", LogCategory.Warning_Message, null, true));
            // The notify flag is set before the follow-up directive is fetched and sent.
            A6ConnectionManager.setNotifyEnabled(this.manager, true);
            a6ConnectionManager = this.manager;
            operatingDirective = A6ConnectionManager.getEnableDirective(a6ConnectionManager);
        }
        A6ConnectionManager.sendDirective(a6ConnectionManager, operatingDirective);
    }

    @Override // com.calrovia.ble.connect.BaseConnectionCallback
    public void onConnected(ConnectedEvent connectedEvent) {
        // The connected state is stored before the initial directive goes out.
        A6ConnectionManager.setConnectState(this.manager, DeviceConnectState.CONNECTED_SUCCESS);
        A6ConnectionManager a6ConnectionManager = this.manager;
        A6ConnectionManager.sendDirective(a6ConnectionManager, A6ConnectionManager.getInitialDirective(a6ConnectionManager));
    }

    @Override // com.calrovia.ble.connect.BaseConnectionCallback
    public void onKeepAlive(String str) {
        // The timer is restarted only while a command is current and the retry count is zero; with
        // no command, or any non-zero count, the event is ignored.
        if (A6ConnectionManager.getCurrentCommand(this.manager) == null || A6ConnectionManager.getRetryCount(this.manager) != 0) {
            return;
        }
        // The runnable is removed from and posted on getDelayHandler, 180000 ms (3 minutes) ahead.
        A6ConnectionManager.getDelayHandler(this.manager).removeCallbacks(A6ConnectionManager.getKeepAliveRunnable(this.manager));
        A6ConnectionManager.getDelayHandler(this.manager).postDelayed(A6ConnectionManager.getKeepAliveRunnable(this.manager), 180000L);
    }

    @Override // com.calrovia.ble.connect.BaseConnectionCallback
    public void onConnectStateChanged(String str, DeviceConnectState deviceConnectState) {
        // Every state change is stored, but only DISCONNECTED leads to further handling.
        A6ConnectionManager.setConnectState(this.manager, deviceConnectState);
        if (DeviceConnectState.DISCONNECTED == deviceConnectState) {
            // A user cancel comes first: it disconnects with REQUEST and FAILED_USER_CANCEL,
            // closes the manager and skips the pairing checks below.
            if (A6ConnectionManager.isUserCancelled(this.manager)) {
                A6ConnectionManager.disconnect(this.manager, DisconnectStatus.REQUEST, OperationResult.FAILED_USER_CANCEL);
                this.manager.close();
                return;
            }
            // With no pairing callback nothing more happens. With one, the pairing state is
            // cleared in every connect mode, but only PAIRING mode records the event and chooses
            // an outcome.
            if (A6ConnectionManager.getPairingCallback(this.manager) != null) {
                A6ConnectionManager.clearPairingState(this.manager);
                if (ConnectMode.PAIRING == A6ConnectionManager.getConnectMode(this.manager)) {
                    DeviceCacheManager.getInstance().recordEvent(A6ConnectionManager.getMacAddressForLog(this.manager), LogCategory.Abnormal_Disconnect, true, A6ConnectionManager.getConnectInfo(this.manager), null);
                    A6ConnectionManager a6ConnectionManager;
                    LsDeviceInfo lsDeviceInfo;
                    OperationResult operationResult;
                    // The directive in progress at the drop decides the outcome: WRITE_DISCONNECT
                    // finishes as SUCCESS, and any other directive counts as an abnormal drop.
                    switch (A6ConnectionManager.getCurrentDirective(this.manager)) {
                        case WRITE_DISCONNECT:
                            a6ConnectionManager = this.manager;
                            lsDeviceInfo = A6ConnectionManager.getDeviceInfoOnSuccess(a6ConnectionManager);
                            operationResult = OperationResult.SUCCESS;
                            break;
                        default:
                            // With the adapter off the session finishes as FAILED_BLUETOOTH_CLOSE;
                            // otherwise reconnect is called and the method returns before finish.
                            if (!BluetoothAdapterHelper.getInstance().isEnabled()) {
                                a6ConnectionManager = this.manager;
                                lsDeviceInfo = A6ConnectionManager.getDeviceInfoOnBluetoothClosed(a6ConnectionManager);
                                operationResult = OperationResult.FAILED_BLUETOOTH_CLOSE;
                                break;
                            }
                            A6ConnectionManager.reconnect(this.manager);
                            return;
                    }
                    A6ConnectionManager.finish(a6ConnectionManager, lsDeviceInfo, operationResult);
                }
            }
        }
    }

    @Override // com.calrovia.ble.connect.BaseConnectionCallback
    public void onCharacteristicChanged(UUID serviceUuid, UUID characteristicUuid, byte[] data) {
        // Every notification is forwarded, whatever its service; only the characteristic UUID and
        // bytes are passed on.
        A6ConnectionManager.getProtocolHandler(this.manager).handleCharacteristic(characteristicUuid, data);
    }

    @Override // com.calrovia.ble.connect.BaseConnectionCallback
    public void onCharacteristicWrite(UUID serviceUuid, UUID characteristicUuid, byte[] data, GattResponse gattResponse) {
        String str = AppUtils.newBuilderString("onCharacteristicWrite workflow:").append(A6ConnectionManager.getWorkflowName(this.manager)).append(",serice uuid:").append(DeviceInfoProvider.uuidToString(serviceUuid)).append(",characteristic uuid:").append(DeviceInfoProvider.uuidToString(characteristicUuid)).toString();
        A6ConnectionManager a6ConnectionManager = this.manager;
        A6ConnectionManager.appendWriteLog(a6ConnectionManager, A6ConnectionManager.logWriteMessage(a6ConnectionManager, A6ConnectionManager.getLogMacAddress(a6ConnectionManager), str, LogCategory.Warning_Message, null, true));
        // The command timeout is cleared for every completed write, including acknowledgement
        // writes, before that case returns.
        A6ConnectionManager.clearCommandTimeout(this.manager);
        if (characteristicUuid.equals(GattUuids.DEVICE_A6_WRITE_ACK_UUID)) {
            return;
        }
        // peek leaves the command at the head of the queue. Only when its bytes match the written
        // data is getWriteRetryRunnable posted 3000 ms later; an empty queue or other bytes
        // schedule nothing.
        PendingCommand pendingCommandPeek = (PendingCommand) A6ConnectionManager.getCommandQueue(this.manager).peek();
        if (pendingCommandPeek != null && pendingCommandPeek.matches(data)) {
            A6ConnectionManager a6ConnectionManager2 = this.manager;
            A6ConnectionManager.appendResendLog(a6ConnectionManager2, A6ConnectionManager.logResendMessage(a6ConnectionManager2, A6ConnectionManager.getWriteMacAddress(a6ConnectionManager2), "write command completed, 3s resend", LogCategory.Warning_Message, null, true));
            A6ConnectionManager.getWriteHandler(this.manager).postDelayed(A6ConnectionManager.getWriteRetryRunnable(this.manager), 3000L);
        }
    }

    @Override // com.calrovia.ble.connect.BaseConnectionCallback
    public void onCharacteristicRead(UUID serviceUuid, UUID characteristicUuid, byte[] data) {
        // The branches are exclusive: the feature characteristic is checked only when the service
        // is not the device-information service.
        if (GattUuids.DEVICEINFO_SERVICE_UUID.equals(serviceUuid)) {
            A6ConnectionManager.storeCharacteristic(this.manager, serviceUuid, characteristicUuid, data);
            A6ConnectionManager.notifyDeviceInfoRead(this.manager);
        } else if (GattUuids.DEVICE_A6_INFO_FEATURE_CHARACTERISTIC_UUID.equals(characteristicUuid)) {
            // The feature is built from the raw bytes and the service UUID and stored before
            // getFeatureDirective is sent; the log line is written after the send.
            A6ConnectionManager.setFeature(this.manager, new DeviceFeature(data, serviceUuid));
            A6ConnectionManager a6ConnectionManager = this.manager;
            A6ConnectionManager.sendDirective(a6ConnectionManager, A6ConnectionManager.getFeatureDirective(a6ConnectionManager));
            String str = "R<<feature<< " + ByteUtils.toHexString(data) + ",feature=" + A6ConnectionManager.getFeatureValue(this.manager);
            A6ConnectionManager a6ConnectionManager2 = this.manager;
            A6ConnectionManager.appendReadLog(a6ConnectionManager2, A6ConnectionManager.logReadMessage(a6ConnectionManager2, A6ConnectionManager.getFeatureMac(a6ConnectionManager2), str, LogCategory.Read_Character, DeviceInfoProvider.uuidToString(characteristicUuid), true));
        }
    }
}
