package com.calrovia.ble.push.packet;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Base of the small push requests that are only ever written: each writes its fields in the
 * protobuf wire format.
 */
public abstract class WireMessage {

    public abstract void writeTo(CodedOutputStream output) throws IOException;

    public byte[] toByteArray() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream output = CodedOutputStream.newInstance(bytes);
        try {
            writeTo(output);
            output.flush();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    public ByteString toByteString() {
        return ByteString.copyFrom(toByteArray());
    }
}
