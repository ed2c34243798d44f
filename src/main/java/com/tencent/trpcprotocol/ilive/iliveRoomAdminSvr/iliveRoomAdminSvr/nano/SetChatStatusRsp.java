/*
 * Holds a two-field reply, an int32 result code as field 1 and a string message as field 2, and
 * converts it to and from the protobuf nano wire format. parseFrom starts from a cleared instance
 * and runs mergeFrom over the input. On output, computeSerializedSize and writeTo must skip and
 * write the same fields in the same order. A field holding its default (0 or an empty string) is
 * left off the wire, so a reply decoded from no bytes reads back as ret 0.
 */
package com.tencent.trpcprotocol.ilive.iliveRoomAdminSvr.iliveRoomAdminSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class SetChatStatusRsp extends MessageNano {
    /**
     * Shared zero-length array, created lazily under the library's init lock; volatile lets the
     * double-checked read in emptyArray see a fully built array.
     */
    private static volatile SetChatStatusRsp[] _emptyArray;
    public int ret;
    public String errMsg;

    public SetChatStatusRsp() {
        clear();
    }

    public static SetChatStatusRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SetChatStatusRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public static SetChatStatusRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SetChatStatusRsp(), data);
    }

    public SetChatStatusRsp clear() {
        ret = 0;
        errMsg = "";
        // -1 marks the cached size as stale, so the next size query recomputes it after a reset.
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        int ret = this.ret;
        if (ret != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, ret);
        }
        return !this.errMsg.equals("") ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(2, this.errMsg) : computeSerializedSize;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int ret = this.ret;
        if (ret != 0) {
            output.writeInt32(1, ret);
        }
        if (!this.errMsg.equals("")) {
            output.writeString(2, this.errMsg);
        }
        super.writeTo(output);
    }

    public static SetChatStatusRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SetChatStatusRsp().mergeFrom(input);
    }

    @Override
    public SetChatStatusRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 as a varint and tag 18 is field 2 length-delimited; a tag of 0
            // means the input has ended.
            if (tag != 8) {
                if (tag != 18) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.errMsg = input.readString();
                }
            } else {
                this.ret = input.readInt32();
            }
        }
    }
}
