package com.brirenia.common.net.request;

import java.util.List;

/**
 * The cloud dials reported, deleted or sorted in one request.
 */
public class RequestCloudList {
    public List<RequestCloudDialBean> data;
}
