/*
 * Holds one training record: a tid, an int date and two text payloads, data and detail.
 */
package com.brirenia.common.net.response;

import app.bluetooth.prompt.StringUtils;

public class HealthTrainingResult {

    public String tid;
    public String data;
    public String detail;
    public int date;

    @Override
    public String toString() {
        return "{" + "\"tid\":\"" + tid +
                "\",\"data\":\"" + StringUtils.toDisplayString(data) +
                '"' +
                ",\"detail\":\"" + StringUtils.toDisplayString(detail) +
                '"' +
                ",\"date\":" + date +
                '}';
    }
}
