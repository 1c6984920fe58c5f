/*
 * Handles parsed packets for an A6ConnectionManager, driving its registration, bind, unbind and
 * login steps. onCommandResult records the packet's sequence number, checks the CRC and dispatches
 * on the hex command value to store a decoded value, send a follow-up request or set the result
 * flag. onLoginRequest stores the packet, takes a device key from its raw hex, computes and sets
 * the device id, and then either completes authentication or queues a login packet. Untreated
 * packets are only logged.
 */
package com.calrovia.ble.connect.device;

import com.calrovia.ble.common.log.Logger;
import com.calrovia.ble.common.log.type.LogCategory;
import com.calrovia.ble.device.callback.BaseCommandCallback;
import com.calrovia.ble.device.data.Packet;
import com.calrovia.ble.protocol.OperatingDirective;
import com.calrovia.ble.bean.constant.DisconnectStatus;
import com.calrovia.ble.bean.constant.PacketProfile;
import com.calrovia.ble.parser.ByteUtils;

import java.util.Collection;

public class PedometerPacketHandler extends BaseCommandCallback {
	public final A6ConnectionManager pedometer;

	public PedometerPacketHandler(A6ConnectionManager pedometer) {
		this.pedometer = pedometer;
	}

	@Override
	public void onCommandResult(String macAddress, Packet workflow) {
		if (workflow != null) {
			// The sequence number is recorded and the pending state cleared before the CRC check,
			// so a packet with a bad CRC updates both as well.
			A6ConnectionManager.setLastSequence(pedometer, workflow.getSequenceNumber());
			String commandHex = workflow.getCommandHex();
			A6ConnectionManager.clearPending(pedometer);

			if (workflow.isCrcValid()) {
				// Parsed as base 16, so "0A" gives 10; a non-hex string throws
				// NumberFormatException.
				int commandValue = Integer.parseInt(commandHex, 16);

				// The result is set true before the state checks. Only the final warning branch
				// can overwrite it, with the return of addRecord.
				if (commandValue == PacketProfile.DEVICE_REGISTE_RESULT.getCommndValue()) {
					A6ConnectionManager.setResult(pedometer, true);
					if (A6ConnectionManager.getCurrentState(pedometer) == OperatingDirective.RECEIVE_REGISTER_RESULT) {
						// The register, bind and unbind values are all decoded the same way:
						// sliceHex at 0x08, then hex to bytes, then bytes to int.
						String payloadHex = ByteUtils.sliceHex(workflow.getRawHex(), 0x08);
						A6ConnectionManager.setRegisterValue(pedometer, Integer.valueOf(ByteUtils.bytesToInt(ByteUtils.hexToBytes(payloadHex))));
					} else if (A6ConnectionManager.getPendingState(pedometer) == OperatingDirective.WRITE_REGISTER) {
						A6ConnectionManager.sendRegisterRequest(pedometer, A6ConnectionManager.getRegisterRequest(pedometer));
					} else {
						final String logText = new StringBuilder("Error! failed to receive registe data err! reason currentWorkingflow err,").append(A6ConnectionManager.getWorkflowDescription(pedometer)).toString();
						A6ConnectionManager.setResult(pedometer, A6ConnectionManager.addRecord(pedometer, A6ConnectionManager.getBoundDevice(pedometer).getMacAddress(), logText, LogCategory.Warning_Message, null, true));
					}
				} else if (commandValue == PacketProfile.DEVICE_A6_BIND_RESULT.getCommndValue()) {
					String payloadHex = ByteUtils.sliceHex(workflow.getRawHex(), 0x08);
					A6ConnectionManager.setBindValue(pedometer, Integer.valueOf(ByteUtils.bytesToInt(ByteUtils.hexToBytes(payloadHex))));
					// The two checks are independent, so a bind result can send the notice and
					// queue the bind request in one call. This branch never sets the result flag.
					if (A6ConnectionManager.getBindState(pedometer) == OperatingDirective.WRITE_BIND_NOTICE) {
						A6ConnectionManager.sendBindNotice(pedometer, A6ConnectionManager.getBindNoticeRequest(pedometer));
					}

					if (A6ConnectionManager.getBindResultState(pedometer) == OperatingDirective.RECEIVE_BIND_RESULT) {
						A6ConnectionManager.setPendingPacket(pedometer, A6ConnectionManager.getBindRequest(pedometer));
					}
				} else if (commandValue == PacketProfile.DEVICE_A6_SETTING_CALLBACK.getCommndValue()) {
					// A setting callback sets RECEIVE_BIND_RESULT as the expected next state.
					A6ConnectionManager.setExpectedState(pedometer, OperatingDirective.RECEIVE_BIND_RESULT);
					A6ConnectionManager.setResult(pedometer, true);
				} else if (commandValue == PacketProfile.DEVICE_A6_UNBIND_RESULT.getCommndValue()) {
					String payloadHex = ByteUtils.sliceHex(workflow.getRawHex(), 0x08);
					A6ConnectionManager.setUnbindValue(pedometer, Integer.valueOf(ByteUtils.bytesToInt(ByteUtils.hexToBytes(payloadHex))));
					if (A6ConnectionManager.getUnbindState(pedometer) == OperatingDirective.WRITE_UNBIND_NOTICE) {
						A6ConnectionManager.sendUnbindNotice(pedometer, A6ConnectionManager.getUnbindRequest(pedometer));
					}
					// The result is set true whether or not an unbind notice was sent; command
					// values matched by no branch change nothing beyond the sequence and pending
					// state.
					A6ConnectionManager.setResult(pedometer, true);
				}
			} else {
				Logger.log(this, "Error! failed to receive data packet...reason crc error.", 1);
				A6ConnectionManager.setResult(pedometer, false);
			}
		}
	}

