/*
 * Records one time span from startUTC to endUTC, tagged with a state code such as RESTING (0) or
 * HEALTH_WALKING (1), which is the default. equals and hashCode both use all three fields, so
 * equal objects always share a hash.
 */
package com.calrovia.ble.bean;

public class HealthWalkingState {

	public long startUTC = 0;
	public long endUTC = 0;
	public int state = HEALTH_WALKING;

	public static final int RESTING = 0;
	public static final int HEALTH_WALKING = 1;

	public HealthWalkingState() {

	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Requires the exact same class, so a subclass instance is never equal to this one.
		if (HealthWalkingState.class != obj.getClass())
			return false;
		HealthWalkingState other = (HealthWalkingState) obj;
		if (endUTC != other.endUTC)
			return false;
		if (startUTC != other.startUTC)
			return false;
		if (state != other.state)
			return false;
		return true;
	}
	
	public long getDuration(){
		// Plain difference with no check, in whatever unit the timestamps use: start 1000 and end
		// 1600 give 600, and an end before the start gives a negative value.
		return endUTC - startUTC;
	}

	/**
	 * @return the endUTC
	 */
	public long getEndUTC() {
		return endUTC;
	}

	/**
	 * @return the startUTC
	 */
	public long getStartUTC() {
		return startUTC;
	}

	/**
	 * @return the state
	 */
	public int getState() {
		return state;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Folds each 64-bit timestamp into an int by XORing its high and low halves, then mixes it
		// in with prime 31.
		result = prime * result + (int) (endUTC ^ (endUTC >>> 32));
		result = prime * result + (int) (startUTC ^ (startUTC >>> 32));
		result = prime * result + state;
		return result;
	}

	/**
	 * @param endUTC
	 *            the endUTC to set
	 */
	public void setEndUTC(long endUTC) {
		this.endUTC = endUTC;
	}

	/**
	 * @param startUTC
	 *            the startUTC to set
	 */
	public void setStartUTC(long startUTC) {
		this.startUTC = startUTC;
	}

	/**
	 * @param state
	 *            the state to set
	 */
	public void setState(int state) {
		this.state = state;
	}

	@Override
	public String toString() {
		return "SportsState [startUTC=" + startUTC + ", endUTC=" + endUTC + ", state=" + state + "]";
	}

}
