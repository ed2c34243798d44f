/*
 * Holds a request with a 64-bit user id, a byte field st and two unsigned 32-bit ints, refer and
 * appid, written as protobuf fields 1 to 4 by protobuf nano. computeSerializedSize and writeTo
 * walk the fields in the same order with the same default checks, so the size matches the output.
 * mergeFrom fills each field by its tag, and a later duplicate of a field overwrites the earlier
 * value.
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
 * FileName : GetIMSigReq
 */
public final class GetIMSigReq extends MessageNano {
   private static volatile GetIMSigReq[] _emptyArray = null;

   public static GetIMSigReq[] emptyArray() {
   	if (_emptyArray == null) {
   		synchronized (InternalNano.LAZY_INIT_LOCK) { if (_emptyArray == null) {
   			_emptyArray = new GetIMSigReq[0]; }
   		}
   	}
   	return _emptyArray;
   }

	/**
	 * Sent as uint64, so a negative long is encoded as a 10-byte varint that holds the same 64
	 * bits.
	 */
	public long uid;
	public byte[] st;
	public int refer;
	public int appid;

	public static GetIMSigReq parseFrom(byte[] data)
		throws InvalidProtocolBufferNanoException {
		return MessageNano.mergeFrom(new GetIMSigReq(), data);
	}

	public GetIMSigReq() {
		super();
		clear();
	}

	public GetIMSigReq clear() {
		uid = 0L;
		st = WireFormatNano.EMPTY_BYTES;
		refer = 0;
		appid = 0;
		cachedSize = -1;
		return this;
	}

	@Override
	public int computeSerializedSize() {
		int size = super.computeSerializedSize();
		if (uid != 0L) {
			size += CodedOutputByteBufferNano.computeUInt64Size(1, uid);
		}
		// st is skipped when it has zero length; it must not be null here, because
		// computeBytesSize needs its length.
		if (!Arrays.equals(st, WireFormatNano.EMPTY_BYTES)) {
			size += CodedOutputByteBufferNano.computeBytesSize(2, st);
		}
		if (refer != 0) {
			size += CodedOutputByteBufferNano.computeUInt32Size(3, refer);
		}
		if (appid != 0) {
			size += CodedOutputByteBufferNano.computeUInt32Size(4, appid);
		}
		return size;
	}

	@Override
	public void writeTo(CodedOutputByteBufferNano output)
			throws java.io.IOException {
		if (uid != 0L) {
			output.writeUInt64(1, uid);
		}
		if (!Arrays.equals(st, WireFormatNano.EMPTY_BYTES)) {
			output.writeBytes(2, st);
		}
		if (refer != 0) {
			output.writeUInt32(3, refer);
		}
		if (appid != 0) {
			output.writeUInt32(4, appid);
		}
		super.writeTo(output);
	}

	public static GetIMSigReq parseFrom(CodedInputByteBufferNano input)
			throws IOException {
		return new GetIMSigReq().mergeFrom(input);
	}

	@Override
	public GetIMSigReq mergeFrom(CodedInputByteBufferNano input)
			throws java.io.IOException {
		// Each tag packs the field number and wire type as field*8+type. So 8, 18, 24 and 32 are
		// fields 1 to 4, with 18 length-delimited and the others varints.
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
					uid = input.readUInt64();
					break;
				}
				case 18: {
					st = input.readBytes();
					break;
				}
				case 24: {
					refer = input.readUInt32();
					break;
				}
				case 32: {
					appid = input.readUInt32();
					break;
				}
			}
		}
	}
}
