/*
 * Holds a two-field protobuf message, an unsigned 32-bit msgType and an opaque msg byte payload,
 * and converts it to and from the protobuf wire format through the nano runtime. parseFrom builds
 * a fresh instance, whose constructor calls clear, and then mergeFrom reads tags until the input
 * ends. writeTo and computeSerializedSize visit the fields in the same order and skip any field
 * still at its default, so the counted size matches the bytes written.
 */
package com.tencent.livechatcheck.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public final class PushMsg_AdminMsg extends MessageNano {
    /**
     * Shared zero-length array, created on the first emptyArray call; volatile plus the second
     * null check under the library lock means every thread gets one fully built instance.
     */
    private static volatile PushMsg_AdminMsg[] _emptyArray;
    public byte[] msg;
    public int msgType;

    public static PushMsg_AdminMsg[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new PushMsg_AdminMsg[0];
                }
            }
        }
        return _emptyArray;
    }

    public PushMsg_AdminMsg() {
        clear();
    }

    public PushMsg_AdminMsg clear() {
        this.msgType = 0;
        this.msg = WireFormatNano.EMPTY_BYTES;
        // -1 marks the cached size as unknown, so the next size query recomputes it after the
        // reset.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.msgType != 0) {
            output.writeUInt32(1, this.msgType);
        }
        if (!Arrays.equals(this.msg, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(2, this.msg);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.msgType != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, this.msgType);
        }
        if (!Arrays.equals(this.msg, WireFormatNano.EMPTY_BYTES)) {
            return size + CodedOutputByteBufferNano.computeBytesSize(2, this.msg);
        }
        return size;
    }

    public PushMsg_AdminMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // A tag packs (field << 3) | wireType: 8 is field 1 as a varint, 18 is field 2
            // length-delimited, and 0 means the input is exhausted.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.msgType = input.readUInt32();
            } else if (tag == 18) {
                this.msg = input.readBytes();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static PushMsg_AdminMsg parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new PushMsg_AdminMsg(), data);
    }

    public static PushMsg_AdminMsg parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new PushMsg_AdminMsg().mergeFrom(input);
    }
}
