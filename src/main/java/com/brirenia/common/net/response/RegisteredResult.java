package com.brirenia.common.net.response;

/**
 * Reply of user/is-registered: isRegistered is 1 when the e-mail has an account.
 */
public class RegisteredResult {
    public int isRegistered;

    @Override
    public String toString() {
        return "{\"isRegistered\":" + isRegistered + "}";
    }
}
