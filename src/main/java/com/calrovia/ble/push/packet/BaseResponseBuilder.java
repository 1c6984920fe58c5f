package com.calrovia.ble.push.packet;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

import java.io.IOException;

/**
 * Builder of {@link BaseResponse}.
 */
public final class BaseResponseBuilder extends GeneratedMessageV3.Builder<BaseResponseBuilder> {

    public int bitField0_;
    public int resultCode_;

    public BaseResponseBuilder() {
        this.parent = null;
    }

    /**
     * The parent builder (a GeneratedMessageV3.BuilderParent, a type this class cannot name) is
     * kept but not told of changes: these messages are never nested in another builder.
     */
    public final Object parent;

    public BaseResponseBuilder(Object parent) {
        this.parent = parent;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors.getBaseResponseAccessorTable().ensureFieldAccessorsInitialized(BaseResponse.class, BaseResponseBuilder.class);
    }

    @Override
    public BaseResponse getDefaultInstanceForType() {
        return BaseResponse.getDefaultInstance();
    }

    @Override
    public BaseResponseBuilder clear() {
        super.clear();
        resultCode_ = 0;
        bitField0_ = 0;
        return this;
    }

    @Override
    public BaseResponse build() {
        BaseResponse result = buildPartial();
        if (!result.isInitialized()) throw newUninitializedMessageException(result);
        return result;
    }

    @Override
    public BaseResponse buildPartial() {
        BaseResponse result = new BaseResponse(this);
        result.resultCode_ = resultCode_;
        result.bitField0_ = bitField0_;
        onBuilt();
        return result;
    }

    @Override
    public BaseResponseBuilder mergeFrom(Message other) {
        if (other instanceof BaseResponse) return mergeFrom((BaseResponse) other);
        super.mergeFrom(other);
        return this;
    }

    public BaseResponseBuilder mergeFrom(BaseResponse other) {
        if (other == BaseResponse.getDefaultInstance()) return this;
        if (other.hasResultCode()) setResultCode(other.getResultCode());
        mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
    }

    @Override
    public BaseResponseBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
        BaseResponse parsed = null;
        try {
            parsed = BaseResponse.PARSER.parsePartialFrom(input, registry);
        } catch (InvalidProtocolBufferException e) {
            parsed = (BaseResponse) e.getUnfinishedMessage();
            throw e.unwrapIOException();
        } finally {
            if (parsed != null) mergeFrom(parsed);
        }
        return this;
    }

    @Override
    public boolean isInitialized() {
        return hasResultCode();
    }

    public boolean hasResultCode() {
        return (bitField0_ & 1) != 0;
    }

    public int getResultCode() {
        return resultCode_;
    }

    public BaseResponseBuilder setResultCode(int value) {
        bitField0_ |= 1;
        resultCode_ = value;
        onChanged();
        return this;
    }

    public BaseResponseBuilder clearResultCode() {
        bitField0_ &= ~1;
        resultCode_ = 0;
        onChanged();
        return this;
    }
}
