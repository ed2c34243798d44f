/*
 * Carries a three-field message (a uuid byte string, a uint32 videoChanel and a uint64 uin) and
 * encodes or decodes it in protobuf nano format. clear() sets the defaults. computeSerializedSize
 * and writeTo share the rule that fields 1 and 2 are always emitted and field 3 only when nonzero.
 * mergeFrom maps tags 10, 16 and 24 back onto those fields.
 */
package com.tencent.ilivesdk.avplayerservice.push.ProtocolVideoState.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GameCircleVideoBufingInfo extends MessageNano {
    /**
     * Zero-length array created lazily once and then shared by every emptyArray caller.
     */
    private static volatile GameCircleVideoBufingInfo[] _emptyArray;
    public long uin;
    public byte[] uuid;
    public int videoChanel;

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

    public GameCircleVideoBufingInfo() {
        clear();
    }

    /**
     * Setting cachedSize to -1 marks the serialized size as unknown, so it is recomputed after the
     * reset.
     */
    public GameCircleVideoBufingInfo clear() {
        this.uuid = WireFormatNano.EMPTY_BYTES;
        this.videoChanel = 0;
        this.uin = 0;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Example: an empty uuid, videoChanel 0 and uin 0 give 2 + 2 = 4 bytes. Field 1 costs a tag
     * byte and a zero length byte, and field 2 costs a tag byte and a one-byte varint; uin adds
     * nothing until it is nonzero.
     */
    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize() + CodedOutputByteBufferNano.computeBytesSize(1, this.uuid) + CodedOutputByteBufferNano.computeUInt32Size(2, this.videoChanel);
        // uin is encoded as an unsigned 64-bit varint, so a negative Java long takes ten bytes.
        long uin = this.uin;
        return uin != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeUInt64Size(3, uin) : computeSerializedSize;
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

    @Override // com.google.protobuf.nano.MessageNano
    public GameCircleVideoBufingInfo mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // Tag 10 is field 1 length-delimited, 16 is field 2 varint and 24 is field 3 varint;
            // any other tag goes to the unknown-field skip.
            if (readTag == 10) {
                this.uuid = codedInputByteBufferNano.readBytes();
            } else if (readTag == 16) {
                this.videoChanel = codedInputByteBufferNano.readUInt32();
            } else if (readTag != 24) {
                // A false return signals an end-group tag and ends this message.
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            } else {
                this.uin = codedInputByteBufferNano.readUInt64();
            }
        }
    }

    public static GameCircleVideoBufingInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GameCircleVideoBufingInfo(), data);
    }

    public static GameCircleVideoBufingInfo parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new GameCircleVideoBufingInfo().mergeFrom(codedInputByteBufferNano);
    }
}
