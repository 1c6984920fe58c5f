package com.brirenia.common.net.response;

/**
 * Reply of the feedback upload: the stored file names.
 */
public class FeedbackUploadResult {
    public String[] imgs;
    public String log;
}
