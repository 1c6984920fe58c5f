/*
 * Connection callback for a ModelUpgradeWorker that turns GATT events into the worker's next
 * OperatingDirective, keeping all state on the owner through its static accessors. Service
 * discovery picks the protocol type and then either starts the UPGRADE directive chain or
 * registers a service list. After that, characteristic enable and disable results and DFU-service
 * notifications advance the chain by passing a directive supplied by the worker to setDirective.
 * Data from the WeChat service goes to the worker's WeChat handler or starts the file upgrade. A
 * disconnect either completes a requested disconnect and schedules a reconnect, or releases the
 * file worker.
 */
package com.calrovia.ble.connect.upgrade;

import com.calrovia.ble.bean.constant.CharacteristicStatus;
import com.calrovia.ble.bean.constant.DeviceConnectState;
import com.calrovia.ble.bean.constant.DisconnectStatus;
import com.calrovia.ble.bean.constant.ProtocolType;
import com.calrovia.ble.bluetooth.gatt.event.ConnectedEvent;
import com.calrovia.ble.common.log.AppLogger;
import com.calrovia.ble.common.log.type.LogCategory;
import com.calrovia.plugin.ble.device.proto.GattUuids;
import com.calrovia.ble.device.ProtocolConfig;
import com.calrovia.ble.connect.BaseConnectionCallback;
import com.calrovia.ble.device.data.GattResponse;
import com.calrovia.ble.protocol.OperatingDirective;
import com.calrovia.ble.parser.ByteUtils;
import com.calrovia.ble.parser.DeviceInfoProvider;

import java.util.ArrayList;
import java.util.UUID;

