/*
 * Addresses a push to one user: a uid in field 1, an opaque byte payload in field 2 and a numeric
 * type in field 3, converted to and from protobuf bytes by the nano runtime. computeSerializedSize
 * and writeTo check the same defaults in the same field order, so the reserved size matches the
 * bytes written. mergeFrom overwrites each field with the last value seen until input ends, and
 * parseFrom starts from a cleared instance.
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

public final class PushMsg_PersonalMessage extends MessageNano {
    private static volatile PushMsg_PersonalMessage[] _emptyArray;
    public long uid;
    public byte[] msg;
    public int msgType;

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
        this.uid = 0L;
        // Shared empty byte array as the default payload.
        this.msg = WireFormatNano.EMPTY_BYTES;
        this.msgType = 0;
        this.cachedSize = -1;
        return this;
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.uid != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(1, this.uid);
        }
        // Compared by content, so a zero-length payload of any identity is left out.
        if (!Arrays.equals(this.msg, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(2, this.msg);
        }
        if (this.msgType != 0) {
            // Field 3 is last, so returning here gives the same total as adding and falling
            // through.
            return size + CodedOutputByteBufferNano.computeUInt32Size(3, this.msgType);
        }
        return size;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.uid != 0L) {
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

    public PushMsg_PersonalMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // A tag of 0 means the input is exhausted.
            if (tag == 0) {
                return this;
            }
            // Tags 8 and 24 are fields 1 and 3 as varints; tag 18 is field 2 length-delimited.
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
