/*
 * Describes one announced live as a protobuf nano message: the anchor's uid, program and extra
 * text, three logos each paired with a time value, a prompt, a title, start and end times, and a
 * repeated list of RoomTag. writeTo sends only non-default fields in number order,
 * computeSerializedSize adds up exactly those same fields, and mergeFrom reads them back by wire
 * tag, appending tags to any already held. RoomInfo holds these items in a repeated field and
 * builds them during its own mergeFrom.
 */
package com.tencent.ilivesdk.startliveservice.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * A live the anchor announced ahead.
 *
 * Written in the nano generator's form from what StartLiveDataServer sets and reads; the tree holds no .proto,
 * so the field numbers are this file's own.
 */
public final class RoomNoticeItem extends MessageNano {
    /**
     * Zero-length array shared through emptyArray; RoomInfo uses it as the empty notice list.
     */
    private static volatile RoomNoticeItem[] _emptyArray;
    public long anchorUid;
    public String ext;
    public String programId;
    public String roomLogo11;
    /**
     * Each logo string is paired with a long written as an unsigned 64-bit varint; zero counts as
     * unset and is not sent.
     */
    public long roomLogo11Time;
    public String roomLogo34;
    public long roomLogo34Time;
    public String roomLogo169;
    public long roomLogo169Time;
    public String roomPrompt;
    public String roomTitle;
    public long roomPlayStartTime;
    public long roomPlayEndTime;
    /**
     * Never null after clear; it starts as RoomTag's shared empty array.
     */
    public RoomTag[] roomTags;

    public static RoomNoticeItem[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomNoticeItem[0];
                }
            }
        }
        return _emptyArray;
    }

    public RoomNoticeItem() {
        clear();
    }

    public RoomNoticeItem clear() {
        anchorUid = 0L;
        ext = "";
        programId = "";
        roomLogo11 = "";
        roomLogo11Time = 0L;
        roomLogo34 = "";
        roomLogo34Time = 0L;
        roomLogo169 = "";
        roomLogo169Time = 0L;
        roomPrompt = "";
        roomTitle = "";
        roomPlayStartTime = 0L;
        roomPlayEndTime = 0L;
        // Reusing the shared empty array saves an allocation; mergeFrom replaces the field with a
        // fresh array instead of filling this one.
        roomTags = RoomTag.emptyArray();
        // Marks the cached size stale, since every field has just been reset.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Field numbers follow the order of the field declarations, 1 for anchorUid through 14 for
        // roomTags; each write is skipped at its default.
        if (this.anchorUid != 0L) {
            output.writeUInt64(1, anchorUid);
        }
        // String fields must stay non-null, as equals is called on each one.
        if (!this.ext.equals("")) {
            output.writeString(2, ext);
        }
        if (!this.programId.equals("")) {
            output.writeString(3, programId);
        }
        if (!this.roomLogo11.equals("")) {
            output.writeString(4, roomLogo11);
        }
        if (this.roomLogo11Time != 0L) {
            output.writeUInt64(5, roomLogo11Time);
        }
        if (!this.roomLogo34.equals("")) {
            output.writeString(6, roomLogo34);
        }
        if (this.roomLogo34Time != 0L) {
            output.writeUInt64(7, roomLogo34Time);
        }
        if (!this.roomLogo169.equals("")) {
            output.writeString(8, roomLogo169);
        }
        if (this.roomLogo169Time != 0L) {
            output.writeUInt64(9, roomLogo169Time);
        }
        if (!this.roomPrompt.equals("")) {
            output.writeString(10, roomPrompt);
        }
        if (!this.roomTitle.equals("")) {
            output.writeString(11, roomTitle);
        }
        if (this.roomPlayStartTime != 0L) {
            output.writeUInt64(12, roomPlayStartTime);
        }
        if (this.roomPlayEndTime != 0L) {
            output.writeUInt64(13, roomPlayEndTime);
        }
        // Each non-null tag becomes its own field-14 record; null slots are passed over.
        if (roomTags != null && roomTags.length > 0) {
            for (RoomTag element : roomTags) {
                if (element != null) {
                    output.writeMessage(14, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // Must test exactly what writeTo tests, so that RoomInfo's length prefix for this item is
        // right.
        int size = super.computeSerializedSize();
        if (this.anchorUid != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(1, anchorUid);
        }
        if (!this.ext.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, ext);
        }
        if (!this.programId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, programId);
        }
        if (!this.roomLogo11.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, roomLogo11);
        }
        if (this.roomLogo11Time != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(5, roomLogo11Time);
        }
        if (!this.roomLogo34.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, roomLogo34);
        }
        if (this.roomLogo34Time != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(7, roomLogo34Time);
        }
        if (!this.roomLogo169.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(8, roomLogo169);
        }
        if (this.roomLogo169Time != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(9, roomLogo169Time);
        }
        if (!this.roomPrompt.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(10, roomPrompt);
        }
        if (!this.roomTitle.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(11, roomTitle);
        }
        if (this.roomPlayStartTime != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(12, roomPlayStartTime);
        }
        if (this.roomPlayEndTime != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(13, roomPlayEndTime);
        }
        if (roomTags != null && roomTags.length > 0) {
            for (RoomTag element : roomTags) {
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(14, element);
                }
            }
        }
        return size;
    }

    @Override
    public RoomNoticeItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Tag = field number << 3 | wire type: 40 = 5<<3|0 is roomLogo11Time as a varint, 82 =
            // 10<<3|2 is roomPrompt, 96 and 104 are fields 12 and 13 as varints.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    // Tag 0 is reached at the end of this item's length-limited region, which
                    // returns control to the enclosing RoomInfo read.
                    return this;
                case 8:
                    anchorUid = input.readUInt64();
                    break;
                case 18:
                    ext = input.readString();
                    break;
                case 26:
                    programId = input.readString();
                    break;
                case 34:
                    roomLogo11 = input.readString();
                    break;
                case 40:
                    roomLogo11Time = input.readUInt64();
                    break;
                case 50:
                    roomLogo34 = input.readString();
                    break;
                case 56:
                    roomLogo34Time = input.readUInt64();
                    break;
                case 66:
                    roomLogo169 = input.readString();
                    break;
                case 72:
                    roomLogo169Time = input.readUInt64();
                    break;
                case 82:
                    roomPrompt = input.readString();
                    break;
                case 90:
                    roomTitle = input.readString();
                    break;
                case 96:
                    roomPlayStartTime = input.readUInt64();
                    break;
                case 104:
                    roomPlayEndTime = input.readUInt64();
                    break;
                case 114: {
                    // 114 = 14<<3|2. The count covers this record and each field-14 record right
                    // after it; with none held and 2 in a row, newArray has 2 slots, slot 0 is
                    // read and then the second tag consumed, and slot 1 is read last.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 114);
                    int i = roomTags == null ? 0 : roomTags.length;
                    RoomTag[] newArray = new RoomTag[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(roomTags, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new RoomTag();
                        input.readMessage(newArray[i]);
                        // Consumes the repeated tag that was already counted, so the next read
                        // starts on the next item's body.
                        input.readTag();
                    }
                    newArray[i] = new RoomTag();
                    input.readMessage(newArray[i]);
                    roomTags = newArray;
                    break;
                }
                default:
                    // Unknown fields are skipped and dropped, not stored; only an end-group tag
                    // stops the read here.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static RoomNoticeItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Throws InvalidProtocolBufferNanoException on malformed bytes.
        return MessageNano.mergeFrom(new RoomNoticeItem(), data);
    }

    public static RoomNoticeItem parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomNoticeItem().mergeFrom(input);
    }
}
