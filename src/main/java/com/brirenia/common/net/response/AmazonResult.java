/*
 * Holds a status, an enable flag, a country, a notifyDate and a url, and prints them as a
 * brace-delimited string in which only country and url are quoted.
 */
package com.brirenia.common.net.response;

public class AmazonResult {

    @Override
    public String toString() {
        return "{" + "\"status\":" + status +
                ",\"enable\":" + enable +
                ",\"country\":\"" + country +
                "\",\"notifyDate\":" + notifyDate +
                ",\"url\":\"" + url +
                '"' +
                '}';
    }

    public int status;
    public boolean enable;
    public String country;
    public int notifyDate;
    public String url;
}
