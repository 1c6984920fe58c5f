package com.brirenia.common.net.response;

/**
 * Reply of health/add-weight-infos; it carries no fields.
 */
public class WeightInfosAddResult {
}
