package com.brirenia.common.net.response;

/**
 * Reply of health/get-trend-view: data is the saved RequestTrendViewBean as JSON.
 */
public class TrendViewResult {
    public String data;
}
