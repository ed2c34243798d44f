/*
 * Wraps a single byte-array field for the nano protocol buffer runtime, written as field 1 with a
 * length prefix on every write. The bytes are carried as-is and never interpreted here; clear()
 * and the constructor start the field as the shared empty array.
 */
package com.tencent.ilivesdk.avplayerservice.push.ProtocolVideoState.nano;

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

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        // Always counts field 1: an empty array still takes 2 bytes, and a 200-byte payload takes
        // 1 tag, 2 length and 200 data bytes, 203 in all.
        return super.computeSerializedSize() + CodedOutputByteBufferNano.computeBytesSize(1, this.userWatchVideoInfo);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public SyncUserWatchVideoStatReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Tag 10 is field 1, length-delimited; a repeated field 1 overwrites the earlier value,
        // and any other tag is skipped and dropped.
        while (true) {
            int readTag = input.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag != 10) {
                if (!WireFormatNano.parseUnknownField(input, readTag)) {
                    return this;
                }
            } else {
                this.userWatchVideoInfo = input.readBytes();
            }
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Written even when empty, matching the unconditional count in computeSerializedSize.
        output.writeBytes(1, this.userWatchVideoInfo);
        super.writeTo(output);
    }

    /**
     * Lazily builds a shared zero-length array under the library's lock, with the volatile field
     * making it visible to all threads.
     */
    public static SyncUserWatchVideoStatReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SyncUserWatchVideoStatReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public static SyncUserWatchVideoStatReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Parses a whole byte array into a new instance; malformed input throws
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new SyncUserWatchVideoStatReq(), data);
    }

    public static SyncUserWatchVideoStatReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SyncUserWatchVideoStatReq().mergeFrom(input);
    }

    public SyncUserWatchVideoStatReq clear() {
        this.userWatchVideoInfo = WireFormatNano.EMPTY_BYTES;
        // Marks the cached size as stale so it is recomputed after the reset.
        this.cachedSize = -1;
        return this;
    }

    public SyncUserWatchVideoStatReq() {
        clear();
    }
}
