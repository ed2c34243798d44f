/*
 * Holds a four-field protobuf message, msg bytes (field 1), rightsMask unsigned 64-bit (field 2),
 * setAdmin bool (field 3) and sig bytes (field 4), and converts it with the nano runtime. Field
 * numbers follow the write order, not the declaration order. clear sets every field to its
 * protobuf default, writeTo emits only non-default fields in ascending field order,
 * computeSerializedSize counts the same set, and mergeFrom fills fields by tag until the input
 * ends.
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

public final class PushMsg_SetAdmin extends MessageNano {
    private static volatile PushMsg_SetAdmin[] _emptyArray;
    public byte[] msg;
    /**
     * Field 2, written as an unsigned 64-bit varint when non-zero, so a negative value takes ten
     * bytes.
     */
    public long rightsMask;
    public boolean setAdmin;
    /**
     * Field 4. Like msg, it is omitted whenever its contents equal the shared empty array.
     */
    public byte[] sig;

    public static PushMsg_SetAdmin[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new PushMsg_SetAdmin[0];
                }
            }
        }
        return _emptyArray;
    }

    public PushMsg_SetAdmin() {
        clear();
    }

    public PushMsg_SetAdmin clear() {
        this.rightsMask = 0;
        this.setAdmin = false;
        this.sig = WireFormatNano.EMPTY_BYTES;
        this.msg = WireFormatNano.EMPTY_BYTES;
        // -1 discards any size cached before the reset.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields go out in ascending field-number order 1 to 4, and each is skipped at its
        // default.
        if (!Arrays.equals(this.msg, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(1, this.msg);
        }
        if (this.rightsMask != 0) {
            output.writeUInt64(2, this.rightsMask);
        }
        if (this.setAdmin) {
            output.writeBool(3, this.setAdmin);
        }
        if (!Arrays.equals(this.sig, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(4, this.sig);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!Arrays.equals(this.msg, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(1, this.msg);
        }
        if (this.rightsMask != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(2, this.rightsMask);
        }
        if (this.setAdmin) {
            size += CodedOutputByteBufferNano.computeBoolSize(3, this.setAdmin);
        }
        if (!Arrays.equals(this.sig, WireFormatNano.EMPTY_BYTES)) {
            // This must count exactly what writeTo emits. For example, setAdmin = true adds 2
            // bytes: tag 24 and the value byte 1.
            return size + CodedOutputByteBufferNano.computeBytesSize(4, this.sig);
        }
        return size;
    }

    public PushMsg_SetAdmin mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // A tag is (field << 3) | wireType: 10 is msg, 16 is rightsMask, 24 is setAdmin, and
            // 34 is sig. Each repeat of a field overwrites the earlier value.
            if (tag == 10) {
                this.msg = input.readBytes();
            } else if (tag == 16) {
                this.rightsMask = input.readUInt64();
            } else if (tag == 24) {
                this.setAdmin = input.readBool();
            } else if (tag == 34) {
                this.sig = input.readBytes();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static PushMsg_SetAdmin parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new PushMsg_SetAdmin(), data);
    }

    public static PushMsg_SetAdmin parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new PushMsg_SetAdmin().mergeFrom(input);
    }
}
