/*
 * Holds a protobuf nano message with an int32 at field 1, a string at field 2, a repeated string
 * at field 3 and an int64 at field 4, converting it to and from the wire format. Fields at their
 * defaults and null array entries are left out of both computeSerializedSize and writeTo, which
 * keeps the computed size equal to the bytes written. mergeFrom overwrites the scalar fields and
 * appends the repeated strings to any already held.
 */
package com.tencent.protobuf.iliveEbuyAssociate.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class CheckRsp extends MessageNano {
    private static volatile CheckRsp[] _emptyArray;
    public int code;
    public String msg;
    public String[] shopGoodsIds;
    public long total;

    public static CheckRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new CheckRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public CheckRsp() {
        clear();
    }

    public CheckRsp clear() {
        this.code = 0;
        this.msg = "";
        // No ids is the shared empty array rather than null, though the size and write code also
        // accept null.
        this.shopGoodsIds = WireFormatNano.EMPTY_STRING_ARRAY;
        this.total = 0;
        this.cachedSize = -1;
        return this;
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int code = this.code;
        if (code != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, code);
        }
        if (!this.msg.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.msg);
        }
        String[] ids = this.shopGoodsIds;
        if (ids != null && ids.length > 0) {
            int index = 0;
            int dataSize = 0;
            int count = 0;
            while (true) {
                String[] currentIds = this.shopGoodsIds;
                if (index >= currentIds.length) {
                    break;
                }
                String id = currentIds[index];
                if (id != null) {
                    count++;
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(id);
                }
                index++;
            }
            // Field 3's tag fits in one byte, hence count * 1. For ids {"x", null, "yz"}, dataSize
            // is 2 + 3 = 5 and count is 2, adding 7; the null entry is neither counted nor
            // written.
            size = size + dataSize + (count * 1);
        }
        long total = this.total;
        // total = 300 needs a two-byte varint plus the one-byte tag, 3 bytes in all.
        return total != 0 ? size + CodedOutputByteBufferNano.computeInt64Size(4, total) : size;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int code = this.code;
        if (code != 0) {
            output.writeInt32(1, code);
        }
        if (!this.msg.equals("")) {
            output.writeString(2, this.msg);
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
                    output.writeString(3, id);
                }
                index++;
            }
        }
        long total = this.total;
        if (total != 0) {
            output.writeInt64(4, total);
        }
        super.writeTo(output);
    }

    public CheckRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int readTag = input.readTag();
            if (readTag != 0) {
                // Tags are field number << 3 | wire type: 8 and 32 are the varint fields 1 and 4,
                // while 18 and 26 are the length-delimited fields 2 and 3.
                if (readTag == 8) {
                    this.code = input.readInt32();
                } else if (readTag == 18) {
                    this.msg = input.readString();
                } else if (readTag == 26) {
                    int repeatedFieldArrayLength =
                            WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    String[] ids = this.shopGoodsIds;
                    int length = ids == null ? 0 : ids.length;
                    String[] newIds = new String[(repeatedFieldArrayLength + length)];
                    if (length != 0) {
                        System.arraycopy(ids, 0, newIds, 0, length);
                    }
                    // Every value but the last is followed by reading its successor's tag, which
                    // the run guarantees is 26. The final readString leaves the next tag for the
                    // outer loop to dispatch.
                    while (length < newIds.length - 1) {
                        newIds[length] = input.readString();
                        input.readTag();
                        length++;
                    }
                    newIds[length] = input.readString();
                    this.shopGoodsIds = newIds;
                } else if (readTag == 32) {
                    this.total = input.readInt64();
                } else if (!WireFormatNano.parseUnknownField(input, readTag)) {
                    return this;
                }
            } else {
                return this;
            }
        }
    }

    public static CheckRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new CheckRsp(), data);
    }

    public static CheckRsp parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new CheckRsp().mergeFrom(input);
    }
}
