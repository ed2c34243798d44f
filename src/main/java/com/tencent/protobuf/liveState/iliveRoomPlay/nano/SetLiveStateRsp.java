/*
 * A protobuf nano reply with a signed ret as field 1 and a string msg as field 2. A ret of 0 and
 * an empty msg are not written, so a reader sees the defaults. mergeFrom decodes the two tags, and
 * parseFrom builds a new instance from bytes or a stream.
 */
package com.tencent.protobuf.liveState.iliveRoomPlay.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Written from its caller LiveStateService (ilivesdk/livestateservice), in the form of the generated nano
 * siblings: the fields are the ones it sets or reads; the tree gives neither their numbers nor their exact
 * types.
 */
public final class SetLiveStateRsp extends MessageNano {
    private static volatile SetLiveStateRsp[] _emptyArray;
    public int ret;
    public String msg;

    public static SetLiveStateRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SetLiveStateRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public SetLiveStateRsp() {
        clear();
    }

    public SetLiveStateRsp clear() {
        this.ret = 0;
        // msg starts as "" rather than null, since the size and write passes call equals on it.
        this.msg = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.ret != 0) {
            // ret uses int32 encoding, so a negative value is sign-extended to a ten-byte varint:
            // ret -1 adds 1 + 10 = 11 bytes.
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.ret);
        }
        if (!this.msg.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.msg);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // The order and the tests match computeSerializedSize, whose result sizes the buffer.
        if (this.ret != 0) {
            output.writeInt32(1, this.ret);
        }
        if (!this.msg.equals("")) {
            output.writeString(2, this.msg);
        }
        super.writeTo(output);
    }

    @Override
    public SetLiveStateRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 as a varint; tag 18 is field 2 as length-delimited. A repeated
            // field keeps the value read last.
            if (tag == 8) {
                this.ret = input.readInt32();
            } else if (tag == 18) {
                this.msg = input.readString();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                // Stops at an end-group tag after skipping any unknown fields before it.
                return this;
            }
        }
    }

    public static SetLiveStateRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Rejects truncated data or input that ends on an end-group tag.
        return (SetLiveStateRsp) MessageNano.mergeFrom(new SetLiveStateRsp(), data);
    }

    public static SetLiveStateRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SetLiveStateRsp().mergeFrom(input);
    }
}
