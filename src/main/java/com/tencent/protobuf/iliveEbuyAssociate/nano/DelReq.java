/*
 * Holds a protobuf nano message with a string at field 1, a repeated string at field 2 and an
 * int32 at field 3, converting it to and from the wire format. Default values, an empty or null
 * array and null entries are omitted both when sizing and when writing, so the two passes agree
 * byte for byte. mergeFrom overwrites the scalar fields and appends repeated strings to the
 * existing array, so a reused instance needs clear before parsing.
 */
package com.tencent.protobuf.iliveEbuyAssociate.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class DelReq extends MessageNano {
    private static volatile DelReq[] _emptyArray;
    public String associatedId;
    public int opt;
    public String[] shopGoodsIds;

    public static DelReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new DelReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public DelReq() {
        clear();
    }

    public DelReq clear() {
        this.associatedId = "";
        this.shopGoodsIds = WireFormatNano.EMPTY_STRING_ARRAY;
        this.opt = 0;
        // -1 marks the cached size as stale, so the next size query recomputes it.
        this.cachedSize = -1;
        return this;
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.associatedId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.associatedId);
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
            // Each non-null id adds one tag byte plus its length-prefixed bytes: {"ab", ""} adds
            // (1 + 2) + (1 + 0) + 2 = 6. An empty string inside the array is still written, unlike
            // an empty associatedId.
            size = size + dataSize + (count * 1);
        }
        int opt = this.opt;
        // opt = -1 is sign-extended to ten varint bytes, so it costs 11 bytes with its tag.
        return opt != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(3, opt) : size;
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
        int opt = this.opt;
        if (opt != 0) {
            output.writeInt32(3, opt);
        }
        super.writeTo(output);
    }

    public DelReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int readTag = input.readTag();
            if (readTag != 0) {
                // Tag 10 is field 1 and tag 18 is field 2, both length-delimited; tag 24 is field
                // 3 as a varint.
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
                    // Each value but the last is followed by a readTag that consumes the next
                    // tag-18 in the run, and the final value leaves the tag after the run for the
                    // outer loop. Two existing ids and a run of two give an array of 4, filled at
                    // slots 2 and 3.
                    while (length < newIds.length - 1) {
                        newIds[length] = input.readString();
                        input.readTag();
                        length++;
                    }
                    newIds[length] = input.readString();
                    this.shopGoodsIds = newIds;
                } else if (readTag == 24) {
                    this.opt = input.readInt32();
                } else if (!WireFormatNano.parseUnknownField(input, readTag)) {
                    return this;
                }
            } else {
                return this;
            }
        }
    }

    public static DelReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new DelReq(), data);
    }

    public static DelReq parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new DelReq().mergeFrom(input);
    }
}
