/*
 * Carries the fields of a device firmware update request, with preset defaults for os, age,
 * gender, phone brand, phone model and firmware mode, and renders most of them as JSON-like text
 * in toString.
 */
package com.brirenia.common.net.request;

public class RequestDeviceUpdateBean {
	public int firmwareId;
	public int appVersionCode;
	public String version;
	public int os = 1;
	public String mac;
	public int age = 1;
	public int gender = 1;
	public String mobileBrand = "Android";
	public String phoneModel = "Android";
	public String deviceName = "";
	public String deviceType = "";

	public String fwMode = "1";

	/**
	 * Every value is wrapped in quotes, numbers included, so firmwareId 12 appears as
	 * "firmwareId":"12". deviceName, deviceType and fwMode are not written, and a null version or
	 * mac appears as null inside quotes.
	 */
	@Override public String toString() {
		final StringBuilder sb = new StringBuilder("{");
		sb.append("\"firmwareId\":\"")
		  .append(firmwareId).append('\"');
		sb.append(",\"appVersionCode\":\"")
		  .append(appVersionCode).append('\"');
		sb.append(",\"version\":\"")
		  .append(version).append('\"');
		sb.append(",\"os\":\"")
		  .append(os).append('\"');
		sb.append(",\"age\":\"")
		  .append(age).append('\"');
		sb.append(",\"gender\":\"")
		  .append(gender).append('\"');
		sb.append(",\"mac\":\"")
		  .append(mac).append('\"');
		sb.append(",\"mobileBrand\":\"")
		  .append(mobileBrand).append('\"');
		sb.append(",\"phoneModel\":\"")
		  .append(phoneModel).append('\"');
		sb.append('}');
		return sb.toString();
	}
}
