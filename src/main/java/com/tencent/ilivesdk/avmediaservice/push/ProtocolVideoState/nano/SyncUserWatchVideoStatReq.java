/*
 * Wraps a single opaque byte field, number 1, in a protobuf message handled by the nano runtime;
 * the bytes are neither parsed nor validated here. The constructor resets the field to an empty
 * array. writeTo always emits it, even when empty, and mergeFrom reads tag 10, which is field 1 as
 * length-delimited, until the input ends.
 */
package com.tencent.ilivesdk.avmediaservice.push.ProtocolVideoState.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class SyncUserWatchVideoStatReq extends MessageNano {
    private static volatile SyncUserWatchVideoStatReq[] _emptyArray;
    public byte[] userWatchVideoInfo;

    public static SyncUserWatchVideoStatReq[] emptyArray() {
        // Double-checked lazy creation of the shared empty array, with volatile ensuring other
        // threads see it fully built.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SyncUserWatchVideoStatReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public SyncUserWatchVideoStatReq() {
        clear();
    }

    public SyncUserWatchVideoStatReq clear() {
        // Set to an empty array rather than null so the size and write methods always have a value
        // to encode.
        this.userWatchVideoInfo = WireFormatNano.EMPTY_BYTES;
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        // Always counted: an empty payload still costs 2 bytes, one tag byte and one zero-length
        // byte. A 200-byte payload costs 1 + 2 + 200 = 203, since the length 200 needs a two-byte
        // varint.
        return super.computeSerializedSize() + CodedOutputByteBufferNano.computeBytesSize(1, this.userWatchVideoInfo);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        codedOutputByteBufferNano.writeBytes(1, this.userWatchVideoInfo);
        super.writeTo(codedOutputByteBufferNano);
    }

    public static SyncUserWatchVideoStatReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new SyncUserWatchVideoStatReq().mergeFrom(codedInputByteBufferNano);
    }

    public static SyncUserWatchVideoStatReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (SyncUserWatchVideoStatReq) MessageNano.mergeFrom(new SyncUserWatchVideoStatReq(), data);
    }

    public SyncUserWatchVideoStatReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            // Tag 0 ends input normally; a repeated field 1 replaces the earlier bytes, and
            // unknown fields are skipped and discarded.
            if (readTag != 0) {
                if (readTag != 10) {
                    if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                        return this;
                    }
                } else {
                    this.userWatchVideoInfo = codedInputByteBufferNano.readBytes();
                }
            } else {
                return this;
            }
        }
    }
}
