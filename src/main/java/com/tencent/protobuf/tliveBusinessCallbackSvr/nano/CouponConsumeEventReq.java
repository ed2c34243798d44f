/*
 * Describes an event record made of an embedded Common block plus string identifiers and two
 * 64-bit numbers, numbered 1 to 5, 7 to 9 and 16. clear() sets every scalar to its default and
 * common to null. computeSerializedSize and writeTo walk the fields in the same ascending order
 * and skip defaults. mergeFrom maps each tag back onto its field, leaving defaults for anything
 * absent.
 */
package com.tencent.protobuf.tliveBusinessCallbackSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class CouponConsumeEventReq extends MessageNano {
    private static volatile CouponConsumeEventReq[] _emptyArray;
    public Common common;
    public String couponId;
    public long eventTime;
    public String ext;
    public String identifer;
    public String orderId;
    public long orderMoney;
    public String shopId;
    public String stockId;

    public CouponConsumeEventReq() {
        clear();
    }

    public static CouponConsumeEventReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new CouponConsumeEventReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public static CouponConsumeEventReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new CouponConsumeEventReq(), data);
    }

    public static CouponConsumeEventReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new CouponConsumeEventReq().mergeFrom(input);
    }

    public CouponConsumeEventReq clear() {
        this.common = null;
        this.identifer = "";
        this.eventTime = 0;
        this.stockId = "";
        this.couponId = "";
        this.orderId = "";
        this.orderMoney = 0;
        this.ext = "";
        this.shopId = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.common != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.common);
        }
        if (!this.identifer.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.identifer);
        }
        // eventTime and orderMoney are int64 varints: small positive values take few bytes,
        // negative values take ten, and 0 is omitted.
        if (this.eventTime != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.eventTime);
        }
        if (!this.stockId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.stockId);
        }
        if (!this.couponId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.couponId);
        }
        // Field numbers jump from 5 to 7 here and from 9 to 16 for shopId, so the numbers on the
        // wire are not contiguous; writeTo and mergeFrom must use these same numbers.
        if (!this.orderId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.orderId);
        }
        if (this.orderMoney != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(8, this.orderMoney);
        }
        if (!this.ext.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(9, this.ext);
        }
        // shopId is field 16, whose tag needs two varint bytes; computeStringSize accounts for
        // that, so the early return and the addition keep the total equal to what writeTo emits.
        if (this.shopId.equals("")) {
            return size;
        }
        return size + CodedOutputByteBufferNano.computeStringSize(16, this.shopId);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.common != null) {
            output.writeMessage(1, this.common);
        }
        if (!this.identifer.equals("")) {
            output.writeString(2, this.identifer);
        }
        if (this.eventTime != 0) {
            output.writeInt64(3, this.eventTime);
        }
        if (!this.stockId.equals("")) {
            output.writeString(4, this.stockId);
        }
        if (!this.couponId.equals("")) {
            output.writeString(5, this.couponId);
        }
        if (!this.orderId.equals("")) {
            output.writeString(7, this.orderId);
        }
        // orderMoney is written as a signed 64-bit varint and read back with readInt64, so any
        // long value round-trips.
        if (this.orderMoney != 0) {
            output.writeInt64(8, this.orderMoney);
        }
        if (!this.ext.equals("")) {
            output.writeString(9, this.ext);
        }
        if (!this.shopId.equals("")) {
            output.writeString(16, this.shopId);
        }
        super.writeTo(output);
    }

    @Override
    public CouponConsumeEventReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Each test passes the tag down to the next; the first equal tag selects the field
            // read in its else branch, so the matching read sits at the same nesting depth as its
            // test.
            if (tag != 10) {
                if (tag != 18) {
                    // Tag 24 is field 3 as a varint (eventTime) and 64 is field 8 as a varint
                    // (orderMoney); 34, 42, 58 and 74 are fields 4, 5, 7 and 9 length-delimited.
                    if (tag != 24) {
                        if (tag != 34) {
                            if (tag != 42) {
                                if (tag != 58) {
                                    if (tag != 64) {
                                        if (tag != 74) {
                                            // Tag 130 is field 16 length-delimited: (16 << 3) | 2
                                            // = 130, which readTag returns after decoding the two
                                            // bytes 0x82 0x01.
                                            if (tag != 130) {
                                                // Any tag outside those nine is skipped; if the skip
                                                // returns false, parsing stops with what has been
                                                // read.
                                                if (!WireFormatNano.parseUnknownField(input, tag)) {
                                                    return this;
                                                }
                                            } else {
                                                this.shopId = input.readString();
                                            }
                                        } else {
                                            this.ext = input.readString();
                                        }
                                    } else {
                                        this.orderMoney = input.readInt64();
                                    }
                                } else {
                                    this.orderId = input.readString();
                                }
                            } else {
                                this.couponId = input.readString();
                            }
                        } else {
                            this.stockId = input.readString();
                        }
                    } else {
                        this.eventTime = input.readInt64();
                    }
                } else {
                    this.identifer = input.readString();
                }
            } else {
                // Repeated field-1 entries merge into a single Common rather than replacing it.
                if (this.common == null) {
                    this.common = new Common();
                }
                input.readMessage(this.common);
            }
        }
    }
}
