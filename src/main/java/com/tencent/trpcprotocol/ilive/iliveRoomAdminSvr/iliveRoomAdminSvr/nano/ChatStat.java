/*
 * Holds three unsigned 64-bit values as protobuf fields 1 to 3 and converts them to and from the
 * protobuf binary wire format. computeSerializedSize and writeTo visit the same fields in the same
 * order and emit only the nonzero ones. mergeFrom reads tags until the input ends and overwrites
 * each field it meets. The parseFrom helpers merge into a fresh instance.
 */
package com.tencent.trpcprotocol.ilive.iliveRoomAdminSvr.iliveRoomAdminSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ChatStat extends MessageNano
{
    private static volatile ChatStat[] _emptyArray;
    public long uid;
    public long endTime;
    public long addTime;
    
    /**
     * Returns one shared zero-length array, built on the first call under the library-wide lock.
     * The second null check stops two racing threads from each building one.
     */
    public static ChatStat[] emptyArray() {
        if (ChatStat._emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (ChatStat._emptyArray == null) {
                    ChatStat._emptyArray = new ChatStat[0];
                }
            }
        }
        return ChatStat._emptyArray;
    }
    
    public ChatStat() {
        this.clear();
    }
    
    public ChatStat clear() {
        this.uid = 0L;
        this.endTime = 0L;
        this.addTime = 0L;
        // -1 marks the serialized size as not yet computed, so the size is worked out again after
        // a reset.
        this.cachedSize = -1;
        return this;
    }
    
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Zero is never written, so a zero field and an absent field parse the same. The unsigned
        // wire value sits in a signed long, so values above Long.MAX_VALUE read back negative and
        // take 10 bytes.
        if (this.uid != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(1, this.uid);
        }
        if (this.endTime != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(2, this.endTime);
        }
        if (this.addTime != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(3, this.addTime);
        }
        return size;
    }
    
    public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
        if (this.uid != 0L) {
            output.writeUInt64(1, this.uid);
        }
        if (this.endTime != 0L) {
            output.writeUInt64(2, this.endTime);
        }
        if (this.addTime != 0L) {
            output.writeUInt64(3, this.addTime);
        }
        super.writeTo(output);
    }
    
    public ChatStat mergeFrom(final CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // A tag is the field number times 8 plus the wire type. 8, 16 and 24 are fields 1 to 3
            // as varints, and 0 means the input has ended.
            final int tag = input.readTag();
            switch (tag) {
                case 0: {
                    return this;
                }
                case 8: {
                    this.uid = input.readUInt64();
                    continue;
                }
                case 16: {
                    this.endTime = input.readUInt64();
                    continue;
                }
                case 24: {
                    this.addTime = input.readUInt64();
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
    
    public static ChatStat parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChatStat(), data);
    }
    
    public static ChatStat parseFrom(final CodedInputByteBufferNano input) throws IOException {
        return new ChatStat().mergeFrom(input);
    }
}
