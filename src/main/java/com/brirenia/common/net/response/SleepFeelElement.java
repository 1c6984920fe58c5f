package com.brirenia.common.net.response;

/**
 * An element of the sleep-feeling list that the server serves (user/sleep-feel-elements).
 */
public class SleepFeelElement {
    public int id;
    public String name;
}
