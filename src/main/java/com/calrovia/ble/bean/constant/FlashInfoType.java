package com.calrovia.ble.bean.constant;

/**
 * Flash信息类型.
 * 
 *
 */
public enum FlashInfoType {
	/**
	 * 蓝牙芯片
	 */
	BLUETOOTH_CHIP(0x00),
	/**
	 * 外置flash芯片
	 */
	EXTERNAL_FALSH_CHIP(0x01),
	/**
	 * 外置MCU Flash芯片
	 */
	EXTERNAL_MCU_FLASH_CHIP(0x02);

	public int value;

	/**
	 * BLUETOOTH_CHIP uses 0x00, so zero is a valid type here, not an unset marker.
	 */
	private FlashInfoType(int value) {
		this.value = value;
	}

	/**
	 * 获取Flash信息类型数值.
	 * 
	 * @return Flash信息类型数值.
	 */
	public int getValue() {
		return value;
	}

}
