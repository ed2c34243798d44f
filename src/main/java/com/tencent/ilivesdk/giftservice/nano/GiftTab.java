/*
 * Holds one tab of the gift list: a uint32 id, a name and repeated GiftInfoInfo gifts. It is
 * nested in GetAllGiftsRsp as field 3. When written, its size is prefixed to it. When read,
 * readMessage limits the input to that size, so this mergeFrom stops at the tab's end. GiftService
 * uses tabId as the key of its gift map and copies it into each gift.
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
 * A tab of the gift list and its gifts.
 *
 * Written in the nano generator's form for the gift service; the tree holds no such message, so it and its
 * field numbers are this file's own.
 */
public final class GiftTab extends MessageNano {
    private static volatile GiftTab[] _emptyArray;
    /**
     * A tab id of 0 is not written and reads back as 0, so it is indistinguishable from an absent
     * id.
     */
    public int tabId;
    public String name;
    public GiftInfoInfo[] gifts;

    public static GiftTab[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GiftTab[0];
                }
            }
        }
        return _emptyArray;
    }

    public GiftTab() {
        clear();
    }

    public GiftTab clear() {
        tabId = 0;
        name = "";
        // Defaults to the shared empty array, so a tab without gifts loops zero times in
        // GiftService.
        gifts = GiftInfoInfo.emptyArray();
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.tabId != 0) {
            output.writeUInt32(1, tabId);
        }
        if (!this.name.equals("")) {
            output.writeString(2, name);
        }
        if (this.gifts != null && this.gifts.length > 0) {
            for (GiftInfoInfo element : gifts) {
                if (element != null) {
                    // writeMessage writes the element's cached size before its bytes, so
                    // computeSerializedSize must have run first; toByteArray on the enclosing
                    // message does this through computeMessageSize.
                    output.writeMessage(3, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.tabId != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, tabId);
        }
        if (!this.name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, name);
        }
        if (this.gifts != null && this.gifts.length > 0) {
            for (GiftInfoInfo element : gifts) {
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                }
            }
        }
        return size;
    }

    @Override
    public GiftTab mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    // Inside readMessage, 0 also arrives when the tab's length limit is reached,
                    // which returns control to the enclosing message.
                    return this;
                case 8:
                    tabId = input.readUInt32();
                    break;
                case 18:
                    name = input.readString();
                    break;
                case 26: {
                    // Counts the consecutive field-3 entries so the gifts array is built once per
                    // run; entries seen earlier are copied to the front.
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int i = gifts == null ? 0 : gifts.length;
                    GiftInfoInfo[] newArray = new GiftInfoInfo[i + length];
                    if (i != 0) {
                        System.arraycopy(gifts, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new GiftInfoInfo();
                        input.readMessage(newArray[i]);
                        // Consumes the tag of the next gift in the run; the last gift leaves its
                        // following tag to the loop at the top.
                        input.readTag();
                    }
                    newArray[i] = new GiftInfoInfo();
                    input.readMessage(newArray[i]);
                    gifts = newArray;
                    break;
                }
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Reads a standalone tab from bytes; a nested tab is read through mergeFrom by the enclosing
     * message instead.
     */
    public static GiftTab parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GiftTab(), data);
    }

    public static GiftTab parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GiftTab().mergeFrom(input);
    }
}
