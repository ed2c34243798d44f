/*
 * Holds a reply with an int32 code, string msg, string jumpUrl and int64 num, and maps it to and
 * from protobuf wire fields 1 to 4 through the nano runtime. Default values are not written.
 * computeSerializedSize() and writeTo() test the same conditions in the same order, so the
 * precomputed length matches the output. mergeFrom() overwrites each field it reads.
 */
package com.tencent.protobuf.iliveEbuyAssociate.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class BindRsp extends MessageNano {

    private static volatile BindRsp[] _emptyArray;

    public int code;

    public String msg;

    public String jumpUrl;

    public long num;

    /**
     * Returns one shared zero-length array, created on first use under the shared nano lock.
     */
    public static BindRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new BindRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public BindRsp() {
        clear();
    }

    /**
     * Resets to the defaults that the serializers omit; -1 marks the cached size as needing
     * recomputation.
     */
    public BindRsp clear() {
        code = 0;
        msg = "";
        jumpUrl = "";
        num = 0L;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (code != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, code);
        }
        if (!msg.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, msg);
        }
        if (!jumpUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, jumpUrl);
        }
        // Example: num 300 costs 1 tag byte plus a 2-byte varint, 3 bytes; any negative value
        // takes a 10-byte varint.
        if (num != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, num);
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
        if (!jumpUrl.equals("")) {
            output.writeString(3, jumpUrl);
        }
        if (num != 0L) {
            output.writeInt64(4, num);
        }
        super.writeTo(output);
    }

    @Override
    public BindRsp mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Unknown fields are skipped; a false return (end-group tag) stops parsing
                    // with the fields read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    code = input.readInt32();
                    break;
                }
                case 18: {
                    msg = input.readString();
                    break;
                }
                // Tag 26 is field 3 length-delimited and tag 32 is field 4 varint, per (field <<
                // 3) | wire type.
                case 26: {
                    jumpUrl = input.readString();
                    break;
                }
                case 32: {
                    num = input.readInt64();
                    break;
                }
            }
        }
    }

    /**
     * Builds a fresh instance, so no earlier state carries into the result; errors surface as
     * InvalidProtocolBufferNanoException.
     */
    public static BindRsp parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new BindRsp(), data);
    }

    public static BindRsp parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new BindRsp().mergeFrom(input);
    }
}
