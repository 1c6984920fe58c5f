package com.brirenia.common.net.response;

/**
 * Reply of user/add-sub-account: the uid the server gave the new sub-account.
 */
public class SubAccountAddResult {
    public int uid;
}
