/*
 * Protobuf-nano request carrying a single uint64 `toUid` as field 1. `writeTo`,
 * `computeSerializedSize` and `mergeFrom` agree on tag 8. `parseFrom` builds a cleared instance
 * and merges the bytes into it.
 */
package com.tencent.ilivesdk.avmediaservice.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetPrivateMsgWordingReq extends MessageNano {
    private static volatile GetPrivateMsgWordingReq[] _emptyArray;
    public long toUid;

    /**
     * Lazily creates one shared zero-length array, using double-checked locking on the library's
     * shared lock.
     */
    public static GetPrivateMsgWordingReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GetPrivateMsgWordingReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetPrivateMsgWordingReq() {
        clear();
    }

    public GetPrivateMsgWordingReq clear() {
        this.toUid = 0;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        long uid = this.toUid;
        // A `toUid` of 0 is omitted, so it parses back as the default 0 and the round trip stays
        // the same.
        if (uid != 0) {
            output.writeUInt64(1, uid);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        long uid = this.toUid;
        // Adds the tag plus the varint length only when the field will be written, matching the
        // condition in `writeTo`.
        return uid != 0 ? size + CodedOutputByteBufferNano.computeUInt64Size(1, uid) : size;
    }

    /**
     * Tag 8 is field 1 as a varint. Any other tag is skipped, and parsing stops when
     * `parseUnknownField` returns false or when tag 0 marks the end of input.
     */
    public GetPrivateMsgWordingReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                if (tag != 8) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.toUid = input.readUInt64();
                }
            } else {
                return this;
            }
        }
    }

    public static GetPrivateMsgWordingReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GetPrivateMsgWordingReq(), data);
    }

    public static GetPrivateMsgWordingReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GetPrivateMsgWordingReq().mergeFrom(input);
    }
}
