/*
 * Pairs an integer date with a text payload and renders both as a JSON-like object.
 */
package com.brirenia.common.net.request;

import app.bluetooth.prompt.StringUtils;

public class RequestSleepFeelBean {
	public int date;
	public String data;

	@Override public String toString() {
		final StringBuilder sb = new StringBuilder("{");
		sb.append("\"date\":")
		  .append(date);
		// The payload goes through StringUtils.toJsonValue before it is placed inside quotes,
		// while date stays a bare number.
		sb.append(",\"data\":\"")
		  .append(StringUtils.toJsonValue(data)).append('\"');
		sb.append('}');
		return sb.toString();
	}
}
