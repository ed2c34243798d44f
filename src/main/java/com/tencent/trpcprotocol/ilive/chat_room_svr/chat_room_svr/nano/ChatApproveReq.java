/*
 * Carries a request naming a chat by string id, a user id and an operation code, and converts it
 * to and from protobuf wire bytes with the nano runtime. Fields left at their defaults (empty
 * string, zero) are not written. computeSerializedSize must apply exactly the tests writeTo does,
 * or a length prefix written for this message by an enclosing writer would disagree with its body.
 * mergeFrom overwrites each field it reads, so calling it again on the same object lets later
 * values win.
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
public final class ChatApproveReq extends MessageNano {
    private static volatile ChatApproveReq[] _emptyArray;
    public String chatId;
    /**
     * Sent as unsigned 64-bit: a negative long is written as its two's-complement value and takes
     * ten varint bytes.
     */
    public long uid;
    /**
     * Sent as unsigned 32-bit; a decoded value above 2147483647 shows up here as a negative int.
     */
    public int opType;

    public static ChatApproveReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatApproveReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChatApproveReq() {
        clear();
    }

    public ChatApproveReq clear() {
        this.chatId = "";
        this.uid = 0L;
        this.opType = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // An empty id is omitted entirely; a three-character ASCII id costs 5 bytes: tag, length
        // 3, then the 3 bytes.
        if (!this.chatId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.chatId);
        }
        if (this.uid != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(2, this.uid);
        }
        if (this.opType != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, this.opType);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.chatId.equals("")) {
            output.writeString(1, this.chatId);
        }
        if (this.uid != 0L) {
            output.writeUInt64(2, this.uid);
        }
        if (this.opType != 0) {
            output.writeUInt32(3, this.opType);
        }
        super.writeTo(output);
    }

    @Override
    public ChatApproveReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tags are the field number shifted left 3 plus the wire type: 10 is field 1
            // length-delimited, 16 field 2 varint, 24 field 3 varint.
            if (tag == 10) {
                this.chatId = input.readString();
            } else if (tag == 16) {
                this.uid = input.readUInt64();
            } else if (tag == 24) {
                this.opType = input.readUInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static ChatApproveReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (ChatApproveReq) MessageNano.mergeFrom(new ChatApproveReq(), data);
    }

    public static ChatApproveReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatApproveReq().mergeFrom(input);
    }
}
