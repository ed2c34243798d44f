/*
 * Holds a reply with a signed 32-bit result code and a list of NearbyC2CMsgInfo entries, and
 * converts it to and from the protobuf wire format with protobuf nano. computeSerializedSize and
 * writeTo apply the same default checks, so the computed size matches what is written. mergeFrom
 * reads tags until the input ends and appends list entries to any already present.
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
 * FileName : BatchGetNearbyC2CMsgInfoRsp
 */
public final class BatchGetNearbyC2CMsgInfoRsp extends MessageNano {
   /**
    * Shared zero-length array, created once on first use; volatile so other threads see the array
    * assigned inside the locked second check.
    */
   private static volatile BatchGetNearbyC2CMsgInfoRsp[] _emptyArray = null;

   public static BatchGetNearbyC2CMsgInfoRsp[] emptyArray() {
   	if (_emptyArray == null) {
   		synchronized (InternalNano.LAZY_INIT_LOCK) { if (_emptyArray == null) {
   			_emptyArray = new BatchGetNearbyC2CMsgInfoRsp[0]; }
   		}
   	}
   	return _emptyArray;
   }

	public int retcode;
	public NearbyC2CMsgInfo[] info;

	public static BatchGetNearbyC2CMsgInfoRsp parseFrom(byte[] data)
		throws InvalidProtocolBufferNanoException {
		return MessageNano.mergeFrom(new BatchGetNearbyC2CMsgInfoRsp(), data);
	}

	public BatchGetNearbyC2CMsgInfoRsp() {
		super();
		clear();
	}

	public BatchGetNearbyC2CMsgInfoRsp clear() {
		retcode = 0;
		info = NearbyC2CMsgInfo.emptyArray();
		cachedSize = -1;
		return this;
	}

	@Override
	public int computeSerializedSize() {
		int size = super.computeSerializedSize();
		// retcode is sent as int32, so a negative value is encoded as a 10-byte varint.
		if (retcode != 0) {
			size += CodedOutputByteBufferNano.computeInt32Size(1, retcode);
		}
		// Null entries are skipped here and in writeTo, so the size stays equal to the bytes
		// written; an empty list adds nothing.
		if (info != null && info.length > 0) {
			for (int i = 0; i < info.length; i++) {
				NearbyC2CMsgInfo element = info[i];
				if (element != null) {
					size += CodedOutputByteBufferNano.computeMessageSize(2, element);
				}
			}
		}
		return size;
	}

	@Override
	public void writeTo(CodedOutputByteBufferNano output)
			throws java.io.IOException {
		if (retcode != 0) {
			output.writeInt32(1, retcode);
		}
		if (info != null && info.length > 0) {
			for (int i = 0; i < info.length; i++) {
				NearbyC2CMsgInfo element = info[i];
				if (element != null) {
					output.writeMessage(2, element);
				}
			}
		}
		super.writeTo(output);
	}

	public static BatchGetNearbyC2CMsgInfoRsp parseFrom(CodedInputByteBufferNano input)
			throws IOException {
		return new BatchGetNearbyC2CMsgInfoRsp().mergeFrom(input);
	}

	@Override
	public BatchGetNearbyC2CMsgInfoRsp mergeFrom(CodedInputByteBufferNano input)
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
					retcode = input.readInt32();
					break;
				}
				// Field 2 is length-delimited, and getRepeatedFieldArrayLength counts how many
				// tag-18 records follow back to back, so the array grows once. For example, with 2
				// existing entries and 3 records the array has length 5. Slots 2 and 3 are each
				// read and followed by readTag, which consumes the next 18. Slot 4 is read last,
				// and the tag after it is left for the outer loop.
				case 18: {
					int arrayLength = WireFormatNano
							.getRepeatedFieldArrayLength(input, 18);
					int i = info == null ? 0 : info.length;
					NearbyC2CMsgInfo[] newArray = new NearbyC2CMsgInfo[i + arrayLength];
					if (i != 0) {
						System.arraycopy(info, 0, newArray, 0, i);
					}
					for (; i < newArray.length - 1; i++) {
						newArray[i] = new NearbyC2CMsgInfo();
						input.readMessage(newArray[i]);
						input.readTag();
					}
					newArray[i] = new NearbyC2CMsgInfo();
					input.readMessage(newArray[i]);
					info = newArray;
					break;
				}
			}
		}
	}
}
