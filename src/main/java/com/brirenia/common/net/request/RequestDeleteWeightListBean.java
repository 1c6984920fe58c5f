package com.brirenia.common.net.request;

import java.util.Arrays;

/**
 * Body of the weight-record delete request: the ids of the records to delete.
 */
public class RequestDeleteWeightListBean {
	public RequestDeleteWeightBean[] wids;

	@Override public String toString() {
		final StringBuilder sb = new StringBuilder("{");
		sb.append("\"wids\":")
		  .append(Arrays.toString(wids));
		sb.append('}');
		return sb.toString();
	}
}
