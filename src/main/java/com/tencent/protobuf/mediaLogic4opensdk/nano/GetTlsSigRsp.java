/*
 * Response message pairing an int32 result code (field 1) with an opaque byte payload, sig (field
 * 2), and mapping them to and from protocol buffer bytes. result is always written, even when 0,
 * whereas sig is written only when it holds at least one byte. The constructor and clear() reset
 * sig to the library's shared empty array, which is the value the size and write paths compare
 * against.
 */
package com.tencent.protobuf.mediaLogic4opensdk.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public final class GetTlsSigRsp extends MessageNano {
    private static volatile GetTlsSigRsp[] _emptyArray;
    public int result;
    public byte[] sig;

    public GetTlsSigRsp() {
        clear();
    }

    public static GetTlsSigRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GetTlsSigRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.result);
        // Arrays.equals compares contents, so any zero-length array, not only
        // WireFormatNano.EMPTY_BYTES itself, is omitted from the count.
        return !Arrays.equals(this.sig, WireFormatNano.EMPTY_BYTES) ? computeSerializedSize + CodedOutputByteBufferNano.computeBytesSize(2, this.sig) : computeSerializedSize;
    }

    public GetTlsSigRsp clear() {
        this.result = 0;
        this.sig = WireFormatNano.EMPTY_BYTES;
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeInt32(1, this.result);
        // This condition must match the one in computeSerializedSize(), or the size cached for an
        // enclosing message would disagree with the bytes written.
        if (!Arrays.equals(this.sig, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(2, this.sig);
        }
        super.writeTo(output);
    }

    public static GetTlsSigRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GetTlsSigRsp(), data);
    }

    public static GetTlsSigRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GetTlsSigRsp().mergeFrom(input);
    }

    @Override
    public GetTlsSigRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int readTag = input.readTag();
            if (readTag == 0) {
                return this;
            }
            // Tag 8 is field 1 as a varint and tag 18 is field 2, length-delimited; a repeated
            // field 2 replaces the earlier sig rather than appending to it.
            if (readTag == 8) {
                this.result = input.readInt32();
            } else if (readTag == 18) {
                this.sig = input.readBytes();
            } else if (!WireFormatNano.parseUnknownField(input, readTag)) {
                return this;
            }
        }
    }
}
