/*
 * Wraps an array of HealthActivityResult day records and prints each through Arrays.toString.
 */
package com.brirenia.common.net.response;

import java.util.Arrays;

public class HealthActivityListResult {

    public HealthActivityResult[] data;

    @Override
    public String toString() {
        return "{" + "\"data\":" + Arrays.toString(data) +
                '}';
    }
}
