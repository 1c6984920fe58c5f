package com.hb.devices.bo.query;

/**
 * A time range to query, as epoch millis in text: start and end.
 */
public class QueryDateTime {
    public String startTime;
    public String endTime;
}
