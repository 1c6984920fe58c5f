/*
 * Supplies the parse step behind PacketResponse.PARSER: each call hands the stream to
 * PacketResponse's parsing constructor, which reads fields until the input ends.
 */
package com.calrovia.ble.push.packet;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.CodedInputStream;

public final class ResponseParser extends AbstractParser {

	public PacketResponse parsePartialFrom(
			CodedInputStream input,
			ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		return new PacketResponse(input, extensionRegistry);
	}
}
