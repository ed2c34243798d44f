/*
 * Encodes and decodes a two-field protobuf reply: retCode as field 1 (int32) and retMsg as field 2
 * (string). A zero code or an empty message is left out of the bytes, so a default reply encodes
 * to nothing. Sizing, writing and reading must keep the same tags. parseFrom always merges into a
 * new, cleared instance, so fields absent from the input keep their defaults.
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
public final class ChatAcceptRsp extends MessageNano {
    /**
     * One shared empty array, lazily built under the library's lock. The volatile field with a
     * second check inside the lock publishes it once to all threads.
     */
    private static volatile ChatAcceptRsp[] _emptyArray;
    public int retCode;
    public String retMsg;

    public static ChatAcceptRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChatAcceptRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChatAcceptRsp() {
        clear();
    }

    public ChatAcceptRsp clear() {
        this.retCode = 0;
        this.retMsg = "";
        // -1 means no size is cached yet, so the next query recomputes it.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.retCode != 0) {
            // int32 sign-extends, so a negative retCode takes 10 bytes, while 1 takes 1 byte plus
            // its tag byte.
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.retCode);
        }
        if (!this.retMsg.equals("")) {
            // Example: retMsg "ok" takes a tag byte, a length byte and 2 bytes, 4 in all.
            size += CodedOutputByteBufferNano.computeStringSize(2, this.retMsg);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields are written in field-number order, each only when it differs from its default.
        if (this.retCode != 0) {
            output.writeInt32(1, this.retCode);
        }
        if (!this.retMsg.equals("")) {
            output.writeString(2, this.retMsg);
        }
        super.writeTo(output);
    }

    @Override
    public ChatAcceptRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // A tag of 0 means the input is used up.
            if (tag == 0) {
                return this;
            }
            // 8 is field 1 as a varint (1 shifted left 3, plus 0), and 18 is field 2 as
            // length-delimited (2 shifted left 3, plus 2).
            if (tag == 8) {
                this.retCode = input.readInt32();
            } else if (tag == 18) {
                this.retMsg = input.readString();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static ChatAcceptRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Bytes that aren't a valid message throw InvalidProtocolBufferNanoException.
        return (ChatAcceptRsp) MessageNano.mergeFrom(new ChatAcceptRsp(), data);
    }

    public static ChatAcceptRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChatAcceptRsp().mergeFrom(input);
    }
}
