/*
 * Protocol buffer nano request message with a single unsigned 32-bit field, gameId, stored as
 * field 1. Zero is the default and is left off the wire, so writeTo and computeSerializedSize both
 * skip it, and an empty message parses back to gameId 0.
 */
package com.tencent.protobuf.anchorFollowProtos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class SpeedAnchorFollowRankReq extends MessageNano {
    private static volatile SpeedAnchorFollowRankReq[] _emptyArray;
    public int gameId;

    public static SpeedAnchorFollowRankReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SpeedAnchorFollowRankReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public SpeedAnchorFollowRankReq() {
        clear();
    }

    /**
     * Resets gameId and marks the cached size stale with -1. The constructor calls it, so every
     * new instance starts in this state.
     */
    public SpeedAnchorFollowRankReq clear() {
        this.gameId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.gameId != 0) {
            output.writeUInt32(1, this.gameId);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // A nonzero gameId adds a one-byte tag plus its varint. For example, gameId 300 needs two
        // varint bytes, 3 bytes in total.
        if (this.gameId != 0) {
            return size + CodedOutputByteBufferNano.computeUInt32Size(1, this.gameId);
        }
        return size;
    }

    @Override
    public SpeedAnchorFollowRankReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 with varint wire type. If tag 8 appears again, the later value
            // overwrites the earlier one.
            if (tag == 8) {
                this.gameId = input.readUInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static SpeedAnchorFollowRankReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SpeedAnchorFollowRankReq(), data);
    }

    public static SpeedAnchorFollowRankReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SpeedAnchorFollowRankReq().mergeFrom(input);
    }
}
