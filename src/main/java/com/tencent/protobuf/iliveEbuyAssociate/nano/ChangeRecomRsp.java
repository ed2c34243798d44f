/*
 * Holds a reply with an int32 code and a string msg, mapped to protobuf wire fields 1 and 2 by the
 * nano runtime. Zero and empty values are omitted on write, and parsing fills in whatever fields
 * arrive until the input ends.
 */
package com.tencent.protobuf.iliveEbuyAssociate.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ChangeRecomRsp extends MessageNano {

    /**
     * Shared zero-length array, made lazily under the nano runtime's common lock.
     */
    private static volatile ChangeRecomRsp[] _emptyArray;

    public int code;

    public String msg;

    public static ChangeRecomRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChangeRecomRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChangeRecomRsp() {
        clear();
    }

    public ChangeRecomRsp clear() {
        code = 0;
        msg = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // The size and write steps must apply the same default checks in the same order, or a
        // length prefix computed from this size would not match the bytes written.
        if (code != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, code);
        }
        // Example: msg "ok" costs 1 tag + 1 length + 2 bytes = 4.
        if (!msg.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, msg);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (code != 0) {
            output.writeInt32(1, code);
        }
        if (!msg.equals("")) {
            output.writeString(2, msg);
        }
        super.writeTo(output);
    }

    @Override
    public ChangeRecomRsp mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Skips unknown fields; a false result ends parsing and keeps what was read.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    code = input.readInt32();
                    break;
                }
                // Tag 18 is field 2 length-delimited; a later occurrence replaces the earlier
                // string.
                case 18: {
                    msg = input.readString();
                    break;
                }
            }
        }
    }

    public static ChangeRecomRsp parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChangeRecomRsp(), data);
    }

    /**
     * Reads from the stream into a new instance until tag 0 or an end-group tag.
     */
    public static ChangeRecomRsp parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new ChangeRecomRsp().mergeFrom(input);
    }
}
