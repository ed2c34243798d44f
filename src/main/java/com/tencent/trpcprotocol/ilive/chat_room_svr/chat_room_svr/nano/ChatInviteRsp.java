/*
 * Protobuf-nano response with an int32 retCode in field 1 and a string retMsg in field 2. clear()
 * sets the defaults, and the size and write methods leave defaults off the wire and handle fields
 * in the same order. mergeFrom overwrites each field with the last value it sees, so the output of
 * writeTo parses back to equal values.
 */
package com.tencent.trpcprotocol.ilive.chat_room_svr.chat_room_svr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class ChatInviteRsp extends MessageNano {

	public int retCode;
	public String retMsg;

	private static volatile ChatInviteRsp[] _emptyArray;

	/**
	 * Returns one shared empty array, created only once under double-checked locking.
	 */
	public static ChatInviteRsp[] emptyArray() {
		if (_emptyArray == null) {
			synchronized (
					InternalNano.LAZY_INIT_LOCK) {
				if (_emptyArray == null) {
					_emptyArray = new ChatInviteRsp[0];
				}
			}
		}
		return _emptyArray;
	}

	public ChatInviteRsp() {
		clear();
	}

	public ChatInviteRsp clear() {
		retCode = 0;
		retMsg = "";
		cachedSize = -1;
		return this;
	}

	@Override
	public int computeSerializedSize() {
		int size = super.computeSerializedSize();
		// A negative retCode is sign-extended on the wire, so computeInt32Size counts a 10-byte
		// varint for it. For example, -1 costs 1 tag byte plus 10 value bytes.
		if (retCode != 0) {
			size += CodedOutputByteBufferNano.computeInt32Size(1, retCode);
		}
		if (!retMsg.equals("")) {
			size += CodedOutputByteBufferNano.computeStringSize(2, retMsg);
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
		super.writeTo(output);
	}

	@Override
	public ChatInviteRsp mergeFrom(
			CodedInputByteBufferNano input) throws java.io.IOException {
		while (true) {
			int tag = input.readTag();
			// Tag 8 is field 1 as a varint and tag 18 is field 2 length-delimited. Tag 0 means the
			// input has ended.
			switch (tag) {
				case 0:
					return this;
				default: {
					// Unknown tags are skipped. A false return ends parsing and keeps what has
					// been read so far.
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
			}
		}
	}

	public static ChatInviteRsp parseFrom(byte[] data)
			throws InvalidProtocolBufferNanoException {
		return MessageNano.mergeFrom(new ChatInviteRsp(), data);
	}

	public static ChatInviteRsp parseFrom(CodedInputByteBufferNano input)
			throws java.io.IOException {
		return new ChatInviteRsp().mergeFrom(input);
	}
}
