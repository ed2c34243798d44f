/*
 * Holds three unsigned 64-bit values as protobuf fields 1, 2 and 3 and converts them to and from
 * binary form. Each value is written only when nonzero, in field-number order. mergeFrom reads
 * until the input ends, keeps the last value seen for a repeated tag and skips unknown tags.
 */
package com.tencent.trpcprotocol.ilive.iliveRoomAdminSvr.iliveRoomAdminSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetChatStatusReq extends MessageNano
{
    private static volatile GetChatStatusReq[] _emptyArray;
    public long roomId;
    public long masterUid;
    public long uid;
    
    /**
     * Shares one zero-length array across callers. The double null check means the library-wide
     * lazy-init lock is taken only while the array does not yet exist.
     */
    public static GetChatStatusReq[] emptyArray() {
        if (GetChatStatusReq._emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (GetChatStatusReq._emptyArray == null) {
                    GetChatStatusReq._emptyArray = new GetChatStatusReq[0];
                }
            }
        }
        return GetChatStatusReq._emptyArray;
    }
    
    public GetChatStatusReq() {
        this.clear();
    }
    
    public GetChatStatusReq clear() {
        this.roomId = 0L;
        this.masterUid = 0L;
        this.uid = 0L;
        this.cachedSize = -1;
        return this;
    }
    
    /**
     * super.computeSerializedSize adds nothing for a plain MessageNano, so the total is the sum of
     * the nonzero fields. Example: with only roomId set to 300, the size is 1 tag byte plus 2
     * varint bytes, 3 in all.
     */
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.roomId != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(1, this.roomId);
        }
        if (this.masterUid != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(2, this.masterUid);
        }
        if (this.uid != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(3, this.uid);
        }
        return size;
    }
    
    public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
        if (this.roomId != 0L) {
            output.writeUInt64(1, this.roomId);
        }
        if (this.masterUid != 0L) {
            output.writeUInt64(2, this.masterUid);
        }
        if (this.uid != 0L) {
            output.writeUInt64(3, this.uid);
        }
        super.writeTo(output);
    }
    
    public GetChatStatusReq mergeFrom(final CodedInputByteBufferNano input) throws IOException {
        while (true) {
            final int tag = input.readTag();
            switch (tag) {
                case 0: {
                    return this;
                }
                case 8: {
                    this.roomId = input.readUInt64();
                    continue;
                }
                case 16: {
                    this.masterUid = input.readUInt64();
                    continue;
                }
                case 24: {
                    this.uid = input.readUInt64();
                    continue;
                }
                default: {
                    // Unknown tags are skipped. A false return, which comes only at an end-group
                    // tag, stops parsing and returns what has been read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    continue;
                }
            }
        }
    }
    
    public static GetChatStatusReq parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GetChatStatusReq(), data);
    }
    
    /**
     * Reads from the given stream until readTag returns 0 or an end-group tag is met, so the end
     * of the stream or its limit marks the end of the message.
     */
    public static GetChatStatusReq parseFrom(final CodedInputByteBufferNano input) throws IOException {
        return new GetChatStatusReq().mergeFrom(input);
    }
}
