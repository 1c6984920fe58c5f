/*
 * Describes one phone call event through a contact name, a number, a PhoneState and a timestamp.
 * The constructor stamps callerTime from the system clock, so a new message carries its creation
 * time until setCallerTime replaces it. The name, number and state accessors are synchronized on
 * the instance, but the callerTime pair is not. Because the fields are public, only reads and
 * writes made through the synchronized accessors share that lock.
 */
package com.calrovia.ble.bean;

import com.calrovia.ble.bean.constant.PhoneState;

import app.util.AppUtils;

/**
 * 手机状态信息
 * 
 *
 */
public class PhoneStateMessage {

	public String      contactsName;
	public String      callNumber;
	public PhoneState  phoneState;
	public long         callerTime;
	
	public PhoneStateMessage()
	{
		callerTime = System.currentTimeMillis();
	}

	/**
	 * 获取来电号码
	 * @return
	 */
	public synchronized String getCallNumber() {
		return callNumber;
	}

	/**
	 * 获取来电时间
	 * @return
	 */
	public long getCallerTime() {
		return callerTime;
	}

	/**
	 * 获取联系人
	 * @return
	 */
	public synchronized String getContactsName() {
		return contactsName;
	}
	
	/**
	 * 获取来电状态
	 * @return
	 */
	public synchronized PhoneState getPhoneState() {
		return phoneState;
	}

	public synchronized void setCallNumber(String callNumber) {
				
		this.callNumber = callNumber;
	}

	public void setCallerTime(long callerTime) {
		this.callerTime = callerTime;
	}

	public synchronized void setContactsName(String contactsName) {
		this.contactsName = contactsName;
	}

	public synchronized void setPhoneState(PhoneState phoneState) {
		this.phoneState = phoneState;
	}

	@Override
	public String toString() {
		StringBuilder builder = AppUtils.newBuilderString("PhoneStateMessage [contactsName=");
		builder.append(contactsName);
		builder.append(", callNumber=");
		builder.append(callNumber);
		builder.append(", phoneState=");
		builder.append(phoneState);
		builder.append(", callerTime=");
		return AppUtils.appendLongString(builder,callerTime,"]");
	}

	
	
}
