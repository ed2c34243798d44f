/*
 * Carries a request with a string identifier and two signed 64-bit values, converting it to and
 * from the protobuf wire format as fields 1, 2 and 3. computeSerializedSize and writeTo must agree
 * on field order, tags and skip-on-default tests, or the written length would differ from the
 * precomputed one. A freshly cleared instance serializes to zero bytes.
 */
package com.tencent.protobuf.iliveEbuyAssociate.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class IdListReq extends MessageNano {
    private static volatile IdListReq[] _emptyArray;
    public String associatedId;
    public long num;
    public long start;

    public static IdListReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new IdListReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public IdListReq() {
        clear();
    }

    public IdListReq clear() {
        this.associatedId = "";
        this.start = 0;
        this.num = 0;
        // -1 drops any size cached before the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        // associatedId must be non-null, since equals is called on it.
        if (!this.associatedId.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.associatedId);
        }
        long start = this.start;
        if (start != 0) {
            // int64 is not zigzag encoded, so a negative start costs a ten-byte varint; start =
            // 300 costs one tag byte plus two varint bytes, three in all.
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(2, start);
        }
        long num = this.num;
        return num != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt64Size(3, num) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.associatedId.equals("")) {
            output.writeString(1, this.associatedId);
        }
        long start = this.start;
        if (start != 0) {
            output.writeInt64(2, start);
        }
        long num = this.num;
        if (num != 0) {
            output.writeInt64(3, num);
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public IdListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1 length-delimited, 16 field 2 varint and 24 field 3 varint.
            if (tag == 10) {
                this.associatedId = input.readString();
            } else if (tag == 16) {
                this.start = input.readInt64();
            } else if (tag == 24) {
                this.num = input.readInt64();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    /**
     * Parses a complete byte array; malformed or truncated data surfaces as
     * InvalidProtocolBufferNanoException.
     */
    public static IdListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (IdListReq) MessageNano.mergeFrom(new IdListReq(), data);
    }

    /**
     * Reads fields until readTag returns 0, which happens at the end of the input or at its
     * current limit.
     */
    public static IdListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new IdListReq().mergeFrom(input);
    }
}
