/*
 * Holds four unsigned 64-bit values and one string as a protobuf nano message, numbered as fields
 * 1 to 5. clear sets the defaults, and computeSerializedSize and writeTo leave out fields still at
 * those defaults. mergeFrom reads tags until the input ends, and the parseFrom helpers run it on a
 * fresh instance.
 */
package com.tencent.protobuf.anchorFollowProtos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class PersonalLiveAnchorInfo extends MessageNano {
    private static volatile PersonalLiveAnchorInfo[] _emptyArray;
    public String anchorName;
    public long anchorUin;
    public long roomId;
    public long startTime;
    public long subroomId;

    public static PersonalLiveAnchorInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new PersonalLiveAnchorInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public PersonalLiveAnchorInfo() {
        clear();
    }

    /**
     * Zeros every number, empties the name and marks the cached size as stale, so a reused
     * instance starts with nothing to write.
     */
    public PersonalLiveAnchorInfo clear() {
        this.anchorUin = 0;
        this.startTime = 0;
        this.roomId = 0;
        this.subroomId = 0;
        this.anchorName = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        // Each nonzero long is written as a uint64 varint. A roomId of 1 costs 2 bytes with its
        // tag. A negative long has its top bit set, so it takes the full 10 value bytes.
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
        // The name is folded into the return value: "abc" adds 1 tag + 1 length + 3 bytes = 5.
        return !this.anchorName.equals("") ? size + CodedOutputByteBufferNano.computeStringSize(5, this.anchorName) : size;
    }

    /**
     * Keeps the same field order and zero tests as computeSerializedSize, so the cached size
     * matches the bytes written.
     */
    @Override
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
        if (!this.anchorName.equals("")) {
            output.writeString(5, this.anchorName);
        }
        super.writeTo(output);
    }

    @Override
    public PersonalLiveAnchorInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tags 8, 16, 24 and 32 are fields 1 to 4 as varints, and 42 is field 5 as
            // length-delimited text. A field that repeats keeps its last value.
            if (tag == 8) {
                this.anchorUin = input.readUInt64();
            } else if (tag == 16) {
                this.startTime = input.readUInt64();
            } else if (tag == 24) {
                this.roomId = input.readUInt64();
            } else if (tag == 32) {
                this.subroomId = input.readUInt64();
            } else if (tag == 42) {
                this.anchorName = input.readString();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    /**
     * Parses a complete byte array into a new instance. Malformed input raises
     * InvalidProtocolBufferNanoException.
     */
    public static PersonalLiveAnchorInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new PersonalLiveAnchorInfo(), data);
    }

    public static PersonalLiveAnchorInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new PersonalLiveAnchorInfo().mergeFrom(input);
    }
}
