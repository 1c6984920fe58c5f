/*
 * Pairs one DeviceFunctionType with a boolean flag, false by default, exposed through public
 * fields and accessors.
 */
package com.calrovia.ble.bean;

import com.calrovia.ble.bean.constant.DeviceFunctionType;

/**
 * 设备功能信息
 */
public class DeviceFunctionInfo {
	/**是否支持|是否开启*/
	public boolean enable;
	/**功能类型*/
	public DeviceFunctionType type ;
	public DeviceFunctionType getType() {
		return type;
	}
	public boolean isEnable() {
		return enable;
	}
	public void setEnable(boolean enable) {
		this.enable = enable;
	}
	public void setType(DeviceFunctionType type) {
		this.type = type;
	}
	
	@Override
	public String toString() {
		// The output starts with "DeviceFunctionSwitchInfo", not the class name, so anything that
		// matches this text must expect that prefix.
		StringBuilder builder = new StringBuilder("DeviceFunctionSwitchInfo [type=");
		builder.append(type);
		builder.append(", enable=");
		builder.append(enable);
		builder.append("]");
		return builder.toString();
	}
	
	
}
