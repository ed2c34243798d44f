/*
 * Holds one unsigned 32-bit send-time value and encodes or decodes it as protobuf field 1 through
 * protobuf nano; 0 is the default and is neither sized nor written, so it reads back as 0 when
 * absent.
 */
package com.tencent.ilivesdk.avmediaservice.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Package: avmediaservice
 * FileName : C2cMsgInfo
 */
public final class C2cMsgInfo extends MessageNano {
   /**
    * Lazily created zero-length array shared by all callers of emptyArray.
    */
   private static volatile C2cMsgInfo[] _emptyArray = null;

   public static C2cMsgInfo[] emptyArray() {
   	if (_emptyArray == null) {
   		synchronized (InternalNano.LAZY_INIT_LOCK) { if (_emptyArray == null) {
   			_emptyArray = new C2cMsgInfo[0]; }
   		}
   	}
   	return _emptyArray;
   }

	public int lastSendMsgTime;

	public static C2cMsgInfo parseFrom(byte[] data)
		throws InvalidProtocolBufferNanoException {
		return MessageNano.mergeFrom(new C2cMsgInfo(), data);
	}

	public C2cMsgInfo() {
		super();
		clear();
	}

	public C2cMsgInfo clear() {
		lastSendMsgTime = 0;
		// -1 marks the cached serialized size as unknown, so it is recomputed after the field
		// changes.
		cachedSize = -1;
		return this;
	}

	@Override
	public int computeSerializedSize() {
		int size = super.computeSerializedSize();
		if (lastSendMsgTime != 0) {
			size += CodedOutputByteBufferNano.computeUInt32Size(1, lastSendMsgTime);
		}
		return size;
	}

	@Override
	public void writeTo(CodedOutputByteBufferNano output)
			throws java.io.IOException {
		if (lastSendMsgTime != 0) {
			output.writeUInt32(1, lastSendMsgTime);
		}
		super.writeTo(output);
	}

	public static C2cMsgInfo parseFrom(CodedInputByteBufferNano input)
			throws IOException {
		return new C2cMsgInfo().mergeFrom(input);
	}

	@Override
	public C2cMsgInfo mergeFrom(CodedInputByteBufferNano input)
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
				// Tag 8 is field 1 with the varint wire type; values above 2147483647 come back as
				// negative Java ints because readUInt32 returns an int.
				case 8: {
					lastSendMsgTime = input.readUInt32();
					break;
				}
			}
		}
	}
}
