/*
 * Carries a user uin and a game id as protocol buffer varint fields 1 and 2, and converts them to
 * and from the nano wire format. A zero in either field counts as unset: computeSerializedSize and
 * writeTo both leave it out, and mergeFrom leaves it at zero when it is absent. parseFrom builds a
 * new instance and hands it to mergeFrom, and clear restores the zero defaults.
 */
package com.tencent.protobuf.anchorFollowProtos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class AnchorTipsPersonalLiveLoginReq extends MessageNano
{
    private static volatile AnchorTipsPersonalLiveLoginReq[] _emptyArray;
    public int gameId;
    public long userUin;
    
    public AnchorTipsPersonalLiveLoginReq() {
        this.clear();
    }
    
    public static AnchorTipsPersonalLiveLoginReq[] emptyArray() {
        if (AnchorTipsPersonalLiveLoginReq._emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (AnchorTipsPersonalLiveLoginReq._emptyArray == null) {
                    AnchorTipsPersonalLiveLoginReq._emptyArray = new AnchorTipsPersonalLiveLoginReq[0];
                }
            }
        }
        return AnchorTipsPersonalLiveLoginReq._emptyArray;
    }
    
    public static AnchorTipsPersonalLiveLoginReq parseFrom(final byte[] array) throws InvalidProtocolBufferNanoException {
        return MessageNano.<AnchorTipsPersonalLiveLoginReq>mergeFrom(new AnchorTipsPersonalLiveLoginReq(), array);
    }
    
    public AnchorTipsPersonalLiveLoginReq clear() {
        this.userUin = 0L;
        this.gameId = 0;
        // Invalidates the cached size so the next size query recomputes it after the reset.
        this.cachedSize = -1;
        return this;
    }
    
    @Override
    public int computeSerializedSize() {
        int n = super.computeSerializedSize();
        if (this.userUin != 0L) {
            // Adds one tag byte plus the varint length of the value. A uin of 300 needs 2 varint
            // bytes, so the field adds 3.
            n += CodedOutputByteBufferNano.computeUInt64Size(1, this.userUin);
        }
        int n2 = n;
        if (this.gameId != 0) {
            n2 = n + CodedOutputByteBufferNano.computeUInt32Size(2, this.gameId);
        }
        return n2;
    }
    
    @Override
    public void writeTo(final CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // Fields are written in the same order and with the same zero checks as
        // computeSerializedSize, so the two stay in agreement.
        if (this.userUin != 0L) {
            codedOutputByteBufferNano.writeUInt64(1, this.userUin);
        }
        if (this.gameId != 0) {
            codedOutputByteBufferNano.writeUInt32(2, this.gameId);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
    
    public static AnchorTipsPersonalLiveLoginReq parseFrom(final CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new AnchorTipsPersonalLiveLoginReq().mergeFrom(codedInputByteBufferNano);
    }
    
    @Override
    public AnchorTipsPersonalLiveLoginReq mergeFrom(final CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            final int tag = codedInputByteBufferNano.readTag();
            if (tag == 0) {
                break;
            }
            // Tag 8 is field 1 as a varint (1 << 3 | 0) and tag 16 is field 2 as a varint. If a
            // field repeats, the last value read is kept.
            if (tag != 8) {
                if (tag != 16) {
                    // Skips any other field. When it returns false the loop stops and the fields
                    // read so far are kept.
                    if (WireFormatNano.parseUnknownField(codedInputByteBufferNano, tag)) {
                        continue;
                    }
                    break;
                }
                else {
                    this.gameId = codedInputByteBufferNano.readUInt32();
                }
            }
            else {
                this.userUin = codedInputByteBufferNano.readUInt64();
            }
        }
        return this;
    }
}
