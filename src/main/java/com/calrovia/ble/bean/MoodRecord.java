/*
 * Holds one timestamped integer reading as a mutable pair, filled either by the two-argument
 * constructor or by the setters after the empty one.
 */
package com.calrovia.ble.bean;

public class MoodRecord {

	public long utc;

	public int value;


	public MoodRecord() {
	}

	public MoodRecord(long utc, int value) {
		this.utc = utc;
		this.value = value;
	}

	public long getUtc() {
		return utc;
	}

	public int getValue() {
		return value;
	}

	public void setUtc(long utc) {
		this.utc = utc;
	}

	public void setValue(int value) {
		this.value = value;
	}


	@Override
	public String toString() {
		return "MoodRecord [utc=" + utc + ", value=" + value + "]";
	}

}
