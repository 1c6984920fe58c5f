/*
 * Holds user unit preferences, four integer goal fields and a list of HbSeriesBean entries, with
 * no behaviour of its own.
 */
package com.brirenia.common.net.request;

import com.brirenia.common.net.response.HbSeriesBean;

import java.util.LinkedList;
import java.util.List;

public class RequestUserConfigBean {
	/**
	 * The four unit fields start at -1 rather than 0, while the goal counts start at 0.
	 */
	public int distance_unit = -1;
	public int weekStart_unit = -1;
	public int weight_unit = -1;
	public int height_unit = -1;
	public int stepCount;
	public int activity;
	public int standing;
	public int exercise;
	/**
	 * Starts as an empty list, so it is never null unless it is reassigned.
	 */
	public List<HbSeriesBean> up_device_type = new LinkedList<>();
}
