/*
 * Protobuf-nano request with a string chatId and two int32 paging values, pageNo and pageSize, as
 * fields 1 to 3. Each field is counted and written only when it differs from its default, in the
 * same order in computeSerializedSize and writeTo. mergeFrom fills the fields from tags 10, 16 and
 * 24 until the input ends.
 */
package com.tencent.trpcprotocol.ilive.chat_room_svr.chat_room_svr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class ChatListGetReq extends MessageNano {

	public String chatId;
	public int pageNo;
	public int pageSize;

	private static volatile ChatListGetReq[] _emptyArray;

	/**
	 * A zero-length array is built once under the library lock, and the volatile field publishes
	 * it to other threads.
	 */
	public static ChatListGetReq[] emptyArray() {
		if (_emptyArray == null) {
			synchronized (
					InternalNano.LAZY_INIT_LOCK) {
				if (_emptyArray == null) {
					_emptyArray = new ChatListGetReq[0];
				}
			}
		}
		return _emptyArray;
	}

	public ChatListGetReq() {
		clear();
	}

	public ChatListGetReq clear() {
		chatId = "";
		pageNo = 0;
		pageSize = 0;
		// A value of -1 means the serialized size has not been computed yet.
		cachedSize = -1;
		return this;
	}

	@Override
	public int computeSerializedSize() {
		int size = super.computeSerializedSize();
		if (!chatId.equals("")) {
			size += CodedOutputByteBufferNano.computeStringSize(1, chatId);
		}
		// Because zero is never written, a pageNo of 0 can't be told apart from an absent field. A
		// decoder sees 0 in both cases.
		if (pageNo != 0) {
			size += CodedOutputByteBufferNano.computeInt32Size(2, pageNo);
		}
		if (pageSize != 0) {
			size += CodedOutputByteBufferNano.computeInt32Size(3, pageSize);
		}
		return size;
	}

	@Override
	public void writeTo(CodedOutputByteBufferNano output)
			throws java.io.IOException {
		if (!chatId.equals("")) {
			output.writeString(1, chatId);
		}
		if (pageNo != 0) {
			output.writeInt32(2, pageNo);
		}
		if (pageSize != 0) {
			output.writeInt32(3, pageSize);
		}
		super.writeTo(output);
	}

	@Override
	public ChatListGetReq mergeFrom(
			CodedInputByteBufferNano input) throws java.io.IOException {
		while (true) {
			int tag = input.readTag();
			// Tags are field<<3|wire type: 10 = 1<<3|2 (string), 16 = 2<<3|0 and 24 = 3<<3|0
			// (varints).
			switch (tag) {
				case 0:
					return this;
				default: {
					// Unknown tags are skipped, and a false return ends parsing.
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
					pageNo = input.readInt32();
					break;
				}
				case 24: {
					pageSize = input.readInt32();
					break;
				}
			}
		}
	}

	public static ChatListGetReq parseFrom(byte[] data)
			throws InvalidProtocolBufferNanoException {
		return MessageNano.mergeFrom(new ChatListGetReq(), data);
	}

	public static ChatListGetReq parseFrom(CodedInputByteBufferNano input)
			throws java.io.IOException {
		return new ChatListGetReq().mergeFrom(input);
	}
}
