package com.brirenia.common.net.request;

/**
 * A day of activity data: date as yyyyMMdd and the encoded data.
 */
public class RequestActivityBean {
    public int date;
    public String data;

    @Override
    public String toString() {
        return "{\"date\":" + date + ",\"data\":\"" + data + "\"}";
    }
}
