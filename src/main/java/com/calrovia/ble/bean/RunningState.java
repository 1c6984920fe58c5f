/*
 * Holds one activity interval as start and end timestamps plus a resting or running flag, which
 * defaults to running. Equality and hashing cover all three fields, so two intervals match only
 * when start, end and state all agree.
 */
package com.calrovia.ble.bean;

public class RunningState {

	public static final int RESTING = 0;
	public static final int RUNNING = 1;
	
	public long startUTC = 0;
	public long endUTC = 0;
	public int state = RUNNING;
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (RunningState.class != obj.getClass())
			return false;
		RunningState other = (RunningState) obj;
		if (endUTC != other.endUTC)
			return false;
		if (startUTC != other.startUTC)
			return false;
		if (state != other.state)
			return false;
		return true;
	}

	/**
	 * Gives end minus start in the timestamps' own unit. The result is negative when endUTC
	 * precedes startUTC, and it equals endUTC alone while startUTC keeps its default of zero.
	 */
	public long getDuration() {
		return endUTC - startUTC;
	}

	public long getEndUTC() {
		return endUTC;
	}

	public long getStartUTC() {
		return startUTC;
	}

	public int getState() {
		return state;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Folds each 64-bit timestamp into an int by XOR-ing its high and low halves, over the
		// same three fields equals compares.
		result = prime * result + (int) (endUTC ^ (endUTC >>> 32));
		result = prime * result + (int) (startUTC ^ (startUTC >>> 32));
		result = prime * result + state;
		return result;
	}

	public void setEndUTC(long endUTC) {
		this.endUTC = endUTC;
	}

	public void setStartUTC(long startUTC) {
		this.startUTC = startUTC;
	}

	public void setState(int state) {
		this.state = state;
	}

	@Override
	public String toString() {
		return "RunningState [startUTC=" + startUTC + ", endUTC=" + endUTC
				+ ", state=" + state + "]";
	}
	
	
}
