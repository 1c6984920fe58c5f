/*
 * Wraps an array of SleepFeelResult records and prints each through Arrays.toString.
 */
package com.brirenia.common.net.response;

import java.util.Arrays;

public class SleepFeelListResult {

    public SleepFeelResult[] data;

    @Override
    public String toString() {
        return "{" + "\"data\":" + Arrays.toString(data) +
                '}';
    }
}
