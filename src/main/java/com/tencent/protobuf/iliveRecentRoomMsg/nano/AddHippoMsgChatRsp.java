/*
 * Response message with a numeric result code in field 1 and an error text in field 2, encoded
 * with the protobuf nano runtime. Both fields are scalars whose defaults, zero and the empty
 * string, are left out by computeSerializedSize and writeTo. mergeFrom overwrites each field as
 * its tag arrives, so a field absent from the input keeps its cleared value.
 */
package com.tencent.protobuf.iliveRecentRoomMsg.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class AddHippoMsgChatRsp extends MessageNano {
    private static volatile AddHippoMsgChatRsp[] _emptyArray;

    /**
     * Read and written as an unsigned 32-bit varint; values above Integer.MAX_VALUE show up here
     * as negative ints but keep their bit pattern.
     */
    public int retcode;
    /**
     * <pre>
     * 错误提示
     * </pre>
     */
    public String errmsg;

    public AddHippoMsgChatRsp() {
        clear();
    }

    public static AddHippoMsgChatRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AddHippoMsgChatRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public static AddHippoMsgChatRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new AddHippoMsgChatRsp(), data);
    }

    public static AddHippoMsgChatRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new AddHippoMsgChatRsp().mergeFrom(input);
    }

    public AddHippoMsgChatRsp clear() {
        retcode = 0;
        errmsg = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (retcode != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, retcode);
        }
        // errmsg must not be null here or equals throws; this test has to match the one in writeTo
        // so the computed size equals the bytes written.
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
    public AddHippoMsgChatRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                // Tag 8 is field 1 as a varint (1 << 3 | 0); tag 18 below is field 2 as
                // length-delimited (2 << 3 | 2).
                case 8: {
                    retcode = input.readUInt32();
                    break;
                }
                case 18: {
                    errmsg = input.readString();
                    break;
                }
            }
        }
    }
}
