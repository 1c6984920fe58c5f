/*
 * Groups the dials of one category: typeId and typeName identify it, count is a number reported
 * with it, and list holds the DialCloudBean entries.
 */
package com.brirenia.common.net.response;

import java.io.Serializable;
import java.util.Arrays;

public class DialMarketListResult implements Serializable {

    public int typeId;
    public String typeName;
    public int count;
    public DialCloudBean[] list;

    @Override
    public String toString() {
        return "{" + "\"typeId\":" + typeId +
                ",\"typeName\":" + typeName +
                ",\"count\":" + count +
                ",\"list\":" + Arrays.toString(list) +
                '}';
    }
}