	@Override
	public void onUntreatedPackets(String macAddress, Collection workflowSet) {
		// Unhandled packets change no state; they are only logged.
		if (workflowSet != null) {
			Logger.log(this, new StringBuilder("PedometerProtocolHandler Warning....receive untreated packet").append(workflowSet.toString()).toString(), 3);
		}
	}

	@Override
	public void onLoginRequest(String macAddress, Packet workflow) {
		// A null packet cancels with FAIL and returns before any state is touched.
		if (workflow == null) {
			Logger.log(PedometerPacketHandler.this, "Error ,failed to parse login request package=" + workflow, 3);
			A6ConnectionManager.setDisconnectStatus(pedometer, DisconnectStatus.CANCEL, OperationResult.FAIL);
			return;
		}

		A6ConnectionManager.setCurrentPacket(pedometer, workflow);
		// The expected sequence is taken from the login packet just stored.
		A6ConnectionManager.setExpectedSequence(pedometer, A6ConnectionManager.getCurrentPacket(pedometer).getSequenceNumber());
		A6ConnectionManager.clearPending(pedometer);

		if (workflow.isCrcValid()) {
			Logger.log(PedometerPacketHandler.this, new StringBuilder("receive login request package=").append(workflow.toString()).toString(), 3);
			// Characters 4 to 15 of the raw hex, that is 12 hex characters or 6 bytes; the raw hex
			// must be at least 16 characters long or substring throws.
			String deviceKey = workflow.getRawHex().substring(0x04, 0x10);
			A6ConnectionManager.setDeviceKey(pedometer, deviceKey);
			// The id is computed from getAuthKey and getDeviceSeed, which are read after the
			// device key is stored.
			String deviceId = A6ConnectionManager.computeDeviceId(pedometer, A6ConnectionManager.getAuthKey(pedometer), A6ConnectionManager.getDeviceSeed(pedometer));
			A6ConnectionManager.getDevice(pedometer).setDeviceId(deviceId);
			A6ConnectionManager.setAuthenticated(pedometer, true);

			// If authentication is awaited, the result is completed; otherwise, while a register
			// result is awaited, a login packet is queued instead.
			if (A6ConnectionManager.getAuthState(pedometer) == OperatingDirective.RECEIVE_AUTH) {
				A6ConnectionManager.setResult(pedometer, true);
			} else if (A6ConnectionManager.getRegisterState(pedometer) == OperatingDirective.RECEIVE_REGISTER_RESULT) {
				A6ConnectionManager.setPendingPacket(pedometer, A6ConnectionManager.buildLoginPacket(pedometer));
			}
		} else {
			// On a CRC failure the packet and sequence are still recorded, but no key is taken.
			Logger.log(PedometerPacketHandler.this, "Error,failed to receive auth request packet...reason crc error", 1);
			A6ConnectionManager.setResult(pedometer, false);
		}
	}
}
