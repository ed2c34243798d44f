/*
 * Encodes and decodes a three-field protobuf nano message made of uuid bytes, a 32-bit channel
 * number and a 64-bit uin. The constructor and clear() reset it to empty bytes and zeros.
 * computeSerializedSize() and writeTo() emit uuid and channel unconditionally and uin only when
 * non-zero, and the two must stay in step so the computed size matches the bytes written.
 * mergeFrom() reads tags until end of input.
 */
package com.tencent.ilivesdk.avmediaservice.push.ProtocolVideoState.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GameCircleVideoBufingInfo extends MessageNano {
    private static volatile GameCircleVideoBufingInfo[] _emptyArray;
    /**
     * Carried as a Java long on the UInt64 wire type, so values above Long.MAX_VALUE appear
     * negative here; because the checks use != 0, such values are still written.
     */
    public long uin;
    public byte[] uuid;
    public int videoChanel;

    public GameCircleVideoBufingInfo() {
        clear();
    }

    public static GameCircleVideoBufingInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GameCircleVideoBufingInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public static GameCircleVideoBufingInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GameCircleVideoBufingInfo(), data);
    }

    public GameCircleVideoBufingInfo clear() {
        this.uuid = WireFormatNano.EMPTY_BYTES;
        this.videoChanel = 0;
        this.uin = 0;
        // Resetting to -1 forces the next size request after clear to recompute.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        // With a 16-byte uuid and channel 5 this is 1+1+16 bytes for field 1 plus 1+1 for field 2,
        // 20 bytes before uin is added.
        int serializedSize = super.computeSerializedSize() + CodedOutputByteBufferNano.computeBytesSize(1, this.uuid) + CodedOutputByteBufferNano.computeUInt32Size(2, this.videoChanel);
        long uin = this.uin;
        return uin != 0 ? serializedSize + CodedOutputByteBufferNano.computeUInt64Size(3, uin) : serializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        codedOutputByteBufferNano.writeBytes(1, this.uuid);
        codedOutputByteBufferNano.writeUInt32(2, this.videoChanel);
        long uin = this.uin;
        if (uin != 0) {
            codedOutputByteBufferNano.writeUInt64(3, uin);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    public static GameCircleVideoBufingInfo parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new GameCircleVideoBufingInfo().mergeFrom(codedInputByteBufferNano);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public GameCircleVideoBufingInfo mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // Tags 10, 16 and 24 are fields 1, 2 and 3 with wire types 2, 0 and 0 (tag = field <<
            // 3 | type).
            if (readTag == 10) {
                this.uuid = codedInputByteBufferNano.readBytes();
            } else if (readTag == 16) {
                this.videoChanel = codedInputByteBufferNano.readUInt32();
            } else if (readTag == 24) {
                this.uin = codedInputByteBufferNano.readUInt64();
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }
}
