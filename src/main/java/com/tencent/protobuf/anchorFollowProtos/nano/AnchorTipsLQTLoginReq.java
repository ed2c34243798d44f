/*
 * Holds a two-field request, userUin and lastTime, both 64-bit values sent as unsigned varints,
 * and reads and writes it in protocol buffer wire format. Zero marks a field as absent: clear sets
 * both to zero, and computeSerializedSize and writeTo skip zeros in the same way, so the computed
 * length matches the bytes written.
 */
package com.tencent.protobuf.anchorFollowProtos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class AnchorTipsLQTLoginReq extends MessageNano {
    private static volatile AnchorTipsLQTLoginReq[] _emptyArray;
    /**
     * Field 2; a negative long is treated as unsigned and takes the full ten varint bytes.
     */
    public long lastTime;
    public long userUin;

    public static AnchorTipsLQTLoginReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AnchorTipsLQTLoginReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public AnchorTipsLQTLoginReq() {
        clear();
    }

    public static AnchorTipsLQTLoginReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new AnchorTipsLQTLoginReq(), data);
    }

    /**
     * Resets both fields and sets the cached size to -1 so the length is recomputed.
     */
    public AnchorTipsLQTLoginReq clear() {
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
        // Example: userUin=300 on its own adds 1 tag byte plus 2 value bytes, 3 in all.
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
    public AnchorTipsLQTLoginReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 and tag 16 is field 2, both varint; a repeated field keeps its last
            // value.
            if (tag == 8) {
                this.userUin = input.readUInt64();
            } else if (tag == 16) {
                this.lastTime = input.readUInt64();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static AnchorTipsLQTLoginReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new AnchorTipsLQTLoginReq().mergeFrom(input);
    }
}
