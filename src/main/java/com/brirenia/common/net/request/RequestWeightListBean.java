/*
 * Wraps an array of weight batches. Each RequestWeightBean's toString fills the brackets that
 * Arrays.toString produces, and a null array prints as null.
 */
package com.brirenia.common.net.request;

import java.util.Arrays;

public class RequestWeightListBean {
	public RequestWeightBean[] data;

	@Override public String toString() {
		final StringBuilder sb = new StringBuilder("{");
		sb.append("\"data\":")
		  .append(Arrays.toString(data));
		sb.append('}');
		return sb.toString();
	}
}
