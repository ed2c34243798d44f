/*
 * Holds one record of seven fields (four 64-bit ids and times, two 32-bit values and a name) and
 * converts it to and from the protobuf wire format through the nano runtime. clear puts every
 * field at zero or the empty string, and those defaults mean "absent": computeSerializedSize and
 * writeTo both skip them and visit fields 1 to 7 in the same order, so the reported size matches
 * the bytes written. mergeFrom reads tagged fields until the input ends, and both parseFrom
 * helpers run it on a freshly cleared instance.
 */
package com.tencent.protobuf.anchorFollowProtos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class AnchorAliveInfo extends MessageNano {
    /**
     * Shared zero-length array, built lazily at most once; volatile plus the second null check
     * inside the lock means only one instance is published and readers never see a half-built one.
     */
    private static volatile AnchorAliveInfo[] _emptyArray;
    public int aliveRoomMode;
    public String anchorQtName;
    public long anchorUin;
    public long roomId;
    public int shortId;
    public long startTime;
    public long subroomId;

    public static AnchorAliveInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AnchorAliveInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public AnchorAliveInfo() {
        clear();
    }

    /**
     * Returns this so calls can be chained; setting cachedSize to -1 marks the stored size as
     * unknown, so the runtime recomputes it instead of reusing a stale length.
     */
    public AnchorAliveInfo clear() {
        this.anchorUin = 0;
        this.startTime = 0;
        this.roomId = 0;
        this.subroomId = 0;
        this.shortId = 0;
        this.aliveRoomMode = 0;
        this.anchorQtName = "";
        this.cachedSize = -1;
        return this;
    }

    /**
     * Adds one tag byte plus the varint length for each non-zero field. For example, anchorUin =
     * 300 costs 1 + 2 = 3 bytes. Each skip test here must stay identical to the one in writeTo, or
     * the size will not match the output.
     */
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        long anchorUin = this.anchorUin;
        if (anchorUin != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(1, anchorUin);
        }
        long startTime = this.startTime;
        if (startTime != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(2, startTime);
        }
        long roomId = this.roomId;
        if (roomId != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(3, roomId);
        }
        long subroomId = this.subroomId;
        if (subroomId != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(4, subroomId);
        }
        int shortId = this.shortId;
        if (shortId != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(5, shortId);
        }
        int aliveRoomMode = this.aliveRoomMode;
        if (aliveRoomMode != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(6, aliveRoomMode);
        }
        // The name counts only when non-empty, and its size covers the tag, the length prefix and
        // the UTF-8 bytes.
        return !this.anchorQtName.equals("") ? size + CodedOutputByteBufferNano.computeStringSize(7, this.anchorQtName) : size;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        long anchorUin = this.anchorUin;
        if (anchorUin != 0) {
            output.writeUInt64(1, anchorUin);
        }
        long startTime = this.startTime;
        if (startTime != 0) {
            output.writeUInt64(2, startTime);
        }
        long roomId = this.roomId;
        if (roomId != 0) {
            output.writeUInt64(3, roomId);
        }
        long subroomId = this.subroomId;
        if (subroomId != 0) {
            output.writeUInt64(4, subroomId);
        }
        int shortId = this.shortId;
        if (shortId != 0) {
            output.writeUInt32(5, shortId);
        }
        int aliveRoomMode = this.aliveRoomMode;
        if (aliveRoomMode != 0) {
            output.writeUInt32(6, aliveRoomMode);
        }
        if (!this.anchorQtName.equals("")) {
            output.writeString(7, this.anchorQtName);
        }
        super.writeTo(output);
    }

    public static AnchorAliveInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new AnchorAliveInfo().mergeFrom(input);
    }

    public static AnchorAliveInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new AnchorAliveInfo(), data);
    }

    /**
     * The instance is not cleared first, so fields missing from the input keep their current
     * values, and a field that appears twice ends up with the last value read.
     */
    public AnchorAliveInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // readTag returns 0 at the end of the input, which is the normal way out of the loop.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // A tag is the field number shifted left by three, plus the wire type. For example, 8
            // = 1<<3|0 is field 1 as a varint, and 58 = 7<<3|2 is field 7 as a length-delimited
            // string.
            if (tag == 8) {
                this.anchorUin = input.readUInt64();
            } else if (tag == 16) {
                this.startTime = input.readUInt64();
            } else if (tag == 24) {
                this.roomId = input.readUInt64();
            } else if (tag == 32) {
                this.subroomId = input.readUInt64();
            } else if (tag == 40) {
                this.shortId = input.readUInt32();
            } else if (tag == 48) {
                this.aliveRoomMode = input.readUInt32();
            } else if (tag == 58) {
                this.anchorQtName = input.readString();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
