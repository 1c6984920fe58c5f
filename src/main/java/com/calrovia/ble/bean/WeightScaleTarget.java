/*
 * Holds a weight target value for one user number, which can be read or set through the public
 * fields or the accessors.
 */
package com.calrovia.ble.bean;

public class WeightScaleTarget extends BaseDeviceProperty {
	public int userNumber;
	public float target;

	public WeightScaleTarget(int userNumber, float target) {
		super();
		this.userNumber = userNumber;
		this.target = target;
	}

	public float getTarget() {
		return target;
	}

	public int getUserNumber() {
		return userNumber;
	}

	public void setTarget(float target) {
		this.target = target;
	}

	public void setUserNumber(int userNumber) {
		this.userNumber = userNumber;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		// The printed label is WeightTarget, not the class name, so searches of this output must
		// use that prefix.
		builder.append("WeightTarget [userNumber=").append(userNumber).append(", target=").append(target).append("]");
		return builder.toString();
	}

}
