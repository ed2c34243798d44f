/*
 * Holds an unsigned 32-bit code and a raw byte message and maps them to protobuf fields 1 and 2
 * via protobuf nano. The defaults are 0 and the library's shared empty byte array. Either default
 * is left out of both the size count and the output, so a cleared instance adds no bytes for these
 * fields.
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
 * FileName : CmdErrorCode
 */
public final class CmdErrorCode extends MessageNano {
   private static volatile CmdErrorCode[] _emptyArray = null;

   public static CmdErrorCode[] emptyArray() {
   	if (_emptyArray == null) {
   		synchronized (InternalNano.LAZY_INIT_LOCK) { if (_emptyArray == null) {
   			_emptyArray = new CmdErrorCode[0]; }
   		}
   	}
   	return _emptyArray;
   }

	public int code;
	public byte[] errMsg;

	public static CmdErrorCode parseFrom(byte[] data)
		throws InvalidProtocolBufferNanoException {
		return MessageNano.mergeFrom(new CmdErrorCode(), data);
	}

	public CmdErrorCode() {
		super();
		clear();
	}

	public CmdErrorCode clear() {
		code = 0;
		errMsg = WireFormatNano.EMPTY_BYTES;
		cachedSize = -1;
		return this;
	}

	@Override
	public int computeSerializedSize() {
		int size = super.computeSerializedSize();
		if (code != 0) {
			size += CodedOutputByteBufferNano.computeUInt32Size(1, code);
		}
		// Arrays.equals compares by content, so any zero-length array counts as absent, not only
		// the shared EMPTY_BYTES instance.
		if (!Arrays.equals(errMsg, WireFormatNano.EMPTY_BYTES)) {
			size += CodedOutputByteBufferNano.computeBytesSize(2, errMsg);
		}
		return size;
	}

	@Override
	public void writeTo(CodedOutputByteBufferNano output)
			throws java.io.IOException {
		if (code != 0) {
			output.writeUInt32(1, code);
		}
		if (!Arrays.equals(errMsg, WireFormatNano.EMPTY_BYTES)) {
			output.writeBytes(2, errMsg);
		}
		super.writeTo(output);
	}

	public static CmdErrorCode parseFrom(CodedInputByteBufferNano input)
			throws IOException {
		return new CmdErrorCode().mergeFrom(input);
	}

	@Override
	public CmdErrorCode mergeFrom(CodedInputByteBufferNano input)
			throws java.io.IOException {
		while (true) {
			int tag = input.readTag();
			switch (tag) {
				case 0:
					return this;
				// Unknown fields are skipped and not kept; parsing stops early only when
				// parseUnknownField returns false, as it does for an end-group tag.
				default: {
					if (!WireFormatNano.parseUnknownField(input, tag)) {
						return this;
					}
					break;
				}
				case 8: {
					code = input.readUInt32();
					break;
				}
				// Tag 18 is field 2, length-delimited; the bytes read replace any earlier errMsg
				// rather than being appended.
				case 18: {
					errMsg = input.readBytes();
					break;
				}
			}
		}
	}
}
