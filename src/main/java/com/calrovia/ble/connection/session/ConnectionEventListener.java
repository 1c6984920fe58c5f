/*
 * Turns link-layer GATT callbacks into state changes on one DefaultDeviceWorker, reaching all of
 * its state through static accessors that take the worker as their argument. Service discovery
 * fixes the service UUID and protocol, then starts the command sequence; finished reads and
 * enables move that sequence on or mark the worker ready. Received data is split by its first byte
 * into stored random bytes, parsed user info, or measurement data posted as a Message. An
 * unrequested drop during a session logs an abnormal disconnect and clears the session, then
 * either closes it or schedules the disconnect task after five seconds.
 */
package com.calrovia.ble.connection.session;

import android.os.Message;

import com.calrovia.ble.bean.HandlerMessage;
import com.calrovia.ble.bean.WeightUserInfo;
import com.calrovia.ble.bean.constant.CharacteristicStatus;
import com.calrovia.ble.bean.constant.DeviceConnectState;
import com.calrovia.ble.bean.constant.DisconnectStatus;
import com.calrovia.ble.bean.constant.PacketProfile;
import com.calrovia.ble.bean.constant.ProtocolType;
import com.calrovia.plugin.ble.link.gatt.ConnectMode;
import com.calrovia.ble.common.log.DeviceCacheManager;
import com.calrovia.ble.common.log.Logger;
import com.calrovia.ble.common.log.type.LogCategory;
import com.calrovia.ble.connect.ProtocolMatcher;
import com.calrovia.ble.device.data.GattResponse;
import com.calrovia.ble.protocol.OperatingDirective;
import com.calrovia.ble.connect.BaseConnectionCallback;
import com.calrovia.ble.bluetooth.gatt.event.ConnectedEvent;
import com.calrovia.ble.parser.ByteUtils;
import com.calrovia.ble.parser.WeightUserInfoParser;

import java.util.UUID;

/**
 * 描述 蓝牙事件回调
 */
public class ConnectionEventListener extends BaseConnectionCallback {

    /**
     * Worker whose state every callback reads and changes; it is set once in the constructor.
     */
    public final DefaultDeviceWorker connectionManager;

    public ConnectionEventListener(DefaultDeviceWorker connectionManager) {
        this.connectionManager = connectionManager;
    }

    @Override
    public void onCharacteristicStatus(CharacteristicStatus status, boolean b, UUID serviceId, UUID uuid) {
        // A finished read hands the buffered payload to the packet parser only while syncing with
        // a pending packet, and it moves on to the next operation in every case.
        if (CharacteristicStatus.READ_DONE == status) {
            if (ConnectMode.SYNCING == DefaultDeviceWorker.getConnectMode(connectionManager) && DefaultDeviceWorker.getPendingPacket(connectionManager) != null) {
                DefaultDeviceWorker.getPacketParser(connectionManager).parse(DefaultDeviceWorker.getPendingData(connectionManager));
            }
            DefaultDeviceWorker.setPendingCommand(connectionManager, DefaultDeviceWorker.getNextOperation(connectionManager));
        } else if (CharacteristicStatus.ENABLE_DONE == status) {
            // A finished enable marks the worker ready and records ENABLE_DONE; statuses other
            // than READ_DONE and ENABLE_DONE are ignored.
            DefaultDeviceWorker.setReady(connectionManager, true);
            DefaultDeviceWorker.setCharacteristicStatus(connectionManager, status);
        }
    }

    @Override
    public void onServiceDiscovered(ConnectedEvent connectedEvent) {
        // The first discovered UUID becomes the service UUID, so the list must hold at least one
        // entry or get(0) throws.
        DefaultDeviceWorker.setServiceUuid(connectionManager, connectedEvent.getUuids().get(0));
        DefaultDeviceWorker.setProtocolType(connectionManager, ProtocolMatcher.getInstance().matchProtocol(connectedEvent.getUuids()));
        // A null protocol means no protocol matched the discovered UUIDs, so the connection is
        // cancelled and no command is queued.
        if (DefaultDeviceWorker.getProtocolType(connectionManager) != null) {
            DefaultDeviceWorker.getDevice(connectionManager).setProtocolType(DefaultDeviceWorker.getProtocolType(connectionManager).toString());
            DefaultDeviceWorker.setConnectState(connectionManager, DeviceConnectState.CONNECTED_SUCCESS);
            Logger.log(this, "current discovered service-" + DefaultDeviceWorker.getServiceUuid(connectionManager) + " ;protocol type-" + DefaultDeviceWorker.getProtocolType(connectionManager), 3);
            DefaultDeviceWorker.setPendingCommand(connectionManager, DefaultDeviceWorker.getNextCommand(connectionManager));
        } else {
            Logger.log(this, new StringBuilder("Error,failed to get device protocol...").append(connectedEvent.getUuids().toString()).toString(), 1);
            DefaultDeviceWorker.setDisconnectStatus(connectionManager, DisconnectStatus.CANCEL);
        }
    }

    @Override
    public void onConnectTimeout(String mac) {
        // The mac argument is not used; the timeout is handled from the worker's own state.
        DefaultDeviceWorker.handleConnectTimeout(connectionManager);
    }

