/*
 * Wraps an array of FeedbackTypeBean tags.
 */
package com.brirenia.common.net.response;

import java.util.Arrays;

public class FeedbackTypeResult {

    public FeedbackTypeBean[] feedback_tags;

    @Override
    public String toString() {
        return "{" + "\"data\":" + Arrays.toString(feedback_tags) +
                '}';
    }
}
