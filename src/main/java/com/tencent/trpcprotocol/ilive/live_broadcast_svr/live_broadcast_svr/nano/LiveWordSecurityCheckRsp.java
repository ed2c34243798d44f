/*
 * Holds a result as an int32 code (field 1) and a message string (field 2) in a nano protobuf
 * message. Both serialization methods leave out a field at its default, 0 or "", and write code
 * before msg. mergeFrom reads the fields back from a stream; the last occurrence of each wins and
 * unknown fields are skipped.
 */
package com.tencent.trpcprotocol.ilive.live_broadcast_svr.live_broadcast_svr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class LiveWordSecurityCheckRsp extends MessageNano {
    private static volatile LiveWordSecurityCheckRsp[] _emptyArray;
    public int code;
    public String msg;

    public LiveWordSecurityCheckRsp() {
        clear();
    }

    /**
     * Creates the shared zero-length array only once, under the library lock, so that concurrent
     * first callers get the same instance.
     */
    public static LiveWordSecurityCheckRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LiveWordSecurityCheckRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public static LiveWordSecurityCheckRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LiveWordSecurityCheckRsp(), data);
    }

    public LiveWordSecurityCheckRsp clear() {
        this.code = 0;
        this.msg = "";
        // Marks the cached size as unknown, because the fields above have just changed.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        int code = this.code;
        if (code != 0) {
            // int32 values are sign-extended on the wire. Code 200 costs 1 tag byte + 2 varint
            // bytes = 3, while code -1 costs 1 + 10 = 11.
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, code);
        }
        return !this.msg.equals("") ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(2, this.msg) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        int code = this.code;
        // A code of 0 is not written, so a reader cannot tell an explicit 0 from an absent field.
        if (code != 0) {
            codedOutputByteBufferNano.writeInt32(1, code);
        }
        if (!this.msg.equals("")) {
            codedOutputByteBufferNano.writeString(2, this.msg);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    public static LiveWordSecurityCheckRsp parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new LiveWordSecurityCheckRsp().mergeFrom(codedInputByteBufferNano);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public LiveWordSecurityCheckRsp mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag != 0) {
                // Tag 8 is field 1 as a varint, 18 is field 2 as length-delimited, and 0 marks the
                // end of input.
                if (readTag != 8) {
                    if (readTag != 18) {
                        // Unknown fields are consumed and dropped. A false return, meaning an
                        // end-group tag, ends parsing.
                        if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                            return this;
                        }
                    } else {
                        this.msg = codedInputByteBufferNano.readString();
                    }
                } else {
                    this.code = codedInputByteBufferNano.readInt32();
                }
            } else {
                return this;
            }
        }
    }
}
