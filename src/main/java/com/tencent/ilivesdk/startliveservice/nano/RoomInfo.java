/*
 * Models one room from the prepare reply as a protobuf nano message: numeric id, text fields,
 * counters and flags, a repeated list of RoomNoticeItem, a nested RoomRichTitle and a raw byte
 * field. writeTo emits only the fields that differ from their defaults, in field-number order, and
 * computeSerializedSize adds up the same fields under the same tests so that length prefixes
 * agree. mergeFrom reads fields back by wire tag, appending repeated items to what is already held
 * and merging into an existing tags object. The nested types use the same scheme, so one parse
 * walks down through the notices and their tags.
 */
package com.tencent.ilivesdk.startliveservice.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

/**
 * The anchor's room as the prepare answer gives it.
 *
 * Written in the nano generator's form from what StartLiveDataServer sets and reads; the tree holds no .proto,
 * so the field numbers are this file's own.
 */
public final class RoomInfo extends MessageNano {
    /**
     * Zero-length array shared through emptyArray, used as the empty value for RoomInfo arrays.
     */
    private static volatile RoomInfo[] _emptyArray;
    public long id;
    public String name;
    public String logo;
    public String coverUrl169;
    public String coverUrl34;
    public String programId;
    public int goodsNum;
    public String goodsUrl;
    public int continueLiveStatus;
    public int giftFlag;
    public boolean todayHasRoomNotice;
    /**
     * Never null after clear: it starts as RoomNoticeItem's shared empty array, so code reading it
     * can check length without a null test.
     */
    public RoomNoticeItem[] beginRoomNoticeItems;
    public RoomRichTitle tags;
    /**
     * Opaque bytes carried as-is; clear sets them to the library's shared empty array.
     */
    public byte[] roomPrepareNotify;

    public static RoomInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public RoomInfo() {
        clear();
    }

