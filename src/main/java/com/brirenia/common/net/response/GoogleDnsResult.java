package com.brirenia.common.net.response;

import java.util.List;

/**
 * Reply of Google's DNS-over-HTTPS JSON API: Status 0 is success, Answer holds the records.
 */
public class GoogleDnsResult {
    public int Status = -1;
    public List<DNSAnswer> Answer;

    public static class DNSAnswer {
        public String name;
        public int type;
        public String data;
    }
}
