/*
 * Builds the reply to a sport-mode notification by pairing the received SportNotify with the
 * phone's GPS status. The constructor fixes the command to the SPORTS_MODE_NOTIFY value. The
 * payload encoding is left to AlarmTimeUtil.toBytes.
 */
package com.calrovia.ble.bean;

import com.calrovia.ble.device.AlarmTimeUtil;
import com.calrovia.ble.bean.constant.PacketProfile;
import com.calrovia.ble.bean.constant.PhoneGpsStatus;

public class SportNotifyConfirm extends DeviceMessage {
	
	public SportNotify mSportNotify;
	/**
	 * App GPS 工作状态
	 */
	public PhoneGpsStatus gpsStatus;
	
	public SportNotifyConfirm(SportNotify mSportNotify, PhoneGpsStatus gpsStatus) {
		super();
		this.mSportNotify = mSportNotify;
		this.gpsStatus = gpsStatus;
		cmd = PacketProfile.SPORTS_MODE_NOTIFY.getCommndValue();
	}

	@Override
	public int getCmd() {
		return cmd;
	}

	@Override
	public byte[] getData() {
		// Encodes from the current fields on every call, so changing either field through its
		// setter before sending changes the bytes produced.
		return AlarmTimeUtil.toBytes(mSportNotify, gpsStatus);
	}

	public PhoneGpsStatus getGpsStatus() {
		return gpsStatus;
	}

	public SportNotify getmSportNotify() {
		return mSportNotify;
	}

	public void setGpsStatus(PhoneGpsStatus gpsStatus) {
		this.gpsStatus = gpsStatus;
	}

	public void setmSportNotify(SportNotify mSportNotify) {
		this.mSportNotify = mSportNotify;
	}

	@Override
	public String toString() {
		return "SportNotifyConfirm [mSportNotify=" + mSportNotify
				+ ", gpsStatus=" + gpsStatus + "]";
	}
	
	

}
