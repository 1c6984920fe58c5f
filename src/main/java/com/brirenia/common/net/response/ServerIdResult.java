/*
 * Holds one $oid string and prints it as a single-key brace object.
 */
package com.brirenia.common.net.response;

public class ServerIdResult {

    public String $oid;

    @Override
    public String toString() {
        return "{" + "\"$oid\":\"" + $oid +
                '"' +
                '}';
    }
}
