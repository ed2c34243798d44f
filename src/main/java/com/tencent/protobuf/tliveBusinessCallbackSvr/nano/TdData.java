/*
 * Represents a flat record of 27 scalar values and moves it to and from the protobuf binary wire
 * format through the nano runtime. clear resets every string to empty and every number to zero.
 * writeTo and computeSerializedSize walk the same fields under the same non-default checks, so the
 * reported size matches the bytes written. mergeFrom reverses this by dispatching on each tag. The
 * parseFrom helpers start from a fresh instance, while mergeFrom on an existing instance
 * overwrites only the fields present in the input.
 */
package com.tencent.protobuf.tliveBusinessCallbackSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Field numbers on the wire are 1–9, 16–25 and 32–39. Numbers from 16 up need a two-byte tag, so
 * renumbering a field changes both the encoded size and the case values in mergeFrom.
 */
public final class TdData extends MessageNano {
    /**
     * Shared zero-length array, created lazily by emptyArray. It is volatile so a thread that sees
     * it non-null also sees the finished array.
     */
    private static volatile TdData[] _emptyArray;
    public long actTime;
    public long burnMoneyTiny;
    public String channelId;
    public String clickId;
    public String couponId;
    public String eventCode;
    public String eventId;
    public long eventTime;
    public String extInt1;
    public String extInt2;
    public String extInt3;
    public String extInt4;
    public String extInt5;
    public String extStr1;
    public String extStr2;
    public String extStr3;
    public String extStr4;
    public String extStr5;
    public String jumpId;
    public String mallGoodsId;
    public String mallGoodsName;
    public String mallGoodsType;
    public String mallOpenId;
    public String mallOrderId;
    public long price;
    public String tinyOid;
    public int type;

