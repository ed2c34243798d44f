/*
 * Carries a request with a string identifier, three signed 64-bit values and one signed 32-bit
 * value, converting it to and from the protobuf wire format as fields 1 to 5. clear sets every
 * field to the default that the write tests skip, so a cleared instance encodes to no bytes.
 * computeSerializedSize and writeTo must keep the same order and conditions, because the
 * precomputed size is used as the length of the written message.
 */
package com.tencent.protobuf.iliveEbuyAssociate.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ListReq extends MessageNano {
    private static volatile ListReq[] _emptyArray;
    public String associatedId;
    public long clientType;
    public int identity;
    public long num;
    public long start;

    public static ListReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ListReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public ListReq() {
        clear();
    }

    public ListReq clear() {
        // associatedId must stay non-null, since the size and write methods call equals on it.
        this.associatedId = "";
        this.start = 0;
        this.num = 0;
        this.clientType = 0;
        this.identity = 0;
        // -1 marks the size as not yet computed.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (!this.associatedId.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.associatedId);
        }
        long start = this.start;
        if (start != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(2, start);
        }
        long num = this.num;
        if (num != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(3, num);
        }
        long clientType = this.clientType;
        if (clientType != 0) {
            // A negative 64-bit value is not zigzag encoded and costs a ten-byte varint plus its
            // tag.
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(4, clientType);
        }
        int identity = this.identity;
        // identity is sent as int32, so a negative value is sign-extended to ten varint bytes,
        // while identity = 5 adds just two bytes, one for the tag and one for the value.
        return identity != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(5, identity) : computeSerializedSize;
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
        long clientType = this.clientType;
        if (clientType != 0) {
            output.writeInt64(4, clientType);
        }
        int identity = this.identity;
        if (identity != 0) {
            output.writeInt32(5, identity);
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public ListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1 length-delimited; 16, 24, 32 and 40 are fields 2 to 5 as varints
            // (field number times eight).
            if (tag == 10) {
                this.associatedId = input.readString();
            } else if (tag == 16) {
                this.start = input.readInt64();
            } else if (tag == 24) {
                this.num = input.readInt64();
            } else if (tag == 32) {
                this.clientType = input.readInt64();
            } else if (tag == 40) {
                this.identity = input.readInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    /**
     * Parses a whole byte array; malformed input raises InvalidProtocolBufferNanoException.
     */
    public static ListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (ListReq) MessageNano.mergeFrom(new ListReq(), data);
    }

    /**
     * Reads until readTag returns 0 at the end of the input or its current limit.
     */
    public static ListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ListReq().mergeFrom(input);
    }
}
