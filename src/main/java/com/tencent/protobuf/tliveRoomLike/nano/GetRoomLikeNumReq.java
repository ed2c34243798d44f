/*
 * Carries a single string, programId, as a protocol-buffer nano message, with methods to size,
 * write and parse it. parseFrom creates a cleared instance and fills it from bytes. writeTo and
 * computeSerializedSize both leave the field out when it is the empty string.
 */
package com.tencent.protobuf.tliveRoomLike.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetRoomLikeNumReq extends MessageNano {
    private static volatile GetRoomLikeNumReq[] _emptyArray;
    public String programId;

    public static GetRoomLikeNumReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GetRoomLikeNumReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetRoomLikeNumReq() {
        clear();
    }

    public GetRoomLikeNumReq clear() {
        // Set to the empty string rather than null because the size and write methods call equals
        // on it. programId must stay non-null, or both methods throw NullPointerException.
        this.programId = "";
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Example: programId "abc" adds one tag byte, one length byte and three UTF-8 bytes, 5 in
        // all; an empty id adds nothing.
        return !this.programId.equals("") ? size + CodedOutputByteBufferNano.computeStringSize(1, this.programId) : size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.programId.equals("")) {
            output.writeString(1, this.programId);
        }
        super.writeTo(output);
    }

    public static GetRoomLikeNumReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GetRoomLikeNumReq(), data);
    }

    public static GetRoomLikeNumReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GetRoomLikeNumReq().mergeFrom(input);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public GetRoomLikeNumReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1 with wire type 2 (length-delimited). Other tags are skipped, and a
            // false return from the skip stops parsing with what has been read.
            if (tag != 10) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.programId = input.readString();
            }
        }
    }
}
