/*
 * Holds one medal record as a protocol buffer message and converts it to and from the wire format
 * with the nano runtime. The constructor runs clear, so a new instance starts with every field at
 * its default: 0, a zero-length byte array, or the empty string. computeSerializedSize and writeTo
 * walk the same 22 fields in field-number order 1 to 22. Both skip any field that still holds its
 * default, so the size reported matches the bytes written. mergeFrom reads tags until input ends
 * and overwrites only the fields it meets; both static parseFrom methods run it on a fresh
 * instance.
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

public final class MedalInfo extends MessageNano {
    /**
     * Shared zero-length array handed out by emptyArray. It is volatile so a thread that sees it
     * non-null also sees the finished array, which the double-checked lock below relies on.
     */
    private static volatile MedalInfo[] _emptyArray;
    /**
     * The int fields travel as unsigned 32-bit varints, so a value above Integer.MAX_VALUE shows
     * up negative in Java and still round-trips unchanged. The long fields work the same way as
     * unsigned 64-bit values.
     */
    public int medalBg;
    /**
     * Byte-array fields hold raw bytes with no charset applied. They count as unset whenever their
     * length is zero, whatever array instance holds them, because the checks compare contents with
     * Arrays.equals.
     */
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
    public long createTime;
    public long updateTime;
    /**
     * String fields must be non-null, because the emptiness checks call equals on them; the
     * library encodes them as UTF-8.
     */
    public String userNick;
    public String logoFullUrl;

    /**
     * Hands every caller the same zero-length array. The null check is repeated inside the lock on
     * InternalNano.LAZY_INIT_LOCK, so threads racing here still assign only one instance.
     */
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

    /**
     * Parses a complete serialized message into a new instance; fields absent from the data keep
     * the defaults that clear set. Malformed data raises InvalidProtocolBufferNanoException.
     */
    public static MedalInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        MedalInfo medalInfo = new MedalInfo();
        return MessageNano.mergeFrom(medalInfo, data);
    }

    public MedalInfo() {
        clear();
    }

    /**
     * Resets every field to its default and returns this, so calls can be chained.
     */
    public MedalInfo clear() {
        medalId = 0;
        medalName = WireFormatNano.EMPTY_BYTES;
        medalFaceSmall = WireFormatNano.EMPTY_BYTES;
        medalType = 0;
        medalStartTime = 0;
        medalEndTime = 0;
        medalPriorityLevel = 0;
        medalDesc = WireFormatNano.EMPTY_BYTES;
        medalUrl = WireFormatNano.EMPTY_BYTES;
        medalFaceBigger = WireFormatNano.EMPTY_BYTES;
        medalVersion = 0;
        medalIndex = 0;
        medalLevel = 0;
        medalPoint = 0;
        createTime = 0;
        updateTime = 0;
        medalBg = 0;
        medalFrame = 0;
        medalBgImg = WireFormatNano.EMPTY_BYTES;
        medalUid = 0;
        userNick = "";
        logoFullUrl = "";
        // -1 marks the cached size as not computed, so the next getSerializedSize recomputes it
        // instead of reusing a count taken before the reset.
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        // Starts from the base class count, then adds tag plus payload for each non-default field.
        int size = super.computeSerializedSize();
        if (medalId != 0) {
            // Each term is tag size plus varint size. medalId = 300 gives 1 tag byte plus 2 varint
            // bytes, 3 in all; a negative medalId is taken as unsigned and costs 1 + 5 = 6.
            size += CodedOutputByteBufferNano.computeUInt32Size(1, medalId);
        }
        if (!Arrays.equals(medalName, WireFormatNano.EMPTY_BYTES)) {
            // Length-delimited fields cost the tag, a length varint, then the bytes, so a 5-byte
            // medalName adds 1 + 1 + 5 = 7.
            size += CodedOutputByteBufferNano.computeBytesSize(2, medalName);
        }
        if (!Arrays.equals(medalFaceSmall, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(3, medalFaceSmall);
        }
        if (medalType != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(4, medalType);
        }
        if (medalStartTime != 0) {
            // A 64-bit varint takes up to 10 bytes, and a negative long counts as a large unsigned
            // value that needs all 10.
            size += CodedOutputByteBufferNano.computeUInt64Size(5, medalStartTime);
        }
        if (medalEndTime != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(6, medalEndTime);
        }
        if (medalPriorityLevel != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(7, medalPriorityLevel);
        }
        if (!Arrays.equals(medalDesc, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(8, medalDesc);
        }
        if (!Arrays.equals(medalUrl, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(9, medalUrl);
        }
        if (!Arrays.equals(medalFaceBigger, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(10, medalFaceBigger);
        }
        if (medalVersion != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(11, medalVersion);
        }
        if (medalIndex != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(12, medalIndex);
        }
        if (medalLevel != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(13, medalLevel);
        }
        if (medalPoint != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(14, medalPoint);
        }
        if (createTime != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(15, createTime);
        }
        if (updateTime != 0) {
            // Field numbers from 16 up need a 2-byte tag, because 16 << 3 = 128 no longer fits in
            // one varint byte; updateTime = 1 therefore adds 2 + 1 = 3.
            size += CodedOutputByteBufferNano.computeUInt64Size(16, updateTime);
        }
        if (medalBg != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(17, medalBg);
        }
        if (medalFrame != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(18, medalFrame);
        }
        if (!Arrays.equals(medalBgImg, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(19, medalBgImg);
        }
        if (medalUid != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(20, medalUid);
        }
        if (!userNick.equals("")) {
            // computeStringSize counts UTF-8 bytes, not chars, so a non-ASCII nickname costs more
            // than its length.
            size += CodedOutputByteBufferNano.computeStringSize(21, userNick);
        }
        if (!logoFullUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(22, logoFullUrl);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Uses the same fields, order and default checks as computeSerializedSize. The two must
        // stay in step, because toByteArray and enclosing messages size their buffers and length
        // prefixes from that count.
        if (medalId != 0) {
            output.writeUInt32(1, medalId);
        }
        if (!Arrays.equals(medalName, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(2, medalName);
        }
        if (!Arrays.equals(medalFaceSmall, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(3, medalFaceSmall);
        }
        if (medalType != 0) {
            output.writeUInt32(4, medalType);
        }
        if (medalStartTime != 0) {
            output.writeUInt64(5, medalStartTime);
        }
        if (medalEndTime != 0) {
            output.writeUInt64(6, medalEndTime);
        }
        if (medalPriorityLevel != 0) {
            output.writeUInt32(7, medalPriorityLevel);
        }
        if (!Arrays.equals(medalDesc, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(8, medalDesc);
        }
        if (!Arrays.equals(medalUrl, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(9, medalUrl);
        }
        if (!Arrays.equals(medalFaceBigger, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(10, medalFaceBigger);
        }
        if (medalVersion != 0) {
            output.writeUInt32(11, medalVersion);
        }
        if (medalIndex != 0) {
            output.writeUInt32(12, medalIndex);
        }
        if (medalLevel != 0) {
            output.writeUInt32(13, medalLevel);
        }
        if (medalPoint != 0) {
            output.writeUInt32(14, medalPoint);
        }
        if (createTime != 0) {
            output.writeUInt64(15, createTime);
        }
        if (updateTime != 0) {
            output.writeUInt64(16, updateTime);
        }
        if (medalBg != 0) {
            output.writeUInt32(17, medalBg);
        }
        if (medalFrame != 0) {
            output.writeUInt32(18, medalFrame);
        }
        if (!Arrays.equals(medalBgImg, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(19, medalBgImg);
        }
        if (medalUid != 0) {
            output.writeUInt64(20, medalUid);
        }
        if (!userNick.equals("")) {
            output.writeString(21, userNick);
        }
        if (!logoFullUrl.equals("")) {
            output.writeString(22, logoFullUrl);
        }
        // The base class output is appended after all known fields.
        super.writeTo(output);
    }

    @Override
    public MedalInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        while (true) {
            // readTag returns 0 once input is exhausted; that case returns the message with
            // whatever was read so far.
            tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Each case value is the field number shifted left three bits plus the wire type:
                // 8 is field 1 as a varint, and 18 is field 2 length-delimited (2 << 3 | 2).
                case 8:
                    // When a field occurs more than once, each read overwrites the previous one,
                    // so the last occurrence wins.
                    medalId = input.readUInt32();
                    break;
                case 18:
                    medalName = input.readBytes();
                    break;
                case 26:
                    medalFaceSmall = input.readBytes();
                    break;
                case 32:
                    medalType = input.readUInt32();
                    break;
                case 40:
                    medalStartTime = input.readUInt64();
                    break;
                case 48:
                    medalEndTime = input.readUInt64();
                    break;
                case 56:
                    medalPriorityLevel = input.readUInt32();
                    break;
                case 66:
                    medalDesc = input.readBytes();
                    break;
                case 74:
                    medalUrl = input.readBytes();
                    break;
                case 82:
                    medalFaceBigger = input.readBytes();
                    break;
                case 88:
                    medalVersion = input.readUInt32();
                    break;
                case 96:
                    medalIndex = input.readUInt32();
                    break;
                case 104:
                    medalLevel = input.readUInt32();
                    break;
                case 112:
                    medalPoint = input.readUInt32();
                    break;
                case 120:
                    createTime = input.readUInt64();
                    break;
                // Field 16 as a varint gives tag 128, the first tag in this message that takes two
                // bytes on the wire.
                case 128:
                    updateTime = input.readUInt64();
                    break;
                case 136:
                    medalBg = input.readUInt32();
                    break;
                case 144:
                    medalFrame = input.readUInt32();
                    break;
                // 154 = 19 << 3 | 2. If field 19 arrives with any other wire type, its tag differs
                // and it falls to the default branch.
                case 154:
                    medalBgImg = input.readBytes();
                    break;
                case 160:
                    medalUid = input.readUInt64();
                    break;
                case 170:
                    userNick = input.readString();
                    break;
                case 178:
                    logoFullUrl = input.readString();
                    break;
                default:
                    // Unknown tags are skipped and not kept. parseUnknownField returns false on an
                    // end-group tag, which stops parsing and returns the fields read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Reads from an already positioned stream into a fresh instance, stopping at end of input or
     * an end-group tag.
     */
    public static MedalInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new MedalInfo().mergeFrom(input);
    }

}
