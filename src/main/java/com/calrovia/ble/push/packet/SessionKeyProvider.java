package com.calrovia.ble.push.packet;

import com.google.protobuf.ByteString;

/**
 * The session key the device gave in its last auth response; empty before any.
 */
public class SessionKeyProvider {

    public static ByteString sessionKey = ByteString.EMPTY;

    public static synchronized ByteString getSessionKey() {
        return sessionKey;
    }

    public static synchronized void setSessionKey(ByteString key) {
        sessionKey = key != null ? key : ByteString.EMPTY;
    }
}
