/*
 * Encodes and decodes a protobuf nano message holding two unsigned 64-bit ids, anchorUid and
 * fansUid. Each id is written only when it is nonzero, so writeTo and computeSerializedSize must
 * test the same conditions or the precomputed size will not match the bytes written. mergeFrom
 * overwrites only the fields it finds, so merging into a used instance keeps any values the input
 * lacks. parseFrom avoids that by merging into a new, cleared instance.
 */
package com.tencent.trpcprotocol.ilive.linkMic.linkMicSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class LinkMicCancelReq extends MessageNano {
    /**
     * Lazily created zero-length array shared by all callers, guarded by double-checked locking.
     */
    private static volatile LinkMicCancelReq[] _emptyArray;
    public long anchorUid;
    public long fansUid;

    public LinkMicCancelReq() {
        clear();
    }

    public static LinkMicCancelReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LinkMicCancelReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public LinkMicCancelReq clear() {
        this.anchorUid = 0;
        this.fansUid = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        long anchorUid = this.anchorUid;
        if (anchorUid != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(1, anchorUid);
        }
        long fansUid = this.fansUid;
        if (fansUid != 0) {
            // Field 2 is last, so its size is added and returned directly; for example, fansUid 1
            // adds 2 bytes, one tag and one varint.
            return size + CodedOutputByteBufferNano.computeUInt64Size(2, fansUid);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        long anchorUid = this.anchorUid;
        if (anchorUid != 0) {
            output.writeUInt64(1, anchorUid);
        }
        long fansUid = this.fansUid;
        if (fansUid != 0) {
            output.writeUInt64(2, fansUid);
        }
        super.writeTo(output);
    }

    @Override
    public LinkMicCancelReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // readTag yields 0 at the end of input, which ends parsing normally.
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.anchorUid = input.readUInt64();
            } else if (tag != 16) {
                // Unknown fields are skipped; false is returned for an end-group tag, which stops
                // parsing here.
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.fansUid = input.readUInt64();
            }
        }
    }

    public static LinkMicCancelReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LinkMicCancelReq(), data);
    }

    public static LinkMicCancelReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new LinkMicCancelReq().mergeFrom(input);
    }
}
