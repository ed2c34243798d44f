/*
 * Holds a request with an associatedId string, a repeated list of string ids and an int32 opt, and
 * converts it to and from the protobuf wire format through the nano runtime. clear() puts every
 * field at its default. computeSerializedSize() and writeTo() skip defaults using the same tests
 * in the same field order, so the computed size matches the bytes written. mergeFrom() reads tags
 * until tag 0 or an end-group tag, overwriting single fields and appending to the list. The
 * parseFrom helpers merge into a fresh instance.
 */
package com.tencent.protobuf.iliveEbuyAssociate.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class AddReq extends MessageNano {

    /**
     * Shared zero-length array, created on the first emptyArray() call; volatile so the
     * double-checked lock under InternalNano.LAZY_INIT_LOCK publishes it safely.
     */
    private static volatile AddReq[] _emptyArray;

    public String associatedId;

    public String[] shopGoodsIds;

    public int opt;

    public static AddReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AddReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public AddReq() {
        clear();
    }

    public AddReq clear() {
        associatedId = "";
        shopGoodsIds = WireFormatNano.EMPTY_STRING_ARRAY;
        opt = 0;
        // -1 marks the cached size as stale, so the next size query recomputes it.
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!associatedId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, associatedId);
        }
        // Each non-null id costs one tag byte, since field 2 fits in one byte, plus its
        // length-prefixed bytes; nulls are skipped. Example: {"x", null, "yz"} gives dataSize
        // 2+3=5 and dataCount 2, adding 7.
        if (shopGoodsIds != null && shopGoodsIds.length > 0) {
            int dataCount = 0;
            int dataSize = 0;
            for (int i = 0; i < shopGoodsIds.length; i++) {
                String element = shopGoodsIds[i];
                if (element != null) {
                    dataCount++;
                    dataSize += CodedOutputByteBufferNano
                            .computeStringSizeNoTag(element);
                }
            }
            size += dataSize;
            size += 1 * dataCount;
        }
        if (opt != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, opt);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (!associatedId.equals("")) {
            output.writeString(1, associatedId);
        }
        if (shopGoodsIds != null && shopGoodsIds.length > 0) {
            for (int i = 0; i < shopGoodsIds.length; i++) {
                String element = shopGoodsIds[i];
                if (element != null) {
                    output.writeString(2, element);
                }
            }
        }
        if (opt != 0) {
            output.writeInt32(3, opt);
        }
        super.writeTo(output);
    }

    @Override
    public AddReq mergeFrom(CodedInputByteBufferNano input)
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
                case 10: {
                    associatedId = input.readString();
                    break;
                }
                case 18: {
                    // Counts how many consecutive field-2 tags follow without consuming them, so
                    // the array grows once; ids already held are kept and the new ones are
                    // appended.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = shopGoodsIds == null ? 0 : shopGoodsIds.length;
                    String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(shopGoodsIds, 0, newArray, 0, i);
                    }
                    // Every value but the last is followed by reading its next tag, already known
                    // to be 18; the final value leaves the following tag for the outer loop.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readString();
                        input.readTag();
                    }
                    newArray[i] = input.readString();
                    shopGoodsIds = newArray;
                    break;
                }
                case 24: {
                    opt = input.readInt32();
                    break;
                }
            }
        }
    }

    public static AddReq parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new AddReq(), data);
    }

    public static AddReq parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new AddReq().mergeFrom(input);
    }
}
