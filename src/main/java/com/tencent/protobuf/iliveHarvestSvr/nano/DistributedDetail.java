/*
 * Protobuf nano message with one signed int32 field, one uint32 field and two strings, encoded to
 * and decoded from the wire format. Fields at zero or empty are skipped on output, so the size and
 * write paths must apply the same checks. mergeFrom rebuilds fields from a stream of tags and
 * leaves any field missing from the input as it was.
 */
package com.tencent.protobuf.iliveHarvestSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class DistributedDetail extends MessageNano {
    private static volatile DistributedDetail[] _emptyArray;
    public int appid;
    public String name;
    public int popularity;
    public String unit;

    public static DistributedDetail[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new DistributedDetail[0];
                }
            }
        }
        return _emptyArray;
    }

    public DistributedDetail() {
        clear();
    }

    public DistributedDetail clear() {
        this.appid = 0;
        this.popularity = 0;
        this.name = "";
        this.unit = "";
        // Resets the cached size marker so that a size computed before clearing is not reused.
        this.cachedSize = -1;
        return this;
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.appid != 0) {
            // appid uses signed int32 encoding: a negative value is sign-extended to a ten-byte
            // varint, so -1 costs 11 bytes including its tag.
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.appid);
        }
        if (this.popularity != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, this.popularity);
        }
        // Both strings count as absent when empty; a non-empty one costs a tag byte, a length
        // varint and its UTF-8 bytes.
        if (!this.name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.name);
        }
        if (this.unit.equals("")) {
            return size;
        }
        return size + CodedOutputByteBufferNano.computeStringSize(4, this.unit);
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.appid != 0) {
            output.writeInt32(1, this.appid);
        }
        if (this.popularity != 0) {
            output.writeUInt32(2, this.popularity);
        }
        if (!this.name.equals("")) {
            output.writeString(3, this.name);
        }
        if (!this.unit.equals("")) {
            output.writeString(4, this.unit);
        }
        // The base class output is appended after field 4.
        super.writeTo(output);
    }

    /**
     * Does not call clear, so merging into a used instance keeps earlier values for every field
     * the input lacks.
     */
    public DistributedDetail mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // 8 and 16 are fields 1 and 2 as varints; 26 and 34 are fields 3 and 4 with wire type
            // 2 (3*8+2, 4*8+2).
            if (tag == 8) {
                this.appid = input.readInt32();
            } else if (tag == 16) {
                this.popularity = input.readUInt32();
            } else if (tag == 26) {
                this.name = input.readString();
            } else if (tag == 34) {
                this.unit = input.readString();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    /**
     * Parses into a new instance; bytes that are not valid protobuf raise
     * InvalidProtocolBufferNanoException.
     */
    public static DistributedDetail parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new DistributedDetail(), data);
    }

    public static DistributedDetail parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new DistributedDetail().mergeFrom(input);
    }
}
