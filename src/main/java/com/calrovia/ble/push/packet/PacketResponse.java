package com.calrovia.ble.push.packet;

import j.a.a.b4;
import j.a.a.c3;
import j.a.a.g3;
import j.a.a.i3;
import j.a.a.k3;
import j.a.a.k6;
import j.a.a.l4;
import j.a.a.m4;
import j.a.a.o4;
import j.a.a.o6;
import j.a.a.p3;
import j.a.a.q6;
import j.a.a.u5;
import j.a.a.w4;
import j.a.a.w5;

/**
 * Message with two fields, a base response (field 1) and a session key (field 2). bitField0_
 * records which were set.
 */
public final class PacketResponse extends g3 implements PacketResponseType{
	public PacketResponse(boolean noInit) { this.unknownFields = u5.b; }

	public PacketResponse(i3 builder) {
		super(builder);
		this.unknownFields = builder.h();
	}

	public static final PacketResponse DEFAULT_INSTANCE;
	static {
		DEFAULT_INSTANCE = new PacketResponse(true);
		DEFAULT_INSTANCE.initFields();
	}
	
	public static PacketResponse getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}
	
	public PacketResponse defaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public final u5 unknownFields;

	@Override
	public final u5 h() {
		return unknownFields;
	}

	/**
	 * Parses fields until tag 0 or until a(...) returns false for an unrecognised tag.
	 */
	public PacketResponse(o6 input, c3 extensionReg) throws b4 {
		initFields();
		w5 unknownFields = u5.e();
		try {
			boolean done = false;
			while (!done) {
				int tag = input.c();
				switch (tag) {
				case 0:
					done = true;
					break;
				default: {
					if (!a(input, unknownFields, extensionReg, tag)) {
						done = true;
					}
					break;
				}
				// Tag 10 is field 1 in the length-delimited wire type. A repeated field 1 is
				// merged into the earlier value, not replacing it.
				case 10: {
					BaseResponseBuilder subBuilder = null;
					if (((bitField0_ & 0x00000001) == 0x00000001)) {
						subBuilder = baseResponse_.toBuilder();
					}
					baseResponse_ = (BaseResponse) input.a(BaseResponse.PARSER, extensionReg);
					if (subBuilder != null) {
						subBuilder.mergeFrom(baseResponse_);
						baseResponse_ = subBuilder.k();
					}

					bitField0_ |= 0x00000001;
					break;
				}
				// Tag 18 is field 2 in the length-delimited wire type. A later occurrence
				// overwrites an earlier one.
				case 18: {
					bitField0_ |= 0x00000002;
					aesSessionKey_ = input.e();
					break;
				}
				}
			}
		} catch (b4 e) {
			throw e.a(this);
		} catch (java.io.IOException e) {
			throw new b4(
					e.getMessage()).a(this);
		} finally {
			// Runs even when parsing throws, so a partly read message still keeps the unknown
			// fields gathered so far.
			this.unknownFields = unknownFields.b();
			O();
		}
	}

	@Override
	public p3 a_() {
		p3 table = ProtoDescriptors.getPacketResponseAccessorTable();
		table.a(PacketResponse.class, PacketResponseBuilder.class);
		return table;
	}

	public static w4 PARSER = new ResponseParser();

	@Override
	public w4 j() {
		return PARSER;
	}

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
	public k6 aesSessionKey_;
	
	public boolean hasAesSessionKey() {
		return ((bitField0_ & 0x00000002) == 0x00000002);
	}
	
	public k6 getAesSessionKey() { 
		return aesSessionKey_;
	}
	
	/**
	 * Defaults for fields absent from the input, so the getters never return null after
	 * construction.
	 */
	private void initFields() {
		baseResponse_ = BaseResponse.getDefaultInstance();
		aesSessionKey_ = k6.a_4;
	}

	/**
	 * -1 means not yet checked, 0 means false and 1 means true.
	 */
	public byte memoizedIsInitialized = -1;

	@Override
	public final boolean a() {
		byte isInitialized = memoizedIsInitialized;
	    if (isInitialized != -1) return isInitialized == 1;
	
	    if (!hasBaseResponse()) {
	    	memoizedIsInitialized = 0;
	    	return false;
	    }
	    
	    if (!hasAesSessionKey()) {
	    	memoizedIsInitialized = 0;
	    	return false;
	    }
	    
	    // Both fields must be present, and the base response must itself pass its own check.
	    if (!getBaseResponse().a()) {
	    	memoizedIsInitialized = 0;
	    	return false;
	    }
	    
	    memoizedIsInitialized = 1;
	    return true;
	}
	
	@Override
	public void a(q6 output) throws java.io.IOException {
		// Computes and memoizes the size before writing.
		b();
		// Only set fields are written, in field-number order, followed by unknown fields.
		if (((bitField0_ & 0x00000001) == 0x00000001)) {
			output.a(1, baseResponse_);
		}
		if (((bitField0_ & 0x00000002) == 0x00000002)) {
			output.a(2, aesSessionKey_);
		}
		h().a(output);
	}
	
	/**
	 * -1 means not yet computed. After the first call, the cached size is returned.
	 */
	public int memoizedSerializedSize = -1;

	@Override
	public int b() {
		int size = memoizedSerializedSize;
		if (size != -1) return size;
		
	    size = 0;
	    if (((bitField0_ & 0x00000001) == 0x00000001)) {
	    	size += q6  .c(1, baseResponse_);
	    }
	    
	    if (((bitField0_ & 0x00000002) == 0x00000002)) {
	    	size += q6  .b(2, aesSessionKey_);
	    }
	    
	    size += h().b();
	    memoizedSerializedSize = size;
	    return size;
	}
	
	@Override
	public m4 y() {
		return newBuilderInstance();
	}
	
	public static PacketResponseBuilder newBuilder() {
		return PacketResponseBuilder.create();
	}
	
	public PacketResponseBuilder newBuilderInstance() {
		return newBuilder();
	}

	public static PacketResponseBuilder newBuilder(PacketResponse prototype) {
		return newBuilder().mergeFrom(prototype);
	}

	public PacketResponseBuilder toBuilder() {
		return newBuilder(this);
	}
	
	@Override
	public o4 z() {
		return toBuilder();
	}

	public PacketResponseBuilder newBuilderWithParent(k3 parent) {
		PacketResponseBuilder builder = new PacketResponseBuilder(parent);
		return builder;
	}

	@Override
	public m4 b(k3 parent) {
		return newBuilderWithParent(parent);
	}
	 
	@Override
	public l4 A() {
		return defaultInstance();
	}
}
