/*
 * Encodes and decodes a three-field protobuf request: chatId as field 1 (string), and applyOp and
 * seatId as fields 2 and 3 (both uint32). Only fields that differ from their defaults are written,
 * so an all-default request takes zero bytes, and an absent field reads back as "" or 0.
 * computeSerializedSize, writeTo and mergeFrom must keep the same field numbers and wire types.
 * mergeFrom fills whichever instance it is given, and parseFrom gives it a freshly cleared one.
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
public final class ChatApplyReq extends MessageNano {
    /**
     * Shared zero-length array created on first use under the library's lock. The volatile field
     * and the repeated null check keep a second array from being made.
     */
    private static volatile ChatApplyReq[] _emptyArray;
    public String chatId;
    public int applyOp;
    public int seatId;

    public static ChatApplyReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatApplyReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChatApplyReq() {
        clear();
    }

    public ChatApplyReq clear() {
        this.chatId = "";
        this.applyOp = 0;
        this.seatId = 0;
        // -1 marks the cached size as stale, so the next size query recomputes it after the fields
        // change.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Example: chatId "abc" (5 bytes), applyOp 1 (2 bytes) and seatId 300 (1 tag byte plus a
        // 2-byte varint, since 300 exceeds 127) total 10.
        if (!this.chatId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.chatId);
        }
        if (this.applyOp != 0) {
            // Stored as unsigned: a negative value takes 5 bytes.
            size += CodedOutputByteBufferNano.computeUInt32Size(2, this.applyOp);
        }
        if (this.seatId != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, this.seatId);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Written in field-number order, matching the sizes counted above.
        if (!this.chatId.equals("")) {
            output.writeString(1, this.chatId);
        }
        if (this.applyOp != 0) {
            output.writeUInt32(2, this.applyOp);
        }
        if (this.seatId != 0) {
            output.writeUInt32(3, this.seatId);
        }
        super.writeTo(output);
    }

    @Override
    public ChatApplyReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // readTag returns 0 once the input is exhausted.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // 10 is field 1 as length-delimited; 16 and 24 are fields 2 and 3 as varints (field
            // shifted left 3, plus wire type 0). A later copy of a field overwrites an earlier
            // one.
            if (tag == 10) {
                this.chatId = input.readString();
            } else if (tag == 16) {
                this.applyOp = input.readUInt32();
            } else if (tag == 24) {
                this.seatId = input.readUInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static ChatApplyReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Malformed bytes are reported as InvalidProtocolBufferNanoException rather than as a
        // partial result.
        return (ChatApplyReq) MessageNano.mergeFrom(new ChatApplyReq(), data);
    }

    public static ChatApplyReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatApplyReq().mergeFrom(input);
    }
}
