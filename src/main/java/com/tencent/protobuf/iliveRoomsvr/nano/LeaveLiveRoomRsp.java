/*
 * Message with no declared fields; writeTo and computeSerializedSize come from MessageNano.
 * mergeFrom reads and discards every field it meets, so parsing accepts any well-formed input and
 * yields an empty instance.
 */
package com.tencent.protobuf.iliveRoomsvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class LeaveLiveRoomRsp extends MessageNano {
    private static volatile LeaveLiveRoomRsp[] _emptyArray;

    public static LeaveLiveRoomRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LeaveLiveRoomRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public LeaveLiveRoomRsp() {
        clear();
    }

    public LeaveLiveRoomRsp clear() {
        this.cachedSize = -1;
        return this;
    }

    public LeaveLiveRoomRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        do {
            // A tag of 0 means the input or the current limit is used up, which ends the loop.
            tag = input.readTag();
            if (tag == 0) {
                break;
            }
        } while (WireFormatNano.parseUnknownField(input, tag));
        return this;
    }

    public static LeaveLiveRoomRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LeaveLiveRoomRsp(), data);
    }

    public static LeaveLiveRoomRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new LeaveLiveRoomRsp().mergeFrom(input);
    }
}
