/*
 * Carries a user id and a chat id as a protobuf message: field 1 is an unsigned 64-bit varint and
 * field 2 is a string. clear sets the defaults. computeSerializedSize and writeTo emit only
 * non-default fields, in field order. mergeFrom assigns fields as their tags arrive, so a later
 * duplicate overwrites an earlier value.
 */
package com.tencent.trpcprotocol.ilive.chat_room_svr.chat_room_svr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class ChatStartReq extends MessageNano {
    private static volatile ChatStartReq[] _emptyArray;
    /**
     * Must never be null; the size and write methods call equals on it.
     */
    public String chatId;
    /**
     * Held in a signed long but written as uint64, so a negative value is encoded as its unsigned
     * bit pattern and takes the full 10 varint bytes.
     */
    public long uid;

    public static ChatStartReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatStartReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChatStartReq() {
        clear();
    }

    public ChatStartReq clear() {
        uid = 0;
        chatId = "";
        // Resetting to -1 forces the next size request to measure again.
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Only exactly 0 is skipped. A uid of 300 costs 1 tag byte plus 2 varint bytes, since 300
        // needs more than 7 bits.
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
        // Must skip the same fields as computeSerializedSize so the measured length matches the
        // bytes written.
        if (uid != 0) {
            output.writeUInt64(1, uid);
        }
        if (!chatId.equals("")) {
            output.writeString(2, chatId);
        }
        super.writeTo(output);
    }

    @Override
    public ChatStartReq mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                break;
            }
            // Tag 8 is field 1 as a varint and 18 is field 2 as length-delimited. Any other tag,
            // including these fields with another wire type, is skipped.
            if (tag != 8) {
                if (tag != 18) {
                    // False only on an end-group tag, which stops reading and keeps what was
                    // merged so far.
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

    public static ChatStartReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatStartReq(), data);
    }

    /**
     * Does not check how reading ended; it stops at end of input or at an end-group tag.
     */
    public static ChatStartReq parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return new ChatStartReq().mergeFrom(input);
    }
}
