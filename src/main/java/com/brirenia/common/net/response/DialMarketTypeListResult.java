/*
 * Wraps an array of DialMarketListResult categories under a data field.
 */
package com.brirenia.common.net.response;

public class DialMarketTypeListResult {

    public DialMarketListResult[] data;

    @Override
    public String toString() {
        return "{" + "\"data\":" + data +
                '}';
    }
}
