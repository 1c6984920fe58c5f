package com.brirenia.common.net.response;

/**
 * Reply of user/get-sub-accounts.
 */
public class SubAccountListResult {
    public SubAccountResult[] user_family;
}
