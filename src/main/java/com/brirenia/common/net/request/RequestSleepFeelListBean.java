/*
 * Wraps an array of sleep-feel entries. Arrays.toString joins each entry's toString with ", "
 * inside brackets, and a null array prints as null.
 */
package com.brirenia.common.net.request;

import java.util.Arrays;

public class RequestSleepFeelListBean {
	public RequestSleepFeelBean[] data;

	@Override public String toString() {
		final StringBuilder sb = new StringBuilder("{");
		sb.append("\"data\":")
		  .append(Arrays.toString(data));
		sb.append('}');
		return sb.toString();
	}
}
