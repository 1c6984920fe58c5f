/*
 * Holds one training record and renders it as a JSON-like object.
 */
package com.brirenia.common.net.request;

import app.bluetooth.prompt.StringUtils;

public class RequestTrainingBean {
	public String tid;
	public String data;
	public String detail;
	public int date;

	@Override public String toString() {
		final StringBuilder sb = new StringBuilder("{");
		// tid is quoted as is, data and detail pass through StringUtils.toJsonValue before
		// quoting, and date is written as a bare number.
		sb.append("\"tid\":\"");
		sb.append(tid).append('\"');
		sb.append(",\"data\":\"");
		sb.append(StringUtils.toJsonValue(data)).append('\"');
		sb.append(",\"detail\":\"");
		sb.append(StringUtils.toJsonValue(detail)).append('\"');
		sb.append(",\"date\":");
		sb.append(date);
		sb.append('}');
		return sb.toString();
	}
}
