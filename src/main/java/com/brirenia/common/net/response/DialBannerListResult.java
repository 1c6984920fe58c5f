/*
 * Wraps an array of DialBannerBean items under a single data field.
 */
package com.brirenia.common.net.response;

public class DialBannerListResult {

    public DialBannerBean[] data;

    @Override
    public String toString() {
        return "{" + "\"data\":" + data +
                '}';
    }
}
