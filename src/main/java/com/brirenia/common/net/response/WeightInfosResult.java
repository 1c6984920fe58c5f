package com.brirenia.common.net.response;

/**
 * Reply of health/get-weight-infos.
 */
public class WeightInfosResult {
    public WeightInfoResult[] data;
}
