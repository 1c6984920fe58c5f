package com.calrovia.ble.push.packet;

import com.google.protobuf.ByteString;

/**
 * Builder of {@link EncryptedRequest}.
 */
public class EncryptedRequestBuilder {

    public ByteString sessionKey;
    public ByteString content;

    public EncryptedRequestBuilder setSessionKey(ByteString sessionKey) {
        this.sessionKey = sessionKey;
        return this;
    }

    public EncryptedRequestBuilder setContent(ByteString content) {
        this.content = content;
        return this;
    }

    public EncryptedRequest build() {
        EncryptedRequest request = new EncryptedRequest();
        request.sessionKey = sessionKey;
        request.content = content;
        return request;
    }
}
