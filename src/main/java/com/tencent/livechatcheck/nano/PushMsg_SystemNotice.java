/*
 * Represents a two-field protobuf message, msgType (field 1, unsigned 32-bit) and msg (field 2,
 * bytes), and moves it to and from the protobuf wire format through the nano runtime. The
 * constructor calls clear to set the defaults. writeTo and computeSerializedSize test the same
 * default conditions in the same order, and mergeFrom reads tags until the input ends.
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

public final class PushMsg_SystemNotice extends MessageNano {
    /**
     * Shared zero-length array, created once on first use; the volatile field and the second null
     * check under the library lock keep it a single, fully built instance.
     */
    private static volatile PushMsg_SystemNotice[] _emptyArray;
    public byte[] msg;
    public int msgType;

    public static PushMsg_SystemNotice[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new PushMsg_SystemNotice[0];
                }
            }
        }
        return _emptyArray;
    }

    public PushMsg_SystemNotice() {
        clear();
    }

    public PushMsg_SystemNotice clear() {
        this.msgType = 0;
        this.msg = WireFormatNano.EMPTY_BYTES;
        // -1 marks the cached size stale, so the next query recomputes it.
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
        // Omitted defaults cost nothing. For example, msgType = 3 with an empty msg sizes to 2
        // bytes: tag 8 plus a one-byte varint.
        if (this.msgType != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, this.msgType);
        }
        if (!Arrays.equals(this.msg, WireFormatNano.EMPTY_BYTES)) {
            return size + CodedOutputByteBufferNano.computeBytesSize(2, this.msg);
        }
        return size;
    }

    public PushMsg_SystemNotice mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 as a varint and tag 18 is field 2 length-delimited; 0 signals the
            // end of input.
            if (tag == 8) {
                this.msgType = input.readUInt32();
            } else if (tag == 18) {
                this.msg = input.readBytes();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static PushMsg_SystemNotice parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new PushMsg_SystemNotice(), data);
    }

    public static PushMsg_SystemNotice parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new PushMsg_SystemNotice().mergeFrom(input);
    }
}
