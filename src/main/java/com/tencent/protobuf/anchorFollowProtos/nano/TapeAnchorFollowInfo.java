/*
 * Protocol buffer nano message holding one follow record with sixteen fields: unsigned 64-bit ids,
 * unsigned 32-bit integers, strings, and a repeated RichTitleElement list at field 6.
 * ShowMyFollowManagerRsp nests these as its field 4. writeTo and computeSerializedSize visit the
 * fields in the same number order and skip any field holding its default (0, the empty string, or
 * a null or empty list), so the two must stay in step. mergeFrom dispatches on the wire tag in a
 * switch and appends repeated entries to whatever is already present.
 */
package com.tencent.protobuf.anchorFollowProtos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class TapeAnchorFollowInfo extends MessageNano {
    private static volatile TapeAnchorFollowInfo[] _emptyArray;
    public String anchorLogo640;
    public String anchorLogo80;
    public long anchorUin;
    public String nickName;
    public String roomCoverUrl640;
    public String roomCoverUrl90;
    public long roomId;
    public String roomName;
    public long subroomId;
    public RichTitleElement[] titleInfo;
    /**
     * Read with readUInt32 into a Java int, so unsigned values of 2^31 or more appear negative
     * here. The same holds for the other int fields.
     */
    public int totalMoney;
    public int totalPeople;
    public String vid;
    public String videoCoverUrl;
    public int videoEndTime;
    public int videoStartTime;

    /**
     * Lazily creates one shared zero-length array under the library lock and returns that same
     * instance on every call.
     */
    public static TapeAnchorFollowInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new TapeAnchorFollowInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public TapeAnchorFollowInfo() {
        clear();
    }

    /**
     * Strings are reset to the empty string rather than null because writeTo and
     * computeSerializedSize call equals on each one. Every string field must therefore be non-null
     * when the message is serialized.
     */
    public TapeAnchorFollowInfo clear() {
        this.roomId = 0;
        this.subroomId = 0;
        this.anchorUin = 0;
        this.vid = "";
        this.roomName = "";
        // After clear the repeated field holds the shared empty array rather than null.
        this.titleInfo = RichTitleElement.emptyArray();
        this.totalPeople = 0;
        this.totalMoney = 0;
        this.roomCoverUrl90 = "";
        this.videoCoverUrl = "";
        this.videoEndTime = 0;
        this.roomCoverUrl640 = "";
        this.nickName = "";
        this.videoStartTime = 0;
        this.anchorLogo80 = "";
        this.anchorLogo640 = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Each scalar is written only when nonzero, so a field explicitly set to 0 cannot be told
        // apart on the wire from one never set.
        if (this.roomId != 0) {
            output.writeUInt64(1, this.roomId);
        }
        if (this.subroomId != 0) {
            output.writeUInt64(2, this.subroomId);
        }
        if (this.anchorUin != 0) {
            output.writeUInt64(3, this.anchorUin);
        }
        if (!this.vid.equals("")) {
            output.writeString(4, this.vid);
        }
        if (!this.roomName.equals("")) {
            output.writeString(5, this.roomName);
        }
        // Each non-null RichTitleElement becomes a separate length-delimited field 6 record. Null
        // slots are dropped.
        if (this.titleInfo != null && this.titleInfo.length > 0) {
            for (int i = 0; i < this.titleInfo.length; i++) {
                RichTitleElement element = this.titleInfo[i];
                if (element != null) {
                    output.writeMessage(6, element);
                }
            }
        }
        if (this.totalPeople != 0) {
            output.writeUInt32(7, this.totalPeople);
        }
        if (this.totalMoney != 0) {
            output.writeUInt32(8, this.totalMoney);
        }
        if (!this.roomCoverUrl90.equals("")) {
            output.writeString(9, this.roomCoverUrl90);
        }
        if (!this.videoCoverUrl.equals("")) {
            output.writeString(10, this.videoCoverUrl);
        }
        if (this.videoEndTime != 0) {
            output.writeUInt32(11, this.videoEndTime);
        }
        if (!this.roomCoverUrl640.equals("")) {
            output.writeString(12, this.roomCoverUrl640);
        }
        if (!this.nickName.equals("")) {
            output.writeString(13, this.nickName);
        }
        if (this.videoStartTime != 0) {
            output.writeUInt32(14, this.videoStartTime);
        }
        if (!this.anchorLogo80.equals("")) {
            output.writeString(15, this.anchorLogo80);
        }
        // Field 16 is the first field whose tag, (16 << 3) | 2 = 130, takes a two-byte varint.
        if (!this.anchorLogo640.equals("")) {
            output.writeString(16, this.anchorLogo640);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Every condition here must match the condition for the same field in writeTo. Otherwise
        // the computed size disagrees with the bytes actually written.
        int size = super.computeSerializedSize();
        if (this.roomId != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(1, this.roomId);
        }
        if (this.subroomId != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(2, this.subroomId);
        }
        if (this.anchorUin != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(3, this.anchorUin);
        }
        if (!this.vid.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.vid);
        }
        if (!this.roomName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.roomName);
        }
        if (this.titleInfo != null && this.titleInfo.length > 0) {
            for (int i = 0; i < this.titleInfo.length; i++) {
                RichTitleElement element = this.titleInfo[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(6, element);
                }
            }
        }
        if (this.totalPeople != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(7, this.totalPeople);
        }
        if (this.totalMoney != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(8, this.totalMoney);
        }
        if (!this.roomCoverUrl90.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(9, this.roomCoverUrl90);
        }
        if (!this.videoCoverUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(10, this.videoCoverUrl);
        }
        if (this.videoEndTime != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(11, this.videoEndTime);
        }
        if (!this.roomCoverUrl640.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(12, this.roomCoverUrl640);
        }
        if (!this.nickName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(13, this.nickName);
        }
        if (this.videoStartTime != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(14, this.videoStartTime);
        }
        if (!this.anchorLogo80.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(15, this.anchorLogo80);
        }
        // Returns early when field 16 is empty. Otherwise it adds the field's two-byte tag, its
        // length prefix and its UTF-8 byte count.
        if (this.anchorLogo640.equals("")) {
            return size;
        }
        return size + CodedOutputByteBufferNano.computeStringSize(16, this.anchorLogo640);
    }

    @Override
    public TapeAnchorFollowInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // A tag is (field << 3) | wire type. Varint fields use type 0, so 24 is field 3.
            // Strings and messages use type 2, so 34 is field 4 and 50 is field 6.
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.roomId = input.readUInt64();
                    break;
                case 16:
                    this.subroomId = input.readUInt64();
                    break;
                case 24:
                    this.anchorUin = input.readUInt64();
                    break;
                case 34:
                    this.vid = input.readString();
                    break;
                case 42:
                    this.roomName = input.readString();
                    break;
                case 50:
                    // Looks ahead to count consecutive field 6 records and grows the array once.
                    // For example, one existing title plus 2 new records yields 3 entries, with
                    // the old one first.
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                    int i = this.titleInfo == null ? 0 : this.titleInfo.length;
                    RichTitleElement[] newArray = new RichTitleElement[(length + i)];
                    if (i != 0) {
                        System.arraycopy(this.titleInfo, 0, newArray, 0, i);
                    }
                    // Reads all but the last record and consumes the repeated tag between records.
                    // The last is read with no following readTag, so the switch receives the next
                    // field's tag.
                    while (i < newArray.length - 1) {
                        newArray[i] = new RichTitleElement();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new RichTitleElement();
                    input.readMessage(newArray[i]);
                    this.titleInfo = newArray;
                    break;
                case 56:
                    this.totalPeople = input.readUInt32();
                    break;
                case 64:
                    this.totalMoney = input.readUInt32();
                    break;
                case 74:
                    this.roomCoverUrl90 = input.readString();
                    break;
                case 82:
                    this.videoCoverUrl = input.readString();
                    break;
                case 88:
                    this.videoEndTime = input.readUInt32();
                    break;
                case 98:
                    this.roomCoverUrl640 = input.readString();
                    break;
                case 106:
                    this.nickName = input.readString();
                    break;
                case 112:
                    this.videoStartTime = input.readUInt32();
                    break;
                case 122:
                    this.anchorLogo80 = input.readString();
                    break;
                case 130:
                    this.anchorLogo640 = input.readString();
                    break;
                default:
                    // Unknown tags are skipped. A false return, which parseUnknownField gives for
                    // an end-group tag, stops parsing and keeps what was read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Parses a full byte array into a fresh instance, so the repeated field starts empty instead
     * of being appended to.
     */
    public static TapeAnchorFollowInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new TapeAnchorFollowInfo(), data);
    }

    public static TapeAnchorFollowInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new TapeAnchorFollowInfo().mergeFrom(input);
    }
}
