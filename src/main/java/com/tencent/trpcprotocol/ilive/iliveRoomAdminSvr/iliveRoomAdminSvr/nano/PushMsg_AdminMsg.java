/*
 * Wraps an admin push as a numeric type in field 1 and an opaque byte payload in field 2, encoded
 * and decoded through the nano protobuf runtime. Nothing here interprets the payload, so a caller
 * reads msgType to decide how to parse msg. computeSerializedSize, writeTo and mergeFrom follow
 * the same field order and default checks.
 */
package com.tencent.trpcprotocol.ilive.iliveRoomAdminSvr.iliveRoomAdminSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public final class PushMsg_AdminMsg extends MessageNano {
    private static volatile PushMsg_AdminMsg[] _emptyArray;
    public int msgType;
    public byte[] msg;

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
        // Defaults to the shared empty byte array; the checks below compare by content, so any
        // zero-length array counts as unset.
        this.msg = WireFormatNano.EMPTY_BYTES;
        this.cachedSize = -1;
        return this;
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.msgType != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, this.msgType);
        }
        // Field 2 is the last one, so returning here gives the same total as adding and falling
        // through.
        if (!Arrays.equals(this.msg, WireFormatNano.EMPTY_BYTES)) {
            return size + CodedOutputByteBufferNano.computeBytesSize(2, this.msg);
        }
        return size;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.msgType != 0) {
            output.writeUInt32(1, this.msgType);
        }
        // Must mirror the size check above, or the written length would differ from the reserved
        // one.
        if (!Arrays.equals(this.msg, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(2, this.msg);
        }
        super.writeTo(output);
    }

    public PushMsg_AdminMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // A tag of 0 means the input is exhausted.
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.msgType = input.readUInt32();
            } else if (tag == 18) {
                // Tag 18 is field 2 length-delimited; the bytes read replace any earlier payload.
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
