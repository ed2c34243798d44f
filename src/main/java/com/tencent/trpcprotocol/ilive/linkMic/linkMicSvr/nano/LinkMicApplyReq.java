/*
 * Carries two unsigned 64-bit ids, anchorUid and fansUid, as a protobuf nano message and converts
 * them to and from wire bytes. A zero field is left out on write, so an all-zero message encodes
 * to no bytes. computeSerializedSize and writeTo must skip the same fields, because the computed
 * size sets the size of the output. parseFrom starts from a cleared instance, so any field absent
 * from the input reads as zero.
 */
package com.tencent.trpcprotocol.ilive.linkMic.linkMicSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class LinkMicApplyReq extends MessageNano {
    /**
     * Built once under the library's shared lock; volatile lets the unlocked null check see a
     * fully built array.
     */
    private static volatile LinkMicApplyReq[] _emptyArray;
    public long anchorUid;
    public long fansUid;

    public LinkMicApplyReq() {
        clear();
    }

    public static LinkMicApplyReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LinkMicApplyReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public LinkMicApplyReq clear() {
        this.anchorUid = 0;
        this.fansUid = 0;
        // -1 marks the cached size as stale, so the next size query recomputes it.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        long anchorUid = this.anchorUid;
        if (anchorUid != 0) {
            // Example: 300 costs one tag byte plus a two-byte varint, 3 bytes in all; a negative
            // long is written as unsigned and takes ten varint bytes.
            size += CodedOutputByteBufferNano.computeUInt64Size(1, anchorUid);
        }
        long fansUid = this.fansUid;
        if (fansUid != 0) {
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
    public LinkMicApplyReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // 8 is field 1 with varint wire type (1 << 3 | 0) and 16 is field 2; a field that
            // appears twice is simply overwritten, so its last value wins.
            if (tag == 8) {
                this.anchorUid = input.readUInt64();
            } else if (tag != 16) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.fansUid = input.readUInt64();
            }
        }
    }

    public static LinkMicApplyReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LinkMicApplyReq(), data);
    }

    public static LinkMicApplyReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new LinkMicApplyReq().mergeFrom(input);
    }
}