public class UpgradeDeviceListener extends BaseConnectionCallback {
    public final ModelUpgradeWorker owner;
    public UpgradeDeviceListener(ModelUpgradeWorker worker) {
        this.owner=worker;
    }
    @Override
    public void onDeviceAddressReceived(String address) {
    }
    @Override
    public void onConnectionStateChanged(String address,DeviceConnectState state) {
        // The state is stored first, so the worker sees DISCONNECTED even on the early-return
        // reconnect path.
        ModelUpgradeWorker.setConnectState(owner,state);
        if(DeviceConnectState.DISCONNECTED == state) {
            // A requested disconnect is completed with REQUEST status and a reconnect is
            // scheduled, and the file worker is kept. Only an unrequested disconnect releases it.
            if (ModelUpgradeWorker.isDisconnectRequested(owner)) {
                ModelUpgradeWorker.disconnect(owner, DisconnectStatus.REQUEST);
                owner.scheduleReconnect();
                return;
            }
            if (ModelUpgradeWorker.getFileWorker(owner) != null) {
                ModelUpgradeWorker.releaseFileWorker(owner);
            }
        }
    }
    @Override
    public void onCharacteristicStatusChanged(CharacteristicStatus status,boolean enabled, UUID serviceUuid, UUID characteristicUuid) {
        // DISABLE_DONE matters only while the worker awaits a disable; it then clears the ready
        // flag and moves on to the next directive.
        if (CharacteristicStatus.DISABLE_DONE == status) {
            if (!ModelUpgradeWorker.isAwaitingDisable(owner)) {
                return;
            }
            ModelUpgradeWorker.setReadyFlag(owner,false);
            OperatingDirective directive = ModelUpgradeWorker.getNextDisableDirective(owner);
            ModelUpgradeWorker.setDirective(owner, directive);
            return;
        }
        // Any status other than DISABLE_DONE or ENABLE_DONE is ignored.
        if (CharacteristicStatus.ENABLE_DONE != status) {
            return;
        }
        // Indication is recorded as enabled on every ENABLE_DONE, before the protocol checks that
        // may return early.
        ModelUpgradeWorker.setIndicateEnabled(owner,true);
        // For the UPGRADE protocol, after the indicate step the chain advances only when the
        // pending directive is WRITE_START_DFU_COMMAND.
        if (ModelUpgradeWorker.getProtocolType(owner) == ProtocolType.UPGRADE) {
            if(!ModelUpgradeWorker.isReadyToNotify(owner)){
                return;
            }
            if(ModelUpgradeWorker.getCurrentDirective(owner)==OperatingDirective.SET_INDICATE_FOR_CHARACTERISTICS){
                ModelUpgradeWorker.switchDirective(owner,ModelUpgradeWorker.getIndicateDirective(owner));
            }
            if (ModelUpgradeWorker.getPendingDirective(owner) != OperatingDirective.WRITE_START_DFU_COMMAND) {
                return;
            }
            OperatingDirective next = ModelUpgradeWorker.getStartDfuDirective(owner);
            ModelUpgradeWorker.setDirective(owner, next);
            return;
        }
        // Other protocols must pass both readiness checks before moving on toward upgrade-mode
        // writing.
        if((!ModelUpgradeWorker.isReadyToNotify(owner))||(!ModelUpgradeWorker.isUpgradeReady(owner))){
            return;
        }
        if(ModelUpgradeWorker.getUpgradeIndicateDirective(owner)==OperatingDirective.SET_INDICATE_FOR_CHARACTERISTICS){
            ModelUpgradeWorker.setIndicateDirective(owner,ModelUpgradeWorker.getIndicateTarget(owner));
        }
        if (ModelUpgradeWorker.getUpgradeModeDirective(owner) != OperatingDirective.WRITE_UPGRADE_MODE_TO_DEVICE) {
            return;
        }
        OperatingDirective directive2 = ModelUpgradeWorker.getUpgradeModeNext(owner);
        ModelUpgradeWorker.setDirective(owner, directive2);
    }
    @Override
    public void onDataReceived(UUID serviceUuid,UUID characteristicUuid, byte[] value) {
        // Events without both UUIDs are dropped.
        if(serviceUuid==null||characteristicUuid==null) {
			return;
		}
        if (serviceUuid.equals(GattUuids.PEDOMETER_SERVICE_UUID_WECHAT)) {
            ModelUpgradeWorker.getWechatProtocolHandler(owner).onDataReceived(characteristicUuid, value);
            return;
        }
        if (!serviceUuid.equals(GattUuids.DEVICE_DFU_SERVICE_UUID)) {
            return;
        }
        // Index 0 is read for every DFU notification, and index 1 is also read when the first byte
        // is 16, so such a value needs at least two bytes.
        AppLogger.log(this,new StringBuilder("Receive Dfu command Data:").append(ByteUtils.toHexString(value)).toString(), 1);
        // first byte 16: response to a command, the second byte tells which one; 17: file packets received
        OperatingDirective next = null;
		if (value[0] != 16) {
		    if(value[0] != 17) {
				return;
			}
		    // For 17, the block-pending flag is set and the block index reset to 0 on every such
		    // notification, even when the two checks after it stop the chain.
		    ModelUpgradeWorker.setFileBlockPending(owner,true);
		    ModelUpgradeWorker.setBlockIndex(owner,0);
		    if (ModelUpgradeWorker.getFileDirective(owner) != OperatingDirective.WRITE_FILE_DATA_TO_DEVICE) {
                return;
            }
		    if (ModelUpgradeWorker.getFilePackets(owner).size() <= 0) {
                return;
            }
		    next = ModelUpgradeWorker.getNextFileDirective(owner);
        }
        else if (value[1] == 1) {
            next = ModelUpgradeWorker.getFirstDfuDirective(owner);
            }
        else if (value[1] == 3) {
            ModelUpgradeWorker.setFirmwareChecked(owner,true);
            if (ModelUpgradeWorker.getValidateDirective(owner) != OperatingDirective.WRITE_VALIDATE_FIRMWARE_COMMAND) {
				return;
			}
            next = ModelUpgradeWorker.getValidateNext(owner);
        }
        else if (value[1] == 4) {
            next = ModelUpgradeWorker.getResetDirective(owner);
        }
        else {
            return;
        }
        ModelUpgradeWorker.setDirective(owner, next);
    }
    @Override
    public void onDataReceivedWithCallback(UUID serviceUuid, UUID characteristicUuid, byte[] value, GattResponse response) {
        if(serviceUuid==null||characteristicUuid==null){
			return;
		}
        if (serviceUuid.equals(GattUuids.PEDOMETER_SERVICE_UUID_WECHAT)) {
            // If findFileWorker(owner,false) returns null, the file upgrade is not started.
            if (ModelUpgradeWorker.findFileWorker(owner,false) == null){
				return;
			}
            ModelUpgradeWorker.startFileUpgrade(owner);
        }
        else if(serviceUuid.equals(GattUuids.DEVICE_DFU_SERVICE_UUID)) {
            // DFU data that comes with a GattResponse is handled entirely by the worker; the
            // response object itself is not passed on.
            ModelUpgradeWorker.handleDfuData(owner,value,characteristicUuid);
        }
    }
    @Override
    public void onServicesDiscovered(ConnectedEvent event) {
        // The service description is built once and used in both log messages below.
        String services = DeviceInfoProvider.describeServices(event.getServices());
        ModelUpgradeWorker.setProtocolType(owner,ProtocolConfig.getInstance().getProtocolType(event.getServices()));
        // An unrecognised service set is logged as a warning and the connection is cancelled
        // before any state is marked connected.
        if (ModelUpgradeWorker.getProtocolType(owner) == ProtocolType.UNKNOWN) {
            String msg = "faield to parse device's proto from " + services;
            ModelUpgradeWorker.setLogBuilder(owner, ModelUpgradeWorker.appendLog(owner, ModelUpgradeWorker.getLogBuilder(owner), msg, LogCategory.Warning_Message, null, true));
            ModelUpgradeWorker.disconnect(owner,DisconnectStatus.CANCEL);
            return;
        }
        String msg = new StringBuilder("device's protocol=").append(ModelUpgradeWorker.getProtocolType(owner)).append("; services ").append(services).toString();
        // The protocol line goes to the worker's data log, not the main log used for the warning
        // above.
        ModelUpgradeWorker.setDataLogBuilder(owner, ModelUpgradeWorker.appendDataLog(owner, ModelUpgradeWorker.getDataLogBuilder(owner), msg, LogCategory.Data_Parse, null, true));
        ModelUpgradeWorker.updateConnectState(owner,DeviceConnectState.CONNECTED_SUCCESS);
        // The UPGRADE protocol clears the ready flag and starts its directive chain. Other
        // protocols mark the worker ready and register a one-entry service list together with the
        // event's service flags.
        if (ProtocolType.UPGRADE == ModelUpgradeWorker.getProtocolType(owner)) {
            ModelUpgradeWorker.setReadyFlag(owner,false);
            OperatingDirective directive = ModelUpgradeWorker.getUpgradeStartDirective(owner);
            ModelUpgradeWorker.setDirective(owner, directive);
            return;
        }
        ModelUpgradeWorker.setReadyFlag(owner,true);
        ArrayList list = new ArrayList();
        list.add("FEC8");
        ModelUpgradeWorker.setServiceUuids(owner, list, event.getServiceFlags());
    }
    @Override
    public void onDataWritten(UUID serviceUuid, UUID characteristicUuid, byte[] value) {
    }
}
