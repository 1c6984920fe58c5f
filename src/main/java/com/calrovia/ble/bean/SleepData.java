/*
 * Holds one sleep record: start and end times, a count for each sleep stage, a wake-up count, an
 * average quality level and a status string. Integer constants give the three stage codes and the
 * three quality levels. The fields are public and their setters do no checks, so any value may be
 * stored.
 */
package com.calrovia.ble.bean;

@Deprecated
public class SleepData {

	public static final int SLEEP_STATUS_DEEPSLEEP = 0;
	public static final int SLEEP_STATUS_SOMONLENCE = 1;
	public static final int SLEEP_STATUS_WAKEUP = 2;

	public static final int SLEEP_LEVEL_GOOD = 0;
	public static final int SLEEP_LEVEL_NORMAL = 1;
	public static final int SLEEP_LEVEL_BAD = 2;
	
	public long startTime;
	public long endTime;
	public int deepSleep;
	public int somnolence;
	public int wakeUp;
	public int timeWakeUp;
	public int avgLevel;
	
	public String SleepStatus;

	public int getAvgLevel() {
		return avgLevel;
	}

	public int getDeepSleep() {
		return deepSleep;
	}

	public long getEndTime() {
		return endTime;
	}

	public String getSleepStatus() {
		return SleepStatus;
	}
	
	/**
	 * Returns the status string as a character array. It throws NullPointerException if
	 * setSleepStatus was never called, because the field starts as null.
	 */
	public char[] getSleepStatusArray() {
		return SleepStatus.toCharArray();
	}

	public int getSomnolence() {
		return somnolence;
	}

	public long getStartTime() {
		return startTime;
	}

	public int getTimeWakeUp() {
		return timeWakeUp;
	}

	public int getWakeUp() {
		return wakeUp;
	}

	public void setAvgLevel(int avgLevel) {
		this.avgLevel = avgLevel;
	}

	public void setDeepSleep(int deepSleep) {
		this.deepSleep = deepSleep;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public void setSleepStatus(String sleepStatus) {
		SleepStatus = sleepStatus;
	}

	public void setSomnolence(int somnolence) {
		this.somnolence = somnolence;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public void setTimeWakeUp(int timeWakeUp) {
		this.timeWakeUp = timeWakeUp;
	}

	public void setWakeUp(int wakeUp) {
		this.wakeUp = wakeUp;
	}
	
	
}
