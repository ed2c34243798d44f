/*
 * Request message with seven fields: unsigned integers, two floats and a string, converted to and
 * from the protobuf nano wire format. Output goes in field-number order and leaves out fields at
 * their zero or empty value, and floats are tested by bit pattern rather than by numeric equality.
 * clear() restores every default and marks the cached size as stale. mergeFrom maps each known tag
 * to its field and skips any other tag.
 */
package com.tencent.protobuf.iliveHarvestSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetHarvestReq extends MessageNano {
    private static volatile GetHarvestReq[] _emptyArray;
    public int isAnchor;
    public float latitude;
    public float longitude;
    public int needAnchorInfo;
    public String programId;
    /**
     * Holds a uint64 in a Java long, so values above Long.MAX_VALUE show up as negative while
     * encoding the same bits.
     */
    public long roomid;
    public int subcmd;

    public static GetHarvestReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GetHarvestReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetHarvestReq() {
        clear();
    }

    public GetHarvestReq clear() {
        this.subcmd = 0;
        this.roomid = 0;
        this.needAnchorInfo = 0;
        this.isAnchor = 0;
        this.longitude = 0.0f;
        this.latitude = 0.0f;
        this.programId = "";
        // -1 tells the base class that the serialized size must be recomputed.
        this.cachedSize = -1;
        return this;
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Each integer field at 0 adds nothing; subcmd 1 adds 2 bytes, one tag byte plus one
        // varint byte.
        if (this.subcmd != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, this.subcmd);
        }
        if (this.roomid != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(2, this.roomid);
        }
        if (this.needAnchorInfo != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, this.needAnchorInfo);
        }
        if (this.isAnchor != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(4, this.isAnchor);
        }
        // Comparing raw bits means -0.0f, whose bits differ from 0.0f, and NaN are still counted.
        // A present float costs 5 bytes: a one-byte tag plus four fixed bytes.
        if (Float.floatToIntBits(this.longitude) != Float.floatToIntBits(0.0f)) {
            size += CodedOutputByteBufferNano.computeFloatSize(5, this.longitude);
        }
        if (Float.floatToIntBits(this.latitude) != Float.floatToIntBits(0.0f)) {
            size += CodedOutputByteBufferNano.computeFloatSize(6, this.latitude);
        }
        // An empty programId ends the count here; any other value adds a tag, a length varint and
        // the UTF-8 bytes.
        if (this.programId.equals("")) {
            return size;
        }
        return size + CodedOutputByteBufferNano.computeStringSize(7, this.programId);
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.subcmd != 0) {
            output.writeUInt32(1, this.subcmd);
        }
        if (this.roomid != 0) {
            output.writeUInt64(2, this.roomid);
        }
        if (this.needAnchorInfo != 0) {
            output.writeUInt32(3, this.needAnchorInfo);
        }
        if (this.isAnchor != 0) {
            output.writeUInt32(4, this.isAnchor);
        }
        // The same bit test as in computeSerializedSize, so a -0.0f longitude is written and the
        // sizes agree.
        if (Float.floatToIntBits(this.longitude) != Float.floatToIntBits(0.0f)) {
            output.writeFloat(5, this.longitude);
        }
        if (Float.floatToIntBits(this.latitude) != Float.floatToIntBits(0.0f)) {
            output.writeFloat(6, this.latitude);
        }
        if (!this.programId.equals("")) {
            output.writeString(7, this.programId);
        }
        // Base class output comes last, after field 7.
        super.writeTo(output);
    }

    /**
     * Fields missing from the input keep their current values, because this method never resets
     * them.
     */
    public GetHarvestReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Zero from readTag marks the end of input.
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.subcmd = input.readUInt32();
            } else if (tag == 16) {
                this.roomid = input.readUInt64();
            } else if (tag == 24) {
                this.needAnchorInfo = input.readUInt32();
            } else if (tag == 32) {
                this.isAnchor = input.readUInt32();
            } else if (tag == 45) {
                this.longitude = input.readFloat();
            } else if (tag == 53) {
                this.latitude = input.readFloat();
            } else if (tag == 58) {
                this.programId = input.readString();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    /**
     * Builds a new request from bytes; invalid input raises InvalidProtocolBufferNanoException.
     */
    public static GetHarvestReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GetHarvestReq(), data);
    }

    public static GetHarvestReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GetHarvestReq().mergeFrom(input);
    }
}
