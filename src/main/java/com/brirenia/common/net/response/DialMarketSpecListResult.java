/*
 * Holds a count and an array of DialCloudBean entries, printed by a brace-style toString.
 */
package com.brirenia.common.net.response;

public class DialMarketSpecListResult {

    public int count;
    public DialCloudBean[] data;

    @Override
    public String toString() {
        return "{" + "\"count\":" + count +
                "\"data\":" + data +
                '}';
    }
}
