/*
 * Holds a sort array, a count and an array of DialCloudBean entries, printed by a brace-style
 * toString.
 */
package com.brirenia.common.net.response;

public class DialUserListResult {

    public String[] sort;
    public int count;
    public DialCloudBean[] data;

    @Override
    public String toString() {
        return "{" + "\"sort\":" + sort +
                "\"count\":" + count +
                "\"data\":" + data +
                '}';
    }
}
