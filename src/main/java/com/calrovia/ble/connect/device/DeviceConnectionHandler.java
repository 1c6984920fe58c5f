/*
 * Receives GATT connection events for one Session and turns them into Session state changes.
 * onConnected resolves a protocol from the discovered service UUIDs, then either marks the link
 * connected and advances the workflow or cancels it. On a disconnect, onConnectStateChanged either
 * completes a user request, rolls the workflow back, or records an abnormal drop and resets.
 * Notifications are dispatched on their first byte to the password, random, user list and user
 * info handlers or to result flags. Read and write completions are forwarded to the Session.
 */
package com.calrovia.ble.connect.device;

import com.calrovia.plugin.ble.link.gatt.ConnectMode;
import com.calrovia.ble.common.log.DeviceCacheManager;
import com.calrovia.ble.common.log.Logger;
import com.calrovia.ble.common.log.type.LogCategory;
import com.calrovia.ble.device.ProtocolConfig;
import com.calrovia.ble.connect.BaseConnectionCallback;
import com.calrovia.ble.device.data.GattResponse;
import com.calrovia.ble.protocol.OperatingDirective;
import com.calrovia.ble.bean.WeightUserInfo;
import com.calrovia.ble.bean.constant.CharacteristicStatus;
import com.calrovia.ble.bean.constant.DeviceConnectState;
import com.calrovia.ble.bean.constant.DisconnectStatus;
import com.calrovia.ble.bean.constant.PacketProfile;
import com.calrovia.ble.bluetooth.gatt.event.ConnectedEvent;
import com.calrovia.ble.parser.ByteUtils;
import com.calrovia.ble.parser.UserInfoParser;

import java.util.UUID;

public class DeviceConnectionHandler extends BaseConnectionCallback {
	/**
	 * Every callback reads and writes state through Session's static accessors with this instance;
	 * it is final, so it is fixed at construction.
	 */
	public final Session connection;

	public DeviceConnectionHandler(Session connection) {
		this.connection = connection;
	}

	@Override
	public void onCharacteristicStatus(CharacteristicStatus characteristicStatus, boolean statusHaltFlag, UUID serviceKey, UUID characteristicKey) {
		// Only READ_DONE and ENABLE_DONE act; the workflow moves to whatever getReadResult holds,
		// and any other status, the halt flag and both UUIDs are ignored.
		if (CharacteristicStatus.READ_DONE == characteristicStatus) {
			Session.setWorkflowState(connection, Session.getReadResult(connection));
		} else if (CharacteristicStatus.ENABLE_DONE == characteristicStatus) {
			Session.setNotifyEnabled(connection, true);
			Session.setCharacteristicStatus(connection, characteristicStatus);
		}
	}

	@Override
	public void onConnected(ConnectedEvent connectedEvent) {
		// The service list must be non-empty, since get(0) is read before the protocol is
		// resolved; the protocol itself is resolved from the whole list.
		Session.setServiceUuid(connection, connectedEvent.getServiceUuids().get(0));
		Session.setProtocol(connection, ProtocolConfig.getInstance().resolveProtocol(connectedEvent.getServiceUuids()));
		if (Session.getProtocol(connection) != null) {
			Session.getDevice(connection).setProtocolType(Session.getProtocol(connection).toString());
			Session.setConnectState(connection, DeviceConnectState.CONNECTED_SUCCESS);
			Logger.log(this, "current discovered service-" + Session.getServiceUuid(connection) + " ;protocol type-" + Session.getProtocol(connection), 3);
			// The workflow advances only after CONNECTED_SUCCESS is stored, so the next state runs
			// on a link already marked connected.
			Session.setWorkflowState(connection, Session.getNextState(connection));
		} else {
			// With no protocol, the connect state is left unchanged and the session is cancelled
			// rather than advanced.
			Logger.log(this, new StringBuilder("Error,failed to get device protocol...").append(connectedEvent.getServiceUuids().toString()).toString(), 1);
			Session.setDisconnectStatus(connection, DisconnectStatus.CANCEL);
		}
	}

	@Override
	public void onKeepAlive(String macAddress) {
		// The keep-alive is re-armed only when a timer exists and the count is zero. It is removed
		// from and reposted on the delay handler for 70000 ms (70 s).
		if (Session.getKeepAliveTimer(connection) != null && Session.getKeepAliveCount(connection) == 0) {
			Session.getDelayHandler(connection).removeCallbacks(Session.getKeepAliveRunnable(connection));
			Session.getDelayHandler(connection).postDelayed(Session.getKeepAliveRunnable(connection), 70000);
		}
	}

