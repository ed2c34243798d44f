/*
 * Holds a response that maps string keys to counts and converts it to and from the wire format,
 * with the map sent as repeated entry messages in field 1. A null map means no entries, so sizing
 * and writing skip it. Parsing hands the current map and the library's map factory to the library
 * for each entry and keeps the map it returns.
 */
package com.tencent.trpcprotocol.ilive.sendFreeLove.sendFreeLove.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Map;

public final class BatchGetFreeLoveInfoRsp extends MessageNano {
    private static volatile BatchGetFreeLoveInfoRsp[] _emptyArray;
    /**
     * 打赏数量, uint64 转 java long
     */
    public Map<String, Long> loveNums;

    public static BatchGetFreeLoveInfoRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new BatchGetFreeLoveInfoRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public static BatchGetFreeLoveInfoRsp parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new BatchGetFreeLoveInfoRsp(), data);
    }

    public BatchGetFreeLoveInfoRsp() {
        clear();
    }

    public BatchGetFreeLoveInfoRsp clear() {
        loveNums = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.loveNums != null) {
            // 9 and 4 are the protobuf descriptor type codes for a string key and a uint64 value;
            // writeTo passes the same codes so the size matches the bytes.
            size += InternalNano.computeMapFieldSize(this.loveNums, 1, 9, 4);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (this.loveNums != null) {
            InternalNano.serializeMapField(output, this.loveNums, 1, 9, 4);
        }
        super.writeTo(output);
    }

    @Override
    public BatchGetFreeLoveInfoRsp mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        // Fetched once per call and handed to every map entry merge below.
        MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();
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
                    // Tag 10 is field 1, length-delimited; each entry is a small message whose key
                    // has tag 10 and value tag 16, and a repeated key replaces the earlier value.
                    this.loveNums = InternalNano.mergeMapEntry(
                            input, this.loveNums, mapFactory, 9, 4,
                            null, 10, 16);
                    break;
                }
            }
        }
    }

    public static BatchGetFreeLoveInfoRsp parseFrom(
            CodedInputByteBufferNano input) throws IOException {
        return new BatchGetFreeLoveInfoRsp().mergeFrom(input);
    }
}
