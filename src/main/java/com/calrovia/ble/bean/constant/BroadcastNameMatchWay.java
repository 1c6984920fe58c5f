package com.calrovia.ble.bean.constant;

/**
 * 名称匹配方式，分为前缀、后缀、名称全等三种，每种又分区分大小写和不区分大小写两种
 * .
 * 
 */
public enum BroadcastNameMatchWay {

	/**
	 * 前缀匹配，区分大小写
	 */
	PREFIX,
	/**
	 * 匹配前缀，不区分大小写
	 */
	PREFIX_IGNORE_CASE,
	/**
	 * 匹配后缀，区分大小写
	 */
	SUFFIX,
	/**
	 * 匹配后缀，不区分大小写
	 */
	SUFFIX_IGNORE_CASE,
	/**
	 * 名称全等匹配，区分大小写
	 */
	EQUALS,
	/**
	 * 名称全等匹配，不区分大小写
	 */
	EQUALS_IGNORE_CASE;

}
