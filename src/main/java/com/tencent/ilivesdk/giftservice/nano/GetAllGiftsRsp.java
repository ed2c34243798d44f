/*
 * Carries the server's answer to the gift list request: a result code, a message and a repeated
 * tab field whose entries are nested GiftTab messages. writeTo emits one field-3 entry per
 * non-null tab, and mergeFrom grows the tabs array as runs of entries arrive. GiftService parses
 * it with parseFrom(byte[]) and checks ret before reading the tabs.
 */
package com.tencent.ilivesdk.giftservice.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The gift list answer: a code and message, and the tabs with their gifts.
 *
 * Written in the nano generator's form for the gift service; the tree holds no such message, so it and its
 * field numbers are this file's own.
 */
public final class GetAllGiftsRsp extends MessageNano {
    private static volatile GetAllGiftsRsp[] _emptyArray;
    public int ret;
    public String msg;
    public GiftTab[] tabs;

    public static GetAllGiftsRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GetAllGiftsRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetAllGiftsRsp() {
        clear();
    }

    public GetAllGiftsRsp clear() {
        ret = 0;
        msg = "";
        // The default is the shared empty array, not null, so a reply without tabs can be looped
        // over directly.
        tabs = GiftTab.emptyArray();
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.ret != 0) {
            output.writeInt32(1, ret);
        }
        // msg must not be null here; clear sets it to an empty string, and an empty string is not
        // written.
        if (!this.msg.equals("")) {
            output.writeString(2, msg);
        }
        if (this.tabs != null && this.tabs.length > 0) {
            for (GiftTab element : tabs) {
                // Null elements are skipped, so an array with holes writes fewer entries than its
                // length.
                if (element != null) {
                    output.writeMessage(3, element);
                }
            }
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
        if (this.tabs != null && this.tabs.length > 0) {
            for (GiftTab element : tabs) {
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                }
            }
        }
        return size;
    }

    @Override
    public GetAllGiftsRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                // 26 is field 3 with wire type 2, which is length-delimited.
                case 26: {
                    // Counts how many field-3 entries follow back to back, starting at the current
                    // one, and leaves the input where it was, so the array grows once per run.
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int i = tabs == null ? 0 : tabs.length;
                    GiftTab[] newArray = new GiftTab[i + length];
                    if (i != 0) {
                        System.arraycopy(tabs, 0, newArray, 0, i);
                    }
                    // For example, with 2 tabs already held and a run of 3, newArray has 5 slots:
                    // slots 0 and 1 are copied, slots 2 and 3 are read here, and slot 4 is read
                    // after the loop.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new GiftTab();
                        input.readMessage(newArray[i]);
                        // Each readTag consumes the next entry's tag, which the count guarantees
                        // is 26. The last element skips this, so the outer loop's readTag reads
                        // whatever follows the run.
                        input.readTag();
                    }
                    newArray[i] = new GiftTab();
                    input.readMessage(newArray[i]);
                    // A second merge appends tabs to those already held rather than replacing
                    // them.
                    tabs = newArray;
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

    public static GetAllGiftsRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GetAllGiftsRsp(), data);
    }

    public static GetAllGiftsRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GetAllGiftsRsp().mergeFrom(input);
    }
}
