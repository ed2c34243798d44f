/*
 * Represents a request message with no fields: it sizes and writes nothing of its own, and parsing
 * only consumes input.
 */
package com.tencent.ilivesdk.avmediaservice.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Package: avmediaservice
 * FileName : GetOfficialAccountReq
 */
public final class GetOfficialAccountReq extends MessageNano {
   /**
    * Zero-length array built once under InternalNano.LAZY_INIT_LOCK and reused by every emptyArray
    * call.
    */
   private static volatile GetOfficialAccountReq[] _emptyArray = null;

   public static GetOfficialAccountReq[] emptyArray() {
   	if (_emptyArray == null) {
   		synchronized (InternalNano.LAZY_INIT_LOCK) { if (_emptyArray == null) {
   			_emptyArray = new GetOfficialAccountReq[0]; }
   		}
   	}
   	return _emptyArray;
   }

	public static GetOfficialAccountReq parseFrom(byte[] data)
		throws InvalidProtocolBufferNanoException {
		return MessageNano.mergeFrom(new GetOfficialAccountReq(), data);
	}

	public GetOfficialAccountReq() {
		super();
		clear();
	}

	public GetOfficialAccountReq clear() {
		// With no fields to reset, clear only marks the cached size as unknown.
		cachedSize = -1;
		return this;
	}

	public static GetOfficialAccountReq parseFrom(CodedInputByteBufferNano input)
			throws IOException {
		return new GetOfficialAccountReq().mergeFrom(input);
	}

	@Override
	public GetOfficialAccountReq mergeFrom(CodedInputByteBufferNano input)
			throws java.io.IOException {
		while (true) {
			int tag = input.readTag();
			switch (tag) {
				case 0:
					return this;
				// Every non-zero tag lands here because the message declares no fields;
				// parseUnknownField skips each value, so any bytes sent are discarded.
				default: {
					if (!WireFormatNano.parseUnknownField(input, tag)) {
						return this;
					}
					break;
				}
			}
		}
	}
}