	@Override
	public void onConnectStateChanged(String macAddress, DeviceConnectState connectState) {
		// The new state is stored before any branching, so every change is recorded, not just
		// disconnects.
		Session.setConnectState(connection, connectState);

		if (DeviceConnectState.DISCONNECTED == connectState) {
			// A user-requested disconnect is finished here and returns early, so pairing cleanup
			// and abnormal-disconnect logging are skipped.
			if (Session.isUserDisconnect(connection)) {
				Session.setDisconnectStatus(connection, DisconnectStatus.REQUEST);
				connection.disconnect();
				return;
			}

			// Pairing cleanup happens only when a pairing worker exists, and clearPairing runs
			// whatever the connect mode.
			if (Session.getPairingWorker(connection) != null) {
				Session.clearPairing(connection);

				if (ConnectMode.PAIRING == Session.getConnectMode(connection)) {
					// A drop while processing paired results, or while a disconnect is awaited,
					// counts as expected: the workflow returns to the previous state and nothing
					// is logged.
					if (OperatingDirective.PROCESSING_PAIRED_RESULTS == Session.getWorkflowState(connection)
							|| OperatingDirective.WAITING_FOR_DISCONNECT == Session.getDisconnectWaitState(connection)) {
						Session.setWorkflowState(connection, Session.getPreviousState(connection));
						return;
					}

					// The record is written before resetSession so it still carries the session's
					// MAC address and record value.
					DeviceCacheManager.getInstance().addRecord(Session.getMacAddress(connection), LogCategory.Abnormal_Disconnect, true, Session.getRecordValue(connection), null);
					Session.resetSession(connection);
				}
			}
		}
	}

	@Override
	public void onCharacteristicChanged(UUID serviceUuid, UUID characteristicUuid, byte[] payload) {
		// The payload must hold at least one byte, and two for 0xC2 and 0xC3. The casts are needed
		// because Java bytes are signed: payload[0] for 0xA0 reads as -96, while the int literal
		// 0xA0 is 160. Unlisted first bytes are ignored.
		if (payload[0] == (byte) 0xA0) {
			Logger.log(DeviceConnectionHandler.this, new StringBuilder("receive push data(0xa0) password, length—").append(payload.length).toString(), 3);
			Session.receivePassword(connection, payload);
		} else if (payload[0] == (byte) 0xA1) {
			Logger.log(DeviceConnectionHandler.this, new StringBuilder("receive push data(0xa1) random—").append(ByteUtils.toHexString(payload)).toString(), 3);
            Session.receiveRandom(connection, payload);
		} else if (payload[0] == (byte) 0x83) {
			Logger.log(DeviceConnectionHandler.this, new StringBuilder("receive push data(0x83) user list—").append(ByteUtils.toHexString(payload)).toString(), 3);
			Session.receiveUserList(connection, payload);
		} else if (payload[0] == (byte) 0xC0) {
			Logger.log(DeviceConnectionHandler.this, new StringBuilder("receive push data(0xc0) user info—").append(ByteUtils.toHexString(payload)).toString(), 3);
			// The info is parsed even when no callback is set, because the check comes after
			// parsing.
			WeightUserInfo weightUserInfo = UserInfoParser.parseUserInfo(payload);

			if (Session.getInfoCallback(connection) != null) {
				Session.getInfoHandler(connection).onUserInfo(Session.getDeviceInfo(connection), weightUserInfo, PacketProfile.A3_PRODUCT_USER_INFO);
			}
		} else if (payload[0] == (byte) 0xC2) {
			// The pending timeout is cancelled first; the flag becomes 1 only when the second byte
			// is exactly 0x01, and 0 for any other value.
			Session.cancelTimeout(connection);

			if (payload[1] == 0x01) {
				Session.setResultFlag(connection, 0x01);
			} else {
				Session.setResultFlag(connection, 0x00);
			}
		} else if (payload[0] == (byte) 0xC3) {
			Session.cancelTimeout(connection);

			if (payload[1] == 0x01) {
				Session.setSecondaryFlag(connection, 1);
			} else {
				Session.setSecondaryFlag(connection, 0);
			}
		}
	}

	@Override
	public void onCharacteristicWrite(UUID serviceUuid, UUID characteristicUuid, byte[] payload, GattResponse response) {
		// Every write completion is handled the same way, whatever the UUIDs, payload or response.
		Session.handleWriteDone(connection);
	}

	@Override
	public void onCharacteristicRead(UUID serviceUuid, UUID characteristicUuid, byte[] payload) {
		// The data is stored before the read is reported finished, so whatever reacts to the
		// finish can already see it.
		Session.handleCharacteristicData(connection, serviceUuid, characteristicUuid, payload);
		Session.notifyReadFinished(connection);
	}
}
