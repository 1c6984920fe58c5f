/*
 * Takes decoded protocol callbacks for one pairing session and feeds them into the shared
 * A5PairWorker by writing its public fields directly: command version, current packet, login state
 * and workflow step. Verified data packets go to the worker for analysis. Packets that fail the
 * CRC check are logged and answered with a command response encoded under the packet's own serial
 * number and version. A verified login response records the login info. If notifications are
 * already set up and the workflow sits at ENABLE_CHARACTERISTIC, it then advances the workflow and
 * either hands a pair request to the caller or cancels the connection.
 */
package com.calrovia.plugin.ble.device.proto.A5;

import com.calrovia.plugin.ble.data.LSDevicePairSetting;
import com.calrovia.plugin.ble.data.LSPairCommand;
import com.calrovia.plugin.ble.data.tracker.ATLoginInfo;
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
public class A5PairHandler extends DecodeListener {
	/**
	 * Worker whose state every callback here reads and overwrites, so handler and worker share one
	 * mutable session.
	 */
	public final A5PairWorker pairWorker;

	public A5PairHandler(A5PairWorker worker) {
		super();
		this.pairWorker = worker;
	}

	@Override
	public void onPacketReceived(String deviceMac, ProtoPacket packet) {
		if (packet == null)
			return;

		Logger.log(this, "#".concat(packet.toString()), 3);
		// The version is stored before the CRC branch so that a failure reply below is encoded
		// with this packet's version.
		pairWorker.currentCmdVersion = packet.getCommandVersion();
		pairWorker.currentDataPackage = packet;
		if (packet.isVerified()) {
			pairWorker.analyzeDataPacket(packet);
		} else {
			String logMsg = "#CRC Exception,expect=" + packet.getExpectCRC() + "; actual=" + packet.getActualCRC();
			pairWorker.printLogMessage(pairWorker.getGeneralLogInfo(deviceMac, logMsg, LogType.Warning_Message, null, true));

			// The reply reuses the failed packet's command and serial number rather than
			// generating new ones.
			String writeCmdHexString = packet.getPacketCommand();
			String sn = packet.getPacketSerialNumber();
			byte[] writeCommand = A5CommandBuilder.buildCommandResponse("00", writeCmdHexString);
			byte[] sendData = pairWorker.mDecoder.encodePackage(sn, writeCommand, pairWorker.currentCmdVersion);
			pairWorker.writeCommandToDevice(sendData, 1, null);
		}
	}

	@Override
	public void onUntreatedPackets(String deviceMac, Collection datas) {
		if (datas != null) {
			Logger.log(this, "A5PairWorker Warning....receive untreated packet".concat(datas.toString()), 3);
		}
	}

	@Override
	public void onLoginResponse(String deviceMac, ProtoPacket packet) {
		if (packet == null) {
			pairWorker.printLogMessage(pairWorker.getGeneralLogInfo(deviceMac, "# login exception,no data.", LogType.Warning_Message, null, true));
			return;
		}
		// Unlike onPacketReceived, the packet is stored first and the version is then read back
		// from the stored copy.
		pairWorker.currentDataPackage = packet;
		pairWorker.currentCmdVersion = pairWorker.currentDataPackage.getCommandVersion();
		if (packet.isVerified()) {
			// Login counts as successful only after CRC verification, and the packet content is
			// parsed into ATLoginInfo for later use.
			pairWorker.isLoginSuccess = true;
			pairWorker.loginInfo = new ATLoginInfo(packet.getContentData());
			// If notifications are not yet enabled or the step is not ENABLE_CHARACTERISTIC, login
			// is recorded but nothing advances here.
			if (pairWorker.isSetNotifyDone) {
				if (pairWorker.currentWorkingflow == ProtoAction.ENABLE_CHARACTERISTIC) {
					pairWorker.currentWorkingflow = pairWorker.getNextWorkingflow();
					// Example: from ENABLE_CHARACTERISTIC, if getNextWorkingflow yields
					// WRITE_AUTH_RESPONSE a PairRequest carrying the login info is delivered; any
					// other next step cancels the connection.
					if (pairWorker.currentWorkingflow == ProtoAction.WRITE_AUTH_RESPONSE) {
						LSDevicePairSetting pairObj = new LSDevicePairSetting(deviceMac);
						pairObj.setObj(pairWorker.loginInfo);
						pairObj.setPairCmd(LSPairCommand.PairRequest);
						pairWorker.callbackDeviceData(pairObj);
					} else {
						pairWorker.cancelDeviceConnected(CancelReason.Cancel);
					}
				}
			}
		} else {
			String logMsg = "# exception crc error,expect=" + packet.getExpectCRC() + "; actual=" + packet.getActualCRC();
			pairWorker.printLogMessage(pairWorker.getGeneralLogInfo(deviceMac, logMsg, LogType.Warning_Message, null, true));

			// A failed login packet gets a login response built for the current version and sent
			// under the packet's serial number.
			byte[] writeCommand = A5CommandBuilder.buildLoginResponse("00", pairWorker.currentCmdVersion);
			String sn = packet.getPacketSerialNumber();
			byte[] sendData = pairWorker.mDecoder.encodePackage(sn, writeCommand, pairWorker.currentCmdVersion);
			pairWorker.writeCommandToDevice(sendData, 1, null);
		}
	}

}
