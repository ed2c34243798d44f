/*
 * Represents a reply message of nine fields and converts it between Java fields and protobuf wire
 * bytes with the nano runtime. Fields 1 to 6 are always encoded. videoChanel, videoID and errMsg
 * are encoded only when nonzero or non-empty, and computeSerializedSize and writeTo must keep
 * those conditions identical. mergeFrom reads tags until the input ends and stores every
 * recognized field unchecked. Here videoID is field 8 and errMsg is field 9, the reverse of
 * SetVideoSwitchByVideoSvrResp.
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

/**
 * Public mutable fields with no locking; callers set or read them directly around the size, write
 * and merge calls.
 */
public final class SetVideoSwitchResp extends MessageNano {
    private static volatile SetVideoSwitchResp[] _emptyArray;
    public int clientType;
    /**
     * Raw bytes without text decoding; an empty array means absent and is never written.
     */
    public byte[] errMsg;
    public int liveType;
    public int operType;
    public int result;
    public long roomID;
    public long uin;
    public int videoChanel;
    public int videoID;

    public static SetVideoSwitchResp[] emptyArray() {
        // Lazily creates one shared empty array; the volatile field and the second check inside
        // the lock keep racing threads from seeing or creating more than one.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SetVideoSwitchResp[0];
                }
            }
        }
        return _emptyArray;
    }

    public SetVideoSwitchResp() {
        clear();
    }

    /**
     * Resets every field to the value the encoder treats as absent or zero, and returns this so
     * calls can be chained.
     */
    public SetVideoSwitchResp clear() {
        this.result = 0;
        this.uin = 0;
        this.roomID = 0;
        this.clientType = 0;
        this.operType = 0;
        this.liveType = 0;
        this.videoChanel = 0;
        this.videoID = 0;
        this.errMsg = WireFormatNano.EMPTY_BYTES;
        // Invalidates the size cached by the base class, forcing a fresh computation.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        // With all fields at default, fields 1-6 cost 2 bytes each, 12 bytes total. A 5-byte
        // errMsg then adds 1 tag, 1 length and 5 data bytes, 7 more.
        int computeSerializedSize = super.computeSerializedSize() + CodedOutputByteBufferNano
                .computeUInt32Size(1, this.result) + CodedOutputByteBufferNano
                .computeUInt64Size(2, this.uin) + CodedOutputByteBufferNano
                .computeUInt64Size(3, this.roomID) + CodedOutputByteBufferNano
                .computeUInt32Size(4, this.clientType) + CodedOutputByteBufferNano
                .computeInt32Size(5, this.operType) + CodedOutputByteBufferNano
                .computeInt32Size(6, this.liveType);
        int videoChanel = this.videoChanel;
        if (videoChanel != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(7, videoChanel);
        }
        int videoID = this.videoID;
        if (videoID != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(8, videoID);
        }
        // The contents comparison treats any zero-length array as empty, matching the check in
        // writeTo.
        return !Arrays.equals(this.errMsg, WireFormatNano.EMPTY_BYTES) ? computeSerializedSize + CodedOutputByteBufferNano.computeBytesSize(9, this.errMsg) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // Same field order and unconditional fields as computeSerializedSize, so the written
        // length equals the computed size.
        codedOutputByteBufferNano.writeUInt32(1, this.result);
        codedOutputByteBufferNano.writeUInt64(2, this.uin);
        codedOutputByteBufferNano.writeUInt64(3, this.roomID);
        codedOutputByteBufferNano.writeUInt32(4, this.clientType);
        codedOutputByteBufferNano.writeInt32(5, this.operType);
        codedOutputByteBufferNano.writeInt32(6, this.liveType);
        int videoChanel = this.videoChanel;
        if (videoChanel != 0) {
            codedOutputByteBufferNano.writeUInt32(7, videoChanel);
        }
        int videoID = this.videoID;
        if (videoID != 0) {
            codedOutputByteBufferNano.writeUInt32(8, videoID);
        }
        // When field 9 is absent, a decoder leaves errMsg at its current value, which is the empty
        // array after clear.
        if (!Arrays.equals(this.errMsg, WireFormatNano.EMPTY_BYTES)) {
            codedOutputByteBufferNano.writeBytes(9, this.errMsg);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    public static SetVideoSwitchResp parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new SetVideoSwitchResp().mergeFrom(codedInputByteBufferNano);
    }

    public static SetVideoSwitchResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (SetVideoSwitchResp) MessageNano.mergeFrom(new SetVideoSwitchResp(), data);
    }

    /**
     * Nested tag dispatch: 64 is field 8 as a varint (videoID), and 74 is field 9 as
     * length-delimited (errMsg). A field seen twice keeps its last value, and fields not present
     * keep this instance's existing values.
     */
    public SetVideoSwitchResp mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            // Tag 0 marks end of input and ends the loop normally.
            if (readTag == 0) {
                return this;
            }
            if (readTag != 8) {
                if (readTag != 16) {
                    if (readTag != 24) {
                        if (readTag != 32) {
                            if (readTag != 40) {
                                if (readTag != 48) {
                                    if (readTag != 56) {
                                        if (readTag != 64) {
                                            if (readTag != 74) {
                                                // Unknown fields are skipped rather than stored; a
                                                // false result from the skip stops parsing early.
                                                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                                                    return this;
                                                }
                                            } else {
                                                this.errMsg = codedInputByteBufferNano.readBytes();
                                            }
                                        } else {
                                            this.videoID = codedInputByteBufferNano.readUInt32();
                                        }
                                    } else {
                                        this.videoChanel = codedInputByteBufferNano.readUInt32();
                                    }
                                } else {
                                    this.liveType = codedInputByteBufferNano.readInt32();
                                }
                            } else {
                                this.operType = codedInputByteBufferNano.readInt32();
                            }
                        } else {
                            this.clientType = codedInputByteBufferNano.readUInt32();
                        }
                    } else {
                        this.roomID = codedInputByteBufferNano.readUInt64();
                    }
                } else {
                    this.uin = codedInputByteBufferNano.readUInt64();
                }
            } else {
                this.result = codedInputByteBufferNano.readUInt32();
            }
        }
    }
}
