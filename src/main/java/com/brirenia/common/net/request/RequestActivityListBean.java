package com.brirenia.common.net.request;

/**
 * The activity days of health/activity-add.
 */
public class RequestActivityListBean {
    public RequestActivityBean[] data;
}
