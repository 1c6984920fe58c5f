package com.calrovia.ble.push.packet;

import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/**
 * The time sync: base response (1), type (2), version (3), zone in hours (4), UTC seconds (5).
 */
public class TimeSyncRequest extends WireMessage {

    public BaseResponse baseResponse;
    public int type;
    public int version;
    public int timeZone;
    public int timestamp;

    public static TimeSyncRequestBuilder newBuilder() {
        return new TimeSyncRequestBuilder();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (baseResponse != null) output.writeMessage(1, baseResponse);
        output.writeInt32(2, type);
        output.writeInt32(3, version);
        output.writeSInt32(4, timeZone);
        output.writeUInt32(5, timestamp);
    }
}
