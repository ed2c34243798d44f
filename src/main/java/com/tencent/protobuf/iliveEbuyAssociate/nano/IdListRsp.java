/*
 * Carries a response made of a status code and message, a list of string ids and three more
 * numeric fields, converting it to and from the protobuf wire format as fields 1 to 6.
 * computeSerializedSize and writeTo walk the fields in tag order with the same skip rules, writing
 * each non-null id as its own field-3 record. mergeFrom appends each run of consecutive field-3
 * records to the ids already held, so parsing into a non-empty instance concatenates lists. Zero
 * numbers and an empty msg are not written.
 */
package com.tencent.protobuf.iliveEbuyAssociate.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class IdListRsp extends MessageNano {
    private static volatile IdListRsp[] _emptyArray;
    public int code;
    public int end;
    public String msg;
    public long next;
    public String[] shopGoodsIds;
    public long total;

    public static IdListRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new IdListRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public IdListRsp() {
        clear();
    }

    public IdListRsp clear() {
        this.code = 0;
        this.msg = "";
        // The library's empty array is used instead of null, so the size and write loops see
        // length zero and skip field 3.
        this.shopGoodsIds = WireFormatNano.EMPTY_STRING_ARRAY;
        this.end = 0;
        this.next = 0;
        this.total = 0;
        // -1 drops any size cached before the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        int code = this.code;
        if (code != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, code);
        }
        if (!this.msg.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.msg);
        }
        String[] ids = this.shopGoodsIds;
        // Null entries are skipped here and in writeTo alike, so they take no space and are gone
        // after a round trip.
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
            // Each element costs one tag byte, since tag 26 fits in a single varint byte, plus the
            // length prefix and UTF-8 bytes counted by computeStringSizeNoTag; for {"ab", null,
            // "c"}, dataSize = 3 + 2 = 5 and count = 2, adding 7.
            computeSerializedSize = computeSerializedSize + dataSize + (count * 1);
        }
        int end = this.end;
        if (end != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(4, end);
        }
        long next = this.next;
        if (next != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(5, next);
        }
        long total = this.total;
        return total != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt64Size(6, total) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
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
                // Must skip exactly the entries the size loop skipped, or the output would not
                // match the computed length.
                if (id != null) {
                    output.writeString(3, id);
                }
                index++;
            }
        }
        int end = this.end;
        if (end != 0) {
            output.writeInt32(4, end);
        }
        long next = this.next;
        if (next != 0) {
            output.writeInt64(5, next);
        }
        long total = this.total;
        if (total != 0) {
            output.writeInt64(6, total);
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public IdListRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tags are field number times eight plus wire type: 8 code, 18 msg, 26 shopGoodsIds,
            // 32 end, 40 next, 48 total.
            if (tag == 8) {
                this.code = input.readInt32();
            } else if (tag == 18) {
                this.msg = input.readString();
            } else if (tag == 26) {
                // Counts the consecutive tag-26 records starting at the one just read, then
                // rewinds the input so they can be read again below.
                int length = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                String[] oldIds = this.shopGoodsIds;
                int index = oldIds == null ? 0 : oldIds.length;
                // New ids go after those already present; with 2 existing ids and a run of 3
                // records the array has 5 slots, filled at indexes 2, 3 and 4.
                String[] newIds = new String[(length + index)];
                if (index != 0) {
                    System.arraycopy(oldIds, 0, newIds, 0, index);
                }
                // Every element but the last is followed by a tag known to be 26, which is
                // consumed here; the tag after the last element is left for the outer loop to
                // read.
                while (index < newIds.length - 1) {
                    newIds[index] = input.readString();
                    input.readTag();
                    index++;
                }
                newIds[index] = input.readString();
                this.shopGoodsIds = newIds;
            } else if (tag == 32) {
                this.end = input.readInt32();
            } else if (tag == 40) {
                this.next = input.readInt64();
            } else if (tag == 48) {
                this.total = input.readInt64();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    /**
     * Parses a whole byte array; malformed input raises InvalidProtocolBufferNanoException.
     */
    public static IdListRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (IdListRsp) MessageNano.mergeFrom(new IdListRsp(), data);
    }

    /**
     * Reads until readTag returns 0 at the end of the input or its current limit.
     */
    public static IdListRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new IdListRsp().mergeFrom(input);
    }
}
