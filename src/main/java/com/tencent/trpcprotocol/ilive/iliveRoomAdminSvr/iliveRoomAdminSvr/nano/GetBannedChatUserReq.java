/*
 * Holds two unsigned 64-bit values (fields 1 and 2) and two unsigned 32-bit values (fields 3 and
 * 4), and converts them to and from protobuf binary form. Fields equal to zero are left out when
 * writing, so they arrive as zero after parsing. mergeFrom overwrites a field each time its tag
 * appears, so the last occurrence wins.
 */
package com.tencent.trpcprotocol.ilive.iliveRoomAdminSvr.iliveRoomAdminSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetBannedChatUserReq extends MessageNano
{
    private static volatile GetBannedChatUserReq[] _emptyArray;
    public long roomId;
    public long masterUid;
    public int pageNum;
    public int qunatity;
    
    /**
     * Lazily creates the shared zero-length array with double-checked locking. The field is
     * volatile, so a thread that skips the lock still sees the finished array.
     */
    public static GetBannedChatUserReq[] emptyArray() {
        if (GetBannedChatUserReq._emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (GetBannedChatUserReq._emptyArray == null) {
                    GetBannedChatUserReq._emptyArray = new GetBannedChatUserReq[0];
                }
            }
        }
        return GetBannedChatUserReq._emptyArray;
    }
    
    public GetBannedChatUserReq() {
        this.clear();
    }
    
    public GetBannedChatUserReq clear() {
        this.roomId = 0L;
        this.masterUid = 0L;
        this.pageNum = 0;
        this.qunatity = 0;
        // Resetting the cached size to -1 makes the next size query recompute it from the cleared
        // fields.
        this.cachedSize = -1;
        return this;
    }
    
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.roomId != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(1, this.roomId);
        }
        if (this.masterUid != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(2, this.masterUid);
        }
        if (this.pageNum != 0) {
            // pageNum and qunatity are Java ints written as unsigned 32-bit varints. A negative
            // int is sized and written from its 32 bits as 5 bytes, and readUInt32 returns the
            // same bit pattern, so the value comes back as the same int.
            size += CodedOutputByteBufferNano.computeUInt32Size(3, this.pageNum);
        }
        if (this.qunatity != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(4, this.qunatity);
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
        if (this.pageNum != 0) {
            output.writeUInt32(3, this.pageNum);
        }
        if (this.qunatity != 0) {
            output.writeUInt32(4, this.qunatity);
        }
        super.writeTo(output);
    }
    
    public GetBannedChatUserReq mergeFrom(final CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Loops until readTag returns 0 at the end of the input. Tags 8, 16, 24 and 32 are
            // fields 1 to 4 as varints (field number times 8, wire type 0). A known field that
            // arrives twice keeps the later value.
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
                    this.pageNum = input.readUInt32();
                    continue;
                }
                case 32: {
                    this.qunatity = input.readUInt32();
                    continue;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    continue;
                }
            }
        }
    }
    
    /**
     * Parses a whole byte array. Malformed or truncated data raises
     * InvalidProtocolBufferNanoException rather than returning a partly filled object.
     */
    public static GetBannedChatUserReq parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GetBannedChatUserReq(), data);
    }
    
    public static GetBannedChatUserReq parseFrom(final CodedInputByteBufferNano input) throws IOException {
        return new GetBannedChatUserReq().mergeFrom(input);
    }
}
