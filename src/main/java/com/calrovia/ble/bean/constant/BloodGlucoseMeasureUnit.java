package com.calrovia.ble.bean.constant;

/**
 * 血糖仪的测量单位
 * 
 *
 */
public enum BloodGlucoseMeasureUnit {

	/**
	 * 千克/升
	 */
	KG_PER_L,
	/**
	 * 摩尔/升
	 */
	MOL_PER_L;

}
