/*
 * Holds a two-field protobuf message, a nested BaseResponse and a bytes field named aesSessionKey,
 * and reads and writes it in the protobuf wire format. The parsing constructor, reached through
 * PARSER and ResponseParser, fills the fields from a CodedInputStream and sets one bit in
 * bitField0_ for each field it sees. The has-methods, writeTo, getSerializedSize and isInitialized
 * all read those bits, so a field counts as present only when its bit is set. The serialized size
 * and the initialization result are cached after their first computation, and the shared
 * DEFAULT_INSTANCE is set up in a static block.
 */
package com.calrovia.ble.push.packet;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.ByteString;
import com.google.protobuf.Message;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.GeneratedMessageV3.FieldAccessorTable;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.Parser;

public final class PacketResponse extends GeneratedMessageV3 implements PacketResponseType{
	/**
	 * The flag argument is not read. Both fields stay null until the caller runs initFields.
	 */
	public PacketResponse(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

	/**
	 * Takes the builder's unknown fields so that fields the builder did not recognise survive into
	 * the built message.
	 */
	public PacketResponse(com.google.protobuf.GeneratedMessageV3.Builder builder) {
		super(builder);
		this.unknownFields = builder.getUnknownFields();
	}

	public static final PacketResponse DEFAULT_INSTANCE;
	static {
		DEFAULT_INSTANCE = new PacketResponse(true);
		// initFields must follow the constructor, because the boolean constructor leaves
		// baseResponse_ and aesSessionKey_ null.
		DEFAULT_INSTANCE.initFields();
	}
	
	public static PacketResponse getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}
	
	public PacketResponse defaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public final UnknownFieldSet unknownFields;

	@Override
	public final UnknownFieldSet getUnknownFields() {
		return unknownFields;
	}

	/**
	 * Parses fields until tag 0 or until parseUnknownField returns false for an unrecognised tag.
	 */
	public PacketResponse(CodedInputStream input, ExtensionRegistryLite extensionReg) throws InvalidProtocolBufferException {
		// Defaults go in first, so a field absent from the input reads as the default BaseResponse
		// or ByteString.EMPTY rather than null.
		initFields();
		com.google.protobuf.UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
		try {
			boolean done = false;
			while (!done) {
				// readTag returns 0 at the end of the input, which ends the loop through case 0.
				int tag = input.readTag();
				switch (tag) {
				case 0:
					done = true;
					break;
				default: {
					// Unrecognised fields are kept in the unknown-field builder. A false result,
					// which comes from an end-group tag, stops parsing.
					if (!parseUnknownField(input, unknownFields, extensionReg, tag)) {
						done = true;
					}
					break;
				}
				// Tag 10 is field 1 with wire type 2, since (1 << 3) | 2 = 10, a length-delimited
				// nested message.
				case 10: {
					BaseResponseBuilder subBuilder = null;
					// If field 1 was already read, the new copy is merged into the earlier one
					// instead of replacing it, which is how protobuf treats a message field that
					// appears more than once.
					if (((bitField0_ & 0x00000001) == 0x00000001)) {
						subBuilder = baseResponse_.toBuilder();
					}
					baseResponse_ = (BaseResponse) input.readMessage(BaseResponse.PARSER, extensionReg);
					if (subBuilder != null) {
						subBuilder.mergeFrom(baseResponse_);
						baseResponse_ = subBuilder.buildPartial();
					}

					bitField0_ |= 0x00000001;
					break;
				}
				// Tag 18 is field 2 with wire type 2, since (2 << 3) | 2 = 18. A later occurrence
				// simply overwrites an earlier one.
				case 18: {
					bitField0_ |= 0x00000002;
					aesSessionKey_ = input.readBytes();
					break;
				}
				}
			}
		} catch (InvalidProtocolBufferException e) {
			// The partly parsed message is attached to the exception, so a caller can see what was
			// read before the failure.
			throw e.setUnfinishedMessage(this);
		} catch (java.io.IOException e) {
			throw new InvalidProtocolBufferException(
					e.getMessage()).setUnfinishedMessage(this);
		} finally {
			// Runs on success and on failure alike, so the unknown fields read up to that point
			// are kept in either case.
			this.unknownFields = unknownFields.build();
			makeExtensionsImmutable();
		}
	}

	@Override
	public FieldAccessorTable internalGetFieldAccessorTable() {
		FieldAccessorTable table = ProtoDescriptors.getPacketResponseAccessorTable();
		// Binds the shared descriptor table to this class and its builder before reflection-based
		// field access uses it.
		table.ensureFieldAccessorsInitialized(PacketResponse.class, PacketResponseBuilder.class);
		return table;
	}

