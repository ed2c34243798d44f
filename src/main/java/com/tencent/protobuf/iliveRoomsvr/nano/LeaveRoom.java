/*
 * Message with no fields of its own: writeTo and computeSerializedSize are inherited from
 * MessageNano, and parsing skips every field it reads, so the result is always an empty instance.
 */
package com.tencent.protobuf.iliveRoomsvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class LeaveRoom extends MessageNano {
    private static volatile LeaveRoom[] _emptyArray;

    public static LeaveRoom[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LeaveRoom[0];
                }
            }
        }
        return _emptyArray;
    }

    public LeaveRoom() {
        clear();
    }

    public LeaveRoom clear() {
        this.cachedSize = -1;
        return this;
    }

    public LeaveRoom mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        do {
            tag = input.readTag();
            // Zero marks the end of input or of the enclosing limit.
            if (tag == 0) {
                break;
            }
        } while (WireFormatNano.parseUnknownField(input, tag));
        return this;
    }

    public static LeaveRoom parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LeaveRoom(), data);
    }

    public static LeaveRoom parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new LeaveRoom().mergeFrom(input);
    }
}
