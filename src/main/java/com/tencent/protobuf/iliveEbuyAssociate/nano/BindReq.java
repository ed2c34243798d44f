/*
 * Holds a request with a string associatedId and an int64 clientType, serialized to and parsed
 * from the protobuf wire format with the nano runtime. Empty or zero fields are omitted, and the
 * size and write passes check them in the same order.
 */
package com.tencent.protobuf.iliveEbuyAssociate.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class BindReq extends MessageNano {

    private static volatile BindReq[] _emptyArray;

    public String associatedId;

    public long clientType;

    public static BindReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new BindReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public BindReq() {
        clear();
    }

    /**
     * Resets to the defaults the serializers skip and marks the cached size stale with -1; the
     * constructor calls it, so fields start non-null.
     */
    public BindReq clear() {
        associatedId = "";
        clientType = 0L;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // associatedId must be non-null here, since equals is called on it. Example: "ab" costs 1
        // tag + 1 length + 2 bytes = 4.
        if (!associatedId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, associatedId);
        }
        if (clientType != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, clientType);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (!associatedId.equals("")) {
            output.writeString(1, associatedId);
        }
        if (clientType != 0L) {
            output.writeInt64(2, clientType);
        }
        // Base-class output comes last, after the declared fields.
        super.writeTo(output);
    }

    @Override
    public BindReq mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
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
                case 10: {
                    associatedId = input.readString();
                    break;
                }
                // Tag 16 is field 2 with varint wire type; a repeated occurrence replaces the
                // earlier value.
                case 16: {
                    clientType = input.readInt64();
                    break;
                }
            }
        }
    }

    /**
     * Parses a whole buffer; malformed data surfaces as InvalidProtocolBufferNanoException.
     */
    public static BindReq parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new BindReq(), data);
    }

    public static BindReq parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new BindReq().mergeFrom(input);
    }
}
