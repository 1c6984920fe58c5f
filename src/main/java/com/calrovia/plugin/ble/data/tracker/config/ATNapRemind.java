/*
 * A plain holder for a nap-reminder setting, with an on/off flag and a nap duration. It has
 * accessors and a text form, but no byte encoding or decoding.
 */
package com.calrovia.plugin.ble.data.tracker.config;

/**
 * 午休提醒
 */
public class ATNapRemind {
    
    /**
     * 开关
    */
    public boolean enable  ;
    
    /**
     * 午休时长
     */
    public int napTime ;

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public int getNapTime() {
        return napTime;
    }

    public void setNapTime(int napTime) {
        this.napTime = napTime;
    }

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("ATNapRemind{");
		sb.append("enable=").append(enable);
		sb.append(", napTime=").append(napTime).append('}');
		return sb.toString();
	}
}
