package com.calrovia.ble.push.packet;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by {@link PacketResponse} and its builder.
 */
public interface PacketResponseType extends MessageOrBuilder {

    boolean hasBaseResponse();

    BaseResponse getBaseResponse();

    boolean hasAesSessionKey();

    ByteString getAesSessionKey();
}
