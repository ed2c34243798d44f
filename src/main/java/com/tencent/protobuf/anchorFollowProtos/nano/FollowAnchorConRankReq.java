/*
 * Carries a game id as varint field 1 and a uin as varint field 2, and converts them to and from
 * the nano wire format. Zero means unset for both: computeSerializedSize and writeTo skip zero
 * values in the same order, so the size they report equals what is written. parseFrom builds a
 * fresh instance and fills it through mergeFrom, which leaves absent fields at the zeros set by
 * clear.
 */
package com.tencent.protobuf.anchorFollowProtos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class FollowAnchorConRankReq extends MessageNano
{
    /**
     * Shared zero-length array, created once under InternalNano.LAZY_INIT_LOCK. It is volatile so
     * other threads see the published instance.
     */
    private static volatile FollowAnchorConRankReq[] _emptyArray;
    public int gameId;
    public long uin;
    
    public FollowAnchorConRankReq() {
        this.clear();
    }
    
    public static FollowAnchorConRankReq[] emptyArray() {
        if (FollowAnchorConRankReq._emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (FollowAnchorConRankReq._emptyArray == null) {
                    FollowAnchorConRankReq._emptyArray = new FollowAnchorConRankReq[0];
                }
            }
        }
        return FollowAnchorConRankReq._emptyArray;
    }
    
    public static FollowAnchorConRankReq parseFrom(final byte[] array) throws InvalidProtocolBufferNanoException {
        return MessageNano.<FollowAnchorConRankReq>mergeFrom(new FollowAnchorConRankReq(), array);
    }
    
    public FollowAnchorConRankReq clear() {
        this.gameId = 0;
        this.uin = 0L;
        // Marks the cached size as stale after the reset.
        this.cachedSize = -1;
        return this;
    }
    
    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (this.gameId != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(1, this.gameId);
        }
        int n = computeSerializedSize;
        if (this.uin != 0L) {
            // uin is a 64-bit varint. A value of 1 takes one byte, so the field adds 1 tag byte
            // plus 1.
            n = computeSerializedSize + CodedOutputByteBufferNano.computeUInt64Size(2, this.uin);
        }
        return n;
    }
    
    @Override
    public void writeTo(final CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (this.gameId != 0) {
            codedOutputByteBufferNano.writeUInt32(1, this.gameId);
        }
        if (this.uin != 0L) {
            codedOutputByteBufferNano.writeUInt64(2, this.uin);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
    
    public static FollowAnchorConRankReq parseFrom(final CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new FollowAnchorConRankReq().mergeFrom(codedInputByteBufferNano);
    }
    
    @Override
    public FollowAnchorConRankReq mergeFrom(final CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            final int tag = codedInputByteBufferNano.readTag();
            if (tag == 0) {
                break;
            }
            // Tag 8 is field 1 (1 << 3 | 0) and tag 16 is field 2 (2 << 3 | 0). If a field
            // repeats, the last value is kept.
            if (tag != 8) {
                if (tag != 16) {
                    // Skips unknown fields. When parseUnknownField returns false, parsing stops
                    // and the values read so far are kept.
                    if (WireFormatNano.parseUnknownField(codedInputByteBufferNano, tag)) {
                        continue;
                    }
                    break;
                }
                else {
                    this.uin = codedInputByteBufferNano.readUInt64();
                }
            }
            else {
                this.gameId = codedInputByteBufferNano.readUInt32();
            }
        }
        return this;
    }
}
