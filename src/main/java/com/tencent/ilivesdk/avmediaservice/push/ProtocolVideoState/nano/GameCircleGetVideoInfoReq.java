/*
 * Holds a protobuf nano message with two byte-string fields (1 and 2) and a uint64 (field 3),
 * encoded and decoded in the same field order by writeTo, computeSerializedSize and mergeFrom.
 * Both byte fields are written even when empty, unlike the numeric field, so every encoded message
 * carries fields 1 and 2.
 */
package com.tencent.ilivesdk.avmediaservice.push.ProtocolVideoState.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GameCircleGetVideoInfoReq extends MessageNano {
    private static volatile GameCircleGetVideoInfoReq[] _emptyArray;
    public long openAppid;
    public byte[] sessionid;
    public byte[] uuid;

    public static GameCircleGetVideoInfoReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GameCircleGetVideoInfoReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GameCircleGetVideoInfoReq() {
        clear();
    }

    /**
     * Byte fields start as the shared empty array, not null, so a cleared instance can be written
     * and sized right away.
     */
    public GameCircleGetVideoInfoReq clear() {
        this.sessionid = WireFormatNano.EMPTY_BYTES;
        this.uuid = WireFormatNano.EMPTY_BYTES;
        this.openAppid = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Written unconditionally: an empty uuid still costs a tag byte and a zero length byte,
        // and computeSerializedSize counts it the same way.
        output.writeBytes(1, this.uuid);
        output.writeBytes(2, this.sessionid);
        long openAppid = this.openAppid;
        if (openAppid != 0) {
            output.writeUInt64(3, openAppid);
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int size = ((super.computeSerializedSize() + CodedOutputByteBufferNano.computeBytesSize(1, this.uuid)) + CodedOutputByteBufferNano.computeBytesSize(2, this.sessionid)) ;
        long openAppid = this.openAppid;
        // Field 3 adds to the size only when nonzero, matching the skip in writeTo.
        return openAppid != 0 ? size + CodedOutputByteBufferNano.computeUInt64Size(3, openAppid) : size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public GameCircleGetVideoInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // 10 and 18 are fields 1 and 2 with the length-delimited type; 24 is field 3 as a
            // varint. When a tag appears twice, the later value overwrites the earlier one.
            if (tag == 10) {
                this.uuid = input.readBytes();
            } else if (tag == 18) {
                this.sessionid = input.readBytes();
            } else if (tag == 24) {
                this.openAppid = input.readUInt64();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static GameCircleGetVideoInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GameCircleGetVideoInfoReq(), data);
    }

    public static GameCircleGetVideoInfoReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GameCircleGetVideoInfoReq().mergeFrom(input);
    }
}
