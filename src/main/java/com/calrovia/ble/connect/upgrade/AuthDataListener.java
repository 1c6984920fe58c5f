/*
 * Handles the authentication stage of a FileUpgradeWorker connection by reading and updating state
 * kept on the owning worker through its static accessors. When the protocol is APOLLO_UPGRADE, a
 * measure packet is only logged as a repeat. Otherwise its payload is stored, the state becomes
 * CONNECTED_SUCCESS, and init or upgrade-mode bytes may be sent. A valid auth result marks the
 * worker ready and, while authentication is pending, either sends the auth response or cancels the
 * connection. An invalid one is answered with an encoded reply written back to the device.
 */
package com.calrovia.ble.connect.upgrade;

import com.calrovia.ble.bean.constant.DeviceConnectState;
import com.calrovia.ble.bean.constant.DisconnectStatus;
import com.calrovia.ble.bean.constant.ProtocolType;
import com.calrovia.ble.common.log.AppLogger;
import com.calrovia.ble.common.log.DeviceCacheManager;
import com.calrovia.ble.common.log.type.LogCategory;
import com.calrovia.ble.device.AlarmTimeUtil;
import com.calrovia.plugin.ble.device.proto.GattUuids;
import com.calrovia.ble.device.callback.BaseCommandCallback;
import com.calrovia.ble.device.data.Packet;
import com.calrovia.ble.protocol.OperatingDirective;

public class AuthDataListener extends BaseCommandCallback {
    public final FileUpgradeWorker owner;
    public AuthDataListener(FileUpgradeWorker upgradeWorker) {
        this.owner=upgradeWorker;
    }
    @Override
    public void onMeasureDataReceived(String macAddress,Packet packet) {
        // A null packet is ignored and no worker state changes.
        if(packet==null){
            return;
		}
        if (FileUpgradeWorker.getProtocolType(owner) == ProtocolType.APOLLO_UPGRADE) {
            String msg = new StringBuilder("warning,repeat receive measure data from device.....").append(packet.toString()).toString();
            DeviceCacheManager.getInstance().record(FileUpgradeWorker.getDeviceAddress(owner), LogCategory.Upgrade_Message, true, msg, null);
            AppLogger.log(this, msg, 2);
        }
        else {
            FileUpgradeWorker.setAuthPayload(owner,packet.getPayload());
            // Payload and connect state are set whatever the directives below hold; the checks
            // that follow only decide which bytes are also sent.
            FileUpgradeWorker.setConnectState(owner, DeviceConnectState.CONNECTED_SUCCESS);
            if (FileUpgradeWorker.getAuthResponseDirective(owner) == OperatingDirective.WRITE_AUTH_RESPONSE_FOR_WECHAT) {
                FileUpgradeWorker.sendInitBytes(owner,FileUpgradeWorker.getAuthBytes(owner));
            }
            // Upgrade-mode bytes go out only when this directive is WRITE_UPGRADE_MODE_TO_DEVICE
            // and the worker reports upgrade mode ready. If either check fails, the call ends
            // after the state updates above.
            if (FileUpgradeWorker.getUpgradeModeDirective(owner) != OperatingDirective.WRITE_UPGRADE_MODE_TO_DEVICE)
            {
                return;
            }
            if(!FileUpgradeWorker.isUpgradeModeReady(owner)){
                return;
            }
            FileUpgradeWorker.sendAuthBytes(owner,FileUpgradeWorker.getUpgradeModeBytes(owner));
        }
    }
    @Override
    public void onAuthResultReceived(String address,Packet message) {
        // A null auth result cannot be processed, so the failure is appended to the worker's log
        // and the connection is cancelled.
        if (message == null) {
			FileUpgradeWorker.setLogBuilder(owner, FileUpgradeWorker.appendLog(owner, FileUpgradeWorker.getLogBuilder(owner), "failed to upgrade device,login package exception.....", LogCategory.Upgrade_Message, null, true));
			FileUpgradeWorker.disconnect(owner,DisconnectStatus.CANCEL);
            return;
		}
        // Packet and payload are stored before the validity check, so an invalid packet still
        // replaces the previous auth data.
        FileUpgradeWorker.setAuthPacket(owner,message);
        FileUpgradeWorker.setAuthPayload(owner,FileUpgradeWorker.getAuthPacket(owner).getPayload());
        if (message.isValid()) {
            FileUpgradeWorker.setReadyFlag(owner,true);
            // The ready flag is already set at this point; if no authentication is pending,
            // nothing is sent.
            if (!FileUpgradeWorker.isAuthPending(owner)) {
                return;
            }
            if(FileUpgradeWorker.getIndicateDirective(owner)==OperatingDirective.SET_INDICATE_FOR_CHARACTERISTICS){
                FileUpgradeWorker.setAuthPayload(owner, FileUpgradeWorker.getAuthPayload(owner));
            }
            // Any ack directive other than WRITE_AUTH_RESPONSE_FOR_WECHAT ends the connection with
            // CANCEL.
            if (FileUpgradeWorker.getAckDirective(owner) == OperatingDirective.WRITE_AUTH_RESPONSE_FOR_WECHAT) {
                FileUpgradeWorker.sendAuthBytes(owner, FileUpgradeWorker.getAuthResponseBytes(owner));
            } else {
                FileUpgradeWorker.disconnect(owner, DisconnectStatus.CANCEL);
            }
        }
        else {
            AppLogger.log(this, "Error,failed to receive auth request packet...reason crc error", 1);
            // The reply is built from a fixed hex value and the worker's sequence, then encoded
            // with the packet's device id by the worker's auth codec.
            byte[] hexToBytes = AlarmTimeUtil.hexToBytes("00", FileUpgradeWorker.getSequence(owner));
            String deviceId = message.getDeviceId();
            byte[] hexVal = FileUpgradeWorker.getAuthCodec(owner).encode(deviceId, hexToBytes, FileUpgradeWorker.getSequence(owner));
            FileUpgradeWorker.writeCharacteristic(owner,hexVal, GattUuids.PEDOMETER_A5_WRITE_CHARACTERISTIC_UUID, 2);
        }
    }
}
