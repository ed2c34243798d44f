/*
 * Holds one medal record as a protocol buffer nano message with sixteen optional scalar fields:
 * integer ids, levels and times, plus raw byte arrays. The constructor and parseFrom both start
 * from a cleared instance, and mergeFrom then fills fields by wire tag. To serialize,
 * computeSerializedSize first counts the bytes, and writeTo then emits the same fields in
 * field-number order. Fields holding zero or an empty array count as unset and never reach the
 * wire, so after a round trip they come back as their cleared defaults.
 */
package melvoto.nano;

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
     * Shared zero-length array created on first use by emptyArray. It is volatile so that a thread
     * seeing it non-null also sees the fully constructed array.
     */
    private static volatile MedalInfo[] _emptyArray;
    /**
     * Field 15, written as an unsigned 64-bit varint, so a negative long takes the full ten-byte
     * varint.
     */
    public long createTime;
    /**
     * Byte fields hold raw bytes with no charset decoding. Their unset value, set by clear, is an
     * empty array rather than null.
     */
    public byte[] medalDesc;
    public long medalEndTime;
    public byte[] medalFaceBigger;
    public byte[] medalFaceSmall;
    /**
     * Field 1. Ints use the uint32 varint encoding, so values below 128 take one byte and 150
     * takes two.
     */
    public int medalId;
    public int medalIndex;
    public int medalLevel;
    public byte[] medalName;
    public int medalPoint;
    public int medalPriorityLevel;
    public long medalStartTime;
    public int medalType;
    public byte[] medalUrl;
    public int medalVersion;
    /**
     * Field 16, the only field here whose tag value, 128, exceeds 127 and therefore takes two
     * bytes on the wire.
     */
    public long updateTime;
    
    /**
     * Starts every field at its unset default, so a fresh instance has nothing of its own to
     * write.
     */
    public MedalInfo() {
        clear();
    }
    
    /**
     * Double-checked locking: the unsynchronized read skips the lock once the array is set, and
     * the second check under InternalNano.LAZY_INIT_LOCK keeps two racing threads from each
     * assigning a new array.
     */
    public static MedalInfo[] emptyArray() {
        if (MedalInfo._emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (MedalInfo._emptyArray == null) {
                    MedalInfo._emptyArray = new MedalInfo[0];
                }
            }
        }
        return MedalInfo._emptyArray;
    }
    
    /**
     * Parses a complete encoded message. MessageNano.mergeFrom wraps the array in a coded input
     * and reports malformed or truncated input as InvalidProtocolBufferNanoException.
     */
    public static MedalInfo parseFrom(final byte[] array) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new MedalInfo(), array);
    }
    
    /**
     * Reads fields from the stream's current position until readTag returns 0, leaving the stream
     * after the last field consumed.
     */
    public static MedalInfo parseFrom(final CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new MedalInfo().mergeFrom(codedInputByteBufferNano);
    }
    
    /**
     * Resets every field to the same default that computeSerializedSize and writeTo treat as
     * unset, and returns this for chaining.
     */
    public MedalInfo clear() {
        this.medalId = 0;
        this.medalName = WireFormatNano.EMPTY_BYTES;
        this.medalFaceSmall = WireFormatNano.EMPTY_BYTES;
        this.medalType = 0;
        this.medalStartTime = 0L;
        this.medalEndTime = 0L;
        this.medalPriorityLevel = 0;
        this.medalDesc = WireFormatNano.EMPTY_BYTES;
        this.medalUrl = WireFormatNano.EMPTY_BYTES;
        this.medalFaceBigger = WireFormatNano.EMPTY_BYTES;
        this.medalVersion = 0;
        this.medalIndex = 0;
        this.medalLevel = 0;
        this.medalPoint = 0;
        this.createTime = 0L;
        this.updateTime = 0L;
        // Setting cachedSize to -1 invalidates the size MessageNano caches, so the next
        // getSerializedSize recomputes it after these resets.
        this.cachedSize = -1;
        return this;
    }
    
    @Override
    public int computeSerializedSize() {
        // Starts from the base class size, then adds the tag plus encoded value for each set
        // field. For example, medalId 150 adds 1 tag byte and 2 varint bytes, 3 in all.
        int computeSerializedSize = super.computeSerializedSize();
        if (this.medalId != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(1, this.medalId);
        }
        // Arrays.equals compares contents, so any zero-length array counts as unset, not only the
        // shared EMPTY_BYTES instance. A set bytes field costs a tag, a length varint and the
        // payload.
        if (!Arrays.equals(this.medalName, WireFormatNano.EMPTY_BYTES)) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBytesSize(2, this.medalName);
        }
        if (!Arrays.equals(this.medalFaceSmall, WireFormatNano.EMPTY_BYTES)) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBytesSize(3, this.medalFaceSmall);
        }
        if (this.medalType != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(4, this.medalType);
        }
        if (this.medalStartTime != 0L) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt64Size(5, this.medalStartTime);
        }
        if (this.medalEndTime != 0L) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt64Size(6, this.medalEndTime);
        }
        if (this.medalPriorityLevel != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(7, this.medalPriorityLevel);
        }
        if (!Arrays.equals(this.medalDesc, WireFormatNano.EMPTY_BYTES)) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBytesSize(8, this.medalDesc);
        }
        if (!Arrays.equals(this.medalUrl, WireFormatNano.EMPTY_BYTES)) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBytesSize(9, this.medalUrl);
        }
        if (!Arrays.equals(this.medalFaceBigger, WireFormatNano.EMPTY_BYTES)) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBytesSize(10, this.medalFaceBigger);
        }
        if (this.medalVersion != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(11, this.medalVersion);
        }
        if (this.medalIndex != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(12, this.medalIndex);
        }
        if (this.medalLevel != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(13, this.medalLevel);
        }
        if (this.medalPoint != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(14, this.medalPoint);
        }
        if (this.createTime != 0L) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt64Size(15, this.createTime);
        }
        // Field 16's tag value is 128, a two-byte varint, and computeUInt64Size includes both
        // bytes.
        if (this.updateTime != 0L) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt64Size(16, this.updateTime);
        }
        return computeSerializedSize;
    }
    
    @Override
    public void writeTo(final CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // Each condition and field number here must match computeSerializedSize; otherwise the
        // buffer sized from that count would overflow or be left partly unfilled.
        if (this.medalId != 0) {
            codedOutputByteBufferNano.writeUInt32(1, this.medalId);
        }
        if (!Arrays.equals(this.medalName, WireFormatNano.EMPTY_BYTES)) {
            codedOutputByteBufferNano.writeBytes(2, this.medalName);
        }
        if (!Arrays.equals(this.medalFaceSmall, WireFormatNano.EMPTY_BYTES)) {
            codedOutputByteBufferNano.writeBytes(3, this.medalFaceSmall);
        }
        if (this.medalType != 0) {
            codedOutputByteBufferNano.writeUInt32(4, this.medalType);
        }
        if (this.medalStartTime != 0L) {
            codedOutputByteBufferNano.writeUInt64(5, this.medalStartTime);
        }
        if (this.medalEndTime != 0L) {
            codedOutputByteBufferNano.writeUInt64(6, this.medalEndTime);
        }
        if (this.medalPriorityLevel != 0) {
            codedOutputByteBufferNano.writeUInt32(7, this.medalPriorityLevel);
        }
        if (!Arrays.equals(this.medalDesc, WireFormatNano.EMPTY_BYTES)) {
            codedOutputByteBufferNano.writeBytes(8, this.medalDesc);
        }
        if (!Arrays.equals(this.medalUrl, WireFormatNano.EMPTY_BYTES)) {
            codedOutputByteBufferNano.writeBytes(9, this.medalUrl);
        }
        if (!Arrays.equals(this.medalFaceBigger, WireFormatNano.EMPTY_BYTES)) {
            codedOutputByteBufferNano.writeBytes(10, this.medalFaceBigger);
        }
        if (this.medalVersion != 0) {
            codedOutputByteBufferNano.writeUInt32(11, this.medalVersion);
        }
        if (this.medalIndex != 0) {
            codedOutputByteBufferNano.writeUInt32(12, this.medalIndex);
        }
        if (this.medalLevel != 0) {
            codedOutputByteBufferNano.writeUInt32(13, this.medalLevel);
        }
        if (this.medalPoint != 0) {
            codedOutputByteBufferNano.writeUInt32(14, this.medalPoint);
        }
        if (this.createTime != 0L) {
            codedOutputByteBufferNano.writeUInt64(15, this.createTime);
        }
        if (this.updateTime != 0L) {
            codedOutputByteBufferNano.writeUInt64(16, this.updateTime);
        }
        // Base class output follows the declared fields. The order of fields on the wire does not
        // affect how mergeFrom parses them.
        super.writeTo(codedOutputByteBufferNano);
    }
    
    @Override
    public MedalInfo mergeFrom(final CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        // Each tag packs field number times 8 plus wire type. So case 8 is field 1 as a varint
        // (1*8+0), and 18 is field 2 length-delimited (2*8+2).
        while (true) {
            final int tag = codedInputByteBufferNano.readTag();
            switch (tag) {
                // readTag returns 0 at the end of input, which ends parsing normally.
                case 0: {
                    return this;
                }
                case 8: {
                    // A later occurrence of the same field overwrites the earlier value, and
                    // fields absent from the input keep what this instance already held.
                    this.medalId = codedInputByteBufferNano.readUInt32();
                    continue;
                }
                case 18: {
                    this.medalName = codedInputByteBufferNano.readBytes();
                    continue;
                }
                case 26: {
                    this.medalFaceSmall = codedInputByteBufferNano.readBytes();
                    continue;
                }
                case 32: {
                    this.medalType = codedInputByteBufferNano.readUInt32();
                    continue;
                }
                case 40: {
                    this.medalStartTime = codedInputByteBufferNano.readUInt64();
                    continue;
                }
                case 48: {
                    this.medalEndTime = codedInputByteBufferNano.readUInt64();
                    continue;
                }
                case 56: {
                    this.medalPriorityLevel = codedInputByteBufferNano.readUInt32();
                    continue;
                }
                case 66: {
                    this.medalDesc = codedInputByteBufferNano.readBytes();
                    continue;
                }
                case 74: {
                    this.medalUrl = codedInputByteBufferNano.readBytes();
                    continue;
                }
                case 82: {
                    this.medalFaceBigger = codedInputByteBufferNano.readBytes();
                    continue;
                }
                case 88: {
                    this.medalVersion = codedInputByteBufferNano.readUInt32();
                    continue;
                }
                case 96: {
                    this.medalIndex = codedInputByteBufferNano.readUInt32();
                    continue;
                }
                case 104: {
                    this.medalLevel = codedInputByteBufferNano.readUInt32();
                    continue;
                }
                case 112: {
                    this.medalPoint = codedInputByteBufferNano.readUInt32();
                    continue;
                }
                case 120: {
                    this.createTime = codedInputByteBufferNano.readUInt64();
                    continue;
                }
                case 128: {
                    // Tag 128 is field 16 as a varint (16*8+0).
                    this.updateTime = codedInputByteBufferNano.readUInt64();
                    continue;
                }
                default: {
                    // Unrecognized tags are skipped by parseUnknownField, including a known field
                    // number arriving with a different wire type. When it returns false, parsing
                    // stops and the instance is returned as filled so far.
                    if (WireFormatNano.parseUnknownField(codedInputByteBufferNano, tag)) {
                        continue;
                    }
                    return this;
                }
            }
        }
    }
}
