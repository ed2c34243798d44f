/*
 * Holds a subscribe request, with a user uin, two flags, a list of anchor uins and three
 * notification switches, and converts it to and from the protobuf wire format. writeTo puts each
 * anchor uin under its own tag-32 entry. mergeFrom accepts both that form and the packed form
 * under tag 34, and in both cases it appends to whatever the list already holds. Zero scalars and
 * an empty list are left out of the size count and the output alike.
 */
package com.tencent.protobuf.anchorFollowProtos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * 订阅请求包
 */
public final class UserSubscribeReq extends MessageNano {


    /**
     * Shared zero-length array that is created on first use under double-checked locking.
     */
    private static volatile UserSubscribeReq[] _emptyArray;

    public static UserSubscribeReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserSubscribeReq[0];
                }
            }
        }
        return _emptyArray;
    }
    /**
     * 用户uin
     */
    public long uin;
    /**
     * Written as field 2 with tag 16 and left out while zero.
     */
    public int flag1;
    /**
     * Written as field 3 with tag 24 and left out while zero.
     */
    public int flag2;
    /**
     * 主播uin列表
     */
    public long[] anchorUinList;
    /**
     * 是否开启声音
     */
    public int flagOpenSound;
    /**
     * 是否开启振动
     */
    public int flagOpenVibration;
    /**
     * 是否 iOS 推送
     */
    public int flagIosPush;

    public UserSubscribeReq() {
        clear();
    }

    public UserSubscribeReq clear() {
        uin = 0L;
        flag1 = 0;
        flag2 = 0;
        // Uses the runtime's shared empty long array rather than null, so the size and write loops
        // emit nothing for it.
        anchorUinList = WireFormatNano.EMPTY_LONG_ARRAY;
        flagOpenSound = 0;
        flagOpenVibration = 0;
        flagIosPush = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (uin != 0L) {
            // UInt64 encoding treats the long as unsigned, so a negative uin takes ten bytes.
            size += CodedOutputByteBufferNano.computeUInt64Size(1, uin);
        }
        if (flag1 != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, flag1);
        }
        if (flag2 != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, flag2);
        }
        if (anchorUinList != null && anchorUinList.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < anchorUinList.length; i++) {
                long element = anchorUinList[i];
                dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(element);
            }
            size += dataSize;
            // In the unpacked form each element carries its own tag. Tag 32 (field 4, varint) fits
            // in one byte, so each element adds one byte here. For example, 3 uins that are each
            // below 128 cost 3 data bytes plus 3 tag bytes, 6 in total.
            size += 1 * anchorUinList.length;
        }
        if (flagOpenSound != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(5, flagOpenSound);
        }
        if (flagOpenVibration != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(6, flagOpenVibration);
        }
        if (flagIosPush != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(7, flagIosPush);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (uin != 0L) {
            output.writeUInt64(1, uin);
        }
        if (flag1 != 0) {
            output.writeUInt32(2, flag1);
        }
        if (flag2 != 0) {
            output.writeUInt32(3, flag2);
        }
        if (anchorUinList != null && anchorUinList.length > 0) {
            for (int i = 0; i < anchorUinList.length; i++) {
                // Writes one tag per value, which is the form that the one-byte-per-element count
                // in computeSerializedSize assumes.
                output.writeUInt64(4, anchorUinList[i]);
            }
        }
        if (flagOpenSound != 0) {
            output.writeUInt32(5, flagOpenSound);
        }
        if (flagOpenVibration != 0) {
            output.writeUInt32(6, flagOpenVibration);
        }
        if (flagIosPush != 0) {
            output.writeUInt32(7, flagIosPush);
        }
        super.writeTo(output);
    }

    @Override
    public UserSubscribeReq mergeFrom(
            CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    uin = input.readUInt64();
                    break;
                }
                case 16: {
                    flag1 = input.readUInt32();
                    break;
                }
                case 24: {
                    flag2 = input.readUInt32();
                    break;
                }
                case 32: {
                    // Counts the consecutive tag-32 values that follow, so one array can hold the
                    // whole run.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 32);
                    // New values are appended. For example, 2 existing uins and a run of 3 give a
                    // 5-element array that is filled at indexes 2 to 4.
                    int i = anchorUinList == null ? 0 : anchorUinList.length;
                    long[] newArray = new long[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(anchorUinList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readUInt64();
                        // Consumes the next tag-32 that the count guaranteed, so the next
                        // readUInt64 starts at a value.
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = input.readUInt64();
                    anchorUinList = newArray;
                    break;
                }
                case 34: {
                    // Tag 34 is field 4 in length-delimited form. It is the packed encoding, a
                    // byte length followed by bare varints.
                    int length = input.readRawVarint32();
                    // Keeps reads inside the packed block and returns the outer limit, which
                    // popLimit restores.
                    int limit = input.pushLimit(length);
                    // First pass to compute array length.
                    int arrayLength = 0;
                    // The first pass reads the values only to count them, then rewinds, so the
                    // second pass reads the same bytes into the array.
                    int startPos = input.getPosition();
                    while (input.getBytesUntilLimit() > 0) {
                        input.readUInt64();
                        arrayLength++;
                    }
                    input.rewindToPosition(startPos);
                    // Sized for the existing values plus the packed ones. For example, 2 existing
                    // and 3 packed give 5, and the new ones fill indexes 2 to 4.
                    long[] newArray = new long[(anchorUinList == null ? 0 : anchorUinList.length) + arrayLength];
                    if (anchorUinList != null) {
                        System.arraycopy(anchorUinList, 0, newArray, 0, anchorUinList.length);
                    }
                    for (int i = anchorUinList == null ? 0 : anchorUinList.length; i < newArray.length; i++) {
                        newArray[i] = input.readUInt64();
                    }
                    anchorUinList = newArray;
                    // Restores the outer limit so the rest of this message can still be read.
                    input.popLimit(limit);
                    break;
                }
                case 40: {
                    flagOpenSound = input.readUInt32();
                    break;
                }
                case 48: {
                    flagOpenVibration = input.readUInt32();
                    break;
                }
                case 56: {
                    flagIosPush = input.readUInt32();
                    break;
                }
            }
        }
    }

    public static UserSubscribeReq parseFrom(
            byte[] data)
            throws InvalidProtocolBufferNanoException {
        // Throws InvalidProtocolBufferNanoException on malformed bytes.
        return MessageNano.mergeFrom(new UserSubscribeReq(), data);
    }

    public static UserSubscribeReq parseFrom(
            CodedInputByteBufferNano input)
            throws IOException {
        // Reads until the end of input or an end-group tag.
        return new UserSubscribeReq().mergeFrom(input);
    }
}
