/*
 * Holds a request with an info type, a list of string IDs and a room ID, and converts it to and
 * from the protobuf wire format through the nano runtime. The constructor calls clear to set
 * proto3-style defaults. computeSerializedSize and writeTo then skip the same zero or empty values
 * in the same field order (1, 2, 3), so a size computed first matches the bytes written later.
 * mergeFrom reads tags until input ends, overwriting scalars and appending to the ID list, so
 * merging twice accumulates IDs.
 */
package com.tencent.trpcprotocol.ilive.sendFreeLove.sendFreeLove.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * freelove
 */
public final class BatchGetFreeLoveInfoReq extends MessageNano {
    /**
     * Shared zero-length array, created lazily once under the library's lock; being volatile lets
     * the unsynchronized first check in emptyArray see a fully built array.
     */
    private static volatile BatchGetFreeLoveInfoReq[] _emptyArray;
    /**
     * 请求类型
     */
    public long infoType;
    /**
     * Repeated field 2; null entries are skipped when sizing and writing, and parsing appends to
     * whatever array is already here.
     */
    public String[] ids;
    /**
     * 当前的房间ID
     */
    public long roomId;

    public static BatchGetFreeLoveInfoReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new BatchGetFreeLoveInfoReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public static BatchGetFreeLoveInfoReq parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new BatchGetFreeLoveInfoReq(), data);
    }

    public BatchGetFreeLoveInfoReq() {
        clear();
    }

    public BatchGetFreeLoveInfoReq clear() {
        infoType = 0L;
        ids = WireFormatNano.EMPTY_STRING_ARRAY;
        roomId = 0L;
        // -1 marks the cached serialized size as stale, so the next size query recomputes it.
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.infoType != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(1, this.infoType);
        }
        if (this.ids != null && this.ids.length > 0) {
            int dataCount = 0;
            int dataSize = 0;
            for (int i = 0; i < this.ids.length; i++) {
                String element = this.ids[i];
                if (element != null) {
                    dataCount++;
                    dataSize += CodedOutputByteBufferNano
                            .computeStringSizeNoTag(element);
                }
            }
            size += dataSize;
            // Field 2's tag (2 << 3 | 2 = 18) fits in one byte, so each non-null ID costs one tag
            // byte plus its length prefix and UTF-8 bytes; the IDs {"ab", null} add 1 + 1 + 2 = 4.
            size += 1 * dataCount;
        }
        if (this.roomId != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(3, this.roomId);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (this.infoType != 0L) {
            output.writeUInt64(1, this.infoType);
        }
        if (this.ids != null && this.ids.length > 0) {
            for (int i = 0; i < this.ids.length; i++) {
                String element = this.ids[i];
                if (element != null) {
                    output.writeString(2, element);
                }
            }
        }
        if (this.roomId != 0L) {
            output.writeUInt64(3, this.roomId);
        }
        // Lets the base class write its own share, which computeSerializedSize counted through
        // super.
        super.writeTo(output);
    }

    @Override
    public BatchGetFreeLoveInfoReq mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Each tag is the field number shifted left three bits plus the wire type: 8 is field
            // 1 as a varint, 18 field 2 length-delimited, 24 field 3 as a varint; 0 means the
            // input ended.
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Fields this class does not know are skipped; a false result ends the message
                    // early.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    // Overwrites any earlier value, so the last occurrence wins.
                    this.infoType = input.readUInt64();
                    break;
                }
                case 18: {
                    // Counts how many consecutive field-2 entries start here, including the
                    // current one, so the array grows once for the whole run; with two IDs stored
                    // and a run of three, the new array holds five.
                    int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 18);
                    int i = this.ids == null ? 0 : this.ids.length;
                    String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.ids, 0, newArray, 0, i);
                    }
                    // Each value but the last is followed by its run's next tag, which is read and
                    // dropped; the last one is read after the loop so the tag after the run is
                    // left for the outer readTag.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readString();
                        input.readTag();
                    }
                    newArray[i] = input.readString();
                    this.ids = newArray;
                    break;
                }
                case 24: {
                    this.roomId = input.readUInt64();
                    break;
                }
            }
        }
    }

    public static BatchGetFreeLoveInfoReq parseFrom(
            CodedInputByteBufferNano input) throws IOException {
        return new BatchGetFreeLoveInfoReq().mergeFrom(input);
    }
}
