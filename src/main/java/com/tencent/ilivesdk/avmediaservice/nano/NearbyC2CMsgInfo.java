/*
 * Holds uid and an isStranger flag with protobuf encode and decode, using field numbers 1 and 3;
 * field 2 has no member here. Both are omitted when at their clear() defaults of 0 and false, and
 * mergeFrom() overwrites each with the last value read.
 */
package com.tencent.ilivesdk.avmediaservice.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class NearbyC2CMsgInfo extends MessageNano {
    private static volatile NearbyC2CMsgInfo[] _emptyArray;
    public boolean isStranger;
    public long uid;

    /**
     * Double-checked lazy creation of one shared zero-length array; the volatile field makes the
     * finished array visible to threads that skip the lock.
     */
    public static NearbyC2CMsgInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NearbyC2CMsgInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public NearbyC2CMsgInfo() {
        clear();
    }

    public NearbyC2CMsgInfo clear() {
        this.uid = 0L;
        this.isStranger = false;
        // -1 marks the cached size stale so the next size query recomputes it.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        long uid = this.uid;
        if (uid != 0) {
            // uid 150 costs 1 tag byte plus 2 varint bytes, 3 in all; 0 costs nothing.
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt64Size(1, uid);
        }
        boolean isStranger = this.isStranger;
        // isStranger uses field 3, tag 24 on the wire, and adds 2 bytes only when true.
        return isStranger ? computeSerializedSize + CodedOutputByteBufferNano.computeBoolSize(3, isStranger) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        long uid = this.uid;
        if (uid != 0) {
            codedOutputByteBufferNano.writeUInt64(1, uid);
        }
        boolean isStranger = this.isStranger;
        if (isStranger) {
            codedOutputByteBufferNano.writeBool(3, isStranger);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public NearbyC2CMsgInfo mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag != 8) {
                // Tag 24 is field 3 as a varint; anything else except tag 8, including a field 2
                // entry, goes to the skip path below.
                if (readTag != 24) {
                    // A false result ends the merge early, which the library returns for an
                    // end-group tag.
                    if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                        return this;
                    }
                } else {
                    this.isStranger = codedInputByteBufferNano.readBool();
                }
            } else {
                this.uid = codedInputByteBufferNano.readUInt64();
            }
        }
    }

    public static NearbyC2CMsgInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NearbyC2CMsgInfo(), data);
    }

    public static NearbyC2CMsgInfo parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new NearbyC2CMsgInfo().mergeFrom(codedInputByteBufferNano);
    }
}
