/*
 * Carries a response made of a status code and message, a list of nested GoodOnsale messages and
 * three numeric fields, converting it to and from the protobuf wire format as fields 1 to 6.
 * Sizing and writing walk the fields in the same order with the same skip rules, and each non-null
 * list entry becomes its own length-delimited field-3 record. mergeFrom appends each run of
 * consecutive field-3 records to the current list, parsing every record into a new GoodOnsale.
 * Zero numbers and an empty msg are not written.
 */
package com.tencent.protobuf.iliveEbuyAssociate.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ListRsp extends MessageNano {
    private static volatile ListRsp[] _emptyArray;
    public int code;
    public int end;
    public GoodOnsale[] list;
    public String msg;
    public long next;
    public long total;

    public static ListRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ListRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public ListRsp() {
        clear();
    }

    public ListRsp clear() {
        this.code = 0;
        this.msg = "";
        // The shared empty array keeps list non-null after clear, so the loops below see length
        // zero and skip field 3.
        this.list = GoodOnsale.emptyArray();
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
        // msg must be non-null, since equals is called on it.
        if (!this.msg.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.msg);
        }
        GoodOnsale[] goods = this.list;
        if (goods != null && goods.length > 0) {
            int index = 0;
            while (true) {
                GoodOnsale[] currentGoods = this.list;
                if (index >= currentGoods.length) {
                    break;
                }
                GoodOnsale goodOnsale = currentGoods[index];
                if (goodOnsale != null) {
                    // computeMessageSize counts the one-byte tag, the varint length prefix and the
                    // entry's own serialized size.
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(3, goodOnsale);
                }
                index++;
            }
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
        GoodOnsale[] goods = this.list;
        if (goods != null && goods.length > 0) {
            int index = 0;
            while (true) {
                GoodOnsale[] currentGoods = this.list;
                if (index >= currentGoods.length) {
                    break;
                }
                GoodOnsale goodOnsale = currentGoods[index];
                // Null entries are skipped exactly as in computeSerializedSize, so the written
                // length matches the computed one.
                if (goodOnsale != null) {
                    output.writeMessage(3, goodOnsale);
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
    public ListRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tags are field number times eight plus wire type: 8 code, 18 msg, 26 list, 32 end,
            // 40 next, 48 total.
            if (tag == 8) {
                this.code = input.readInt32();
            } else if (tag == 18) {
                this.msg = input.readString();
            } else if (tag == 26) {
                // Counts the consecutive tag-26 records starting at the one just read, then
                // rewinds the input so they can be parsed below.
                int length = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                GoodOnsale[] oldGoods = this.list;
                int index = oldGoods == null ? 0 : oldGoods.length;
                // New entries are appended after the existing ones; with 1 entry held and a run of
                // 2 records the array has 3 slots, filled at indexes 1 and 2.
                GoodOnsale[] newGoods = new GoodOnsale[(length + index)];
                if (index != 0) {
                    System.arraycopy(oldGoods, 0, newGoods, 0, index);
                }
                // readMessage reads a length prefix and fills the fresh GoodOnsale from exactly
                // that many bytes; for every entry but the last, the following tag, known to be
                // 26, is consumed here.
                while (index < newGoods.length - 1) {
                    newGoods[index] = new GoodOnsale();
                    input.readMessage(newGoods[index]);
                    input.readTag();
                    index++;
                }
                // The last entry is read without consuming the tag after it, which the outer loop
                // reads next.
                newGoods[index] = new GoodOnsale();
                input.readMessage(newGoods[index]);
                this.list = newGoods;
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
     * Parses a whole byte array; malformed input, including a malformed nested entry, raises
     * InvalidProtocolBufferNanoException.
     */
    public static ListRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (ListRsp) MessageNano.mergeFrom(new ListRsp(), data);
    }

    /**
     * Reads until readTag returns 0 at the end of the input or its current limit.
     */
    public static ListRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ListRsp().mergeFrom(input);
    }
}
