/*
 * Holds a response with a signed result code, an error text and an unsigned isKickout flag on
 * fields 1 to 3, and converts it to and from the protobuf wire format through the nano runtime.
 * computeSerializedSize() and writeTo() skip the same default values in the same order.
 * mergeFrom() overwrites each field with the last value read.
 */
package com.tencent.trpcprotocol.ilive.iliveRoomAdminSvr.iliveRoomAdminSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class IsKickOutRsp extends MessageNano {
    /**
     * Shared zero-length array built lazily by emptyArray() with double-checked locking on a
     * volatile field.
     */
    private static volatile IsKickOutRsp[] _emptyArray;

    public int ret;

    public String errMsg;

    public int isKickout;

    public IsKickOutRsp() {
        clear();
    }

    public static IsKickOutRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new IsKickOutRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public static IsKickOutRsp parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new IsKickOutRsp(), data);
    }

    public IsKickOutRsp clear() {
        ret = 0;
        errMsg = "";
        isKickout = 0;
        // -1 marks the cached size as stale for the next size query.
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // ret is int32, so a negative code is sign-extended to ten varint bytes; -1 costs 1 + 10 =
        // 11 bytes, while 0 is omitted entirely.
        if (ret != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, ret);
        }
        // errMsg must be non-null here and in writeTo, because equals is called on it; an empty
        // string is not written.
        if (!errMsg.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, errMsg);
        }
        if (isKickout != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, isKickout);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (ret != 0) {
            output.writeInt32(1, ret);
        }
        if (!errMsg.equals("")) {
            output.writeString(2, errMsg);
        }
        if (isKickout != 0) {
            output.writeUInt32(3, isKickout);
        }
        super.writeTo(output);
    }

    @Override
    public IsKickOutRsp mergeFrom(
            CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tag 0 signals end of input; other unlisted tags are skipped, and the loop stops
            // early only at an end-group tag.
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
                    ret = input.readInt32();
                    break;
                }
                case 18: {
                    errMsg = input.readString();
                    break;
                }
                // isKickout is field 3 with varint type, tag 24, read as an unsigned 32-bit value.
                case 24: {
                    isKickout = input.readUInt32();
                    break;
                }
            }
        }
    }

    public static IsKickOutRsp parseFrom(
            CodedInputByteBufferNano input)
            throws IOException {
        return new IsKickOutRsp().mergeFrom(input);
    }
}
