/*
 * Carries two URL strings, pushUrl as field 1 and playUrl as field 2, in a nano protobuf message.
 * computeSerializedSize and writeTo apply the same rule: a field goes out only when its string is
 * non-empty, and field 1 always comes before field 2. mergeFrom fills the fields from a byte
 * stream, keeps the last value seen for each and skips fields it does not know. A response with
 * both strings empty therefore serializes to no bytes beyond what the base class adds.
 */
package com.tencent.trpcprotocol.ilive.live_broadcast_svr.live_broadcast_svr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetTegvirtualURLRsp extends MessageNano {
    private static volatile GetTegvirtualURLRsp[] _emptyArray;
    public String playUrl;
    public String pushUrl;

    public GetTegvirtualURLRsp() {
        clear();
    }

    public static GetTegvirtualURLRsp[] emptyArray() {
        // Double-checked lazy creation: once the array exists, this unsynchronized read avoids
        // taking the library-wide lock.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GetTegvirtualURLRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public static GetTegvirtualURLRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GetTegvirtualURLRsp(), data);
    }

    public GetTegvirtualURLRsp clear() {
        this.pushUrl = "";
        this.playUrl = "";
        // Resetting the cached size keeps a later serialization from reusing a length measured
        // before the fields changed.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (!this.pushUrl.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.pushUrl);
        }
        // Example: an empty pushUrl and a 20-character ASCII playUrl give 1 tag byte + 1 length
        // byte + 20 bytes, 22 in all, plus the base size.
        return !this.playUrl.equals("") ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(2, this.playUrl) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!this.pushUrl.equals("")) {
            codedOutputByteBufferNano.writeString(1, this.pushUrl);
        }
        if (!this.playUrl.equals("")) {
            codedOutputByteBufferNano.writeString(2, this.playUrl);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    public static GetTegvirtualURLRsp parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new GetTegvirtualURLRsp().mergeFrom(codedInputByteBufferNano);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public GetTegvirtualURLRsp mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag != 0) {
                // 10 is field 1 and 18 is field 2, both length-delimited. A tag of 0 means the
                // input is exhausted, which ends the loop in the outer else branch.
                if (readTag != 10) {
                    if (readTag != 18) {
                        if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                            return this;
                        }
                    } else {
                        // If field 2 appears more than once, only the last value is kept.
                        this.playUrl = codedInputByteBufferNano.readString();
                    }
                } else {
                    this.pushUrl = codedInputByteBufferNano.readString();
                }
            } else {
                return this;
            }
        }
    }
}
