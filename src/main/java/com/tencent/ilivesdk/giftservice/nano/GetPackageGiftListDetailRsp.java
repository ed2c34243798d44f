/*
 * Holds one backpack page as the server returns it: a result code and message, repeated
 * GiftInfoInfo entries with their holdings, a uint32 total and a bool telling whether more pages
 * follow. Encoding follows the same rules as the other gift messages: zero, empty and false values
 * are not written, and runs of field-3 entries are appended to the array. GiftService maps each
 * entry through toGiftInfo and passes totalCount and hasMore on unchanged.
 */
package com.tencent.ilivesdk.giftservice.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import com.tencent.trpcprotocol.ilive.ilive_gift_info_new.ilive_gift_info.nano.GiftInfoInfo;

import java.io.IOException;

/**
 * The answer to GetPackageGiftListDetailReq (a page of the backpack): a code and message, the gifts with their holdings, the total and whether more pages follow.
 *
 * Written in the nano generator's form for the gift service; the tree holds no such message, so it and its
 * field numbers are this file's own.
 */
public final class GetPackageGiftListDetailRsp extends MessageNano {
    private static volatile GetPackageGiftListDetailRsp[] _emptyArray;
    public int ret;
    public String msg;
    /**
     * These are the same GiftInfoInfo messages found in the gift list tabs; the holding counts sit
     * in their packageGiftInfo.
     */
    public GiftInfoInfo[] gifts;
    /**
     * Read from a uint32 into an int, so a value above Integer.MAX_VALUE reads back negative.
     */
    public int totalCount;
    public boolean hasMore;

    public static GetPackageGiftListDetailRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GetPackageGiftListDetailRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetPackageGiftListDetailRsp() {
        clear();
    }

    public GetPackageGiftListDetailRsp clear() {
        ret = 0;
        msg = "";
        gifts = GiftInfoInfo.emptyArray();
        totalCount = 0;
        // false is not written, so a page with hasMore false and a page without the field look the
        // same on the wire.
        hasMore = false;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.ret != 0) {
            output.writeInt32(1, ret);
        }
        if (!this.msg.equals("")) {
            output.writeString(2, msg);
        }
        // Gifts are written as field 3, between the message and the total; the written order
        // matches the field numbers, though mergeFrom accepts any order.
        if (this.gifts != null && this.gifts.length > 0) {
            for (GiftInfoInfo element : gifts) {
                if (element != null) {
                    output.writeMessage(3, element);
                }
            }
        }
        if (this.totalCount != 0) {
            output.writeUInt32(4, totalCount);
        }
        if (this.hasMore) {
            output.writeBool(5, hasMore);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.ret != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, ret);
        }
        if (!this.msg.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, msg);
        }
        if (this.gifts != null && this.gifts.length > 0) {
            for (GiftInfoInfo element : gifts) {
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                }
            }
        }
        if (this.totalCount != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(4, totalCount);
        }
        if (this.hasMore) {
            size += CodedOutputByteBufferNano.computeBoolSize(5, hasMore);
        }
        return size;
    }

    @Override
    public GetPackageGiftListDetailRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    ret = input.readInt32();
                    break;
                case 18:
                    msg = input.readString();
                    break;
                case 26: {
                    // Sizes the array once for the whole run of consecutive field-3 entries; a run
                    // split by another field is appended in two steps.
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int i = gifts == null ? 0 : gifts.length;
                    GiftInfoInfo[] newArray = new GiftInfoInfo[i + length];
                    if (i != 0) {
                        System.arraycopy(gifts, 0, newArray, 0, i);
                    }
                    // For example, an empty array and a run of 4: slots 0 to 2 are read here, each
                    // followed by readTag for the next 26, and slot 3 is read after the loop.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new GiftInfoInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new GiftInfoInfo();
                    input.readMessage(newArray[i]);
                    gifts = newArray;
                    break;
                }
                // 32 is field 4 as a varint and 40 is field 5 as a varint; readBool treats any
                // nonzero varint as true.
                case 32:
                    totalCount = input.readUInt32();
                    break;
                case 40:
                    hasMore = input.readBool();
                    break;
                default:
                    // Fields this class does not know, such as those a newer server adds, are
                    // skipped and dropped, not kept.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static GetPackageGiftListDetailRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GetPackageGiftListDetailRsp(), data);
    }

    public static GetPackageGiftListDetailRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GetPackageGiftListDetailRsp().mergeFrom(input);
    }
}
