/*
 * Encodes and decodes a height and width pair as two optional uint32 fields in the protobuf nano
 * wire format, and serves as the nested message inside ResContext field 2. A zero dimension is not
 * sent, so an all-zero Resolution serializes to no bytes at all.
 */
package com.tencent.protobuf.mediaLogic4opensdk.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Resolution extends MessageNano {
    private static volatile Resolution[] _emptyArray;
    public int height;
    public int width;

    public static Resolution[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Resolution[0];
                }
            }
        }
        return _emptyArray;
    }

    public Resolution() {
        clear();
    }

    public Resolution clear() {
        this.height = 0;
        this.width = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override // MessageNano, com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        int height = this.height;
        if (height != 0) {
            // For example, height 1080 costs one tag byte plus two varint bytes, 3 in all, since
            // 1080 needs 11 bits and each varint byte holds 7.
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(1, height);
        }
        int width = this.width;
        return width != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeUInt32Size(2, width) : computeSerializedSize;
    }

    @Override // MessageNano, com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Height goes first as field 1 and width second as field 2, the same order
        // computeSerializedSize counts.
        int height = this.height;
        if (height != 0) {
            output.writeUInt32(1, height);
        }
        int width = this.width;
        if (width != 0) {
            output.writeUInt32(2, width);
        }
        super.writeTo(output);
    }

    @Override
    public Resolution mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int readTag = input.readTag();
            if (readTag == 0) {
                return this;
            }
            // Fields may arrive in any order; a repeated tag simply overwrites the earlier value.
            if (readTag == 8) {
                this.height = input.readUInt32();
            } else if (readTag == 16) {
                this.width = input.readUInt32();
            } else if (!WireFormatNano.parseUnknownField(input, readTag)) {
                return this;
            }
        }
    }

    public static Resolution parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Resolution(), data);
    }

    /**
     * Reads until the input ends or a stop tag appears; when nested, readMessage's length limit
     * ends it.
     */
    public static Resolution parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Resolution().mergeFrom(input);
    }
}
