/*
 * Response message with a single unsigned varint field, interval, numbered 1. clear() zeroes it,
 * writeTo and computeSerializedSize include it only when non-zero, and mergeFrom reads it back
 * from tag 8.
 */
package com.tencent.protobuf.iliveRoomsvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class UserHeartBeatRsp extends MessageNano {
    private static volatile UserHeartBeatRsp[] _emptyArray;
    public int interval;

    /**
     * Lazily creates one shared zero-length array under the library lock and returns that same
     * instance on every call.
     */
    public static UserHeartBeatRsp[] emptyArray() {
        UserHeartBeatRsp[] userHeartBeatRspArr;
        if (_emptyArray != null) {
            return _emptyArray;
        }
        synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
                _emptyArray = new UserHeartBeatRsp[0];
            }
            userHeartBeatRspArr = _emptyArray;
        }
        return userHeartBeatRspArr;
    }

    public static UserHeartBeatRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserHeartBeatRsp(), data);
    }

    public static UserHeartBeatRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserHeartBeatRsp().mergeFrom(input);
    }

    public UserHeartBeatRsp() {
        clear();
    }

    /**
     * Zeroes interval and sets cachedSize to -1 so the size is recomputed.
     */
    public UserHeartBeatRsp clear() {
        this.interval = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.interval != 0) {
            output.writeUInt32(1, this.interval);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.interval != 0) {
            return size + CodedOutputByteBufferNano.computeUInt32Size(1, this.interval);
        }
        return size;
    }

    /**
     * Loops until readTag returns 0 at end of input. Tag 8 (field 1, varint) sets interval, and a
     * later occurrence overwrites an earlier one. Any other tag is skipped, and an end-group tag,
     * for which parseUnknownField returns false, stops parsing.
     */
    @Override
    public UserHeartBeatRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag != 8) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.interval = input.readUInt32();
            }
        }
    }
}
