package com.brirenia.common.net.response;

/**
 * Reply of health/train-record-list.
 */
public class HealthTrainingListResult {
    public HealthTrainingResult[] data;
}
