/*
 * Holds a protobuf nano message with nine fields and converts it to and from the wire format. The
 * constructor calls clear() to set every field to its default. computeSerializedSize() and
 * writeTo() must cover the same fields under the same conditions, because the library sizes the
 * output buffer from the first before the second fills it. Fields 1 to 5 are always emitted, 6 to
 * 8 only when non-zero, and 9 only when non-empty. mergeFrom() reads tags until end of input and
 * overwrites each known field, and both parseFrom overloads start from a fresh cleared instance.
 */
package com.tencent.ilivesdk.avmediaservice.push.ProtocolVideoState.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public final class GameCircleSetVideoSwitchResp extends MessageNano {
    /**
     * Zero-length array built once, on the first emptyArray() call; volatile so the unlocked first
     * check in emptyArray sees a fully assigned value from another thread.
     */
    private static volatile GameCircleSetVideoSwitchResp[] _emptyArray;
    public byte[] errMsg;
    public int liveType;
    public int operType;
    public int result;
    public int sessionGroupid;
    public byte[] sessionid;
    public byte[] uuid;
    public int videoChanel;
    public int videoID;

    public GameCircleSetVideoSwitchResp() {
        clear();
    }

    public static GameCircleSetVideoSwitchResp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GameCircleSetVideoSwitchResp[0];
                }
            }
        }
        return _emptyArray;
    }

    public static GameCircleSetVideoSwitchResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GameCircleSetVideoSwitchResp(), data);
    }

    public GameCircleSetVideoSwitchResp clear() {
        this.result = 0;
        byte[] emptyBytes = WireFormatNano.EMPTY_BYTES;
        this.uuid = emptyBytes;
        this.sessionid = emptyBytes;
        this.operType = 0;
        this.liveType = 0;
        this.videoChanel = 0;
        this.videoID = 0;
        this.sessionGroupid = 0;
        this.errMsg = emptyBytes;
        // -1 marks the cached size as stale, so the next size query recomputes instead of reusing
        // a value from before the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int serializedSize = super.computeSerializedSize();
        // Field 1 is counted even when zero; for a result of 300 it costs one tag byte plus a
        // two-byte varint, 3 bytes in all.
        int computeUInt32Size = serializedSize + CodedOutputByteBufferNano.computeUInt32Size(1, this.result);
        byte[] uuid = this.uuid;
        // operType and liveType use signed Int32 sizing, so a negative value is sign-extended to a
        // ten-byte varint, whereas the UInt32 fields take only the raw 32 bits.
        int computeBytesSize = computeUInt32Size + CodedOutputByteBufferNano.computeBytesSize(2, uuid) + CodedOutputByteBufferNano.computeBytesSize(3, this.sessionid) + CodedOutputByteBufferNano.computeInt32Size(4, this.operType) + CodedOutputByteBufferNano.computeInt32Size(5, this.liveType);
        int videoChanel = this.videoChanel;
        if (videoChanel != 0) {
            computeBytesSize += CodedOutputByteBufferNano.computeUInt32Size(6, videoChanel);
        }
        int videoID = this.videoID;
        if (videoID != 0) {
            computeBytesSize += CodedOutputByteBufferNano.computeUInt32Size(7, videoID);
        }
        int sessionGroupid = this.sessionGroupid;
        if (sessionGroupid != 0) {
            computeBytesSize += CodedOutputByteBufferNano.computeUInt32Size(8, sessionGroupid);
        }
        // Arrays.equals compares content, so any zero-length errMsg, not only the library
        // constant, is left out of the size and, matching writeTo, out of the output.
        return !Arrays.equals(this.errMsg, WireFormatNano.EMPTY_BYTES) ? computeBytesSize + CodedOutputByteBufferNano.computeBytesSize(9, this.errMsg) : computeBytesSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        codedOutputByteBufferNano.writeUInt32(1, this.result);
        codedOutputByteBufferNano.writeBytes(2, this.uuid);
        codedOutputByteBufferNano.writeBytes(3, this.sessionid);
        codedOutputByteBufferNano.writeInt32(4, this.operType);
        codedOutputByteBufferNano.writeInt32(5, this.liveType);
        int videoChanel = this.videoChanel;
        if (videoChanel != 0) {
            codedOutputByteBufferNano.writeUInt32(6, videoChanel);
        }
        int videoID = this.videoID;
        if (videoID != 0) {
            codedOutputByteBufferNano.writeUInt32(7, videoID);
        }
        int sessionGroupid = this.sessionGroupid;
        if (sessionGroupid != 0) {
            codedOutputByteBufferNano.writeUInt32(8, sessionGroupid);
        }
        if (!Arrays.equals(this.errMsg, WireFormatNano.EMPTY_BYTES)) {
            codedOutputByteBufferNano.writeBytes(9, this.errMsg);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    public static GameCircleSetVideoSwitchResp parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new GameCircleSetVideoSwitchResp().mergeFrom(codedInputByteBufferNano);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public GameCircleSetVideoSwitchResp mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            // readTag returns 0 at end of input, which ends the loop; each tag is the field number
            // shifted left by 3 plus the wire type, so 8 is field 1 as a varint and 18 is field 2
            // length-delimited.
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // A field that appears more than once keeps its last value, because each branch
            // assigns rather than merges.
            if (readTag == 8) {
                this.result = codedInputByteBufferNano.readUInt32();
            } else if (readTag == 18) {
                this.uuid = codedInputByteBufferNano.readBytes();
            } else if (readTag == 26) {
                this.sessionid = codedInputByteBufferNano.readBytes();
            } else if (readTag == 32) {
                this.operType = codedInputByteBufferNano.readInt32();
            } else if (readTag == 40) {
                this.liveType = codedInputByteBufferNano.readInt32();
            } else if (readTag == 48) {
                this.videoChanel = codedInputByteBufferNano.readUInt32();
            } else if (readTag == 56) {
                this.videoID = codedInputByteBufferNano.readUInt32();
            } else if (readTag == 64) {
                this.sessionGroupid = codedInputByteBufferNano.readUInt32();
            } else if (readTag == 74) {
                this.errMsg = codedInputByteBufferNano.readBytes();
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }
}
