package com.calrovia.ble.bean.constant;

/**
 * 厨房秤测量状态
 * 
 *
 */
public enum KitchenScaleMeasureStatus {

	/**
	 * 倒数停止
	 */
	countdown_stop,
	/**
	 * 倒数启动
	 */
	countdown_start,

	/**
	 * 非测量计重模式
	 */
	unmeasure_mode,
	/**
	 * 测量计重模式
	 */
	measure_mode,
	/**
	 * 非去皮状态
	 */
	not_tare_mode,
	/**
	 * 去皮状态
	 */
	tare_mode,
	/**
	 * 正值状态
	 */
	positive_value_status,
	/**
	 * 负值状态
	 */
	negtive_value_status,
	/**
	 * 非工程零状态
	 */
	not_zero_status,
	/**
	 * 工程零状态
	 */
	zero_status,
	/**
	 * 非超重状态
	 */
	not_overweight,
	/**
	 * 超重状态
	 */
	overweight;

}
