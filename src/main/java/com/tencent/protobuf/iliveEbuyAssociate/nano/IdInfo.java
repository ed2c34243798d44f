/*
 * Holds one goods entry of three scalar fields and converts it to and from the protobuf wire
 * format, with shopGoodsId as field 1, sequence as field 2 and type as field 3.
 * computeSerializedSize and writeTo walk the same fields in the same order under the same default
 * tests, and mergeFrom reads tags until the input ends. A field at its default (empty string or
 * zero) is not written, so a freshly cleared instance encodes to no bytes.
 */
package com.tencent.protobuf.iliveEbuyAssociate.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class IdInfo extends MessageNano {
    /**
     * One zero-length array shared by every caller; it is created on first use, and the volatile
     * field plus the second check under the library lock keep a single instance.
     */
    private static volatile IdInfo[] _emptyArray;
    public int sequence;
    public String shopGoodsId;
    public int type;

    public static IdInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new IdInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public IdInfo() {
        clear();
    }

    public IdInfo clear() {
        this.shopGoodsId = "";
        this.sequence = 0;
        this.type = 0;
        // -1 marks the size as not yet computed, so a size cached before the reset is not reused.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        // shopGoodsId must be non-null here, since equals is called on it directly.
        if (!this.shopGoodsId.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.shopGoodsId);
        }
        int sequence = this.sequence;
        // sequence and type are written as unsigned 32-bit varints, so a negative int costs five
        // bytes rather than ten.
        if (sequence != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(2, sequence);
        }
        int type = this.type;
        return type != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeUInt32Size(3, type) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.shopGoodsId.equals("")) {
            output.writeString(1, this.shopGoodsId);
        }
        int sequence = this.sequence;
        if (sequence != 0) {
            output.writeUInt32(2, sequence);
        }
        int type = this.type;
        if (type != 0) {
            output.writeUInt32(3, type);
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public IdInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // A tag is the field number times eight plus the wire type: 10 is field 1
            // length-delimited, 16 is field 2 varint and 24 is field 3 varint.
            if (tag == 10) {
                this.shopGoodsId = input.readString();
            } else if (tag == 16) {
                this.sequence = input.readUInt32();
            } else if (tag == 24) {
                this.type = input.readUInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static IdInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (IdInfo) MessageNano.mergeFrom(new IdInfo(), data);
    }

    public static IdInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new IdInfo().mergeFrom(input);
    }
}