	public static Parser PARSER = new ResponseParser();

	@Override
	public Parser getParserForType() {
		return PARSER;
	}

	/**
	 * Bit 0x1 marks baseResponse_ as present and bit 0x2 marks aesSessionKey_. After parsing, a
	 * field whose bit is clear still holds its initFields default.
	 */
	public int bitField0_;
	public static final int BASERESPONSE_FIELD_NUMBER = 1;
	public BaseResponse baseResponse_;
	
	public boolean hasBaseResponse() {
		return ((bitField0_ & 0x00000001) == 0x00000001);
	}

	public BaseResponse getBaseResponse() {
		return baseResponse_;
	}

	public static final int AESSESSIONKEY_FIELD_NUMBER = 2;
	public ByteString aesSessionKey_;
	
	public boolean hasAesSessionKey() {
		return ((bitField0_ & 0x00000002) == 0x00000002);
	}
	
	public ByteString getAesSessionKey() { 
		return aesSessionKey_;
	}
	
	private void initFields() {
		baseResponse_ = BaseResponse.getDefaultInstance();
		aesSessionKey_ = ByteString.EMPTY;
	}

	/**
	 * -1 means not yet computed, 0 means false and 1 means true.
	 */
	public byte memoizedIsInitialized = -1;

	@Override
	public final boolean isInitialized() {
		byte isInitialized = memoizedIsInitialized;
	    if (isInitialized != -1) return isInitialized == 1;
	
	    // Both fields must be present and the nested BaseResponse must itself be initialized. The
	    // first check that fails caches 0.
	    if (!hasBaseResponse()) {
	    	memoizedIsInitialized = 0;
	    	return false;
	    }
	    
	    if (!hasAesSessionKey()) {
	    	memoizedIsInitialized = 0;
	    	return false;
	    }
	    
	    if (!getBaseResponse().isInitialized()) {
	    	memoizedIsInitialized = 0;
	    	return false;
	    }
	    
	    memoizedIsInitialized = 1;
	    return true;
	}
	
	@Override
	public void writeTo(CodedOutputStream output) throws java.io.IOException {
		// Fills memoizedSerializedSize before any bytes are written. The returned value is not
		// needed here.
		getSerializedSize();
		if (((bitField0_ & 0x00000001) == 0x00000001)) {
			output.writeMessage(1, baseResponse_);
		}
		if (((bitField0_ & 0x00000002) == 0x00000002)) {
			output.writeBytes(2, aesSessionKey_);
		}
		getUnknownFields().writeTo(output);
	}
	
	/**
	 * Stays -1 until the first getSerializedSize call, which then caches the total.
	 */
	public int memoizedSerializedSize = -1;

	@Override
	public int getSerializedSize() {
		int size = memoizedSerializedSize;
		if (size != -1) return size;
		
	    size = 0;
	    if (((bitField0_ & 0x00000001) == 0x00000001)) {
	    	// Each field adds its tag, a length prefix and its body. For example, a 16-byte
	    	// aesSessionKey_ adds 1 + 1 + 16 = 18 bytes.
	    	size += CodedOutputStream  .computeMessageSize(1, baseResponse_);
	    }
	    
	    if (((bitField0_ & 0x00000002) == 0x00000002)) {
	    	size += CodedOutputStream  .computeBytesSize(2, aesSessionKey_);
	    }
	    
	    size += getUnknownFields().getSerializedSize();
	    memoizedSerializedSize = size;
	    return size;
	}
	
	@Override
	public com.google.protobuf.Message.Builder newBuilderForType() {
		return newBuilderInstance();
	}
	
	public static PacketResponseBuilder newBuilder() {
		return PacketResponseBuilder.create();
	}
	
	public PacketResponseBuilder newBuilderInstance() {
		return newBuilder();
	}

	public static PacketResponseBuilder newBuilder(PacketResponse prototype) {
		// Copies this message's fields into a fresh builder. toBuilder relies on this.
		return newBuilder().mergeFrom(prototype);
	}

	public PacketResponseBuilder toBuilder() {
		return newBuilder(this);
	}
	
	public PacketResponseBuilder newBuilderWithParent(BuilderParent parent) {
		PacketResponseBuilder builder = new PacketResponseBuilder(parent);
		return builder;
	}

	@Override
	public com.google.protobuf.Message.Builder newBuilderForType(BuilderParent parent) {
		return newBuilderWithParent(parent);
	}
	 
	@Override
	public Message getDefaultInstanceForType() {
		return defaultInstance();
	}
}
