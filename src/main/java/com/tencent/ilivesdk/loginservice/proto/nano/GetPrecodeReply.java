/*
 * Holds a reply with a single string field and converts it to and from the protobuf nano wire
 * format. An empty string counts as unset: clear sets it, and computeSerializedSize and writeTo
 * both omit it. As a result, an instance with an empty precode serializes to zero bytes.
 */
package com.tencent.ilivesdk.loginservice.proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetPrecodeReply extends MessageNano {

    private static volatile GetPrecodeReply[] _emptyArray;
    public String precode;

    public GetPrecodeReply() {
        clear();
    }

    public static GetPrecodeReply[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GetPrecodeReply[0];
                }
            }
        }
        return _emptyArray;
    }

    public static GetPrecodeReply parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GetPrecodeReply(), data);
    }

    public static GetPrecodeReply parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new GetPrecodeReply().mergeFrom(input);
    }

    public GetPrecodeReply clear() {
        precode = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // The field must be non-null here. A 6-character ASCII value costs 1 tag byte + 1 length
        // byte + 6 = 8 bytes.
        if (!precode.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, precode);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (!precode.equals("")) {
            output.writeString(1, precode);
        }
        super.writeTo(output);
    }

    @Override
    public GetPrecodeReply mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Unknown fields are skipped rather than stored, so re-serializing a parsed reply
                // drops them. An end-group tag makes parseUnknownField return false and ends the
                // read.
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Tag 10 is field 1, length-delimited (1 << 3 | 2). A repeated occurrence replaces
                // the earlier value.
                case 10: {
                    precode = input.readString();
                    break;
                }
            }
        }
    }

}
