/*
 * Carries a chat id, an operation number and a user id as protobuf fields 1 (string), 2 (int32)
 * and 3 (uint64). clear sets all three to defaults. computeSerializedSize and writeTo emit only
 * non-default fields, in that order. mergeFrom reads fields by tag and, for op, keeps only the
 * values it recognises. A caller can therefore build a message with any op, but parsing will drop
 * an op outside the accepted set.
 */
package com.tencent.trpcprotocol.ilive.chat_room_svr.chat_room_svr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class ChatVoiceOpReq extends MessageNano {
    private static volatile ChatVoiceOpReq[] _emptyArray;
    /**
     * Must never be null; the size and write methods call equals on it.
     */
    public String chatId;
    /**
     * Set directly, op is written as is even outside 0 to 4; only mergeFrom filters it.
     */
    public int op;
    /**
     * A signed long written as uint64, so a negative value takes 10 varint bytes.
     */
    public long uid;

    public static ChatVoiceOpReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatVoiceOpReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChatVoiceOpReq() {
        clear();
    }

    public ChatVoiceOpReq clear() {
        chatId = "";
        op = 0;
        uid = 0;
        // -1 invalidates any size cached before the reset.
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Example: chatId "ab" costs 4 bytes (tag, length, two characters), op 2 costs 2, and uid
        // 0 costs nothing, so 6 in total.
        if (!chatId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, chatId);
        }
        if (op != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, op);
        }
        if (uid != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(3, uid);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        // Field order and skip rules must match computeSerializedSize.
        if (!chatId.equals("")) {
            output.writeString(1, chatId);
        }
        if (op != 0) {
            output.writeInt32(2, op);
        }
        if (uid != 0) {
            output.writeUInt64(3, uid);
        }
        super.writeTo(output);
    }

    @Override
    public ChatVoiceOpReq mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                break;
            }
            // 10 is field 1 as length-delimited, 16 is field 2 as a varint, and 24 is field 3 as a
            // varint.
            if (tag != 10) {
                if (tag != 16) {
                    if (tag != 24) {
                        // Returns false only on an end-group tag, which ends the merge early.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        uid = input.readUInt64();
                    }
                } else {
                    int value = input.readInt32();
                    // Only 0 to 4 are accepted. Any other number, such as 7, is read and dropped,
                    // leaving op at its earlier value, which is 0 after clear.
                    if (value == 0 || value == 1 || value == 2 || value == 3 || value == 4) {
                        op = value;
                    }
                }
            } else {
                chatId = input.readString();
            }
        }
        return this;
    }

    /**
     * Unlike the stream overload, this throws InvalidProtocolBufferNanoException if reading
     * stopped before the end of the data.
     */
    public static ChatVoiceOpReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatVoiceOpReq(), data);
    }

    public static ChatVoiceOpReq parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        return new ChatVoiceOpReq().mergeFrom(input);
    }
}
