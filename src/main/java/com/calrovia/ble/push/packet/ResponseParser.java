package com.calrovia.ble.push.packet;

import j.a.a.a3;
import j.a.a.b4;
import j.a.a.c3;
import j.a.a.o6;

/**
 * Each call builds a new PacketResponse through its parsing constructor.
 */
public final class ResponseParser extends a3 {

	public PacketResponse parsePartialFrom(
			o6 input,
			c3 extensionRegistry) throws b4 {
		return new PacketResponse(input, extensionRegistry);
	}

	@Override
	public Object b(o6 input, c3 extensionRegistry) throws b4 {
		return parsePartialFrom(input, extensionRegistry);
	}
}
