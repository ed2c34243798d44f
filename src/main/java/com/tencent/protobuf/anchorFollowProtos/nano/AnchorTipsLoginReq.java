/*
 * Holds a request with the same two fields and wire layout as AnchorTipsLQTLoginReq, userUin and
 * lastTime as unsigned 64-bit varints, and reads and writes it in protocol buffer wire format.
 * Zero means absent, and clear, computeSerializedSize and writeTo apply that same rule so the size
 * and the bytes agree.
 */
package com.tencent.protobuf.anchorFollowProtos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class AnchorTipsLoginReq extends MessageNano {
    private static volatile AnchorTipsLoginReq[] _emptyArray;
    /**
     * Field 2; sent only when nonzero, and a negative value costs ten varint bytes as unsigned.
     */
    public long lastTime;
    public long userUin;

    public static AnchorTipsLoginReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AnchorTipsLoginReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public AnchorTipsLoginReq() {
        clear();
    }

    public static AnchorTipsLoginReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new AnchorTipsLoginReq(), data);
    }

    /**
     * Resets both fields and sets the cached size to -1 so the length is recomputed.
     */
    public AnchorTipsLoginReq clear() {
        this.userUin = 0;
        this.lastTime = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        long j = this.userUin;
        if (j != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(1, j);
        }
        j = this.lastTime;
        // With both fields zero this adds nothing, so the encoded message is just whatever the
        // base class contributes.
        return j != 0 ? size + CodedOutputByteBufferNano.computeUInt64Size(2, j) : size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        long j = this.userUin;
        if (j != 0) {
            output.writeUInt64(1, j);
        }
        j = this.lastTime;
        if (j != 0) {
            output.writeUInt64(2, j);
        }
        super.writeTo(output);
    }

    @Override
    public AnchorTipsLoginReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 and tag 16 is field 2, both varint; a later occurrence overwrites
            // an earlier one.
            if (tag == 8) {
                this.userUin = input.readUInt64();
            } else if (tag == 16) {
                this.lastTime = input.readUInt64();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static AnchorTipsLoginReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new AnchorTipsLoginReq().mergeFrom(input);
    }
}
