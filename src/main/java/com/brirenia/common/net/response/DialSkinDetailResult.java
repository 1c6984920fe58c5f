/*
 * Wraps a single DialCloudBean under data; toString defers to that bean's own toString.
 */
package com.brirenia.common.net.response;

public class DialSkinDetailResult {

    public DialCloudBean data;

    @Override
    public String toString() {
        return "{" + "\"data\":" + data +
                '}';
    }
}
