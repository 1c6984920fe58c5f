/*
 * Turns GATT callbacks for a FileUpgradeWorker into that worker's next workflow step. All state is
 * kept in the worker and read or changed through its static accessors, so this class holds no
 * state of its own. A disconnect either finishes a requested shutdown or starts a pending
 * reconnect. Service discovery fixes the protocol type and then either continues an upgrade
 * already under way or enables control services. Writes and notifications are routed by service
 * UUID, and enable or disable completions move the workflow forward.
 */
package com.calrovia.ble.connect.upgrade;

import com.calrovia.ble.bean.constant.CharacteristicStatus;
import com.calrovia.ble.bean.constant.DeviceConnectState;
import com.calrovia.ble.bean.constant.DeviceUpgradeStatus;
import com.calrovia.ble.bean.constant.DisconnectStatus;
import com.calrovia.ble.bean.constant.ProtocolType;
import com.calrovia.ble.common.log.type.LogCategory;
import com.calrovia.ble.bluetooth.gatt.event.ConnectedEvent;
import com.calrovia.plugin.ble.device.proto.GattUuids;
import com.calrovia.ble.device.ProtocolConfig;
import com.calrovia.ble.connect.BaseConnectionCallback;
import com.calrovia.ble.device.data.GattResponse;
import com.calrovia.ble.protocol.OperatingDirective;
import com.calrovia.ble.parser.DeviceInfoProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class AuthConnectionCallback extends BaseConnectionCallback {

    /**
     * The worker whose state every callback reads and changes; it is set once in the constructor
     * and never replaced.
     */
    public final FileUpgradeWorker connectionManager;

    public AuthConnectionCallback(FileUpgradeWorker worker) {
        connectionManager = worker;
    }

    @Override
    public void onConnectionStateChanged(String bluetoothAddress, DeviceConnectState state) {
        // The state is recorded before any branch, so the worker sees every transition, including
        // the non-disconnect ones this method otherwise ignores.
        FileUpgradeWorker.updateConnectState(connectionManager, state);
        if (DeviceConnectState.DISCONNECTED == state) {//未连接
            // A requested disconnect wins over a reconnect: the worker is disconnected with
            // REQUEST, closed, and the method returns even if a reconnect is pending.
            if(FileUpgradeWorker.isDisconnectRequested(connectionManager)) {
                FileUpgradeWorker.disconnect(connectionManager, DisconnectStatus.REQUEST);
                connectionManager.close();
                return;
            }
            // With no pending reconnect, an unrequested disconnect is left as it is.
            if (FileUpgradeWorker.getPendingReconnect(connectionManager) == null)
                return;
            FileUpgradeWorker.reconnect(connectionManager);
            return;
        }
    }

    @Override
    public void onServicesDiscovered(ConnectedEvent connectedEvent) {
        // The connecting flag is cleared first, so it is already false when the unknown-protocol
        // path cancels.
        FileUpgradeWorker.setConnecting(connectionManager, false);
        String service = DeviceInfoProvider.formatServices(connectedEvent.getServices());
        // The protocol is parsed from the raw service list, while `service` is only the formatted
        // text used in log messages.
        ProtocolType protoType = ProtocolConfig.getInstance().parseProtocolType(connectedEvent.getServices());
        FileUpgradeWorker.setProtocolType(connectionManager, protoType);
        // An unknown protocol is logged as a warning and cancelled before the services state is
        // marked successful.
        if (FileUpgradeWorker.getProtocolType(connectionManager) == ProtocolType.UNKNOWN) {
            String info = "failed to parse device's proto from " + service;
            FileUpgradeWorker.addProtocolErrorLog(connectionManager, FileUpgradeWorker.buildProtocolErrorLog(connectionManager, FileUpgradeWorker.getProtocolErrorLogTag(connectionManager), info, LogCategory.Warning_Message, null, true));
            FileUpgradeWorker.disconnect(connectionManager, DisconnectStatus.CANCEL);
            return;
        }

        String info = new StringBuilder("device's proto=").append(FileUpgradeWorker.getProtocolType(connectionManager)).append("; services=").append(service).toString();
        FileUpgradeWorker.addProtocolLog(connectionManager, FileUpgradeWorker.buildProtocolLog(connectionManager, FileUpgradeWorker.getProtocolLogTag(connectionManager), info, LogCategory.Data_Parse, null, true));
        // The services are marked connected only once a known protocol has been found.
        FileUpgradeWorker.setServicesConnectState(connectionManager, DeviceConnectState.CONNECTED_SUCCESS);
        // During an upgrade, WRITE_UPGRADE_MODE_TO_DEVICE is the only step accepted here; the
        // indicate and upgrade-mode flags are set before it runs. Any other step is logged as a
        // workflow error and the connection is cancelled.
        if (FileUpgradeWorker.getUpgradeStatus(connectionManager) == DeviceUpgradeStatus.UPGRADING) {//正在升级
            OperatingDirective nextOperation = FileUpgradeWorker.getUpgradingStep(connectionManager);
            if (nextOperation == OperatingDirective.WRITE_UPGRADE_MODE_TO_DEVICE) {
                FileUpgradeWorker.setIndicateEnabled(connectionManager, true);
                FileUpgradeWorker.setUpgradeMode(connectionManager, true);
                FileUpgradeWorker.executeStep(connectionManager, nextOperation);
            } else {
                info = "failed to enable upgrade service,work flow error >> " + nextOperation;
                FileUpgradeWorker.addWorkflowErrorLog(connectionManager, FileUpgradeWorker.buildWorkflowErrorLog(connectionManager, FileUpgradeWorker.getWorkflowErrorLogTag(connectionManager), info, LogCategory.Program_Exception, null, true));
                FileUpgradeWorker.disconnect(connectionManager, DisconnectStatus.CANCEL);
                return;
            }
        } else {
            // The pending-disable flag is set before the services are enabled;
            // onCharacteristicStatusChanged reads and clears it when DISABLE_DONE arrives and then
            // runs the step after disable.
            FileUpgradeWorker.setPendingDisable(connectionManager, true);
            List<String> controlServices = new ArrayList<String>();
            controlServices.add("A501");
            // The service identifier list and the device MAC address are passed to the worker,
            // which enables the listed services.
            FileUpgradeWorker.enableServices(connectionManager, controlServices, FileUpgradeWorker.getDevice(connectionManager).getMacAddress());
        }
    }


    @Override
    public void onConnectionMessage(String message) {
    }


    @Override
    public void onCharacteristicChanged(UUID serviceUuid, UUID characteristicUuid, byte[] bytes) {
        // A notification with any null argument is dropped without logging.
        if (serviceUuid == null || characteristicUuid == null || bytes == null)
            return;
        // Data from the A5 service goes to the worker's data handler tagged "AA01", DFU-service
        // data goes to the DFU handler, and notifications from any other service are ignored.
        if (serviceUuid.equals(GattUuids.PEDOMETER_SERVICE_UUID_A5)) {
            FileUpgradeWorker.getDataHandler(connectionManager).handleReceivedData(characteristicUuid, bytes, "AA01");
        } else if (serviceUuid.equals(GattUuids.APOLLO_DEVICE_DFU_SERVICE_UUID)) {
            FileUpgradeWorker.handleDfuData(connectionManager, serviceUuid, characteristicUuid, bytes);
        }
    }


    @Override
    public void onCharacteristicWrite(UUID serviceUuid, UUID characteristicUuid, byte[] bytes, GattResponse callback) {
        // Only the UUIDs are checked here, so `bytes` can reach handleDfuWriteResult as null.
        if (serviceUuid == null || characteristicUuid == null)
            return;
        if (serviceUuid.equals(GattUuids.PEDOMETER_SERVICE_UUID_A5)) {
            // Any confirmed write on the A5 service marks authentication as connected and the
            // write as successful before either step check runs.
            FileUpgradeWorker.setAuthConnectState(connectionManager, DeviceConnectState.CONNECTED_SUCCESS);
            FileUpgradeWorker.setWriteSuccess(connectionManager, true);
            // This check and the upgrade-mode check below are independent. One write confirmation
            // can send the auth response first and then run the upgrade-mode step.
            if (FileUpgradeWorker.getStepAfterWrite(connectionManager) == OperatingDirective.WRITE_AUTH_RESPONSE_FOR_WECHAT) {
                //发送认证码
                FileUpgradeWorker.writeAuthResponse(connectionManager, FileUpgradeWorker.getAuthResponseStep(connectionManager));
            }
            if (FileUpgradeWorker.getUpgradeCheckStep(connectionManager) == OperatingDirective.WRITE_UPGRADE_MODE_TO_DEVICE) {
                FileUpgradeWorker.executeStep(connectionManager, FileUpgradeWorker.getUpgradeModeStepAfterWrite(connectionManager));
            }
        } else if (serviceUuid.equals(GattUuids.APOLLO_DEVICE_DFU_SERVICE_UUID)) {
            FileUpgradeWorker.handleDfuWriteResult(connectionManager, bytes, characteristicUuid);
        }
    }

    @Override
    public void onCharacteristicStatusChanged(CharacteristicStatus status, boolean b, UUID serviceUuid, UUID characteristicUuid) {
        // DISABLE_DONE acts only while a disable is pending. The flag is cleared before the step
        // runs, so a repeated DISABLE_DONE does not run the step again.
        if (CharacteristicStatus.DISABLE_DONE == status && FileUpgradeWorker.hasPendingDisable(connectionManager)) {

            FileUpgradeWorker.setPendingDisable(connectionManager, false);
            OperatingDirective nextOperation = FileUpgradeWorker.getStepAfterDisable(connectionManager);
            FileUpgradeWorker.executeStep(connectionManager, nextOperation);
            return;
        }

        if (CharacteristicStatus.ENABLE_DONE == status) {
            // The indicate flag is set on every ENABLE_DONE. Once the protocol is APOLLO_UPGRADE,
            // nothing further happens here.
            FileUpgradeWorker.setIndicateEnabled(connectionManager, true);
            if (ProtocolType.APOLLO_UPGRADE == FileUpgradeWorker.getProtocolType(connectionManager))
                return;
            OperatingDirective nextOperation = null;
            // Switching the protocol to APOLLO_UPGRADE makes later ENABLE_DONE events stop at the
            // early return above, so the Apollo upgrade step is started only once.
            if (FileUpgradeWorker.getStepOnEnable(connectionManager) == OperatingDirective.WRITE_UPGRADE_MODE_TO_DEVICE) {
                FileUpgradeWorker.setProtocolType(connectionManager, ProtocolType.APOLLO_UPGRADE);
                nextOperation = FileUpgradeWorker.getApolloUpgradeStep(connectionManager);
            } else {
                // On the non-upgrade path, both the indicate-ready and workflow-ready flags must
                // be true before anything else is done.
                if (!FileUpgradeWorker.isIndicateReady(connectionManager) || !FileUpgradeWorker.isWorkflowReady(connectionManager))
                    return;
                // The indicate step is handled first. The upgrade-mode step then runs only if the
                // step after indicate is WRITE_UPGRADE_MODE_TO_DEVICE.
                if (FileUpgradeWorker.getIndicateStep(connectionManager) == OperatingDirective.SET_INDICATE_FOR_CHARACTERISTICS) {
                    FileUpgradeWorker.handleIndicateStep(connectionManager, FileUpgradeWorker.getNextIndicateStep(connectionManager));
                }
                if (FileUpgradeWorker.getStepAfterIndicate(connectionManager) != OperatingDirective.WRITE_UPGRADE_MODE_TO_DEVICE) {
                    return;
                }
                nextOperation = FileUpgradeWorker.getUpgradeModeStep(connectionManager);
            }
            // This runs whichever step the branch above chose.
            FileUpgradeWorker.executeStep(connectionManager, nextOperation);
        }
    }

    @Override
    public void onCharacteristicRead(UUID serviceUuid, UUID characteristicUuid, byte[] newValue) {

    }
}
