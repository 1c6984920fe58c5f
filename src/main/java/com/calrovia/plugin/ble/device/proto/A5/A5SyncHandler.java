/*
 * Takes decoded protocol callbacks for one sync session and routes them into the shared
 * A5SyncWorker by updating its public state. Verified data packets are analyzed and then also
 * posted as a message to the worker's handler. Packets that fail the CRC check are logged and
 * answered with a command response under their own serial number. A verified login response drives
 * the worker's workflow through handleProtocolWorkingflow. Unlike pairing, it does not parse login
 * info, and it accepts a workflow already at WRITE_AUTH_RESPONSE as well as one at
 * ENABLE_CHARACTERISTIC.
 */
package com.calrovia.plugin.ble.device.proto.A5;

import android.os.Message;

import com.calrovia.plugin.ble.device.proto.DecodeListener;
import com.calrovia.plugin.ble.device.proto.ProtoAction;
import com.calrovia.plugin.ble.device.proto.ProtoPacket;
import com.calrovia.plugin.ble.device.proto.A5.parser.A5CommandBuilder;
import com.calrovia.plugin.ble.link.log.LogType;
import com.calrovia.ble.common.log.Logger;
import com.calrovia.plugin.ble.link.gatt.CancelReason;

import java.util.Collection;

/**
 * device protocol 监听
 */
public class A5SyncHandler extends DecodeListener {
	/**
	 * Worker whose public fields and handler every callback here uses directly.
	 */
	public final A5SyncWorker syncWorker;

	public A5SyncHandler(A5SyncWorker worker) {
		super();
		this.syncWorker = worker;
	}

	@Override
	public void onPacketReceived(String deviceMac, ProtoPacket packet) {
		if (packet == null) {
			return;
		}
		Logger.log(this, "#".concat(packet.toString()), 3);
		// Only the version is updated; unlike the pair handler, currentDataPackage is left
		// unchanged for data packets.
		syncWorker.currentCmdVersion = packet.getCommandVersion();
		if (packet.isVerified()) {
			syncWorker.analyzeDataPacket(packet);
			// After synchronous analysis, the same packet is posted with arg1 set to 1 so that the
			// worker's Handler processes it again on its own looper.
			Message msg = syncWorker.mWorkerHandler.obtainMessage();
			msg.arg1 = 1;
			msg.obj = packet;
			syncWorker.mWorkerHandler.sendMessage(msg);
		} else {
			String logMsg = "# exception crc error,expect=" + packet.getExpectCRC() + "; actual=" + packet.getActualCRC();
			syncWorker.printLogMessage(syncWorker.getGeneralLogInfo(deviceMac, logMsg, LogType.Warning_Message, null, true));

			String writeCmdHexString = packet.getPacketCommand();
			String sn = packet.getPacketSerialNumber();
			// The command response echoes the failed packet's command and is encoded under its
			// serial number and this packet's version.
			byte[] writeCommand = A5CommandBuilder.buildCommandResponse("00", writeCmdHexString);
			byte[] sendData = syncWorker.mDecoder.encodePackage(sn, writeCommand, syncWorker.currentCmdVersion);
			syncWorker.writeCommandToDevice(sendData, false, 1, null);
		}
	}

	@Override
	public void onUntreatedPackets(String deviceMac, Collection datas) {
		if (datas != null) {
			Logger.log(this, "PedometerProtocolHandler Warning....receive untreated packet".concat(datas.toString()), 3);
		}
	}

	@Override
	public void onLoginResponse(String deviceMac, ProtoPacket packet) {
		if (packet == null) {
			syncWorker.printLogMessage(syncWorker.getGeneralLogInfo(deviceMac, "# login exception,no data.", LogType.Warning_Message, null, true));
			return;
		}
		syncWorker.currentDataPackage = packet;
		syncWorker.currentCmdVersion = syncWorker.currentDataPackage.getCommandVersion();
		if (packet.isVerified()) {
			syncWorker.isLoginSuccess = true;
			// Two states let login continue: notifications ready at ENABLE_CHARACTERISTIC, which
			// advances one step first, or notifications ready at WRITE_AUTH_RESPONSE.
			if (syncWorker.isSetNotifyDone && syncWorker.currentWorkingflow == ProtoAction.ENABLE_CHARACTERISTIC) {
				syncWorker.currentWorkingflow = syncWorker.getNextWorkingflow();
				// Example: ENABLE_CHARACTERISTIC advances to the next step; if that is
				// WRITE_AUTH_RESPONSE the worker runs it, otherwise the connection is cancelled.
				if (syncWorker.currentWorkingflow == ProtoAction.WRITE_AUTH_RESPONSE) {
					syncWorker.handleProtocolWorkingflow(syncWorker.currentWorkingflow);
				} else {
					syncWorker.cancelDeviceConnected(CancelReason.Cancel);
				}
			} else if (syncWorker.isSetNotifyDone && syncWorker.currentWorkingflow == ProtoAction.WRITE_AUTH_RESPONSE) {
				// The step is already WRITE_AUTH_RESPONSE, so it is run without calling
				// getNextWorkingflow.
				syncWorker.handleProtocolWorkingflow(syncWorker.currentWorkingflow);
			} else {
				// Any other state, such as notifications not yet enabled, is only logged; the
				// workflow stays put and the connection is kept.
				String logMsg = "login exception,undefined=".concat(syncWorker.currentWorkingflow + "") + ", nofityState=" + syncWorker.isSetNotifyDone;
				syncWorker.printLogMessage(syncWorker.getGeneralLogInfo(deviceMac, logMsg, LogType.Warning_Message, null, true));
			}
		} else {
			String logMsg = "# exception crc error,expect=" + packet.getExpectCRC() + "; actual=" + packet.getActualCRC();
			syncWorker.printLogMessage(syncWorker.getGeneralLogInfo(deviceMac, logMsg, LogType.Warning_Message, null, true));

			// A login packet that fails CRC is answered with a login response built for the
			// current version under the packet's serial number.
			byte[] writeCommand = A5CommandBuilder.buildLoginResponse("00", syncWorker.currentCmdVersion);
			String sn = packet.getPacketSerialNumber();
			byte[] sendData = syncWorker.mDecoder.encodePackage(sn, writeCommand, syncWorker.currentCmdVersion);
			syncWorker.writeCommandToDevice(sendData, false, 1, null);
		}
	}

}
