/*
 * Holds a report request of eleven numeric and string fields and converts it to and from the
 * protobuf wire format with the nano runtime. clear sets every field to its zero value.
 * computeSerializedSize and writeTo then walk fields 1 to 11 in the same order and skip any field
 * still at zero or empty. mergeFrom reads the tags back into the same fields. The size pass, the
 * write pass, mergeFrom and clear must agree field for field, so a field added to one of them must
 * be added to all four.
 */
package com.tencent.protobuf.iliveReport.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ReportReq extends MessageNano {
    /**
     * Shared zero-length array that emptyArray creates on first use; it is volatile so a thread
     * that sees it non-null also sees the finished array.
     */
    private static volatile ReportReq[] _emptyArray;
    public int client;
    /**
     * Must not be null, because computeSerializedSize and writeTo call equals on it; clear sets it
     * to the empty string.
     */
    public String feedid;
    public long reporteeTinyid;
    public long reporteeUin;
    public long reporterTinyid;
    public long reporterUin;
    public long roomId;
    public long subRoomId;
    public int subType;
    /**
     * Same non-null rule as feedid: equals is called on it during sizing and writing.
     */
    public String text;
    public int type;

    public ReportReq() {
        this.clear();
    }

    /**
     * Double-checked lazy creation: the unlocked test avoids taking the lock once the array
     * exists, and the second test under the runtime's shared lock ensures only one array is ever
     * built. A zero-length array has nothing to modify, so every caller can share it.
     */
    public static ReportReq[] emptyArray() {
        if (_emptyArray == null) {
            Object lock = InternalNano.LAZY_INIT_LOCK;
            synchronized (lock) {
                if (_emptyArray == null) {
                    _emptyArray = new ReportReq[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Builds a cleared instance and merges the whole buffer into it; malformed bytes surface as
     * InvalidProtocolBufferNanoException.
     */
    public static ReportReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ReportReq(), data);
    }

    /**
     * The values set here are also the ones the write pass skips, so a freshly cleared message
     * serializes to nothing. A cachedSize of -1 marks the size as not yet computed, so it is
     * recomputed before its next use. Returns this so calls can be chained.
     */
    public ReportReq clear() {
        this.reporterUin = 0L;
        this.reporterTinyid = 0L;
        this.reporteeUin = 0L;
        this.reporteeTinyid = 0L;
        this.roomId = 0L;
        this.subRoomId = 0L;
        this.client = 0;
        this.text = "";
        this.feedid = "";
        this.type = 0;
        this.subType = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        // Starts from the base class's size so that anything super.writeTo emits is counted too.
        int size = super.computeSerializedSize();
        long value = this.reporterUin;
        if (value != 0L) {
            // Counts the tag byte plus the varint bytes; for example reporterUin = 300 costs 1 tag
            // byte plus 2 value bytes, which is 3.
            size += CodedOutputByteBufferNano.computeUInt64Size(1, value);
        }
        if ((value = this.reporterTinyid) != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(2, value);
        }
        if ((value = this.reporteeUin) != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(3, value);
        }
        if ((value = this.reporteeTinyid) != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(4, value);
        }
        if ((value = this.roomId) != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(5, value);
        }
        if ((value = this.subRoomId) != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(6, value);
        }
        if (this.client != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(7, this.client);
        }
        // An empty string is not written, so on parse an empty string and an absent field come
        // back the same.
        if (!this.text.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(8, this.text);
        }
        if (!this.feedid.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(9, this.feedid);
        }
        if (this.type != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(10, this.type);
        }
        if (this.subType != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(11, this.subType);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Emits fields in the same order and under the same non-zero tests as
        // computeSerializedSize, so the written length matches the computed size.
        long value = this.reporterUin;
        if (value != 0L) {
            output.writeUInt64(1, value);
        }
        if ((value = this.reporterTinyid) != 0L) {
            output.writeUInt64(2, value);
        }
        if ((value = this.reporteeUin) != 0L) {
            output.writeUInt64(3, value);
        }
        if ((value = this.reporteeTinyid) != 0L) {
            output.writeUInt64(4, value);
        }
        if ((value = this.roomId) != 0L) {
            output.writeUInt64(5, value);
        }
        if ((value = this.subRoomId) != 0L) {
            output.writeUInt64(6, value);
        }
        if (this.client != 0) {
            output.writeUInt32(7, this.client);
        }
        if (!this.text.equals("")) {
            output.writeString(8, this.text);
        }
        if (!this.feedid.equals("")) {
            output.writeString(9, this.feedid);
        }
        if (this.type != 0) {
            output.writeUInt32(10, this.type);
        }
        if (this.subType != 0) {
            output.writeUInt32(11, this.subType);
        }
        // The base class writes after the known fields.
        super.writeTo(output);
    }

    /**
     * Reads from a stream already positioned at this message, stopping at end of input or at an
     * end-group tag.
     */
    public static ReportReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ReportReq().mergeFrom(input);
    }

    @Override
    public ReportReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Each tag is (field number << 3) | wire type: 8 is field 1 as a varint, and 66 is field 8
        // as length-delimited (8 << 3 | 2). A tag of 0 means the input is exhausted. Fields absent
        // from the input keep their current values, and a field that appears twice keeps the last
        // value read.
        int tag;
        do {
            if ((tag = input.readTag()) == 0) return this;
            if (tag == 8) {
                this.reporterUin = input.readUInt64();
                continue;
            }
            if (tag == 16) {
                this.reporterTinyid = input.readUInt64();
                continue;
            }
            if (tag == 24) {
                this.reporteeUin = input.readUInt64();
                continue;
            }
            if (tag == 32) {
                this.reporteeTinyid = input.readUInt64();
                continue;
            }
            if (tag == 40) {
                this.roomId = input.readUInt64();
                continue;
            }
            if (tag == 48) {
                this.subRoomId = input.readUInt64();
                continue;
            }
            if (tag == 56) {
                this.client = input.readUInt32();
                continue;
            }
            if (tag == 66) {
                this.text = input.readString();
                continue;
            }
            if (tag == 74) {
                this.feedid = input.readString();
                continue;
            }
            if (tag == 80) {
                this.type = input.readUInt32();
                continue;
            }
            if (tag == 88) {
                this.subType = input.readUInt32();
                continue;
            }
            // Unknown tags are skipped. parseUnknownField returns false on an end-group tag, which
            // ends this message.
            if (!WireFormatNano.parseUnknownField(input, tag)) return this;
        } while (true);
    }
}
