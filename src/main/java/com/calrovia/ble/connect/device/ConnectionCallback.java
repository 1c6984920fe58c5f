/*
 * Turns GATT events for one A6PairingWorker into steps of its pairing sequence. Every callback
 * reads and changes state kept in the worker through its static accessors. Most steps end by
 * sending the next directive, so the worker's directive fields decide what each event triggers.
 * Writes arm a resend timer, keep-alive events reschedule the keep-alive runnable, and a
 * disconnect can finish the attempt with a ConnectResult chosen from cancellation, mode, directive
 * and adapter state.
 */
package com.calrovia.ble.connect.device;

import app.util.AppUtils;
import com.calrovia.ble.common.log.DeviceCacheManager;
import com.calrovia.ble.common.log.type.LogCategory;
import com.calrovia.plugin.ble.link.gatt.ConnectMode;
import com.calrovia.ble.bean.DeviceFeature;
import com.calrovia.ble.bean.constant.CharacteristicStatus;
import com.calrovia.ble.bean.constant.DeviceConnectState;
import com.calrovia.ble.bean.constant.DisconnectStatus;
import com.calrovia.ble.bluetooth.BluetoothAdapterHelper;
import com.calrovia.ble.bluetooth.gatt.event.ConnectedEvent;
import com.calrovia.ble.connect.BaseConnectionCallback;
import com.calrovia.plugin.ble.device.proto.GattUuids;
import com.calrovia.ble.device.data.GattResponse;
import com.calrovia.ble.device.packet.PendingCommand;
import com.calrovia.ble.parser.ByteUtils;
import com.calrovia.ble.parser.DeviceInfoProvider;
import com.calrovia.ble.protocol.OperatingDirective;

import java.util.UUID;

public class ConnectionCallback extends BaseConnectionCallback {

    public final A6PairingWorker manager;

    public ConnectionCallback(A6PairingWorker manager) {
        this.manager = manager;
    }

    @Override
    public void onCharacteristicStatus(CharacteristicStatus status, boolean result, UUID serviceUuid, UUID characteristicUuid) {
        // This check must come before the generic READ_DONE branch: while READ_DEVICE_INFO is
        // pending, the read result is logged and the read-done directive is sent, and onReadDone
        // is not called.
        if (CharacteristicStatus.READ_DONE == status && A6PairingWorker.pendingDirective(manager) == OperatingDirective.READ_DEVICE_INFO) {
            String info = A6PairingWorker.getReadResult(manager).toString();
            A6PairingWorker.recordInfoLog(manager, A6PairingWorker.buildInfoLog(manager, A6PairingWorker.getDeviceInfo(manager).getMacAddress(), info, LogCategory.Warning_Message, null, true));
            A6PairingWorker.sendDirective(manager, A6PairingWorker.getReadDoneDirective(manager));
        } else if (CharacteristicStatus.ENABLE_DONE == status) {
            A6PairingWorker.setNotifyEnabled(manager, true);
            if (A6PairingWorker.getEnableDirective(manager) == OperatingDirective.SET_INDICATE_FOR_CHARACTERISTICS) {
                A6PairingWorker.sendRequest(manager, A6PairingWorker.getIndicateDirective(manager));
                // After the indicate request, the auth response is sent only when the last write
                // was WRITE_AUTH_RESPONSE and the pending packet's hex command parses to 7; any
                // other command returns without sending anything.
                if (A6PairingWorker.getLastWriteDirective(manager) == OperatingDirective.WRITE_AUTH_RESPONSE
                        && A6PairingWorker.getPendingPacket(manager) != null) {
                    if (Integer.parseInt(A6PairingWorker.getPendingPacket(manager).getCommand(), 16) != 7) {
                        return;
                    }
                    A6PairingWorker.sendDirective(manager, A6PairingWorker.getAuthResponseDirective(manager));
                } else if (A6PairingWorker.getRequestDirective(manager) == OperatingDirective.REQUEST_DEVICE_ID) {
                    A6PairingWorker.sendDirective(manager, A6PairingWorker.getDeviceIdDirective(manager));
                }
            }
        } else if (CharacteristicStatus.READ_DONE == status) {
            A6PairingWorker.onReadDone(manager);
            if (A6PairingWorker.getFeatureReadDirective(manager) == OperatingDirective.READ_FEATURE_INFO) {
                A6PairingWorker.sendDirective(manager, A6PairingWorker.getFeatureDirective(manager));
            }
        }
    }

