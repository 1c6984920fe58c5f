package com.brirenia.common.net.response;

/**
 * An element of the sleep-feeling list that the server serves (user/sleep-feel-elements).
 */
public class SleepFeelElement {
    public int id;
    public String name;
    /** 0 a feeling (good, calm, bad in list order), 1 a good status tag, 2 a bad one. */
    public int type;
}