    @Override
    public void onConnectStateChanged(String s, DeviceConnectState deviceConnectState) {
        // The new state is stored before branching, so everything below sees it.
        DefaultDeviceWorker.setConnectState(connectionManager, deviceConnectState);
        if (DeviceConnectState.DISCONNECTED == deviceConnectState) {
            // A disconnect the worker asked for is completed with REQUEST status; the branch below
            // handles drops while a session exists.
            if (DefaultDeviceWorker.isDisconnectRequested(connectionManager)) {
                DefaultDeviceWorker.setDisconnectStatus(connectionManager, DisconnectStatus.REQUEST);
                connectionManager.disconnect();
            } else if (DefaultDeviceWorker.getSession(connectionManager) != null) {
                // The abnormal-disconnect log is written under the session id before the session
                // is cleared.
                DeviceCacheManager.getInstance().saveLog(DefaultDeviceWorker.getDeviceId(connectionManager), LogCategory.Abnormal_Disconnect, true, DefaultDeviceWorker.getSessionId(connectionManager), null);
                DefaultDeviceWorker.clearSession(connectionManager);
                // For an A3_3 device that drops during the start-measure write, a message with
                // arg1 1 and obj true goes out through the callback handler.
                if (ProtocolType.A3_3 == DefaultDeviceWorker.getProtocolType(connectionManager) && DefaultDeviceWorker.getDirective(connectionManager) == OperatingDirective.WRITE_START_MEASURE_COMMAND_TO_DEVICE) {
                    Message msg = DefaultDeviceWorker.getWorkerHandler(connectionManager).obtainMessage();
                    msg.arg1 = 1;
                    msg.obj = true;
                    DefaultDeviceWorker.getCallbackHandler(connectionManager).sendMessage(msg);
                }
                // If uploaded results were being processed, the session is closed at once with its
                // data; otherwise the mode falls to FREE and the disconnect task runs after 5 *
                // 1000 = 5000 ms.
                if (OperatingDirective.PROCESSING_UPLOADED_RESULTS == DefaultDeviceWorker.getPendingDirective(connectionManager)) {
                    DefaultDeviceWorker.setDisconnectStatus(connectionManager, DisconnectStatus.REQUEST);
                    connectionManager.disconnect();
                    DefaultDeviceWorker.getSessionListener(connectionManager).onSessionClosed(DefaultDeviceWorker.getSessionData(connectionManager), connectionManager);
                } else {
                    DefaultDeviceWorker.setConnectMode(connectionManager, ConnectMode.FREE);
                    DefaultDeviceWorker.getDelayHandler(connectionManager).postDelayed(DefaultDeviceWorker.getDisconnectTask(connectionManager), 5 * 1000);
                }
            }
        }
    }

    @Override
    public void onDataReceived(UUID uuid, UUID uuid1, byte[] data) {
        // The first byte picks the packet kind, so data must not be empty. 0xA1 random bytes are
        // only stored, and onCharacteristicStatus passes them to the parser after a read.
        if (data[0] == (byte) 0xA1) {
            Logger.log(this, new StringBuilder("receive push data(0xa1) random—").append(ByteUtils.toHexString(data)).toString(), 3);
            DefaultDeviceWorker.setPendingData(connectionManager, data);
        } else if (data[0] == (byte) 0xC0) {
            Logger.log(this, new StringBuilder("receive push data(0xc0) user info—").append(ByteUtils.toHexString(data)).toString(), 3);
            // The 0xC0 payload is parsed before the callback check and is reported with the A3
            // user-info profile.
            WeightUserInfo weightUserInfo = WeightUserInfoParser.parseUserInfo(data);
            if (DefaultDeviceWorker.getUserInfoCallback(connectionManager) != null) {
                DefaultDeviceWorker.getUserInfoListener(connectionManager).onUserInfo(DefaultDeviceWorker.getUserInfoTarget(connectionManager), weightUserInfo, PacketProfile.A3_PRODUCT_USER_INFO);
            }
        } else {
            // Any other first byte counts as measurement data, wrapped with its characteristic
            // UUID and sent as a Message with arg1 2.
            Logger.log(this, "measurement data is being uploaded.", 3);
            HandlerMessage handlerMessage = new HandlerMessage();
            handlerMessage.setCharacteristicName(uuid1);
            handlerMessage.setData(data);
            Message msg = DefaultDeviceWorker.getDataHandler(connectionManager).obtainMessage();
            msg.arg1 = 2;
            msg.obj = handlerMessage;
            DefaultDeviceWorker.getDataTarget(connectionManager).sendMessage(msg);
        }
    }

    @Override
    public void onDataWritten(UUID serviceId, UUID characterId, byte[] originData, GattResponse response) {
        // The written bytes and the response are not passed on; the worker acts on its own state.
        DefaultDeviceWorker.handleGattResponse(connectionManager);
    }

    @Override
    public void onDataNotified(UUID serviceId, UUID characterId, byte[] data) {
        // The data is handled first, and only then is the worker told it was posted.
        DefaultDeviceWorker.handleData(connectionManager, serviceId, characterId, data);
        DefaultDeviceWorker.onDataPosted(connectionManager);
    }


}
