/*
 * Holds a protobuf nano message with a string at field 1 and a repeated string at field 2, and
 * converts it to and from the wire format. An empty string is not written, and neither is an empty
 * or null array. Null entries inside the array are skipped by both computeSerializedSize and
 * writeTo, so their counts agree. mergeFrom appends incoming repeated values to the array already
 * present instead of replacing it, so a reused instance needs clear before parsing.
 */
package com.tencent.protobuf.iliveEbuyAssociate.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class CheckReq extends MessageNano {
    private static volatile CheckReq[] _emptyArray;
    public String associatedId;
    public String[] shopGoodsIds;

    public static CheckReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new CheckReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public CheckReq() {
        clear();
    }

    public CheckReq clear() {
        this.associatedId = "";
        // The shared empty array stands for no ids; mergeFrom copies into a new array rather than
        // writing into it.
        this.shopGoodsIds = WireFormatNano.EMPTY_STRING_ARRAY;
        this.cachedSize = -1;
        return this;
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.associatedId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.associatedId);
        }
        String[] ids = this.shopGoodsIds;
        if (ids == null || ids.length <= 0) {
            return size;
        }
        int index = 0;
        int dataSize = 0;
        int count = 0;
        while (true) {
            String[] currentIds = this.shopGoodsIds;
            if (index >= currentIds.length) {
                // Each id costs a one-byte tag plus its length-prefixed UTF-8 bytes; for {"a",
                // "bc"} dataSize is 2 + 3 = 5 and count is 2, adding 7.
                return size + dataSize + (count * 1);
            }
            String id = currentIds[index];
            if (id != null) {
                count++;
                dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(id);
            }
            index++;
        }
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.associatedId.equals("")) {
            output.writeString(1, this.associatedId);
        }
        String[] ids = this.shopGoodsIds;
        if (ids != null && ids.length > 0) {
            int index = 0;
            while (true) {
                String[] currentIds = this.shopGoodsIds;
                if (index >= currentIds.length) {
                    break;
                }
                String id = currentIds[index];
                if (id != null) {
                    output.writeString(2, id);
                }
                index++;
            }
        }
        super.writeTo(output);
    }

    public CheckReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int readTag = input.readTag();
            if (readTag != 0) {
                if (readTag == 10) {
                    this.associatedId = input.readString();
                } else if (readTag == 18) {
                    int repeatedFieldArrayLength =
                            WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    String[] ids = this.shopGoodsIds;
                    int length = ids == null ? 0 : ids.length;
                    String[] newIds = new String[(repeatedFieldArrayLength + length)];
                    if (length != 0) {
                        System.arraycopy(ids, 0, newIds, 0, length);
                    }
                    // Reads all but the last value, consuming the next tag after each since it is
                    // known to be 18. The last value is read alone, so the tag after the run is
                    // left for the outer loop. With two existing ids and a run of three, the array
                    // grows to 5 and slots 2, 3 and 4 are filled.
                    while (length < newIds.length - 1) {
                        newIds[length] = input.readString();
                        input.readTag();
                        length++;
                    }
                    newIds[length] = input.readString();
                    this.shopGoodsIds = newIds;
                } else if (!WireFormatNano.parseUnknownField(input, readTag)) {
                    return this;
                }
            } else {
                return this;
            }
        }
    }

    public static CheckReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new CheckReq(), data);
    }

    public static CheckReq parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new CheckReq().mergeFrom(input);
    }
}