    @Override
    public void onConnected(ConnectedEvent event) {
        // The main service is logged under Gatt_Services, and the state becomes CONNECTED_SUCCESS
        // before the services directive starts discovery handling.
        String log = AppUtils.newBuilderString("mainService = ").append(event.getMainService().toString()).toString();
        A6PairingWorker.recordLog(manager, A6PairingWorker.buildLog(manager, A6PairingWorker.getMac(manager), log, LogCategory.Gatt_Services, null, true));
        A6PairingWorker.setConnectState(manager, DeviceConnectState.CONNECTED_SUCCESS);
        A6PairingWorker.sendDirective(manager, A6PairingWorker.getServicesDirective(manager));
    }

    @Override
    public void onKeepAlive(String mac) {
        // Reschedules only while a GATT handle exists and no commands are pending. Removing the
        // runnable first keeps a single copy queued, so each keep-alive pushes the next run 180000
        // ms (3 minutes) ahead.
        if (A6PairingWorker.getGatt(manager) != null) {
            if (A6PairingWorker.getPendingCount(manager) == 0) {
                A6PairingWorker.getBackgroundHandler(manager).removeCallbacks(A6PairingWorker.getKeepAliveRunnable(manager));
                A6PairingWorker.getBackgroundHandler(manager).postDelayed(A6PairingWorker.getKeepAliveRunnable(manager), 180000L);
            }
        }
    }

