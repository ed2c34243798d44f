/*
 * Pairs an account number with an integer type and converts the pair to and from the protobuf wire
 * format as fields 1 and 2. Zero values are left off the wire, so an all-default instance
 * serialises to no bytes, and decoding that empty input gives back zeros.
 */
package com.tencent.ilivesdk.avmediaservice.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class OfficialAccountType extends MessageNano {
    private static volatile OfficialAccountType[] _emptyArray;
    public long account;
    public int type;

    /**
     * Double-checked lazy creation of a single shared zero-length array; volatile makes the
     * finished array visible to threads that skip the lock.
     */
    public static OfficialAccountType[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new OfficialAccountType[0];
                }
            }
        }
        return _emptyArray;
    }

    public OfficialAccountType() {
        clear();
    }

    public OfficialAccountType clear() {
        this.account = 0L;
        this.type = 0;
        // -1 marks the cached size stale so the next size query recomputes it.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        long account = this.account;
        if (account != 0) {
            // account 1 adds 2 bytes (tag plus one varint byte); a negative long is taken as
            // unsigned and needs 10 varint bytes.
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt64Size(1, account);
        }
        int type = this.type;
        // type is written as uint32; type 5 adds 2 bytes, and a negative int takes 5 varint bytes.
        return type != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeUInt32Size(2, type) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        long account = this.account;
        if (account != 0) {
            codedOutputByteBufferNano.writeUInt64(1, account);
        }
        int type = this.type;
        if (type != 0) {
            codedOutputByteBufferNano.writeUInt32(2, type);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public OfficialAccountType mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            // Zero is returned at the end of input or of a pushed limit, ending the merge.
            if (readTag == 0) {
                return this;
            }
            if (readTag != 8) {
                // Tag 16 is field 2 as a varint and tag 8 is field 1; a repeated occurrence
                // overwrites the earlier value.
                if (readTag != 16) {
                    // Other fields are skipped; a false result stops reading.
                    if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                        return this;
                    }
                } else {
                    this.type = codedInputByteBufferNano.readUInt32();
                }
            } else {
                this.account = codedInputByteBufferNano.readUInt64();
            }
        }
    }

    public static OfficialAccountType parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new OfficialAccountType(), data);
    }

    public static OfficialAccountType parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new OfficialAccountType().mergeFrom(codedInputByteBufferNano);
    }
}
