/*
 * Carries a pairing confirmation state plus a user number as a mutable value with setters and a
 * readable toString.
 */
package com.calrovia.ble.bean;

import com.calrovia.ble.bean.constant.PairedConfirmState;

public class PairedConfirmInfo {

	public PairedConfirmState confirmState;

	public int userNumber;

	/**
	 * Only the state is needed at construction; userNumber stays 0 until setUserNumber is called.
	 */
	public PairedConfirmInfo(PairedConfirmState confirmState) {
		this.confirmState = confirmState;
	}

	public PairedConfirmState getConfirmState() {
		return this.confirmState;
	}

	public int getUserNumber() {
		return this.userNumber;
	}

	public void setConfirmState(PairedConfirmState confirmState) {
		this.confirmState = confirmState;
	}

	public void setUserNumber(int userNumber) {
		this.userNumber = userNumber;
	}

	@Override
	public String toString() {
		return "PairedConfirmInfo [confirmState=" + this.confirmState + ", userNumber=" + this.userNumber + "]";
	}
}
