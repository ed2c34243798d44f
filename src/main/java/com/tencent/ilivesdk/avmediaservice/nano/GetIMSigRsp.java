/*
 * Holds a reply with an unsigned 32-bit error value and a signature as raw bytes, encoded as
 * protobuf fields 1 and 2 with protobuf nano. Zero and empty bytes are defaults that are not
 * written. So a reply with err 0 and no sig serializes to zero bytes and parses back to the same
 * defaults.
 */
package com.tencent.ilivesdk.avmediaservice.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

/**
 * Package: avmediaservice
 * FileName : GetIMSigRsp
 */
public final class GetIMSigRsp extends MessageNano {
   private static volatile GetIMSigRsp[] _emptyArray = null;

   public static GetIMSigRsp[] emptyArray() {
   	if (_emptyArray == null) {
   		synchronized (InternalNano.LAZY_INIT_LOCK) { if (_emptyArray == null) {
   			_emptyArray = new GetIMSigRsp[0]; }
   		}
   	}
   	return _emptyArray;
   }

	public int err;
	public byte[] sig;

	public static GetIMSigRsp parseFrom(byte[] data)
		throws InvalidProtocolBufferNanoException {
		return MessageNano.mergeFrom(new GetIMSigRsp(), data);
	}

	public GetIMSigRsp() {
		super();
		clear();
	}

	/**
	 * Resets both fields and the cached size so an instance can be reused before another
	 * mergeFrom, which only overwrites the fields it finds.
	 */
	public GetIMSigRsp clear() {
		err = 0;
		sig = WireFormatNano.EMPTY_BYTES;
		cachedSize = -1;
		return this;
	}

	@Override
	public int computeSerializedSize() {
		int size = super.computeSerializedSize();
		// A negative int is counted as an unsigned 32-bit varint, which takes 5 bytes.
		if (err != 0) {
			size += CodedOutputByteBufferNano.computeUInt32Size(1, err);
		}
		if (!Arrays.equals(sig, WireFormatNano.EMPTY_BYTES)) {
			size += CodedOutputByteBufferNano.computeBytesSize(2, sig);
		}
		return size;
	}

	@Override
	public void writeTo(CodedOutputByteBufferNano output)
			throws java.io.IOException {
		if (err != 0) {
			output.writeUInt32(1, err);
		}
		if (!Arrays.equals(sig, WireFormatNano.EMPTY_BYTES)) {
			output.writeBytes(2, sig);
		}
		super.writeTo(output);
	}

	public static GetIMSigRsp parseFrom(CodedInputByteBufferNano input)
			throws IOException {
		return new GetIMSigRsp().mergeFrom(input);
	}

	@Override
	public GetIMSigRsp mergeFrom(CodedInputByteBufferNano input)
			throws java.io.IOException {
		while (true) {
			int tag = input.readTag();
			switch (tag) {
				case 0:
					return this;
				default: {
					if (!WireFormatNano.parseUnknownField(input, tag)) {
						return this;
					}
					break;
				}
				case 8: {
					err = input.readUInt32();
					break;
				}
				// Field 2 replaces any earlier signature bytes rather than joining them.
				case 18: {
					sig = input.readBytes();
					break;
				}
			}
		}
	}
}
