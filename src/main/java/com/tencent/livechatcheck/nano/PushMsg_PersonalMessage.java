/*
 * Carries a protobuf message with three fields, uid (field 1, unsigned 64-bit), msg (field 2,
 * bytes) and msgType (field 3, unsigned 32-bit), and serializes or parses it with the nano
 * runtime. The constructor and clear reset every field to its protobuf default. writeTo emits the
 * fields in ascending field-number order and leaves out defaults, computeSerializedSize must count
 * exactly those same fields, and mergeFrom dispatches on each tag until the input ends.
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

public final class PushMsg_PersonalMessage extends MessageNano {
    private static volatile PushMsg_PersonalMessage[] _emptyArray;
    public byte[] msg;
    public int msgType;
    /**
     * Encoded as an unsigned 64-bit varint, so a negative long takes the full ten-byte varint
     * form.
     */
    public long uid;

    public static PushMsg_PersonalMessage[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new PushMsg_PersonalMessage[0];
                }
            }
        }
        return _emptyArray;
    }

    public PushMsg_PersonalMessage() {
        clear();
    }

    public PushMsg_PersonalMessage clear() {
        this.uid = 0;
        this.msg = WireFormatNano.EMPTY_BYTES;
        this.msgType = 0;
        // -1 invalidates any previously computed size, so the next query recomputes it after the
        // reset.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Zero and empty values are omitted, because the reader already treats a missing field as
        // its default.
        if (this.uid != 0) {
            output.writeUInt64(1, this.uid);
        }
        if (!Arrays.equals(this.msg, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(2, this.msg);
        }
        if (this.msgType != 0) {
            output.writeUInt32(3, this.msgType);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.uid != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(1, this.uid);
        }
        if (!Arrays.equals(this.msg, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(2, this.msg);
        }
        if (this.msgType != 0) {
            // This check must mirror writeTo. For example, msgType = 5 adds 2 bytes: one tag byte
            // (24) and one varint byte.
            return size + CodedOutputByteBufferNano.computeUInt32Size(3, this.msgType);
        }
        return size;
    }

    public PushMsg_PersonalMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // A tag packs (field << 3) | wireType: 8 is uid as a varint, 18 is msg
            // length-delimited, 24 is msgType as a varint, and 0 means end of input.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.uid = input.readUInt64();
            } else if (tag == 18) {
                this.msg = input.readBytes();
            } else if (tag == 24) {
                this.msgType = input.readUInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static PushMsg_PersonalMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new PushMsg_PersonalMessage(), data);
    }

    public static PushMsg_PersonalMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new PushMsg_PersonalMessage().mergeFrom(input);
    }
}
