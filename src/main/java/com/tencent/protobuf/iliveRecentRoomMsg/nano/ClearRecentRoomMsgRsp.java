/*
 * Response message with a result code (field 1, unsigned 32-bit varint) and an error text (field
 * 2, UTF-8 string), encoded with the protobuf nano runtime. clear sets both to their defaults, 0
 * and the empty string, which writeTo and computeSerializedSize omit. mergeFrom loops over tags,
 * assigning each known field and skipping others, until readTag returns 0 at the end of the input.
 */
package com.tencent.protobuf.iliveRecentRoomMsg.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ClearRecentRoomMsgRsp extends MessageNano {
    private static volatile ClearRecentRoomMsgRsp[] _emptyArray;

    public int retcode;
    /**
     * <pre>
     * 错误提示
     * </pre>
     */
    public String errmsg;

    public ClearRecentRoomMsgRsp() {
        clear();
    }

    public static ClearRecentRoomMsgRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ClearRecentRoomMsgRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public static ClearRecentRoomMsgRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ClearRecentRoomMsgRsp(), data);
    }

    public static ClearRecentRoomMsgRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ClearRecentRoomMsgRsp().mergeFrom(input);
    }

    /**
     * Called from the constructor, so a new instance never has a null errmsg; the serialization
     * checks rely on that.
     */
    public ClearRecentRoomMsgRsp clear() {
        retcode = 0;
        errmsg = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        // Example: retcode 0 and errmsg "" give size 0 and an empty byte array; retcode 1 alone
        // gives 2 bytes, tag 8 plus varint 1.
        int size = super.computeSerializedSize();
        if (retcode != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, retcode);
        }
        if (!errmsg.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, errmsg);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (retcode != 0) {
            output.writeUInt32(1, retcode);
        }
        if (!errmsg.equals("")) {
            output.writeString(2, errmsg);
        }
        super.writeTo(output);
    }

    @Override
    public ClearRecentRoomMsgRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // A repeated tag 8 overwrites the previous retcode, so the last value in the
                    // input wins.
                    retcode = input.readUInt32();
                    break;
                }
                case 18: {
                    // Tag 18 is field 2, length-delimited; readString decodes the bytes as UTF-8.
                    errmsg = input.readString();
                    break;
                }
            }
        }
    }
}
