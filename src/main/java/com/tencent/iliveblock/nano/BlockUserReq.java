/*
 * Nano protobuf request carrying blockType (field 1, uint32), uid (field 2, uint64) and opType
 * (field 3, uint32). Fields equal to zero are left out of both the size count and the output, and
 * the writer emits the rest in field-number order. mergeFrom overwrites each field when its tag
 * appears and skips unknown tags. parseFrom runs mergeFrom on a fresh instance.
 */
package com.tencent.iliveblock.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class BlockUserReq extends MessageNano {
    /**
     * Shared zero-length array, built once under the library lock.
     */
    private static volatile BlockUserReq[] _emptyArray;
    public int blockType;
    public int opType;
    public long uid;

    public static BlockUserReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new BlockUserReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public BlockUserReq() {
        clear();
    }

    /**
     * Zeroes all three fields and invalidates the cached size with -1.
     */
    public BlockUserReq clear() {
        this.blockType = 0;
        this.uid = 0;
        this.opType = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int i = this.blockType;
        long uid = this.uid;
        int i2 = this.opType;
        int computeSerializedSize = super.computeSerializedSize();
        if (i != 0) {
            // As uint32, a negative int is encoded as a large unsigned value that takes 5 varint
            // bytes.
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(1, i);
        }
        if (uid != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt64Size(2, uid);
        }
        // For example, blockType 1, uid 0 and opType 2 size to 2 + 2 = 4 bytes, because the zero
        // uid is skipped.
        return i2 != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeUInt32Size(3, i2) : computeSerializedSize;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        int i = this.blockType;
        long uid = this.uid;
        int i2 = this.opType;
        // The same zero checks as in computeSerializedSize keep the written length equal to the
        // computed one.
        if (i != 0) {
            codedOutputByteBufferNano.writeUInt32(1, i);
        }
        if (uid != 0) {
            codedOutputByteBufferNano.writeUInt64(2, uid);
        }
        if (i2 != 0) {
            codedOutputByteBufferNano.writeUInt32(3, i2);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public BlockUserReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag != 0) {
                // Tags 8, 16 and 24 are fields 1, 2 and 3 as varints. A repeated tag overwrites
                // the earlier value.
                if (readTag != 8) {
                    if (readTag != 16) {
                        if (readTag != 24) {
                            if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                                break;
                            }
                        } else {
                            this.opType = codedInputByteBufferNano.readUInt32();
                        }
                    } else {
                        this.uid = codedInputByteBufferNano.readUInt64();
                    }
                } else {
                    this.blockType = codedInputByteBufferNano.readUInt32();
                }
            } else {
                break;
            }
        }
        return this;
    }

    /**
     * Parses a complete byte array. Bad input raises InvalidProtocolBufferNanoException.
     */
    public static BlockUserReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new BlockUserReq(), data);
    }

    /**
     * Reads from a stream into a fresh request.
     */
    public static BlockUserReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new BlockUserReq().mergeFrom(codedInputByteBufferNano);
    }
}
