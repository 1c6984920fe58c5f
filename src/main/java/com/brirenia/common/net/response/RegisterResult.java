/*
 * Holds the uid, token and name of a registration response, each printed quoted by toString.
 */
package com.brirenia.common.net.response;

public class RegisterResult {

    public String uid;
    public String token;
    public String name;

    @Override
    public String toString() {
        return "{" + "\"uid\":\"" + uid +
                "\",\"token\":\"" + token +
                "\",\"name\":\"" + name +
                "\"" +
                '}';
    }
}
