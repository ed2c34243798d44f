/*
 * Request message with a string associatedId as field 1 and a 64-bit clientType as field 2, in
 * protobuf nano format. clear sets both to their defaults. writeTo and computeSerializedSize both
 * skip any field left at its default. mergeFrom reads tags until the input ends.
 */
package com.tencent.protobuf.iliveEbuyAssociate.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class TotalReq extends MessageNano {
    /**
     * Shared zero-length array, built once under the library's lazy-init lock and then returned by
     * every emptyArray call.
     */
    private static volatile TotalReq[] _emptyArray;
    public String associatedId;
    public long clientType;

    public static TotalReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new TotalReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public TotalReq() {
        clear();
    }

    /**
     * Empty string and 0 are the defaults that writeTo omits. associatedId must stay non-null,
     * because the write and size methods call equals on it.
     */
    public TotalReq clear() {
        this.associatedId = "";
        this.clientType = 0;
        this.cachedSize = -1;
        return this;
    }

    /**
     * A request with clientType 0 sends only field 1. A fully default request encodes to zero
     * bytes of its own.
     */
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.associatedId.equals("")) {
            output.writeString(1, this.associatedId);
        }
        if (this.clientType != 0) {
            output.writeInt64(2, this.clientType);
        }
        super.writeTo(output);
    }

    /**
     * Counts the same fields under the same conditions as writeTo. The clientType branch returns
     * early but adds the same size.
     */
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.associatedId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.associatedId);
        }
        if (this.clientType != 0) {
            return size + CodedOutputByteBufferNano.computeInt64Size(2, this.clientType);
        }
        return size;
    }

    /**
     * Tag 10 is field 1 as a string (1*8+2), and tag 16 is field 2 as a varint (2*8+0). Any other
     * tag goes to parseUnknownField, and a false result ends parsing.
     */
    public TotalReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.associatedId = input.readString();
                    continue;
                case 16:
                    this.clientType = input.readInt64();
                    continue;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    } else {
                        continue;
                    }
            }
        }
    }

    public static TotalReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new TotalReq(), data);
    }

    public static TotalReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new TotalReq().mergeFrom(input);
    }
}
