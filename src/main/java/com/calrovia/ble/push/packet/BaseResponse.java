package com.calrovia.ble.push.packet;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

/**
 * The result part of a push response: one required result code (field 1).
 */
public final class BaseResponse extends GeneratedMessageV3 {

    public static final int RESULTCODE_FIELD_NUMBER = 1;

    public static final BaseResponse DEFAULT_INSTANCE = new BaseResponse();

    public static final Parser<BaseResponse> PARSER = new AbstractParser<BaseResponse>() {
        @Override
        public BaseResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
            return new BaseResponse(input, registry);
        }
    };

    public int bitField0_;
    public int resultCode_;
    public byte memoizedIsInitialized = -1;

    public BaseResponse() {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public BaseResponse(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    public BaseResponse(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        this();
        UnknownFieldSet.Builder unknown = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                if (tag == 0) {
                    done = true;
                } else if (tag == 8) {
                    bitField0_ |= 1;
                    resultCode_ = input.readInt32();
                } else if (!parseUnknownField(input, unknown, registry, tag)) {
                    done = true;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            this.unknownFields = unknown.build();
            makeExtensionsImmutable();
        }
    }

    public static BaseResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static BaseResponseBuilder newBuilder() {
        return new BaseResponseBuilder();
    }

    public static BaseResponseBuilder newBuilder(BaseResponse prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public static BaseResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public boolean hasResultCode() {
        return (bitField0_ & 1) != 0;
    }

    public int getResultCode() {
        return resultCode_;
    }

    @Override
    public BaseResponseBuilder toBuilder() {
        return newBuilder(this);
    }

    @Override
    public BaseResponseBuilder newBuilderForType() {
        return newBuilder();
    }

    @Override
    protected Message.Builder newBuilderForType(BuilderParent parent) {
        return new BaseResponseBuilder(parent);
    }

    @Override
    public BaseResponse getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Parser<BaseResponse> getParserForType() {
        return PARSER;
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors.getBaseResponseAccessorTable().ensureFieldAccessorsInitialized(BaseResponse.class, BaseResponseBuilder.class);
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    @Override
    public final boolean isInitialized() {
        if (memoizedIsInitialized != -1) return memoizedIsInitialized == 1;
        memoizedIsInitialized = (byte) (hasResultCode() ? 1 : 0);
        return memoizedIsInitialized == 1;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (hasResultCode()) output.writeInt32(1, resultCode_);
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) return size;
        size = 0;
        if (hasResultCode()) size += CodedOutputStream.computeInt32Size(1, resultCode_);
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }
}
