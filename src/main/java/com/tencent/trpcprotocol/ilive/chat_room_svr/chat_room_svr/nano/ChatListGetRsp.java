/*
 * Protobuf-nano response with an int32 retCode, a string retMsg, a repeated AudienceInfo list and
 * two int32 values, total and isEnd, as fields 1 to 5. The list is written as one length-delimited
 * field-3 entry per non-null element. mergeFrom appends each run of field-3 entries to the
 * existing array, growing it by exactly the length of the run.
 */
package com.tencent.trpcprotocol.ilive.chat_room_svr.chat_room_svr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.tencent.trpcprotocol.ilive.common.chatroom.nano.AudienceInfo;

public final class ChatListGetRsp extends MessageNano {

	public int retCode;
	public String retMsg;
	public AudienceInfo[] users;
	public int total;
	public int isEnd;

	private static volatile ChatListGetRsp[] _emptyArray;

	/**
	 * The shared zero-length array is created lazily with double-checked locking.
	 */
	public static ChatListGetRsp[] emptyArray() {
		if (_emptyArray == null) {
			synchronized (
					InternalNano.LAZY_INIT_LOCK) {
				if (_emptyArray == null) {
					_emptyArray = new ChatListGetRsp[0];
				}
			}
		}
		return _emptyArray;
	}

	public ChatListGetRsp() {
		clear();
	}

	public ChatListGetRsp clear() {
		retCode = 0;
		retMsg = "";
		// users starts as the shared empty AudienceInfo array rather than null, so callers can
		// read its length without a null check.
		users = AudienceInfo.emptyArray();
		total = 0;
		isEnd = 0;
		cachedSize = -1;
		return this;
	}

	@Override
	public int computeSerializedSize() {
		int size = super.computeSerializedSize();
		if (retCode != 0) {
			size += CodedOutputByteBufferNano.computeInt32Size(1, retCode);
		}
		if (!retMsg.equals("")) {
			size += CodedOutputByteBufferNano.computeStringSize(2, retMsg);
		}
		// Null elements are skipped both here and in writeTo, which keeps the counted size equal
		// to the bytes actually written.
		if (users != null && users.length > 0) {
			for (int i = 0; i < users.length; i++) {
				AudienceInfo element = users[i];
				if (element != null) {
					size += CodedOutputByteBufferNano.computeMessageSize(3, element);
				}
			}
		}
		if (total != 0) {
			size += CodedOutputByteBufferNano.computeInt32Size(4, total);
		}
		if (isEnd != 0) {
			size += CodedOutputByteBufferNano.computeInt32Size(5, isEnd);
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
		if (users != null && users.length > 0) {
			for (int i = 0; i < users.length; i++) {
				AudienceInfo element = users[i];
				if (element != null) {
					output.writeMessage(3, element);
				}
			}
		}
		if (total != 0) {
			output.writeInt32(4, total);
		}
		if (isEnd != 0) {
			output.writeInt32(5, isEnd);
		}
		super.writeTo(output);
	}

	@Override
	public ChatListGetRsp mergeFrom(
			CodedInputByteBufferNano input) throws java.io.IOException {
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
					retCode = input.readInt32();
					break;
				}
				case 18: {
					retMsg = input.readString();
					break;
				}
				case 26: {
					// Counts how many consecutive field-3 tags follow, starting with the current
					// one, without consuming any input.
					int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
					// Example: with 2 users already held and a run of 3 entries, newArray has
					// length 5. Indices 0 and 1 are copied, and indices 2 to 4 are read from the
					// input.
					int i = users == null ? 0 : users.length;
					AudienceInfo[] newArray = new AudienceInfo[i + arrayLength];
					if (i != 0) {
						System.arraycopy(users, 0, newArray, 0, i);
					}
					// Every entry except the last is followed by readTag, which consumes the next
					// field-3 tag. The last entry is read without it, because the outer loop reads
					// the next tag itself.
					for (; i < newArray.length - 1; ++i) {
						newArray[i] = new AudienceInfo();
						input.readMessage(newArray[i]);
						input.readTag();
					}
					newArray[i] = new AudienceInfo();
					input.readMessage(newArray[i]);
					users = newArray;
					break;
				}
				case 32: {
					total = input.readInt32();
					break;
				}
				case 40: {
					isEnd = input.readInt32();
					break;
				}
			}
		}
	}

	public static ChatListGetRsp parseFrom(byte[] data)
			throws InvalidProtocolBufferNanoException {
		return MessageNano.mergeFrom(new ChatListGetRsp(), data);
	}

	public static ChatListGetRsp parseFrom(CodedInputByteBufferNano input)
			throws java.io.IOException {
		return new ChatListGetRsp().mergeFrom(input);
	}
}
