package com.calrovia.ble.push.packet;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/**
 * A switch command: base response (field 1) and content (field 2).
 */
public class ToggleRequest extends WireMessage {

    public BaseResponse baseResponse;
    public ByteString content;

    public static ToggleRequestBuilder newBuilder() {
        return new ToggleRequestBuilder();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (baseResponse != null) output.writeMessage(1, baseResponse);
        if (content != null) output.writeBytes(2, content);
    }
}
