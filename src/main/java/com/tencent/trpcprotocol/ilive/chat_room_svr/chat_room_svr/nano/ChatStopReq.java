/*
 * Encodes a user id and a chat id as a protobuf message, uid as uint64 field 1 and chatId as
 * string field 2. The constructor runs clear, so both start at their defaults. Writing and size
 * computation skip a zero uid and an empty chatId and otherwise go in field order. mergeFrom
 * decodes tags in a loop, and a repeated field overwrites the earlier value.
 */
package com.tencent.trpcprotocol.ilive.chat_room_svr.chat_room_svr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class ChatStopReq extends MessageNano {
    private static volatile ChatStopReq[] _emptyArray;
    /**
     * Must never be null; equals is called on it when measuring and writing.
     */
    public String chatId;
    /**
     * Stored as a signed long and written as uint64, so a negative value takes all 10 varint
     * bytes.
     */
    public long uid;

    public static ChatStopReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatStopReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChatStopReq() {
        clear();
    }

    public ChatStopReq clear() {
        uid = 0;
        chatId = "";
        // -1 tells the library the cached size is stale.
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Example: uid 1 costs 2 bytes (tag and 1 varint byte); uid 200 costs 3, because 200 needs
        // two 7-bit groups.
        if (uid != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(1, uid);
        }
        if (!chatId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, chatId);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        // Same skip rules as computeSerializedSize, or the precomputed length would not match the
        // output.
        if (uid != 0) {
            output.writeUInt64(1, uid);
        }
        if (!chatId.equals("")) {
            output.writeString(2, chatId);
        }
        super.writeTo(output);
    }

    @Override
    public ChatStopReq mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                break;
            }
            // 8 is field 1 as a varint and 18 is field 2 as length-delimited. A mismatched wire
            // type produces another tag and is skipped.
            if (tag != 8) {
                if (tag != 18) {
                    // Returns false only on an end-group tag, ending the merge with the fields
                    // read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    chatId = input.readString();
                }
            } else {
                uid = input.readUInt64();
            }
        }
        return this;
    }

    public static ChatStopReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatStopReq(), data);
    }

    /**
     * No end-of-data check here, unlike the byte-array overload.
     */
    public static ChatStopReq parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return new ChatStopReq().mergeFrom(input);
    }
}
