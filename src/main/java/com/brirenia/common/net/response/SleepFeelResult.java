/*
 * Pairs an int date with a data string that starts as "" so toString prints empty quotes until it
 * is set.
 */
package com.brirenia.common.net.response;

public class SleepFeelResult {

    public int date;
    public String data = "";

    @Override
    public String toString() {
        return "{" + "\"date\":" + date +
                ",\"data\":\"" + data +
                '"' +
                '}';
    }
}
