package com.calrovia.ble.push.packet;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/**
 * A command under the session key: key (field 1) and content (field 2).
 */
public class EncryptedRequest extends WireMessage {

    public ByteString sessionKey;
    public ByteString content;

    public static EncryptedRequestBuilder newBuilder() {
        return new EncryptedRequestBuilder();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (sessionKey != null) output.writeBytes(1, sessionKey);
        if (content != null) output.writeBytes(2, content);
    }
}
