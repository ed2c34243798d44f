/*
 * Holds a subscribe reply that carries a single result code, and converts it to and from the
 * protobuf wire format. The code is written as field 1 only when it is non-zero, so a zero result
 * serializes to an empty message. mergeFrom reads it back and skips any other field.
 */
package com.tencent.protobuf.anchorFollowProtos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * 订阅回包
 */
public final class UserSubscribeRes extends MessageNano {


    /**
     * Shared zero-length array that is created on first use under double-checked locking.
     */
    private static volatile UserSubscribeRes[] _emptyArray;

    public static UserSubscribeRes[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserSubscribeRes[0];
                }
            }
        }
        return _emptyArray;
    }
    /**
     * 返回码
     */
    public int result;

    public UserSubscribeRes() {
        clear();
    }

    public UserSubscribeRes clear() {
        result = 0;
        // -1 marks the cached serialized size as stale after a reset.
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // A zero result is omitted. The empty bytes still parse back to 0, because clear has
        // already set that default.
        if (result != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, result);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (result != 0) {
            output.writeUInt32(1, result);
        }
        super.writeTo(output);
    }

    @Override
    public UserSubscribeRes mergeFrom(
            CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            // A tag of 0 marks the end of input, and unknown tags go to parseUnknownField.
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
                case 8: {
                    result = input.readUInt32();
                    break;
                }
            }
        }
    }

    public static UserSubscribeRes parseFrom(
            byte[] data)
            throws InvalidProtocolBufferNanoException {
        // Throws InvalidProtocolBufferNanoException on malformed bytes.
        return MessageNano.mergeFrom(new UserSubscribeRes(), data);
    }

    public static UserSubscribeRes parseFrom(
            CodedInputByteBufferNano input)
            throws IOException {
        return new UserSubscribeRes().mergeFrom(input);
    }
}
