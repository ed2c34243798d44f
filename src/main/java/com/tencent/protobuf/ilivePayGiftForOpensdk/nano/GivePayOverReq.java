/*
 * Defines a protobuf-nano request message holding user, room, gift, session, combo and device
 * fields plus a repeated list of nested TransparentMsg entries. clear() sets every field to its
 * default, and the constructor calls it first. computeSerializedSize() and writeTo() walk the same
 * fields in the same order under the same conditions. mergeFrom() reads tags until the input ends
 * and assigns each known field. A repeated tag for field 27 appends entries to msgComTrans instead
 * of replacing it.
 */
package com.tencent.protobuf.ilivePayGiftForOpensdk.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public final class GivePayOverReq extends MessageNano {
    /**
     * Zero-length array created once and shared by all emptyArray() callers. It is volatile so
     * that a thread reading a non-null value also sees the fully built array under the
     * double-checked lock.
     */
    private static volatile GivePayOverReq[] _emptyArray;
    public byte[] fromId;
    public int fromType;
    public int giftId;
    public byte[] headKey;
    public byte[] imei;
    public long logoTimestamp;
    public TransparentMsg[] msgComTrans;
    public byte[] msgTransparent;
    public long playUid;
    public long roomId;
    public byte[] sessionKey;
    public int sessionType;
    public long uin;
    /**
     * comboSeq and comboCount are fields 8 and 9. Like fields 1 through 7, they are written even
     * when zero.
     */
    public int comboSeq, comboCount;
    public long subRoomId;
    public int source;

    /**
     * Calling clear() leaves every byte-array field non-null and msgComTrans set to the shared
     * empty TransparentMsg array.
     */
    public GivePayOverReq() {
        clear();
    }

    public static GivePayOverReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GivePayOverReq[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Decodes a complete buffer. Malformed bytes surface as InvalidProtocolBufferNanoException.
     */
    public static GivePayOverReq parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GivePayOverReq(), data);
    }

    public static GivePayOverReq parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new GivePayOverReq().mergeFrom(input);
    }

    public GivePayOverReq clear() {
        uin = 0;
        roomId = 0;
        subRoomId = 0;
        giftId = 0;
        source = 0;
        sessionType = 0;
        sessionKey = WireFormatNano.EMPTY_BYTES;
        comboSeq = 0;
        comboCount = 0;
        headKey = WireFormatNano.EMPTY_BYTES;
        logoTimestamp = 0;
        imei = WireFormatNano.EMPTY_BYTES;
        msgTransparent = WireFormatNano.EMPTY_BYTES;
        fromType = 0;
        fromId = WireFormatNano.EMPTY_BYTES;
        playUid = 0;
        msgComTrans = TransparentMsg.emptyArray();
        // A value of -1 marks the cached size as stale, so the next size query recomputes it from
        // the reset fields.
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        // Fields 1 to 9 are counted unconditionally. A cleared instance therefore still costs 18
        // bytes: nine fields at one tag byte plus one byte each, where a zero varint or an empty
        // byte array's length takes one byte.
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano.computeUInt64Size(1, this.uin);
        size += CodedOutputByteBufferNano.computeUInt64Size(2, this.roomId);
        size += CodedOutputByteBufferNano.computeUInt64Size(3, this.subRoomId);
        size += CodedOutputByteBufferNano.computeUInt32Size(4, this.giftId);
        size += CodedOutputByteBufferNano.computeUInt32Size(5, this.source);
        size += CodedOutputByteBufferNano.computeUInt32Size(6, this.sessionType);
        size += CodedOutputByteBufferNano.computeBytesSize(7, this.sessionKey);
        size += CodedOutputByteBufferNano.computeUInt32Size(8, this.comboSeq);
        size += CodedOutputByteBufferNano.computeUInt32Size(9, this.comboCount);
        // From field 10 on, a field is counted only when it differs from its default. Byte arrays
        // are compared by content, so any zero-length array is skipped like the default.
        if (!Arrays.equals(this.headKey, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(10, this.headKey);
        }
        if (this.logoTimestamp != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(11, this.logoTimestamp);
        }
        if (!Arrays.equals(this.imei, WireFormatNano.EMPTY_BYTES)) {
            // Field numbers from 16 upward need a two-byte tag. For example, imei uses tag (22 <<
            // 3) | 2 = 178, which encodes as two varint bytes.
            size += CodedOutputByteBufferNano.computeBytesSize(22, this.imei);
        }
        if (!Arrays.equals(this.msgTransparent, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(23, this.msgTransparent);
        }
        if (this.fromType != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(24, this.fromType);
        }
        if (!Arrays.equals(this.fromId, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(25, this.fromId);
        }
        if (this.playUid != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(26, this.playUid);
        }
        // Null entries in msgComTrans are skipped here and in writeTo, so the counted size and the
        // written bytes stay equal.
        if (this.msgComTrans != null && this.msgComTrans.length > 0) {
            int i = 0;
            while (true) {
                TransparentMsg[] transparentMsgArr = this.msgComTrans;
                if (i >= transparentMsgArr.length) {
                    break;
                }
                TransparentMsg element = transparentMsgArr[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(27, element);
                }
                i++;
            }
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        // The write order and conditions must match computeSerializedSize exactly, because a
        // buffer sized from that method receives these bytes.
        output.writeUInt64(1, this.uin);
        output.writeUInt64(2, this.roomId);
        output.writeUInt64(3, this.subRoomId);
        output.writeUInt32(4, this.giftId);
        output.writeUInt32(5, this.source);
        output.writeUInt32(6, this.sessionType);
        output.writeBytes(7, this.sessionKey);
        output.writeUInt32(8, this.comboSeq);
        output.writeUInt32(9, this.comboCount);
        if (!Arrays.equals(this.headKey, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(10, this.headKey);
        }
        if (this.logoTimestamp != 0) {
            output.writeUInt64(11, this.logoTimestamp);
        }
        if (!Arrays.equals(this.imei, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(22, this.imei);
        }
        if (!Arrays.equals(this.msgTransparent, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(23, this.msgTransparent);
        }
        if (this.fromType != 0) {
            output.writeUInt32(24, this.fromType);
        }
        if (!Arrays.equals(this.fromId, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(25, this.fromId);
        }
        if (this.playUid != 0) {
            output.writeUInt64(26, this.playUid);
        }
        if (this.msgComTrans != null && this.msgComTrans.length > 0) {
            int i = 0;
            while (true) {
                TransparentMsg[] transparentMsgArr = this.msgComTrans;
                if (i >= transparentMsgArr.length) {
                    break;
                }
                TransparentMsg element = transparentMsgArr[i];
                if (element != null) {
                    output.writeMessage(27, element);
                }
                i++;
            }
        }
        super.writeTo(output);
    }

    @Override
    public GivePayOverReq mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            // A tag of 0 means the input or the current length limit is exhausted, which ends a
            // normal parse.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                // Each case value is (field number << 3) | wire type. For example, 8 is field 1 as
                // a varint and 58 is field 7 as length-delimited bytes.
                case 8:
                    this.uin = input.readUInt64();
                    continue;
                case 16:
                    this.roomId = input.readUInt64();
                    continue;
                case 24:
                    this.subRoomId = input.readUInt64();
                    continue;
                case 32:
                    this.giftId = input.readUInt32();
                    continue;
                case 40:
                    source = input.readUInt32();
                    continue;
                case 48:
                    sessionType = input.readUInt32();
                    continue;
                case 58:
                    this.sessionKey = input.readBytes();
                    continue;
                case 64:
                    this.comboSeq = input.readUInt32();
                    continue;
                case 72:
                    this.comboCount = input.readUInt32();
                    continue;
                case 82:
                    this.headKey = input.readBytes();
                    continue;
                case 88:
                    this.logoTimestamp = input.readUInt64();
                    continue;
                case 178:
                    this.imei = input.readBytes();
                    continue;
                case 186:
                    this.msgTransparent = input.readBytes();
                    continue;
                case 192:
                    this.fromType = input.readUInt32();
                    continue;
                case 202:
                    this.fromId = input.readBytes();
                    continue;
                case 208:
                    this.playUid = input.readUInt64();
                    continue;
                case 218:
                    // This counts how many consecutive tag-218 entries follow and rewinds the
                    // input. The new array is the existing length plus that count. For example,
                    // with 2 existing entries and 3 on the wire, a 5-slot array keeps slots 0 and
                    // 1 and fills slots 2 to 4.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 218);
                    TransparentMsg[] transparentMsgArr = this.msgComTrans;
                    int i = transparentMsgArr == null ? 0 : transparentMsgArr.length;
                    TransparentMsg[] newArray = new TransparentMsg[(i + arrayLength)];
                    if (i != 0) {
                        System.arraycopy(transparentMsgArr, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new TransparentMsg();
                        input.readMessage(newArray[i]);
                        // Between elements, this consumes the next 218 tag that was already
                        // counted. The final element is read after the loop without this call, so
                        // the outer loop's readTag sees the following field.
                        input.readTag();
                    }
                    newArray[i] = new TransparentMsg();
                    input.readMessage(newArray[i]);
                    this.msgComTrans = newArray;
                    continue;
                // Tags that are unknown, or that are known but carry a different wire type, are
                // skipped. A false return from parseUnknownField ends parsing with the fields read
                // so far.
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    continue;
            }
        }
    }
}
