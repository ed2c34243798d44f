/*
 * Encodes and decodes a protobuf-nano response message with an int32 retCode, a string retMsg and
 * an optional nested ChatroomInfo as fields 1, 2 and 3. The size pass and the write pass use the
 * same rule for skipping default values, so the byte count from computeSerializedSize matches what
 * writeTo emits. mergeFrom reads tags until the input ends, and both parseFrom overloads create a
 * fresh instance and merge into it.
 */
package com.tencent.trpcprotocol.ilive.chat_room_svr.chat_room_svr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.tencent.trpcprotocol.ilive.common.chatroom.nano.ChatroomInfo;

public final class ChatInfoGetByUIDRsp extends MessageNano {

	public int retCode;
	public String retMsg;
	public ChatroomInfo info;

	private static volatile ChatInfoGetByUIDRsp[] _emptyArray;

	/**
	 * Double-checked locking on the library's shared lock creates the zero-length array only once.
	 * The volatile field makes the finished array visible to other threads.
	 */
	public static ChatInfoGetByUIDRsp[] emptyArray() {
		if (_emptyArray == null) {
			synchronized (
					InternalNano.LAZY_INIT_LOCK) {
				if (_emptyArray == null) {
					_emptyArray = new ChatInfoGetByUIDRsp[0];
				}
			}
		}
		return _emptyArray;
	}

	public ChatInfoGetByUIDRsp() {
		clear();
	}

	public ChatInfoGetByUIDRsp clear() {
		retCode = 0;
		retMsg = "";
		info = null;
		// A value of -1 marks the cached serialized size as unknown, so the library computes it
		// again the next time the size is asked for.
		cachedSize = -1;
		return this;
	}

	@Override
	public int computeSerializedSize() {
		int size = super.computeSerializedSize();
		// Fields at their default value (0, empty string or null) are left off the wire. A decoder
		// reading that output sees those defaults again.
		if (retCode != 0) {
			size += CodedOutputByteBufferNano.computeInt32Size(1, retCode);
		}
		if (!retMsg.equals("")) {
			size += CodedOutputByteBufferNano.computeStringSize(2, retMsg);
		}
		if (info != null) {
			size += CodedOutputByteBufferNano.computeMessageSize(3, info);
		}
		return size;
	}

	@Override
	public void writeTo(CodedOutputByteBufferNano output)
			throws java.io.IOException {
		if (retCode != 0) {
			output.writeInt32(1, retCode);
		}
		if (!retMsg.equals("")) {
			output.writeString(2, retMsg);
		}
		if (info != null) {
			output.writeMessage(3, info);
		}
		super.writeTo(output);
	}

	@Override
	public ChatInfoGetByUIDRsp mergeFrom(
			CodedInputByteBufferNano input) throws java.io.IOException {
		while (true) {
			int tag = input.readTag();
			// Each tag packs the field number and the wire type as field<<3|type: 8 is field 1 as
			// a varint, 18 is field 2 length-delimited and 26 is field 3 length-delimited. A tag
			// of 0 means the input has ended.
			switch (tag) {
				case 0:
					return this;
				default: {
					// Unrecognised fields are skipped and dropped. A false return stops parsing
					// and keeps the fields read so far.
					if (!WireFormatNano.parseUnknownField(input, tag)) {
						return this;
					}
					break;
				}
				case 8: {
					retCode = input.readInt32();
					break;
				}
				case 18: {
					retMsg = input.readString();
					break;
				}
				case 26: {
					// If field 3 appears more than once, later occurrences are read into the same
					// ChatroomInfo instead of replacing it.
					if (info == null) {
						info = new ChatroomInfo();
					}
					input.readMessage(info);
					break;
				}
			}
		}
	}

	public static ChatInfoGetByUIDRsp parseFrom(byte[] data)
			throws InvalidProtocolBufferNanoException {
		return MessageNano.mergeFrom(new ChatInfoGetByUIDRsp(), data);
	}

	public static ChatInfoGetByUIDRsp parseFrom(CodedInputByteBufferNano input)
			throws java.io.IOException {
		return new ChatInfoGetByUIDRsp().mergeFrom(input);
	}
}
