/*
 * Holds a message, an integer code and a data URL, defaulting to empty strings and 0, with a
 * readable toString.
 */
package com.brirenia.common.bean;

public class AgpsBean {
    public String msg = "";
    public int code = 0;
    public String dataUrl = "";

    @Override
    public String toString() {
        return "AgpsBean{" +
                "msg='" + msg + '\'' +
                ", code=" + code +
                ", dataUrl='" + dataUrl + '\'' +
                '}';
    }
}
