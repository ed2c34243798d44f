/*
 * Request message with a single optional string field, refer, serialized as protocol buffer field
 * 1. clear() sets refer to "", which is never written, so an empty refer and an absent one both
 * encode as zero bytes. When field 1 repeats, mergeFrom() keeps the last value seen.
 */
package com.tencent.protobuf.mediaLogic4opensdk.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetTlsSigReq extends MessageNano {
    private static volatile GetTlsSigReq[] _emptyArray;
    public String refer;

    public GetTlsSigReq() {
        clear();
    }

    public static GetTlsSigReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GetTlsSigReq[0];
                }
            }
        }
        return _emptyArray;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        // refer must not be null, since equals is called on it; a non-empty value adds one tag
        // byte, its length varint and its UTF-8 bytes.
        return !this.refer.equals("") ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(1, this.refer) : computeSerializedSize;
    }

    public GetTlsSigReq clear() {
        this.refer = "";
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.refer.equals("")) {
            output.writeString(1, this.refer);
        }
        super.writeTo(output);
    }

    public static GetTlsSigReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GetTlsSigReq(), data);
    }

    public static GetTlsSigReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GetTlsSigReq().mergeFrom(input);
    }

    @Override
    public GetTlsSigReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int readTag = input.readTag();
            if (readTag == 0) {
                return this;
            }
            // Tag 10 is field 1 with the length-delimited wire type. Any other tag is skipped, and
            // parseUnknownField returning false on an end-group tag stops parsing.
            if (readTag == 10) {
                this.refer = input.readString();
            } else if (!WireFormatNano.parseUnknownField(input, readTag)) {
                return this;
            }
        }
    }
}
