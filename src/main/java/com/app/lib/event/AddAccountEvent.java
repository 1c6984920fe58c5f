package com.app.lib.event;

import com.brirenia.common.net.request.AccountBean;

/**
 * Posted when a sub-account was added or removed. source (also read as target) names the screen
 * that opened the sub-account page, so that screen can reload its member list.
 */
public class AddAccountEvent {
    public AccountBean account;
    public String source;
    public String target;
}
