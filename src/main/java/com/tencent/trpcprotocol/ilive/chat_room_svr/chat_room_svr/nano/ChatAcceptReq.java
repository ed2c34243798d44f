/*
 * Encodes and decodes a two-field protobuf message: chatId as field 1 (string) and opType as field
 * 2 (uint32). Fields at their default, an empty string or zero, are not written, so a cleared
 * message serializes to zero bytes. computeSerializedSize, writeTo and mergeFrom must agree on
 * field numbers and wire types. mergeFrom reads into an existing instance, which is why each
 * parseFrom starts from a fresh, cleared one.
 */
package com.tencent.trpcprotocol.ilive.chat_room_svr.chat_room_svr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Written from its caller ChatRoomBizService, in the form of the generated nano siblings (chatId = 1 and uid = 2
 * as in ChatInviteReq, retCode = 1 and retMsg = 2 as in the other responses); the other field numbers are not
 * given by the tree.
 */
public final class ChatAcceptReq extends MessageNano {
    /**
     * A shared zero-length array, created once under the library's lock. volatile and the second
     * null check make sure every thread sees the one fully made array.
     */
    private static volatile ChatAcceptReq[] _emptyArray;
    public String chatId;
    public int opType;

    public static ChatAcceptReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatAcceptReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChatAcceptReq() {
        clear();
    }

    public ChatAcceptReq clear() {
        this.chatId = "";
        this.opType = 0;
        // -1 marks the cached size as not computed, so the next size query recomputes it after the
        // fields change.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.chatId.equals("")) {
            // Example: chatId "abc" costs 1 tag byte, 1 length byte and 3 bytes, 5 in all. opType
            // 1 adds 2 more, making 7.
            size += CodedOutputByteBufferNano.computeStringSize(1, this.chatId);
        }
        if (this.opType != 0) {
            // Encoded as unsigned: a negative Java int becomes a 5-byte varint.
            size += CodedOutputByteBufferNano.computeUInt32Size(2, this.opType);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.chatId.equals("")) {
            output.writeString(1, this.chatId);
        }
        if (this.opType != 0) {
            output.writeUInt32(2, this.opType);
        }
        super.writeTo(output);
    }

    @Override
    public ChatAcceptReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // readTag gives 0 at the end of input, which ends the merge with the fields read so
            // far.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // A tag is field number shifted left 3 plus wire type: 10 is field 1 as
            // length-delimited, and 16 is field 2 as a varint. A repeated field overwrites the
            // earlier value.
            if (tag == 10) {
                this.chatId = input.readString();
            } else if (tag == 16) {
                this.opType = input.readUInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static ChatAcceptReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Malformed bytes surface as InvalidProtocolBufferNanoException.
        return (ChatAcceptReq) MessageNano.mergeFrom(new ChatAcceptReq(), data);
    }

    public static ChatAcceptReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatAcceptReq().mergeFrom(input);
    }
}
