package com.brirenia.common.net.request;

/**
 * The trend-view settings saved with health/add-trend-view and read back with health/get-trend-view.
 */
public class RequestTrendViewBean {
}
