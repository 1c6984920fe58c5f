package com.calrovia.ble.push.packet;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * A request from the device: whatever comes first, the payload in field 2 (bytes); other fields
 * are skipped.
 */
public class PacketEnvelope {

    public ByteString payload;

    public static PacketEnvelope parseFrom(byte[] data) throws InvalidProtocolBufferException {
        PacketEnvelope envelope = new PacketEnvelope();
        CodedInputStream input = CodedInputStream.newInstance(data != null ? data : new byte[0]);
        try {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) break;
                if (tag == 18) {
                    envelope.payload = input.readBytes();
                } else if (!input.skipField(tag)) {
                    break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            throw e;
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e);
        }
        return envelope;
    }

    public ByteString getPayload() {
        return payload;
    }

    public boolean hasPayload() {
        return payload != null;
    }
}
