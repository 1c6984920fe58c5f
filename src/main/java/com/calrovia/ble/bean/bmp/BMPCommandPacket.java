/*
 * Builds an outgoing command packet for the pulse-wave device. getCmd picks the packet profile
 * from the command's group, and getData builds the payload from the command and latestNum. Set
 * packetCmd, and for the two fetch commands also latestNum, before either method is read.
 */
package com.calrovia.ble.bean.bmp;

import com.calrovia.ble.bean.DeviceMessage;
import com.calrovia.ble.bean.constant.PacketProfile;

/**
 * 脉搏波发送的指令包
 *
 */
public class BMPCommandPacket extends DeviceMessage{

	public BMPCommand packetCmd;
	public int latestNum;
	/**
	 * The three delete commands share one profile and the two fetch commands share another; a null
	 * or Unknown command leaves the result at 0.
	 */
	@Override
	public int getCmd() {
		int cmd = 0;
		if(BMPCommand.DeleteAllMeasurements == this.packetCmd 
				|| BMPCommand.Delete24hMeasurements == this.packetCmd
				|| BMPCommand.DeleteSingleMeasurements == this.packetCmd){
			cmd = PacketProfile.BMP_PUSH_MEASUREMENT_DELETE.getCommndValue();
		} else if(BMPCommand.GetLatest24hMeasurement == this.packetCmd
				|| BMPCommand.GetLatestSingleMeasurement == this.packetCmd){
			cmd = PacketProfile.BMP_PUSH_MEASUREMENT_LATEST.getCommndValue();
		} else if(BMPCommand.ReadMeasurementTimeInterval == this.packetCmd){
			cmd = PacketProfile.BMP_READ_MEASUREMENT_INTERVAL.getCommndValue();
		}
		return cmd;
	}
	/**
	 * 根据命令和最近的测量数值个数得到数据包的内容
	 */
	@Override
	public byte[] getData() {
		// Fetch commands send two bytes: the count cast to a byte (300 becomes 44) and a selector,
		// 0 for 24h or 1 for single. Other commands send their own code, so DeleteAllMeasurements
		// gives 0xFF. A null command returns null.
		byte[]btDataContent = null;
		if (this.packetCmd == BMPCommand.GetLatest24hMeasurement) {
			btDataContent = new byte[2];
			btDataContent[0] = (byte) this.latestNum;
			btDataContent[1] = 0x00;
		} else if (this.packetCmd == BMPCommand.GetLatestSingleMeasurement) {
			btDataContent = new byte[2];
			btDataContent[0] = (byte) this.latestNum;
			btDataContent[1] = 0x01;
		} else if (this.packetCmd != null) {
			btDataContent = new byte[1];
			btDataContent[0] = (byte) this.packetCmd.getStatus();
		}
		return btDataContent;
	}

	public BMPCommandPacket(BMPCommand cmd){
		this.packetCmd = cmd;
	}
	public int getLatestNum() {
		return latestNum;
	}

	public BMPCommand getPacketCmd() {
		return packetCmd;
	}

	public void setLatestNum(int latestNum) {
		this.latestNum = latestNum;
	}

	public void setPacketCmd(BMPCommand packetCmd) {
		this.packetCmd = packetCmd;
	}

	

}
