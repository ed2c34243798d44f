/*
 * Carries a level change for an anchor's room, with both the old and the new level, as four
 * integer fields, and converts it to and from protobuf wire bytes using the nano runtime. Each
 * field is a varint, and a zero value is skipped on both the sizing and the writing path. Those
 * two paths must stay in step, because the size is used when this message is nested or
 * length-prefixed. mergeFrom walks tags in any order and keeps the last value seen for each field.
 */
package com.tencent.trpcprotocol.ilive.common.iliveStreamControl.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Written as the nano form of the iliveStreamControl message of the same name in
 * trpcprotocol/ilive/iliveStreamControl/IliveStreamControl.java (Lite), whose field numbers and types it takes.
 */
public final class AnchorGearChangeReq extends MessageNano {
    private static volatile AnchorGearChangeReq[] _emptyArray;
    /**
     * Sent as a signed int64 varint, so 0 is indistinguishable from unset on the receiving side.
     */
    public long anchorId;
    public long roomId;
    public int oldLevel;
    public int newLevel;

    public static AnchorGearChangeReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AnchorGearChangeReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public AnchorGearChangeReq() {
        clear();
    }

    public AnchorGearChangeReq clear() {
        this.anchorId = 0L;
        this.roomId = 0L;
        this.oldLevel = 0;
        this.newLevel = 0;
        // Resetting the cached size to -1 forces the next size query to recompute after the fields
        // changed.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.anchorId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.anchorId);
        }
        if (this.roomId != 0L) {
            // Varint cost example: roomId 300 encodes as two bytes (0xAC 0x02), so with its
            // one-byte tag this field adds 3.
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.roomId);
        }
        if (this.oldLevel != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.oldLevel);
        }
        if (this.newLevel != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.newLevel);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.anchorId != 0L) {
            output.writeInt64(1, this.anchorId);
        }
        if (this.roomId != 0L) {
            output.writeInt64(2, this.roomId);
        }
        // Levels are written as int32; a negative level such as -1 takes ten bytes, because int32
        // values are sign-extended to 64 bits.
        if (this.oldLevel != 0) {
            output.writeInt32(3, this.oldLevel);
        }
        if (this.newLevel != 0) {
            output.writeInt32(4, this.newLevel);
        }
        super.writeTo(output);
    }

    @Override
    public AnchorGearChangeReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tags 8, 16, 24 and 32 are fields 1 to 4 with wire type 0, that is, the field number
            // times 8.
            if (tag == 8) {
                this.anchorId = input.readInt64();
            } else if (tag == 16) {
                this.roomId = input.readInt64();
            } else if (tag == 24) {
                this.oldLevel = input.readInt32();
            } else if (tag == 32) {
                this.newLevel = input.readInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static AnchorGearChangeReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (AnchorGearChangeReq) MessageNano.mergeFrom(new AnchorGearChangeReq(), data);
    }

    public static AnchorGearChangeReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new AnchorGearChangeReq().mergeFrom(input);
    }
}
