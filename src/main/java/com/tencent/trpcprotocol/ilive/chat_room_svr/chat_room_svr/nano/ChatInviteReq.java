/*
 * Protobuf-nano request message with a string chatId in field 1 and an unsigned 64-bit uid in
 * field 2. computeSerializedSize and writeTo both omit default values, and mergeFrom reads tags
 * until the input ends.
 */
package com.tencent.trpcprotocol.ilive.chat_room_svr.chat_room_svr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class ChatInviteReq extends MessageNano {

	public String chatId;
	public long uid;

	private static volatile ChatInviteReq[] _emptyArray;

	/**
	 * Builds one shared zero-length array lazily under the library lock. The second null check
	 * stops two racing threads from each creating one.
	 */
	public static ChatInviteReq[] emptyArray() {
		if (_emptyArray == null) {
			synchronized (
					InternalNano.LAZY_INIT_LOCK) {
				if (_emptyArray == null) {
					_emptyArray = new ChatInviteReq[0];
				}
			}
		}
		return _emptyArray;
	}

	public ChatInviteReq() {
		clear();
	}

	public ChatInviteReq clear() {
		chatId = "";
		uid = 0L;
		// Resetting the cached size forces a later size query to compute it again.
		cachedSize = -1;
		return this;
	}

	@Override
	public int computeSerializedSize() {
		int size = super.computeSerializedSize();
		if (!chatId.equals("")) {
			size += CodedOutputByteBufferNano.computeStringSize(1, chatId);
		}
		// uid is encoded as uint64, so a negative Java long is not rejected and goes on the wire
		// as a 10-byte varint.
		if (uid != 0L) {
			size += CodedOutputByteBufferNano.computeUInt64Size(2, uid);
		}
		return size;
	}

	@Override
	public void writeTo(CodedOutputByteBufferNano output)
			throws java.io.IOException {
		if (!chatId.equals("")) {
			output.writeString(1, chatId);
		}
		if (uid != 0L) {
			output.writeUInt64(2, uid);
		}
		super.writeTo(output);
	}

	@Override
	public ChatInviteReq mergeFrom(
			CodedInputByteBufferNano input) throws java.io.IOException {
		while (true) {
			int tag = input.readTag();
			// Tag 10 is field 1 with wire type 2 (1<<3|2), and tag 16 is field 2 with wire type 0
			// (2<<3|0).
			switch (tag) {
				case 0:
					return this;
				default: {
					// Unknown fields are skipped. Parsing ends early only when the skip call
					// returns false.
					if (!WireFormatNano.parseUnknownField(input, tag)) {
						return this;
					}
					break;
				}
				case 10: {
					chatId = input.readString();
					break;
				}
				case 16: {
					uid = input.readUInt64();
					break;
				}
			}
		}
	}

	public static ChatInviteReq parseFrom(byte[] data)
			throws InvalidProtocolBufferNanoException {
		return MessageNano.mergeFrom(new ChatInviteReq(), data);
	}

	public static ChatInviteReq parseFrom(CodedInputByteBufferNano input)
			throws java.io.IOException {
		return new ChatInviteReq().mergeFrom(input);
	}
}
