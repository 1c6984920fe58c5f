/*
 * Plain holder for one notification's text, source package, caller name and number, and time.
 */
package com.hb.devices.bo;

public class NotifyMessageInfo {

	public int type;
	public String tickerText;
	public String packageName = "";
	public String title;
	public String content;
	public String callingName; //来电姓名
	public String callingNumber; // 来电号码
	public long date;
}
