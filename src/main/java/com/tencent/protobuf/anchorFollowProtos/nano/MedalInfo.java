/*
 * Holds a medal record of twenty-two optional fields: unsigned 32-bit and 64-bit numbers, raw byte
 * arrays and two strings. It converts this record to and from protobuf nano wire bytes. clear sets
 * every field to its default, and the size and write methods leave out any field still at that
 * default. mergeFrom fills the fields one tag at a time. The two parseFrom helpers wrap it for a
 * byte array or an open input buffer.
 */
package com.tencent.protobuf.anchorFollowProtos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public final class MedalInfo extends MessageNano {
    /**
     * A single zero-length array is shared by all callers. The volatile field and the double check
     * under the library lock create it once, even when several threads ask at the same time.
     */
    private static volatile MedalInfo[] _emptyArray;
    public long createTime;
    public String logoFullUrl;
    public int medalBg;
    public byte[] medalBgImg;
    public byte[] medalDesc;
    public long medalEndTime;
    public byte[] medalFaceBigger;
    public byte[] medalFaceSmall;
    public int medalFrame;
    public int medalId;
    public int medalIndex;
    public int medalLevel;
    public byte[] medalName;
    public int medalPoint;
    public int medalPriorityLevel;
    public long medalStartTime;
    public int medalType;
    public long medalUid;
    public byte[] medalUrl;
    public int medalVersion;
    public long updateTime;
    public String userNick;

    public static MedalInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new MedalInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public MedalInfo() {
        clear();
    }

    /**
     * After clear the numbers are 0, the byte fields are empty and the strings are "", so writeTo
     * emits no bytes for a cleared instance.
     */
    public MedalInfo clear() {
        this.medalId = 0;
        // One empty array is shared by all seven byte fields. Later checks compare contents with
        // Arrays.equals, so any zero-length array, shared or not, counts as unset.
        byte[] emptyBytes = WireFormatNano.EMPTY_BYTES;
        this.medalName = emptyBytes;
        this.medalFaceSmall = emptyBytes;
        this.medalType = 0;
        this.medalStartTime = 0;
        this.medalEndTime = 0;
        this.medalPriorityLevel = 0;
        this.medalDesc = emptyBytes;
        this.medalUrl = emptyBytes;
        this.medalFaceBigger = emptyBytes;
        this.medalVersion = 0;
        this.medalIndex = 0;
        this.medalLevel = 0;
        this.medalPoint = 0;
        this.createTime = 0;
        this.updateTime = 0;
        this.medalBg = 0;
        this.medalFrame = 0;
        this.medalBgImg = emptyBytes;
        this.medalUid = 0;
        this.userNick = "";
        this.logoFullUrl = "";
        // -1 tells the base class the serialized size must be worked out again before it is used.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        // A field adds bytes only when it differs from its cleared default. So a value set to 0 or
        // left empty is not sent, and it reads back exactly as if it had never been set.
        int size = super.computeSerializedSize();
        int medalId = this.medalId;
        if (medalId != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, medalId);
        }
        if (!Arrays.equals(this.medalName, WireFormatNano.EMPTY_BYTES)) {
            // A byte field costs its tag, a length varint and the raw bytes: a 5-byte medalName
            // adds 1 + 1 + 5 = 7.
            size += CodedOutputByteBufferNano.computeBytesSize(2, this.medalName);
        }
        if (!Arrays.equals(this.medalFaceSmall, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(3, this.medalFaceSmall);
        }
        int medalType = this.medalType;
        if (medalType != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(4, medalType);
        }
        long medalStartTime = this.medalStartTime;
        if (medalStartTime != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(5, medalStartTime);
        }
        long medalEndTime = this.medalEndTime;
        if (medalEndTime != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(6, medalEndTime);
        }
        int medalPriorityLevel = this.medalPriorityLevel;
        if (medalPriorityLevel != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(7, medalPriorityLevel);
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
        int medalVersion = this.medalVersion;
        if (medalVersion != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(11, medalVersion);
        }
        int medalIndex = this.medalIndex;
        if (medalIndex != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(12, medalIndex);
        }
        int medalLevel = this.medalLevel;
        if (medalLevel != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(13, medalLevel);
        }
        int medalPoint = this.medalPoint;
        if (medalPoint != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(14, medalPoint);
        }
        long createTime = this.createTime;
        if (createTime != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(15, createTime);
        }
        long updateTime = this.updateTime;
        if (updateTime != 0) {
            // From field 16 on, the tag takes two bytes, because 16 × 8 = 128 is past the one-byte
            // varint limit of 127. An updateTime of 1 therefore costs 3 bytes, while a createTime
            // of 1 costs 2.
            size += CodedOutputByteBufferNano.computeUInt64Size(16, updateTime);
        }
        int medalBg = this.medalBg;
        if (medalBg != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(17, medalBg);
        }
        int medalFrame = this.medalFrame;
        if (medalFrame != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(18, medalFrame);
        }
        if (!Arrays.equals(this.medalBgImg, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(19, this.medalBgImg);
        }
        long medalUid = this.medalUid;
        if (medalUid != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(20, medalUid);
        }
        if (!this.userNick.equals("")) {
            // Strings are measured in UTF-8 bytes. A nick of three two-byte characters at field 21
            // adds a 2-byte tag, a 1-byte length and 6 bytes of data, 9 in all.
            size += CodedOutputByteBufferNano.computeStringSize(21, this.userNick);
        }
        // The last field is folded into the return value and uses the same empty-string test as
        // writeTo.
        return !this.logoFullUrl.equals("") ? size + CodedOutputByteBufferNano.computeStringSize(22, this.logoFullUrl) : size;
    }

    /**
     * Fields go out in ascending number order under the same tests as computeSerializedSize. If
     * one method changes without the other, the cached size used as this message's length prefix
     * when it is nested would no longer match the bytes written.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int medalId = this.medalId;
        if (medalId != 0) {
            output.writeUInt32(1, medalId);
        }
        if (!Arrays.equals(this.medalName, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(2, this.medalName);
        }
        if (!Arrays.equals(this.medalFaceSmall, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(3, this.medalFaceSmall);
        }
        int medalType = this.medalType;
        if (medalType != 0) {
            output.writeUInt32(4, medalType);
        }
        long medalStartTime = this.medalStartTime;
        if (medalStartTime != 0) {
            output.writeUInt64(5, medalStartTime);
        }
        long medalEndTime = this.medalEndTime;
        if (medalEndTime != 0) {
            output.writeUInt64(6, medalEndTime);
        }
        int medalPriorityLevel = this.medalPriorityLevel;
        if (medalPriorityLevel != 0) {
            output.writeUInt32(7, medalPriorityLevel);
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
        int medalVersion = this.medalVersion;
        if (medalVersion != 0) {
            output.writeUInt32(11, medalVersion);
        }
        int medalIndex = this.medalIndex;
        if (medalIndex != 0) {
            output.writeUInt32(12, medalIndex);
        }
        int medalLevel = this.medalLevel;
        if (medalLevel != 0) {
            output.writeUInt32(13, medalLevel);
        }
        int medalPoint = this.medalPoint;
        if (medalPoint != 0) {
            output.writeUInt32(14, medalPoint);
        }
        long createTime = this.createTime;
        if (createTime != 0) {
            output.writeUInt64(15, createTime);
        }
        long updateTime = this.updateTime;
        if (updateTime != 0) {
            output.writeUInt64(16, updateTime);
        }
        int medalBg = this.medalBg;
        if (medalBg != 0) {
            output.writeUInt32(17, medalBg);
        }
        int medalFrame = this.medalFrame;
        if (medalFrame != 0) {
            output.writeUInt32(18, medalFrame);
        }
        if (!Arrays.equals(this.medalBgImg, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(19, this.medalBgImg);
        }
        long medalUid = this.medalUid;
        if (medalUid != 0) {
            output.writeUInt64(20, medalUid);
        }
        if (!this.userNick.equals("")) {
            output.writeString(21, this.userNick);
        }
        if (!this.logoFullUrl.equals("")) {
            output.writeString(22, this.logoFullUrl);
        }
        super.writeTo(output);
    }

    /**
     * Reads tag by tag until readTag returns 0 at the end of the input. A field seen twice keeps
     * its last value; byte and string fields are replaced, not appended.
     */
    @Override
    public MedalInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Each case is the field number times 8 plus the wire type, 0 for varints and 2 for
            // length-delimited data. So 8 is field 1 as a varint, 18 is field 2 as bytes, and 154
            // is 19 × 8 + 2 for medalBgImg.
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    // readUInt32 returns the raw varint as an int, so values above
                    // Integer.MAX_VALUE come back negative.
                    this.medalId = input.readUInt32();
                    break;
                case 18:
                    this.medalName = input.readBytes();
                    break;
                case 26:
                    this.medalFaceSmall = input.readBytes();
                    break;
                case 32:
                    this.medalType = input.readUInt32();
                    break;
                case 40:
                    // readUInt64 returns a signed long, so values past Long.MAX_VALUE come back
                    // negative.
                    this.medalStartTime = input.readUInt64();
                    break;
                case 48:
                    this.medalEndTime = input.readUInt64();
                    break;
                case 56:
                    this.medalPriorityLevel = input.readUInt32();
                    break;
                case 66:
                    this.medalDesc = input.readBytes();
                    break;
                case 74:
                    this.medalUrl = input.readBytes();
                    break;
                case 82:
                    this.medalFaceBigger = input.readBytes();
                    break;
                case 88:
                    this.medalVersion = input.readUInt32();
                    break;
                case 96:
                    this.medalIndex = input.readUInt32();
                    break;
                case 104:
                    this.medalLevel = input.readUInt32();
                    break;
                case 112:
                    this.medalPoint = input.readUInt32();
                    break;
                case 120:
                    this.createTime = input.readUInt64();
                    break;
                // Tags from here on take two bytes on the wire, but readTag returns the decoded
                // number, so 128 matches as a plain int case.
                case 128:
                    this.updateTime = input.readUInt64();
                    break;
                case 136:
                    this.medalBg = input.readUInt32();
                    break;
                case 144:
                    this.medalFrame = input.readUInt32();
                    break;
                case 154:
                    this.medalBgImg = input.readBytes();
                    break;
                case 160:
                    this.medalUid = input.readUInt64();
                    break;
                case 170:
                    this.userNick = input.readString();
                    break;
                case 178:
                    this.logoFullUrl = input.readString();
                    break;
                // An unknown field is skipped and the loop goes on. If parseUnknownField reports
                // an end-group tag, parsing stops and returns the fields read so far.
                default:
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }

    /**
     * Merges the whole array into a fresh instance. The library reports malformed or truncated
     * bytes as InvalidProtocolBufferNanoException.
     */
    public static MedalInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new MedalInfo(), data);
    }

    /**
     * Reads from the buffer's current position until readTag returns 0, so the buffer should hold
     * only this message or be limited to it.
     */
    public static MedalInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new MedalInfo().mergeFrom(input);
    }
}
