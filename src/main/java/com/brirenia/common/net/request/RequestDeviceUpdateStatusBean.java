/*
 * Holds a device update status report and renders it as JSON-like text, with numbers unquoted and
 * strings quoted.
 */
package com.brirenia.common.net.request;

public class RequestDeviceUpdateStatusBean {
	public int firmwareId;
	public int appVersionCode;
	public int version;
	public String mac;
	public String deviceName = "";
	public String deviceType = "";
	public String fwMode = "1";

	public int status = 1;
    public int errorCode;
    public int failSche = 0;
    public int preVer = 0;


	/**
	 * errorCode is the one field not written. With the defaults, status prints as 1 and failSche
	 * and preVer print as 0, and a null mac prints as null inside quotes.
	 */
	@Override public String toString() {
		final StringBuilder sb = new StringBuilder("{");
		sb.append("\"firmwareId\":")
		  .append(firmwareId);
		sb.append(",\"appVersionCode\":")
		  .append(appVersionCode);
		sb.append(",\"version\":")
		  .append(version);
		sb.append(",\"mac\":\"")
		  .append(mac).append('\"');
		sb.append(",\"deviceName\":\"")
		  .append(deviceName).append('\"');
		sb.append(",\"deviceType\":\"")
		  .append(deviceType).append('\"');
		sb.append(",\"fwMode\":\"")
		  .append(fwMode).append('\"');
		sb.append(",\"status\":")
		  .append(status);
		sb.append(",\"failSche\":")
		  .append(failSche);
		sb.append(",\"preVer\":")
		  .append(preVer);
		sb.append('}');
		return sb.toString();
	}
}
