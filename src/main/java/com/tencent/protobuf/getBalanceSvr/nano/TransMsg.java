/*
 * Models a nested entry made of a 32-bit type code and a raw byte payload, used as repeated field
 * 9 of GetBalanceRsp, with its own wire conversion. Both fields are omitted when they hold their
 * defaults, zero and an empty array. mergeFrom overwrites each field with the last value it sees.
 */
package com.tencent.protobuf.getBalanceSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public final class TransMsg extends MessageNano {
    private static volatile TransMsg[] _emptyArray;
    public int msgType;
    /**
     * Defaults to the runtime's shared empty byte array; because it is compared by content, any
     * zero-length array counts as unset and is not written.
     */
    public byte[] msgData;

    public TransMsg() {
        clear();
    }

    public static TransMsg[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new TransMsg[0];
                }
            }
        }

        return _emptyArray;
    }

    public static TransMsg parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new TransMsg(), data);
    }

    public TransMsg clear() {
        msgType = 0;
        msgData = WireFormatNano.EMPTY_BYTES;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (msgType != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, msgType);
        }

        // Arrays.equals compares contents, so a fresh zero-length array is treated the same as
        // EMPTY_BYTES; sizing and writeTo must use the same test so the size matches the output.
        if (!Arrays.equals(msgData, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(2, msgData);
        }

        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (msgType != 0) {
            output.writeUInt32(1, msgType);
        }

        if (!Arrays.equals(msgData, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(2, msgData);
        }

        super.writeTo(output);
    }

    public static TransMsg parseFrom(CodedInputByteBufferNano input) throws IOException {
        return (new TransMsg()).mergeFrom(input);
    }

    @Override
    public TransMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        // Tag 8 is field 1 as a varint, and 18 is field 2 (2 << 3 | 2) as a length-delimited byte
        // string.
        while((tag = input.readTag()) != 0) {
            switch(tag) {
                case 8:
                    int msgTypeValue = input.readUInt32();
                    msgType = msgTypeValue;
                    break;
                case 18:
                    msgData = input.readBytes();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
            }
        }

        return this;
    }
}