    public RoomInfo clear() {
        id = 0L;
        name = "";
        logo = "";
        coverUrl169 = "";
        coverUrl34 = "";
        programId = "";
        goodsNum = 0;
        goodsUrl = "";
        continueLiveStatus = 0;
        giftFlag = 0;
        todayHasRoomNotice = false;
        // Sharing the one empty array avoids an allocation on every reset; mergeFrom always builds
        // a new array, so the shared one is never written into.
        beginRoomNoticeItems = RoomNoticeItem.emptyArray();
        tags = null;
        roomPrepareNotify = WireFormatNano.EMPTY_BYTES;
        // Forces the next size query to recompute, since every field above has just changed.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.id != 0L) {
            output.writeUInt64(1, id);
        }
        if (!this.name.equals("")) {
            output.writeString(2, name);
        }
        if (!this.logo.equals("")) {
            output.writeString(3, logo);
        }
        if (!this.coverUrl169.equals("")) {
            output.writeString(4, coverUrl169);
        }
        if (!this.coverUrl34.equals("")) {
            output.writeString(5, coverUrl34);
        }
        if (!this.programId.equals("")) {
            output.writeString(6, programId);
        }
        if (this.goodsNum != 0) {
            output.writeUInt32(7, goodsNum);
        }
        if (!this.goodsUrl.equals("")) {
            output.writeString(8, goodsUrl);
        }
        if (this.continueLiveStatus != 0) {
            output.writeUInt32(9, continueLiveStatus);
        }
        if (this.giftFlag != 0) {
            output.writeUInt32(10, giftFlag);
        }
        if (this.todayHasRoomNotice) {
            output.writeBool(11, todayHasRoomNotice);
        }
        // Each non-null item goes out as its own field-12 record; null slots are skipped without
        // error and leave no gap on the wire.
        if (beginRoomNoticeItems != null && beginRoomNoticeItems.length > 0) {
            for (RoomNoticeItem element : beginRoomNoticeItems) {
                if (element != null) {
                    output.writeMessage(12, element);
                }
            }
        }
        if (tags != null) {
            output.writeMessage(13, tags);
        }
        // Compares contents, not identity, so any zero-length array is treated as the default and
        // left unwritten.
        if (!Arrays.equals(this.roomPrepareNotify, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(14, roomPrepareNotify);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // Every test below mirrors writeTo one for one; if the two drift, a parent writes a wrong
        // length prefix for this message.
        int size = super.computeSerializedSize();
        if (this.id != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(1, id);
        }
        if (!this.name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, name);
        }
        if (!this.logo.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, logo);
        }
        if (!this.coverUrl169.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, coverUrl169);
        }
        if (!this.coverUrl34.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, coverUrl34);
        }
        if (!this.programId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, programId);
        }
        if (this.goodsNum != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(7, goodsNum);
        }
        if (!this.goodsUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(8, goodsUrl);
        }
        if (this.continueLiveStatus != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(9, continueLiveStatus);
        }
        if (this.giftFlag != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(10, giftFlag);
        }
        if (this.todayHasRoomNotice) {
            size += CodedOutputByteBufferNano.computeBoolSize(11, todayHasRoomNotice);
        }
        if (beginRoomNoticeItems != null && beginRoomNoticeItems.length > 0) {
            for (RoomNoticeItem element : beginRoomNoticeItems) {
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(12, element);
                }
            }
        }
        if (tags != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(13, tags);
        }
        if (!Arrays.equals(this.roomPrepareNotify, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(14, roomPrepareNotify);
        }
        return size;
    }

    @Override
    public RoomInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tags follow number shifted left three plus wire type: 8 to 88 step through
                // fields 1 to 11, with varints (wire type 0) ending in 0 and strings ending in 2,
                // as 56 = 7<<3|0 for goodsNum.
                case 8:
                    id = input.readUInt64();
                    break;
                case 18:
                    name = input.readString();
                    break;
                case 26:
                    logo = input.readString();
                    break;
                case 34:
                    coverUrl169 = input.readString();
                    break;
                case 42:
                    coverUrl34 = input.readString();
                    break;
                case 50:
                    programId = input.readString();
                    break;
                case 56:
                    goodsNum = input.readUInt32();
                    break;
                case 66:
                    goodsUrl = input.readString();
                    break;
                case 72:
                    continueLiveStatus = input.readUInt32();
                    break;
                case 80:
                    giftFlag = input.readUInt32();
                    break;
                case 88:
                    todayHasRoomNotice = input.readBool();
                    break;
                // 98 = 12<<3|2. The library counts how many field-12 records follow back to back,
                // starting with this one, then rewinds to just after this tag. With 2 items held
                // and 3 records in a row, newArray has 5 slots: 0 and 1 are copied over, 2 to 4
                // are read.
                case 98: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 98);
                    int i = beginRoomNoticeItems == null ? 0 : beginRoomNoticeItems.length;
                    RoomNoticeItem[] newArray = new RoomNoticeItem[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(beginRoomNoticeItems, 0, newArray, 0, i);
                    }
                    // Every item but the last is followed by reading the next tag, which is the
                    // repeated field-12 tag already counted; the last item's following tag is left
                    // for the outer loop.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new RoomNoticeItem();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new RoomNoticeItem();
                    input.readMessage(newArray[i]);
                    beginRoomNoticeItems = newArray;
                    break;
                }
                case 106:
                    // 106 = 13<<3|2; an existing tags object is merged into, not replaced.
                    if (tags == null) {
                        tags = new RoomRichTitle();
                    }
                    input.readMessage(tags);
                    break;
                case 114:
                    // 114 = 14<<3|2; a later field-14 record replaces the earlier bytes.
                    roomPrepareNotify = input.readBytes();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static RoomInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Throws InvalidProtocolBufferNanoException when the bytes do not parse.
        return MessageNano.mergeFrom(new RoomInfo(), data);
    }

    public static RoomInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        // Reads until tag 0, so with a stream it consumes up to the end of input or the current
        // limit.
        return new RoomInfo().mergeFrom(input);
    }
}
