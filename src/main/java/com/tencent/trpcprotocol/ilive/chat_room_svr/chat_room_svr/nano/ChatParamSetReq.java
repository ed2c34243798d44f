/*
 * Protobuf-nano request with unsigned 64-bit uid and roomId, an int32 roomType and an optional
 * nested LayoutInfoInner as fields 1 to 4. computeSerializedSize and writeTo both skip zero or
 * null fields and handle them in the same order. mergeFrom fills the fields from tags 8, 16, 24
 * and 34 until the input ends, and both parseFrom overloads build a fresh instance and merge into
 * it.
 */
package com.tencent.trpcprotocol.ilive.chat_room_svr.chat_room_svr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.tencent.trpcprotocol.ilive.common.chatroom.nano.LayoutInfoInner;

public final class ChatParamSetReq extends MessageNano {

	public long uid;
	public long roomId;
	public int roomType;
	public LayoutInfoInner layout;

	private static volatile ChatParamSetReq[] _emptyArray;

	/**
	 * Creates the shared zero-length array only once. The volatile field and the second null check
	 * stop concurrent callers from seeing a partly built array or creating a duplicate.
	 */
	public static ChatParamSetReq[] emptyArray() {
		if (_emptyArray == null) {
			synchronized (
					InternalNano.LAZY_INIT_LOCK) {
				if (_emptyArray == null) {
					_emptyArray = new ChatParamSetReq[0];
				}
			}
		}
		return _emptyArray;
	}

	public ChatParamSetReq() {
		clear();
	}

	public ChatParamSetReq clear() {
		uid = 0L;
		roomId = 0L;
		roomType = 0;
		// A null layout means field 4 is absent, and nothing is written for it.
		layout = null;
		cachedSize = -1;
		return this;
	}

	@Override
	public int computeSerializedSize() {
		int size = super.computeSerializedSize();
		if (uid != 0L) {
			size += CodedOutputByteBufferNano.computeUInt64Size(1, uid);
		}
		if (roomId != 0L) {
			size += CodedOutputByteBufferNano.computeUInt64Size(2, roomId);
		}
		if (roomType != 0) {
			size += CodedOutputByteBufferNano.computeInt32Size(3, roomType);
		}
		if (layout != null) {
			// The nested size includes the length prefix, because writeMessage writes one before
			// the sub-message bytes.
			size += CodedOutputByteBufferNano.computeMessageSize(4, layout);
		}
		return size;
	}

	@Override
	public void writeTo(CodedOutputByteBufferNano output)
			throws java.io.IOException {
		if (uid != 0L) {
			output.writeUInt64(1, uid);
		}
		if (roomId != 0L) {
			output.writeUInt64(2, roomId);
		}
		if (roomType != 0) {
			output.writeInt32(3, roomType);
		}
		if (layout != null) {
			output.writeMessage(4, layout);
		}
		super.writeTo(output);
	}

	@Override
	public ChatParamSetReq mergeFrom(
			CodedInputByteBufferNano input) throws java.io.IOException {
		while (true) {
			int tag = input.readTag();
			// Tags 8, 16 and 24 are fields 1 to 3 as varints, and 34 = 4<<3|2 is field 4
			// length-delimited.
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
				case 16: {
					roomId = input.readUInt64();
					break;
				}
				case 24: {
					roomType = input.readInt32();
					break;
				}
				case 34: {
					// Repeated field-4 entries are read into the same LayoutInfoInner instance
					// rather than into a new one.
					if (layout == null) {
						layout = new LayoutInfoInner();
					}
					input.readMessage(layout);
					break;
				}
			}
		}
	}

	/**
	 * Malformed bytes raise InvalidProtocolBufferNanoException.
	 */
	public static ChatParamSetReq parseFrom(byte[] data)
			throws InvalidProtocolBufferNanoException {
		return MessageNano.mergeFrom(new ChatParamSetReq(), data);
	}

	public static ChatParamSetReq parseFrom(CodedInputByteBufferNano input)
			throws java.io.IOException {
		return new ChatParamSetReq().mergeFrom(input);
	}
}
