/*
 * Defines a protobuf nano request message with nineteen scalar and string fields, numbered 1 to
 * 19, using proto3-style optional encoding. A field equal to its zero default (false, 0 or "") is
 * neither counted nor written. The constructor runs clear(), which sets every field to that
 * default, so a new instance encodes none of its own fields until they are set.
 * computeSerializedSize and writeTo test the same conditions in the same field order, and
 * mergeFrom maps each wire tag back to its field. Adding or renumbering a field means changing all
 * three together.
 */
package com.tencent.jungle.huayang.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ScreenshotSortReq extends MessageNano {
    /**
     * Lazily created shared zero-length array; it is volatile so that the unlocked read in
     * emptyArray() sees a fully published value.
     */
    private static volatile ScreenshotSortReq[] _emptyArray;
    public int anchorType;
    public int avContentType;
    public String avContentTypeName;
    public int avType;
    public long channelId;
    public long clientType;
    public long colinUin;
    public long explicitUid;
    public boolean isUpdate;
    public int liveType;
    public long masterUin;
    public int onlineNum;
    public String picId;
    public long picTs;
    public long picUin;
    public long realChannelId;
    public long sdkType;
    public long showTime;
    public String topicTag;

    /**
     * Returns one shared empty array for callers that need a ScreenshotSortReq[] with no elements.
     * After the first call the outer null test skips the lock, and the inner test stops two
     * threads that both passed the outer test from each creating an array.
     */
    public static ScreenshotSortReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ScreenshotSortReq[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Fields start from clear() instead of Java's own defaults, because the String fields would
     * otherwise be null and the equals("") checks in writeTo would throw.
     */
    public ScreenshotSortReq() {
        clear();
    }

    public ScreenshotSortReq clear() {
        this.isUpdate = false;
        this.picId = "";
        this.picTs = 0;
        this.picUin = 0;
        this.channelId = 0;
        this.realChannelId = 0;
        this.showTime = 0;
        this.explicitUid = 0;
        this.anchorType = 0;
        this.onlineNum = 0;
        this.liveType = 0;
        this.masterUin = 0;
        this.colinUin = 0;
        this.avType = 0;
        this.avContentType = 0;
        this.avContentTypeName = "";
        this.topicTag = "";
        this.clientType = 0;
        this.sdkType = 0;
        // -1 marks the serialized size as not yet computed, so the next size query recomputes it
        // after the fields were reset.
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes each non-default field in ascending field-number order. A field at its default, such
     * as picTs = 0 or topicTag = "", is omitted, so a reader sees it as unset and gets the same
     * default back.
     */
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.isUpdate) {
            output.writeBool(1, this.isUpdate);
        }
        if (!this.picId.equals("")) {
            output.writeString(2, this.picId);
        }
        if (this.picTs != 0) {
            // The long is written as an unsigned varint, so a negative value such as -1 is treated
            // as 2^64 - 1 and takes the full ten bytes.
            output.writeUInt64(3, this.picTs);
        }
        if (this.picUin != 0) {
            output.writeUInt64(4, this.picUin);
        }
        if (this.channelId != 0) {
            output.writeUInt64(5, this.channelId);
        }
        if (this.realChannelId != 0) {
            output.writeUInt64(6, this.realChannelId);
        }
        if (this.showTime != 0) {
            output.writeUInt64(7, this.showTime);
        }
        if (this.explicitUid != 0) {
            output.writeUInt64(8, this.explicitUid);
        }
        if (this.anchorType != 0) {
            output.writeUInt32(9, this.anchorType);
        }
        if (this.onlineNum != 0) {
            output.writeUInt32(10, this.onlineNum);
        }
        if (this.liveType != 0) {
            output.writeUInt32(11, this.liveType);
        }
        if (this.masterUin != 0) {
            output.writeUInt64(12, this.masterUin);
        }
        if (this.colinUin != 0) {
            output.writeUInt64(13, this.colinUin);
        }
        if (this.avType != 0) {
            output.writeUInt32(14, this.avType);
        }
        if (this.avContentType != 0) {
            output.writeUInt32(15, this.avContentType);
        }
        if (!this.avContentTypeName.equals("")) {
            output.writeString(16, this.avContentTypeName);
        }
        if (!this.topicTag.equals("")) {
            output.writeString(17, this.topicTag);
        }
        if (this.clientType != 0) {
            output.writeUInt64(18, this.clientType);
        }
        if (this.sdkType != 0) {
            output.writeUInt64(19, this.sdkType);
        }
        // Appends whatever the base class contributes after the known fields;
        // computeSerializedSize starts from the same base size, so the two totals agree.
        super.writeTo(output);
    }

    /**
     * Sums tag and value bytes for exactly the fields writeTo emits; if any condition here
     * differed from writeTo, the computed length would disagree with the bytes written. Example:
     * with only isUpdate = true the size is 2, one tag byte for field 1 and one byte for the
     * boolean.
     */
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.isUpdate) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, this.isUpdate);
        }
        if (!this.picId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.picId);
        }
        if (this.picTs != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(3, this.picTs);
        }
        if (this.picUin != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(4, this.picUin);
        }
        if (this.channelId != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(5, this.channelId);
        }
        if (this.realChannelId != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(6, this.realChannelId);
        }
        if (this.showTime != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(7, this.showTime);
        }
        if (this.explicitUid != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(8, this.explicitUid);
        }
        if (this.anchorType != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(9, this.anchorType);
        }
        if (this.onlineNum != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(10, this.onlineNum);
        }
        if (this.liveType != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(11, this.liveType);
        }
        if (this.masterUin != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(12, this.masterUin);
        }
        if (this.colinUin != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(13, this.colinUin);
        }
        if (this.avType != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(14, this.avType);
        }
        if (this.avContentType != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(15, this.avContentType);
        }
        if (!this.avContentTypeName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(16, this.avContentTypeName);
        }
        if (!this.topicTag.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(17, this.topicTag);
        }
        if (this.clientType != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(18, this.clientType);
        }
        if (this.sdkType != 0) {
            return size + CodedOutputByteBufferNano.computeUInt64Size(19, this.sdkType);
        }
        return size;
    }

    /**
     * Reads tags until the input ends and assigns each known field. A field seen twice keeps its
     * last value, and fields absent from the input keep whatever this instance already held, so
     * call clear() first when parsing into a reused object.
     */
    public ScreenshotSortReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Each tag packs field number and wire type as (number << 3) | type, so 8 is field 1
            // as a varint and 18 is field 2 length-delimited; readTag returns 0 at the end of
            // input.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.isUpdate = input.readBool();
                    break;
                case 18:
                    this.picId = input.readString();
                    break;
                case 24:
                    this.picTs = input.readUInt64();
                    break;
                case 32:
                    this.picUin = input.readUInt64();
                    break;
                case 40:
                    this.channelId = input.readUInt64();
                    break;
                case 48:
                    this.realChannelId = input.readUInt64();
                    break;
                case 56:
                    this.showTime = input.readUInt64();
                    break;
                case 64:
                    this.explicitUid = input.readUInt64();
                    break;
                case 72:
                    this.anchorType = input.readUInt32();
                    break;
                case 80:
                    this.onlineNum = input.readUInt32();
                    break;
                case 88:
                    this.liveType = input.readUInt32();
                    break;
                case 96:
                    this.masterUin = input.readUInt64();
                    break;
                case 104:
                    this.colinUin = input.readUInt64();
                    break;
                case 112:
                    this.avType = input.readUInt32();
                    break;
                case 120:
                    this.avContentType = input.readUInt32();
                    break;
                // Field 16 with wire type 2 gives 16 × 8 + 2 = 130; tags from 128 up take two
                // bytes on the wire.
                case 130:
                    this.avContentTypeName = input.readString();
                    break;
                case 138:
                    this.topicTag = input.readString();
                    break;
                // Field 18 as a varint gives 18 × 8 + 0 = 144.
                case 144:
                    this.clientType = input.readUInt64();
                    break;
                case 152:
                    this.sdkType = input.readUInt64();
                    break;
                default:
                    // Unrecognized tags are skipped. parseUnknownField returns false on an
                    // end-group tag, which ends this message's parse.
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                    return this;
            }
        }
    }

    /**
     * Parses a whole byte array into a fresh instance; malformed data surfaces as
     * InvalidProtocolBufferNanoException.
     */
    public static ScreenshotSortReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ScreenshotSortReq(), data);
    }

    /**
     * Reads from an existing stream into a fresh instance, consuming tags until readTag returns 0
     * or an end-group tag stops mergeFrom.
     */
    public static ScreenshotSortReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ScreenshotSortReq().mergeFrom(input);
    }
}
