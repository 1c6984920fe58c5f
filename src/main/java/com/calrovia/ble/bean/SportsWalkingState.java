/*
 * Holds one walking interval as start and end timestamps plus a resting or health-walking flag,
 * which defaults to walking. Both equals and hashCode are built over all three fields, so
 * intervals with matching values compare equal.
 */
package com.calrovia.ble.bean;

public class SportsWalkingState {

	public static final int RESTING = 0;
	public static final int HEALTH_WALKING = 1;
	
	public long startUTC = 0;
	public long endUTC = 0;
	public int state = HEALTH_WALKING;
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (SportsWalkingState.class != obj.getClass())
			return false;
		SportsWalkingState other = (SportsWalkingState) obj;
		if (endUTC != other.endUTC)
			return false;
		if (startUTC != other.startUTC)
			return false;
		if (state != other.state)
			return false;
		return true;
	}

	/**
	 * Gives end minus start in the timestamps' unit. The result is negative if the end comes
	 * first, and equals endUTC itself while startUTC is still zero.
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
		// Folds each long into an int by XOR-ing its upper and lower 32 bits, consistent with
		// equals.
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
		return "SportsState [startUTC=" + startUTC + ", endUTC=" + endUTC
				+ ", state=" + state + "]";
	}
	
	
}