    @Override
    public void onConnectStateChanged(String mac, DeviceConnectState state) {
        // The state is stored before any branching, so it is recorded even when the rest of the
        // method does nothing.
        A6PairingWorker.setConnectState(manager, state);
        if (DeviceConnectState.DISCONNECTED == state) {
            // A disconnect during cancellation ends with FAILED_USER_CANCEL and releases the
            // worker. Otherwise a connect callback must exist, and only PAIRING mode records an
            // abnormal disconnect and picks a result.
            if (A6PairingWorker.isCancelling(manager)) {
                A6PairingWorker.disconnectWith(manager, DisconnectStatus.REQUEST, ConnectResult.FAILED_USER_CANCEL);
                manager.release();
            } else if (A6PairingWorker.getConnectCallback(manager) != null) {
                A6PairingWorker.clearState(manager);
                if (ConnectMode.PAIRING == A6PairingWorker.getConnectMode(manager)) {
                    DeviceCacheManager.getInstance().record(A6PairingWorker.getDeviceData(manager), LogCategory.Abnormal_Disconnect, true, A6PairingWorker.getConnectTime(manager), null);
                    // Handle based on current directive
                    switch (A6PairingWorker.getCurrentDirective(manager)) {
                        case WRITE_DISCONNECT: {
                            // A disconnect following WRITE_DISCONNECT counts as success
                            A6PairingWorker.finishConnect(manager, A6PairingWorker.getSuccessInfo(manager), ConnectResult.SUCCESS);
                            return;
                        }
                        default: {
                            // Check if Bluetooth turned off
                            if (!BluetoothAdapterHelper.getInstance().isEnabled()) {
                                A6PairingWorker.finishConnect(manager, A6PairingWorker.getFailInfo(manager), ConnectResult.FAILED_BLUETOOTH_CLOSE);
                            } else {
                                A6PairingWorker.onBluetoothOff(manager);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onCharacteristicChanged(UUID serviceUuid, UUID characteristicUuid, byte[] data) {
        // Raw notification bytes go to the worker's protocol object together with the
        // characteristic UUID for decoding.
        A6PairingWorker.protocolOf(manager).receive(characteristicUuid, data);
    }

    @Override
    public void onCharacteristicWrite(UUID serviceUuid, UUID characteristicUuid, byte[] data, GattResponse response) {
        // A write to the ACK characteristic only reports the ack; every other write runs the timer
        // and directive chain below.
        if (GattUuids.DEVICE_A6_WRITE_ACK_UUID.equals(characteristicUuid)) {
            A6PairingWorker.onAckReceived(manager);
        } else {
            PendingCommand pending = (PendingCommand) A6PairingWorker.getPendingQueue(manager).peek();
            // The resend timer is armed only when the written bytes match the head of the pending
            // queue, and the worker's resend task runs 3000 ms later if still posted.
            if (pending != null && pending.matches(data)) {
                A6PairingWorker.getTimeoutHandler(manager).postDelayed(A6PairingWorker.getResendTask(manager), 3000L);
            }

            // Checked in priority order: an auth-response write marks the connection successful
            // and logs it, moving on when a UTC-time or user-info write is set; then init
            // response, then start-measure; anything else goes to onUnhandled.
            if (A6PairingWorker.getWriteDirective(manager) == OperatingDirective.WRITE_AUTH_RESPONSE) {
                A6PairingWorker.setConnectState(manager, DeviceConnectState.CONNECTED_SUCCESS);
                A6PairingWorker.recordInfoLog(manager, A6PairingWorker.getConnectedRecord(manager));
                if (A6PairingWorker.getUtcTimeDirective(manager) == OperatingDirective.WRITE_UTC_TIME
                        || A6PairingWorker.getUserInfoDirective(manager) == OperatingDirective.WRITE_USER_INFO) {
                    A6PairingWorker.sendDirective(manager, A6PairingWorker.getNextDirective(manager));
                }
            } else if (A6PairingWorker.getInitDirective(manager) == OperatingDirective.WRITE_INIT_RESPONSE) {
                A6PairingWorker.sendDirective(manager, A6PairingWorker.getInitAckDirective(manager));
            } else if (A6PairingWorker.getStartMeasureDirective(manager) == OperatingDirective.START_MEASURE_DATA) {
                A6PairingWorker.sendDirective(manager, A6PairingWorker.getMeasureDataDirective(manager));
            } else {
                A6PairingWorker.onUnhandled(manager);
            }
        }
    }

    @Override
    public void onCharacteristicRead(UUID serviceUuid, UUID characteristicUuid, byte[] data) {
        // Device-info reads are matched by service UUID, feature and voltage reads by
        // characteristic UUID.
        if (GattUuids.DEVICEINFO_SERVICE_UUID.equals(serviceUuid)) {
            A6PairingWorker.cacheDeviceInfo(manager, serviceUuid, characteristicUuid, data);
            A6PairingWorker.onDeviceInfoRead(manager);
        } else if (GattUuids.DEVICE_A6_INFO_FEATURE_CHARACTERISTIC_UUID.equals(characteristicUuid)) {
            // The feature is built from the raw bytes plus the version from the worker's feature
            // reader, then logged before onFeatureRead.
            A6PairingWorker.setFeature(manager, new DeviceFeature(data, A6PairingWorker.getFeatureReader(manager).readVersion()));
            String log = A6PairingWorker.getFeatureInfo(manager).toString();
            A6PairingWorker.sendRequest(manager, A6PairingWorker.buildFeatureLog(manager, A6PairingWorker.getDeviceMac(manager), log, LogCategory.Read_Character, DeviceInfoProvider.describe(characteristicUuid), true));
            A6PairingWorker.onFeatureRead(manager);
        } else if (GattUuids.DEVICE_A6_INFO_VOLTAGE_CHARACTERISTIC_UUID.equals(characteristicUuid)) {
            A6PairingWorker.onVoltageRead(manager);
            // onVoltageRead runs even for null data. Non-null data sets the battery from its first
            // byte read unsigned, so 0xFF gives 255 rather than -1. An empty array would throw
            // here.
            if (data != null) {
                A6PairingWorker.getBatteryTarget(manager).setBattery(ByteUtils.unsignedByte(data[0]));
                String log = "device battery: " + A6PairingWorker.getDeviceInfoObj(manager).getBattery() + "%";
                A6PairingWorker.recordBatteryLog(manager, A6PairingWorker.buildBatteryLog(manager, A6PairingWorker.getMacFromInfo(manager), log, LogCategory.Read_Character, DeviceInfoProvider.describe(characteristicUuid), true));
            }
        }
    }
}
