/*
 * Describes one medal with seventeen fields: integer counters and levels, 64-bit times, five
 * byte-string fields and a nested list of MedalInfo messages, and converts it to and from the
 * protobuf nano wire format. computeSerializedSize and writeTo test each field the same way and in
 * field-number order, so the length computed first matches the bytes emitted. mergeFrom accepts
 * tags in any order. It overwrites scalars and byte strings, appends to the list and skips fields
 * it does not know.
 */
package com.tencent.protobuf.iliveUserBasicInfo.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public final class MedalExtraInfo extends MessageNano {
    /**
     * A shared zero-length array, built once under the library lock. The volatile field lets the
     * double-checked test in emptyArray see it fully constructed.
     */
    private static volatile MedalExtraInfo[] _emptyArray;
    public long createTime;
    /**
     * The byte-string fields hold raw bytes, and this class applies no charset to them.
     */
    public byte[] medalDesc;
    public long medalEndTime;
    public byte[] medalFaceBigger;
    public byte[] medalFaceSmall;
    public int medalId;
    public int medalIndex;
    public MedalInfo[] medalInfoList;
    public int medalLevel;
    public byte[] medalName;
    public int medalPoint;
    public int medalPriorityLevel;
    public long medalStartTime;
    public int medalType;
    public byte[] medalUrl;
    public int medalVersion;
    public long updateTime;

    public static MedalExtraInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new MedalExtraInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public MedalExtraInfo() {
        clear();
    }

    public MedalExtraInfo clear() {
        this.medalId = 0;
        // Byte fields reset to the library's shared empty array, which is also the value the
        // writer compares against to decide whether to emit them.
        this.medalName = WireFormatNano.EMPTY_BYTES;
        this.medalFaceSmall = WireFormatNano.EMPTY_BYTES;
        this.medalType = 0;
        this.medalStartTime = 0;
        this.medalEndTime = 0;
        this.medalPriorityLevel = 0;
        this.medalDesc = WireFormatNano.EMPTY_BYTES;
        this.medalUrl = WireFormatNano.EMPTY_BYTES;
        this.medalFaceBigger = WireFormatNano.EMPTY_BYTES;
        this.medalVersion = 0;
        this.medalIndex = 0;
        this.medalLevel = 0;
        this.medalPoint = 0;
        this.createTime = 0;
        this.updateTime = 0;
        // The list resets to the shared empty MedalInfo array, so a cleared message writes nothing
        // for field 17.
        this.medalInfoList = MedalInfo.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.medalId != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, this.medalId);
        }
        // Byte strings are compared by content, not identity, so any zero-length array is omitted,
        // not only the shared constant. An empty value and an unset one cannot be told apart after
        // a round trip.
        if (!Arrays.equals(this.medalName, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(2, this.medalName);
        }
        if (!Arrays.equals(this.medalFaceSmall, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(3, this.medalFaceSmall);
        }
        if (this.medalType != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(4, this.medalType);
        }
        if (this.medalStartTime != 0) {
            // Time fields are unsigned 64-bit on the wire. A value above Long.MAX_VALUE comes back
            // as a negative long, and a negative value takes the full ten varint bytes.
            size += CodedOutputByteBufferNano.computeUInt64Size(5, this.medalStartTime);
        }
        if (this.medalEndTime != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(6, this.medalEndTime);
        }
        if (this.medalPriorityLevel != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(7, this.medalPriorityLevel);
        }
        if (!Arrays.equals(this.medalDesc, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(8, this.medalDesc);
        }
        if (!Arrays.equals(this.medalUrl, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(9, this.medalUrl);
        }
        if (!Arrays.equals(this.medalFaceBigger, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(10, this.medalFaceBigger);
        }
        if (this.medalVersion != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(11, this.medalVersion);
        }
        if (this.medalIndex != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(12, this.medalIndex);
        }
        if (this.medalLevel != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(13, this.medalLevel);
        }
        if (this.medalPoint != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(14, this.medalPoint);
        }
        if (this.createTime != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(15, this.createTime);
        }
        // Fields 1 to 15 have tags below 128 and fit in one byte. Field 16 has tag 128, and field
        // 17 has tag 138, so each of these costs a two-byte tag.
        if (this.updateTime != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(16, this.updateTime);
        }
        // An empty or null list ends the count here. Otherwise each non-null element adds its tag,
        // length prefix and body, and null elements are skipped just as in writeTo.
        if (this.medalInfoList == null || this.medalInfoList.length <= 0) {
            return size;
        }
        int i = 0;
        while (true) {
            if (i >= this.medalInfoList.length) {
                return size;
            }
            MedalInfo medal = this.medalInfoList[i];
            if (medal != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(17, medal);
            }
            i++;
        }
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.medalId != 0) {
            output.writeUInt32(1, this.medalId);
        }
        if (!Arrays.equals(this.medalName, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(2, this.medalName);
        }
        if (!Arrays.equals(this.medalFaceSmall, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(3, this.medalFaceSmall);
        }
        if (this.medalType != 0) {
            output.writeUInt32(4, this.medalType);
        }
        if (this.medalStartTime != 0) {
            output.writeUInt64(5, this.medalStartTime);
        }
        if (this.medalEndTime != 0) {
            output.writeUInt64(6, this.medalEndTime);
        }
        if (this.medalPriorityLevel != 0) {
            output.writeUInt32(7, this.medalPriorityLevel);
        }
        if (!Arrays.equals(this.medalDesc, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(8, this.medalDesc);
        }
        if (!Arrays.equals(this.medalUrl, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(9, this.medalUrl);
        }
        if (!Arrays.equals(this.medalFaceBigger, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(10, this.medalFaceBigger);
        }
        if (this.medalVersion != 0) {
            output.writeUInt32(11, this.medalVersion);
        }
        if (this.medalIndex != 0) {
            output.writeUInt32(12, this.medalIndex);
        }
        if (this.medalLevel != 0) {
            output.writeUInt32(13, this.medalLevel);
        }
        if (this.medalPoint != 0) {
            output.writeUInt32(14, this.medalPoint);
        }
        if (this.createTime != 0) {
            output.writeUInt64(15, this.createTime);
        }
        if (this.updateTime != 0) {
            output.writeUInt64(16, this.updateTime);
        }
        // Elements are written in array order. A null slot is skipped here and in the size pass
        // alike.
        if (this.medalInfoList != null && this.medalInfoList.length > 0) {
            for (int i = 0; i < this.medalInfoList.length; i++) {
                MedalInfo element = this.medalInfoList[i];
                if (element != null) {
                    output.writeMessage(17, element);
                }
            }
        }
        super.writeTo(output);
    }

    public MedalExtraInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Varint fields arrive as multiples of 8: 32 is field 4 and 128 is field 16. The byte
            // strings add wire type 2, which gives 18, 26, 66, 74 and 82 for fields 2, 3, 8, 9 and
            // 10.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.medalId = input.readUInt32();
            } else if (tag == 18) {
                // A later copy of the same field replaces the earlier bytes rather than being
                // appended to them.
                this.medalName = input.readBytes();
            } else if (tag == 26) {
                this.medalFaceSmall = input.readBytes();
            } else if (tag == 32) {
                this.medalType = input.readUInt32();
            } else if (tag == 40) {
                this.medalStartTime = input.readUInt64();
            } else if (tag == 48) {
                this.medalEndTime = input.readUInt64();
            } else if (tag == 56) {
                this.medalPriorityLevel = input.readUInt32();
            } else if (tag == 66) {
                this.medalDesc = input.readBytes();
            } else if (tag == 74) {
                this.medalUrl = input.readBytes();
            } else if (tag == 82) {
                this.medalFaceBigger = input.readBytes();
            } else if (tag == 88) {
                this.medalVersion = input.readUInt32();
            } else if (tag == 96) {
                this.medalIndex = input.readUInt32();
            } else if (tag == 104) {
                this.medalLevel = input.readUInt32();
            } else if (tag == 112) {
                this.medalPoint = input.readUInt32();
            } else if (tag == 120) {
                this.createTime = input.readUInt64();
            } else if (tag == 128) {
                this.updateTime = input.readUInt64();
            } else if (tag == 138) {
                // Tag 138 is field 17 with wire type 2 (17 × 8 + 2). The run of consecutive copies
                // is counted first, so the list is grown to its final size with a single copy.
                int i = WireFormatNano.getRepeatedFieldArrayLength(input, 138);
                int j = this.medalInfoList == null ? 0 : this.medalInfoList.length;
                MedalInfo[] newArray = new MedalInfo[(i + j)];
                if (j != 0) {
                    System.arraycopy(this.medalInfoList, 0, newArray, 0, j);
                }
                // Each element except the last consumes the tag that follows it, which is known to
                // be 138 because the run was counted. The last element leaves its successor tag to
                // the outer loop. With an empty list and 1 element on the wire, the loop body
                // never runs and only the trailing read happens.
                while (j < newArray.length - 1) {
                    newArray[j] = new MedalInfo();
                    input.readMessage(newArray[j]);
                    input.readTag();
                    j++;
                }
                newArray[j] = new MedalInfo();
                input.readMessage(newArray[j]);
                this.medalInfoList = newArray;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    /**
     * Throws InvalidProtocolBufferNanoException when the bytes cannot be parsed as this message.
     */
    public static MedalExtraInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new MedalExtraInfo(), data);
    }

    /**
     * Starts from a fresh instance, so no state from an earlier parse is merged in.
     */
    public static MedalExtraInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new MedalExtraInfo().mergeFrom(input);
    }
}
