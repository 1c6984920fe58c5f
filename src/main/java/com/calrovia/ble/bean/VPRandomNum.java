/*
 * Pairs a random-number string with a cancel flag. The constructor sets the flag through
 * setCancel, so an overriding setCancel would run during construction.
 */
package com.calrovia.ble.bean;

public class VPRandomNum {
	public String randomNum;
	public boolean isCancel;
	public VPRandomNum(String randomNum, boolean isCancel) {
		super();
		this.randomNum = randomNum;
		setCancel(isCancel);
	}
	public String getRandomNum() {
		return randomNum;
	}
	public boolean isCancel() {
		return isCancel;
	}
	public void setCancel(boolean isCancel) {
		this.isCancel = isCancel;
	}
	public void setRandomNum(String randomNum) {
		this.randomNum = randomNum;
	}
	@Override
	public String toString() {
		return "VPRandomNum [isCancel=" + isCancel + ", randomNum=" + randomNum
				+ "]";
	}
	
}
