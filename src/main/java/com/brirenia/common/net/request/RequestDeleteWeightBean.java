package com.brirenia.common.net.request;

/**
 * One weight record id of a delete request.
 */
public class RequestDeleteWeightBean {
	public String id;

	@Override public String toString() {
		return "{\"id\":\"" + id + "\"}";
	}
}
