/*
 * Holds one goods record as a protocol buffer nano message and converts it to and from the wire
 * format. The constructor calls clear so every field starts at its default. writeTo emits only the
 * fields that differ from that default, and computeSerializedSize adds up the bytes for exactly
 * the same set, so the two must be changed together. mergeFrom reads tags until the input ends and
 * assigns each known field; the nested grouponInfo is merged into any existing instance rather
 * than replaced. Both parseFrom helpers start from a fresh cleared instance.
 */
package com.tencent.protobuf.iliveEbuyAssociate.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ShopGoodsInfo extends MessageNano {
    /**
     * Shared zero-length array, created on the first call to emptyArray. It is volatile so that a
     * thread which sees it non-null also sees the finished array.
     */
    private static volatile ShopGoodsInfo[] _emptyArray;
    public String appid;
    public long auditState;
    public String cid1Name;
    public String cid2Name;
    public String cid3Name;
    public double commission;
    public double commissionShare;
    public String couponUrl;
    public long createTime;
    public double discountPrice;
    public int exist;
    public long goodsCreateTime;
    /**
     * Nested message for field 23. Null means absent: writeTo and computeSerializedSize skip it,
     * and mergeFrom creates it the first time the field is read.
     */
    public Groupon grouponInfo;
    public String id;
    public String image;
    public int isOnsale;
    public String jumpUrl;
    public String miniProgram;
    public String name;
    public double price;
    public long quantity;
    public long sales;
    public String shopGoodsId;
    public int state;
    public long updateTime;
    public String url;

    /**
     * Double-checked lazy initialisation. The outer check avoids taking the shared lock on later
     * calls. The inner check, made under the lock, stops two threads that both saw null from each
     * building an array. Every call after the first returns the same instance.
     */
    public static ShopGoodsInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ShopGoodsInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public ShopGoodsInfo() {
        clear();
    }

    /**
     * Resets every field to its protobuf default and returns this for chaining: empty string,
     * zero, or null for grouponInfo. String fields must never be left null. writeTo and
     * computeSerializedSize call equals on each of them, which would throw a NullPointerException.
     */
    public ShopGoodsInfo clear() {
        this.id = "";
        this.appid = "";
        this.state = 0;
        this.image = "";
        this.price = 0.0d;
        this.commissionShare = 0.0d;
        this.quantity = 0;
        this.isOnsale = 0;
        this.updateTime = 0;
        this.auditState = 0;
        this.url = "";
        this.sales = 0;
        this.name = "";
        this.goodsCreateTime = 0;
        this.commission = 0.0d;
        this.discountPrice = 0.0d;
        this.couponUrl = "";
        this.cid1Name = "";
        this.cid2Name = "";
        this.cid3Name = "";
        this.grouponInfo = null;
        this.jumpUrl = "";
        this.shopGoodsId = "";
        this.createTime = 0;
        this.exist = 0;
        this.miniProgram = "";
        // -1 marks the cached size as unknown, so the next size request recomputes it instead of
        // reusing a value from before the reset.
        this.cachedSize = -1;
        return this;
    }

    /**
     * Emits each non-default field in ascending field-number order, then lets the base class write
     * whatever it holds. A message fresh from clear therefore writes no bytes of its own.
     */
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.id.equals("")) {
            output.writeString(1, this.id);
        }
        if (!this.appid.equals("")) {
            output.writeString(2, this.appid);
        }
        if (this.state != 0) {
            output.writeInt32(3, this.state);
        }
        if (!this.image.equals("")) {
            output.writeString(5, this.image);
        }
        // Doubles are compared by bit pattern rather than with !=. As a result -0.0, whose bits
        // differ from 0.0, is still written and reads back with its sign, while plain 0.0 is
        // skipped.
        if (Double.doubleToLongBits(this.price) != Double.doubleToLongBits(0.0d)) {
            output.writeDouble(6, this.price);
        }
        if (Double.doubleToLongBits(this.commissionShare) != Double.doubleToLongBits(0.0d)) {
            output.writeDouble(7, this.commissionShare);
        }
        if (this.quantity != 0) {
            output.writeInt64(8, this.quantity);
        }
        if (this.isOnsale != 0) {
            output.writeInt32(10, this.isOnsale);
        }
        if (this.updateTime != 0) {
            output.writeInt64(11, this.updateTime);
        }
        if (this.auditState != 0) {
            output.writeInt64(12, this.auditState);
        }
        if (!this.url.equals("")) {
            output.writeString(13, this.url);
        }
        if (this.sales != 0) {
            output.writeInt64(14, this.sales);
        }
        if (!this.name.equals("")) {
            output.writeString(15, this.name);
        }
        if (this.goodsCreateTime != 0) {
            output.writeInt64(16, this.goodsCreateTime);
        }
        if (Double.doubleToLongBits(this.commission) != Double.doubleToLongBits(0.0d)) {
            output.writeDouble(17, this.commission);
        }
        if (Double.doubleToLongBits(this.discountPrice) != Double.doubleToLongBits(0.0d)) {
            output.writeDouble(18, this.discountPrice);
        }
        if (!this.couponUrl.equals("")) {
            output.writeString(19, this.couponUrl);
        }
        if (!this.cid1Name.equals("")) {
            output.writeString(20, this.cid1Name);
        }
        if (!this.cid2Name.equals("")) {
            output.writeString(21, this.cid2Name);
        }
        if (!this.cid3Name.equals("")) {
            output.writeString(22, this.cid3Name);
        }
        // Written as a length-delimited nested message. An instance that is present but empty
        // still produces the tag followed by a zero length.
        if (this.grouponInfo != null) {
            output.writeMessage(23, this.grouponInfo);
        }
        // From field 16 on, the tag varint needs two bytes. Here, for example, field 100 as a
        // string gives 100*8+2 = 802.
        if (!this.jumpUrl.equals("")) {
            output.writeString(100, this.jumpUrl);
        }
        if (!this.shopGoodsId.equals("")) {
            output.writeString(102, this.shopGoodsId);
        }
        if (this.createTime != 0) {
            output.writeInt64(104, this.createTime);
        }
        if (this.exist != 0) {
            output.writeInt32(105, this.exist);
        }
        if (!this.miniProgram.equals("")) {
            output.writeString(106, this.miniProgram);
        }
        // Adds whatever the base class contributes after the known fields. Its size is counted by
        // the super call at the start of computeSerializedSize.
        super.writeTo(output);
    }

    /**
     * Sums the encoded size of each field under the same condition writeTo uses. The two must
     * agree, because a buffer sized from this result is what writeTo fills. A field added to one
     * but not the other would leave bytes over or run out of room.
     */
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.id.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.id);
        }
        if (!this.appid.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.appid);
        }
        if (this.state != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.state);
        }
        if (!this.image.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.image);
        }
        if (Double.doubleToLongBits(this.price) != Double.doubleToLongBits(0.0d)) {
            size += CodedOutputByteBufferNano.computeDoubleSize(6, this.price);
        }
        if (Double.doubleToLongBits(this.commissionShare) != Double.doubleToLongBits(0.0d)) {
            size += CodedOutputByteBufferNano.computeDoubleSize(7, this.commissionShare);
        }
        if (this.quantity != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(8, this.quantity);
        }
        if (this.isOnsale != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(10, this.isOnsale);
        }
        if (this.updateTime != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(11, this.updateTime);
        }
        if (this.auditState != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(12, this.auditState);
        }
        if (!this.url.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(13, this.url);
        }
        if (this.sales != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(14, this.sales);
        }
        if (!this.name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(15, this.name);
        }
        if (this.goodsCreateTime != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(16, this.goodsCreateTime);
        }
        if (Double.doubleToLongBits(this.commission) != Double.doubleToLongBits(0.0d)) {
            size += CodedOutputByteBufferNano.computeDoubleSize(17, this.commission);
        }
        if (Double.doubleToLongBits(this.discountPrice) != Double.doubleToLongBits(0.0d)) {
            size += CodedOutputByteBufferNano.computeDoubleSize(18, this.discountPrice);
        }
        if (!this.couponUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(19, this.couponUrl);
        }
        if (!this.cid1Name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(20, this.cid1Name);
        }
        if (!this.cid2Name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(21, this.cid2Name);
        }
        if (!this.cid3Name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(22, this.cid3Name);
        }
        if (this.grouponInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(23, this.grouponInfo);
        }
        if (!this.jumpUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(100, this.jumpUrl);
        }
        if (!this.shopGoodsId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(102, this.shopGoodsId);
        }
        if (this.createTime != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(104, this.createTime);
        }
        if (this.exist != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(105, this.exist);
        }
        // The last field uses an early return instead of +=, but adds the same amount writeTo
        // writes for it.
        if (this.miniProgram.equals("")) {
            return size;
        }
        return size + CodedOutputByteBufferNano.computeStringSize(106, this.miniProgram);
    }

    /**
     * Reads tags until readTag returns 0 at the end of input. Each tag packs the field number and
     * wire type as (field << 3) | type. For example, price (field 6, 64-bit type 1) arrives as
     * 6*8+1 = 49. miniProgram (field 106, length-delimited) arrives as 106*8+2 = 850. A field
     * number seen twice keeps the later value. Calling this on a filled instance keeps any field
     * absent from the input.
     */
    public ShopGoodsInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.id = input.readString();
                    continue;
                case 18:
                    this.appid = input.readString();
                    continue;
                case 24:
                    this.state = input.readInt32();
                    continue;
                case 42:
                    this.image = input.readString();
                    continue;
                case 49:
                    this.price = input.readDouble();
                    continue;
                case 57:
                    this.commissionShare = input.readDouble();
                    continue;
                case 64:
                    this.quantity = input.readInt64();
                    continue;
                case 80:
                    this.isOnsale = input.readInt32();
                    continue;
                case 88:
                    this.updateTime = input.readInt64();
                    continue;
                case 96:
                    this.auditState = input.readInt64();
                    continue;
                case 106:
                    this.url = input.readString();
                    continue;
                case 112:
                    this.sales = input.readInt64();
                    continue;
                case 122:
                    this.name = input.readString();
                    continue;
                case 128:
                    this.goodsCreateTime = input.readInt64();
                    continue;
                case 137:
                    this.commission = input.readDouble();
                    continue;
                case 145:
                    this.discountPrice = input.readDouble();
                    continue;
                case 154:
                    this.couponUrl = input.readString();
                    continue;
                case 162:
                    this.cid1Name = input.readString();
                    continue;
                case 170:
                    this.cid2Name = input.readString();
                    continue;
                case 178:
                    this.cid3Name = input.readString();
                    continue;
                case 186:
                    // Reuses an existing Groupon, so a second occurrence of field 23 merges into
                    // the first instead of replacing it.
                    if (this.grouponInfo == null) {
                        this.grouponInfo = new Groupon();
                    }
                    input.readMessage(this.grouponInfo);
                    continue;
                case 802:
                    this.jumpUrl = input.readString();
                    continue;
                case 818:
                    this.shopGoodsId = input.readString();
                    continue;
                case 832:
                    this.createTime = input.readInt64();
                    continue;
                case 840:
                    this.exist = input.readInt32();
                    continue;
                case 850:
                    this.miniProgram = input.readString();
                    continue;
                // Unknown tags go to parseUnknownField to be skipped. This includes a known field
                // number sent with another wire type, such as price as a varint (48). A false
                // result, which an end-group tag gives, stops parsing and returns what was read so
                // far.
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    } else {
                        continue;
                    }
            }
        }
    }

    /**
     * Parses a whole byte array into a new cleared instance. Malformed data surfaces as
     * InvalidProtocolBufferNanoException.
     */
    public static ShopGoodsInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ShopGoodsInfo(), data);
    }

    /**
     * Reads from an already open stream into a new instance, stopping at the end of input or at an
     * end-group tag.
     */
    public static ShopGoodsInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ShopGoodsInfo().mergeFrom(input);
    }
}
