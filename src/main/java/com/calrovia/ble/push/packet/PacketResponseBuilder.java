package com.calrovia.ble.push.packet;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

import java.io.IOException;

/**
 * Builder of {@link PacketResponse}.
 */
public final class PacketResponseBuilder extends GeneratedMessageV3.Builder<PacketResponseBuilder> implements PacketResponseType {

    public int bitField0_;
    public BaseResponse baseResponse_ = BaseResponse.getDefaultInstance();
    public ByteString aesSessionKey_ = ByteString.EMPTY;

    public PacketResponseBuilder() {
        this.parent = null;
    }

    /**
     * The parent builder (a GeneratedMessageV3.BuilderParent, a type this class cannot name) is
     * kept but not told of changes: these messages are never nested in another builder.
     */
    public final Object parent;

    public PacketResponseBuilder(Object parent) {
        this.parent = parent;
    }

    public static PacketResponseBuilder create() {
        return new PacketResponseBuilder();
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors.getPacketResponseAccessorTable().ensureFieldAccessorsInitialized(PacketResponse.class, PacketResponseBuilder.class);
    }

    @Override
    public PacketResponse getDefaultInstanceForType() {
        return PacketResponse.getDefaultInstance();
    }

    @Override
    public PacketResponseBuilder clear() {
        super.clear();
        baseResponse_ = BaseResponse.getDefaultInstance();
        aesSessionKey_ = ByteString.EMPTY;
        bitField0_ = 0;
        return this;
    }

    @Override
    public PacketResponse build() {
        PacketResponse result = buildPartial();
        if (!result.isInitialized()) throw newUninitializedMessageException(result);
        return result;
    }

    @Override
    public PacketResponse buildPartial() {
        PacketResponse result = new PacketResponse(this);
        result.baseResponse_ = baseResponse_;
        result.aesSessionKey_ = aesSessionKey_;
        result.bitField0_ = bitField0_;
        onBuilt();
        return result;
    }

    @Override
    public PacketResponseBuilder mergeFrom(Message other) {
        if (other instanceof PacketResponse) return mergeFrom((PacketResponse) other);
        super.mergeFrom(other);
        return this;
    }

    public PacketResponseBuilder mergeFrom(PacketResponse other) {
        if (other == PacketResponse.getDefaultInstance()) return this;
        if (other.hasBaseResponse()) {
            if (hasBaseResponse() && baseResponse_ != BaseResponse.getDefaultInstance()) {
                baseResponse_ = BaseResponse.newBuilder(baseResponse_).mergeFrom(other.getBaseResponse()).buildPartial();
            } else {
                baseResponse_ = other.getBaseResponse();
            }
            bitField0_ |= 1;
        }
        if (other.hasAesSessionKey()) setAesSessionKey(other.getAesSessionKey());
        mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
    }

    @Override
    public PacketResponseBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
        PacketResponse parsed = null;
        try {
            parsed = (PacketResponse) PacketResponse.PARSER.parsePartialFrom(input, registry);
        } catch (InvalidProtocolBufferException e) {
            parsed = (PacketResponse) e.getUnfinishedMessage();
            throw e.unwrapIOException();
        } finally {
            if (parsed != null) mergeFrom(parsed);
        }
        return this;
    }

    @Override
    public boolean isInitialized() {
        return hasBaseResponse() && hasAesSessionKey() && baseResponse_.isInitialized();
    }

    @Override
    public boolean hasBaseResponse() {
        return (bitField0_ & 1) != 0;
    }

    @Override
    public BaseResponse getBaseResponse() {
        return baseResponse_;
    }

    public PacketResponseBuilder setBaseResponse(BaseResponse value) {
        if (value == null) throw new NullPointerException();
        baseResponse_ = value;
        bitField0_ |= 1;
        onChanged();
        return this;
    }

    public PacketResponseBuilder clearBaseResponse() {
        baseResponse_ = BaseResponse.getDefaultInstance();
        bitField0_ &= ~1;
        onChanged();
        return this;
    }

    /** A builder of the base response; its result is set when it is built. */
    public BaseResponseBuilder getBaseResponseBuilder() {
        return BaseResponse.newBuilder(baseResponse_);
    }

    @Override
    public boolean hasAesSessionKey() {
        return (bitField0_ & 2) != 0;
    }

    @Override
    public ByteString getAesSessionKey() {
        return aesSessionKey_;
    }

    public PacketResponseBuilder setAesSessionKey(ByteString value) {
        if (value == null) throw new NullPointerException();
        aesSessionKey_ = value;
        bitField0_ |= 2;
        onChanged();
        return this;
    }

    public PacketResponseBuilder clearAesSessionKey() {
        aesSessionKey_ = ByteString.EMPTY;
        bitField0_ &= ~2;
        onChanged();
        return this;
    }
}