    /**
     * Returns the same zero-length array on every call using double-checked locking. The
     * unsynchronized test skips the lock once the array is set. The second test inside the lock
     * stops two threads that both saw null from each creating one.
     */
    public static TdData[] emptyArray() {
        if (_emptyArray == null) {
            // This is the same lock object that the other messages here use for their own lazy
            // arrays.
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new TdData[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Construction goes through clear so a new message starts with empty strings rather than
     * nulls, which writeTo and computeSerializedSize rely on.
     */
    public TdData() {
        clear();
    }

    /**
     * Resets every field to the value writeTo treats as absent, so a cleared message writes no
     * bytes of its own. Returns this for chaining.
     */
    public TdData clear() {
        this.eventId = "";
        this.eventCode = "";
        this.jumpId = "";
        this.clickId = "";
        this.eventTime = 0;
        this.mallOpenId = "";
        this.mallOrderId = "";
        this.mallGoodsId = "";
        this.mallGoodsName = "";
        this.mallGoodsType = "";
        this.price = 0;
        this.actTime = 0;
        this.couponId = "";
        this.tinyOid = "";
        this.burnMoneyTiny = 0;
        this.type = 0;
        this.channelId = "";
        this.extStr1 = "";
        this.extStr2 = "";
        this.extStr3 = "";
        this.extStr4 = "";
        this.extStr5 = "";
        this.extInt1 = "";
        this.extInt2 = "";
        this.extInt3 = "";
        this.extInt4 = "";
        this.extInt5 = "";
        // -1 marks the cached serialized size as not yet computed. The next size request after a
        // reset then recomputes instead of reusing a figure from the old contents.
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes only fields that differ from their default, in ascending field-number order. Each
     * string field must be non-null, since equals is called on it; a null one throws
     * NullPointerException.
     */
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.eventId.equals("")) {
            output.writeString(1, this.eventId);
        }
        if (!this.eventCode.equals("")) {
            output.writeString(2, this.eventCode);
        }
        if (!this.jumpId.equals("")) {
            output.writeString(3, this.jumpId);
        }
        if (!this.clickId.equals("")) {
            output.writeString(4, this.clickId);
        }
        // The long is written as an unsigned varint: 0 is skipped, small values take few bytes,
        // and a negative long takes the full 10 bytes.
        if (this.eventTime != 0) {
            output.writeUInt64(5, this.eventTime);
        }
        if (!this.mallOpenId.equals("")) {
            output.writeString(6, this.mallOpenId);
        }
        if (!this.mallOrderId.equals("")) {
            output.writeString(7, this.mallOrderId);
        }
        if (!this.mallGoodsId.equals("")) {
            output.writeString(8, this.mallGoodsId);
        }
        if (!this.mallGoodsName.equals("")) {
            output.writeString(9, this.mallGoodsName);
        }
        if (!this.mallGoodsType.equals("")) {
            // From field 16 on, the tag no longer fits in 7 bits, so each of these fields costs
            // one extra tag byte. Here 16 << 3 | 2 = 130, which is a two-byte varint.
            output.writeString(16, this.mallGoodsType);
        }
        if (this.price != 0) {
            output.writeUInt64(17, this.price);
        }
        if (this.actTime != 0) {
            output.writeUInt64(18, this.actTime);
        }
        if (!this.couponId.equals("")) {
            output.writeString(19, this.couponId);
        }
        if (!this.tinyOid.equals("")) {
            output.writeString(20, this.tinyOid);
        }
        if (this.burnMoneyTiny != 0) {
            output.writeUInt64(21, this.burnMoneyTiny);
        }
        // type is an int written as an unsigned 32-bit varint, so a negative value comes back as
        // the same bit pattern when read with readUInt32.
        if (this.type != 0) {
            output.writeUInt32(22, this.type);
        }
        if (!this.extStr1.equals("")) {
            output.writeString(23, this.extStr1);
        }
        if (!this.extStr2.equals("")) {
            output.writeString(24, this.extStr2);
        }
        if (!this.extStr3.equals("")) {
            output.writeString(25, this.extStr3);
        }
        if (!this.extStr4.equals("")) {
            // From here the field numbers jump to 32–39; this class uses no field numbers 26–31.
            output.writeString(32, this.extStr4);
        }
        if (!this.extStr5.equals("")) {
            output.writeString(33, this.extStr5);
        }
        if (!this.extInt1.equals("")) {
            output.writeString(34, this.extInt1);
        }
        if (!this.extInt2.equals("")) {
            output.writeString(35, this.extInt2);
        }
        if (!this.extInt3.equals("")) {
            output.writeString(36, this.extInt3);
        }
        if (!this.extInt4.equals("")) {
            output.writeString(37, this.extInt4);
        }
        if (!this.extInt5.equals("")) {
            output.writeString(38, this.extInt5);
        }
        if (!this.channelId.equals("")) {
            output.writeString(39, this.channelId);
        }
        // Base-class output follows all declared fields.
        super.writeTo(output);
    }

    /**
     * Sums the encoded length of each field writeTo would emit, starting from the base-class size.
     * Every condition here must mirror writeTo, or a buffer sized from this result will not match
     * the bytes written.
     */
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Example: eventId "ab" adds computeStringSize(1, "ab") = 1 tag byte + 1 length byte + 2
        // data bytes = 4.
        if (!this.eventId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.eventId);
        }
        if (!this.eventCode.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.eventCode);
        }
        if (!this.jumpId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.jumpId);
        }
        if (!this.clickId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.clickId);
        }
        if (this.eventTime != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(5, this.eventTime);
        }
        if (!this.mallOpenId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.mallOpenId);
        }
        if (!this.mallOrderId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.mallOrderId);
        }
        if (!this.mallGoodsId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(8, this.mallGoodsId);
        }
        if (!this.mallGoodsName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(9, this.mallGoodsName);
        }
        if (!this.mallGoodsType.equals("")) {
            // Example: mallGoodsType "x" at field 16 adds 2 tag bytes + 1 length byte + 1 data
            // byte = 4. That is one byte more than the same string would cost at field 9.
            size += CodedOutputByteBufferNano.computeStringSize(16, this.mallGoodsType);
        }
        if (this.price != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(17, this.price);
        }
        if (this.actTime != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(18, this.actTime);
        }
        if (!this.couponId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(19, this.couponId);
        }
        if (!this.tinyOid.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(20, this.tinyOid);
        }
        if (this.burnMoneyTiny != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(21, this.burnMoneyTiny);
        }
        if (this.type != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(22, this.type);
        }
        if (!this.extStr1.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(23, this.extStr1);
        }
        if (!this.extStr2.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(24, this.extStr2);
        }
        if (!this.extStr3.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(25, this.extStr3);
        }
        if (!this.extStr4.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(32, this.extStr4);
        }
        if (!this.extStr5.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(33, this.extStr5);
        }
        if (!this.extInt1.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(34, this.extInt1);
        }
        if (!this.extInt2.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(35, this.extInt2);
        }
        if (!this.extInt3.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(36, this.extInt3);
        }
        if (!this.extInt4.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(37, this.extInt4);
        }
        if (!this.extInt5.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(38, this.extInt5);
        }
        // The last field returns directly instead of adding to size, so an empty channelId
        // contributes nothing.
        if (this.channelId.equals("")) {
            return size;
        }
        return size + CodedOutputByteBufferNano.computeStringSize(39, this.channelId);
    }

    /**
     * Reads tag after tag and assigns the matching field. A field seen twice keeps its last value,
     * and a field never seen keeps whatever this instance already held. Each tag is the field
     * number << 3 plus the wire type, which is 2 for strings and 0 for varints.
     */
    public TdData mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // Tag 0 means the input has no more data, which ends the message.
                case 0:
                    return this;
                case 10:
                    this.eventId = input.readString();
                    break;
                case 18:
                    this.eventCode = input.readString();
                    break;
                case 26:
                    this.jumpId = input.readString();
                    break;
                case 34:
                    this.clickId = input.readString();
                    break;
                // 40 = 5 << 3 | 0, the varint tag for eventTime.
                case 40:
                    this.eventTime = input.readUInt64();
                    break;
                case 50:
                    this.mallOpenId = input.readString();
                    break;
                case 58:
                    this.mallOrderId = input.readString();
                    break;
                case 66:
                    this.mallGoodsId = input.readString();
                    break;
                case 74:
                    this.mallGoodsName = input.readString();
                    break;
                // 130 = 16 << 3 | 2. The jump from 74 reflects the gap between field numbers 9 and
                // 16.
                case 130:
                    this.mallGoodsType = input.readString();
                    break;
                case 136:
                    this.price = input.readUInt64();
                    break;
                case 144:
                    this.actTime = input.readUInt64();
                    break;
                case 154:
                    this.couponId = input.readString();
                    break;
                case 162:
                    this.tinyOid = input.readString();
                    break;
                case 168:
                    this.burnMoneyTiny = input.readUInt64();
                    break;
                case 176:
                    // Read as unsigned 32-bit into an int, so values above Integer.MAX_VALUE
                    // appear negative.
                    this.type = input.readUInt32();
                    break;
                case 186:
                    this.extStr1 = input.readString();
                    break;
                case 194:
                    this.extStr2 = input.readString();
                    break;
                case 202:
                    this.extStr3 = input.readString();
                    break;
                // 258 = 32 << 3 | 2, the first of the fields numbered 32 and up.
                case 258:
                    this.extStr4 = input.readString();
                    break;
                case 266:
                    this.extStr5 = input.readString();
                    break;
                case 274:
                    this.extInt1 = input.readString();
                    break;
                case 282:
                    this.extInt2 = input.readString();
                    break;
                case 290:
                    this.extInt3 = input.readString();
                    break;
                case 298:
                    this.extInt4 = input.readString();
                    break;
                case 306:
                    this.extInt5 = input.readString();
                    break;
                // 314 = 39 << 3 | 2. channelId is matched last in this switch but may arrive at
                // any position in the input.
                case 314:
                    this.channelId = input.readString();
                    break;
                // Any other tag goes to parseUnknownField, which skips its bytes without storing
                // them. This includes a known field number arriving with an unexpected wire type,
                // such as field 1 as a varint (tag 8).
                default:
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                    // parseUnknownField returns false for an end-group tag. Parsing stops there
                    // and returns what has been read so far.
                    return this;
            }
        }
    }

    /**
     * Parses a complete byte array into a new instance. Malformed data raises
     * InvalidProtocolBufferNanoException.
     */
    public static TdData parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new TdData(), data);
    }

    /**
     * Reads from the stream's current position until tag 0 or an end-group tag.
     */
    public static TdData parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new TdData().mergeFrom(input);
    }
}
