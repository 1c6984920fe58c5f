package com.brirenia.common.net.request;

import java.util.Arrays;

/**
 * The training records of health/train-record-add.
 */
public class RequestTrainingListBean {
    public RequestTrainingBean[] data;

    @Override
    public String toString() {
        return "{\"data\":" + Arrays.toString(data) + "}";
    }
}
