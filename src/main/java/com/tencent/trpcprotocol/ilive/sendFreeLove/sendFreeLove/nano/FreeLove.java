/*
 * Holds one gift entry with a type and a count, both uint32 on the wire, and converts it to and
 * from the protobuf format; zero values are left out when sizing and writing and read back as zero
 * because clear sets them so.
 */
package com.tencent.trpcprotocol.ilive.sendFreeLove.sendFreeLove.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class FreeLove extends MessageNano {
    private static volatile FreeLove[] _emptyArray;
    /**
     * love type
     */
    public int loveType;
    /**
     * love num
     */
    public int loveNum;

    /**
     * Lazily creates one shared zero-length array, double-checked under the library lock;
     * BroadcastFreeLove.clear uses it as the empty entry list.
     */
    public static FreeLove[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FreeLove[0];
                }
            }
        }
        return _emptyArray;
    }

    public static FreeLove parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new FreeLove(), data);
    }

    public FreeLove() {
        clear();
    }

    public FreeLove clear() {
        loveType = 0;
        loveNum = 0;
        // Marks the cached size stale; the constructor calls clear, so a new entry starts at zero.
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.loveType != 0) {
            // A uint32 is kept in a Java int, so values above Integer.MAX_VALUE appear negative
            // here, and the size still counts the full unsigned varint.
            size += CodedOutputByteBufferNano.computeUInt32Size(1, this.loveType);
        }
        if (this.loveNum != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, this.loveNum);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (this.loveType != 0) {
            output.writeUInt32(1, this.loveType);
        }
        if (this.loveNum != 0) {
            output.writeUInt32(2, this.loveNum);
        }
        super.writeTo(output);
    }

    @Override
    public FreeLove mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    // Tag 8 is field 1 and tag 16 field 2, both varints; a later occurrence of
                    // either overwrites the earlier one.
                    this.loveType = input.readUInt32();
                    break;
                }
                case 16: {
                    this.loveNum = input.readUInt32();
                    break;
                }
            }
        }
    }

    public static FreeLove parseFrom(
            CodedInputByteBufferNano input) throws IOException {
        return new FreeLove().mergeFrom(input);
    }
}
