/*
 * Nano protobuf response with a signed int32 result (field 1) and a raw byte-array errmsg (field
 * 2). A zero result and an empty errmsg are left off the wire. Emptiness is judged by content
 * through Arrays.equals, so any zero-length array counts as empty, not just the shared constant.
 * mergeFrom fills the fields from tags 8 and 18 and skips all other tags.
 */
package com.tencent.iliveblock.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public final class BlockUserRsp extends MessageNano {
    private static volatile BlockUserRsp[] _emptyArray;
    /**
     * Raw bytes, with no character set applied here. clear() sets the shared empty array.
     */
    public byte[] errmsg;
    public int result;

    public static BlockUserRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new BlockUserRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public BlockUserRsp() {
        clear();
    }

    /**
     * Resets result to 0 and errmsg to empty, then sets cachedSize to -1.
     */
    public BlockUserRsp clear() {
        this.result = 0;
        this.errmsg = WireFormatNano.EMPTY_BYTES;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int i = this.result;
        byte[] errmsg = this.errmsg;
        int computeSerializedSize = super.computeSerializedSize();
        if (i != 0) {
            // Signed int32: a negative result is sign-extended to a 10-byte varint, unlike the
            // uint32 fields in the other messages.
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, i);
        }
        // For example, result 0 with a 3-byte errmsg costs 1 tag byte + 1 length byte + 3 data
        // bytes, 5 bytes in all.
        return !Arrays.equals(errmsg, WireFormatNano.EMPTY_BYTES) ? computeSerializedSize + CodedOutputByteBufferNano.computeBytesSize(2, errmsg) : computeSerializedSize;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        int i = this.result;
        byte[] errmsg = this.errmsg;
        if (i != 0) {
            codedOutputByteBufferNano.writeInt32(1, i);
        }
        // Uses the same content-based emptiness test as the size calculation, so the two never
        // disagree about whether errmsg is written.
        if (!Arrays.equals(errmsg, WireFormatNano.EMPTY_BYTES)) {
            codedOutputByteBufferNano.writeBytes(2, errmsg);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public BlockUserRsp mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag != 0) {
                if (readTag != 8) {
                    if (readTag != 18) {
                        if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                            break;
                        }
                    } else {
                        // Tag 18 is field 2, length-delimited. The bytes read replace any earlier
                        // errmsg.
                        this.errmsg = codedInputByteBufferNano.readBytes();
                    }
                } else {
                    // Tag 8 is field 1. readInt32 restores the sign written by writeInt32.
                    this.result = codedInputByteBufferNano.readInt32();
                }
            } else {
                break;
            }
        }
        return this;
    }

    /**
     * Parses a full byte array and throws InvalidProtocolBufferNanoException on malformed input.
     */
    public static BlockUserRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new BlockUserRsp(), data);
    }

    /**
     * Stream variant that fills a new response.
     */
    public static BlockUserRsp parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new BlockUserRsp().mergeFrom(codedInputByteBufferNano);
    }
}
