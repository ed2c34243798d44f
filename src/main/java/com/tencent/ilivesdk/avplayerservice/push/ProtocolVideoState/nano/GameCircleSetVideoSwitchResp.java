/*
 * Holds one response message with nine protobuf fields and converts it to and from the nano wire
 * format. The constructor calls clear(), so every field starts at zero or at the shared empty byte
 * array. computeSerializedSize and writeTo walk fields 1 to 9 in the same order with the same skip
 * rules, so the reported size matches the bytes written. mergeFrom reads tags until the input ends
 * and overwrites the matching field. Both parseFrom helpers create a fresh instance and send it
 * through that merge path.
 */
package com.tencent.ilivesdk.avplayerservice.push.ProtocolVideoState.nano;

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
     * Shared zero-length array, created at most once under the library's lazy-init lock; volatile
     * so the unlocked first check in emptyArray sees a fully published array.
     */
    private static volatile GameCircleSetVideoSwitchResp[] _emptyArray;
    public byte[] errMsg;
    /**
     * liveType and operType are encoded as signed int32 (fields 5 and 4), so a negative value such
     * as -1 takes a ten-byte varint; the other int fields use uint32 encoding.
     */
    public int liveType;
    public int operType;
    public int result;
    public int sessionGroupid;
    public byte[] sessionid;
    public byte[] uuid;
    public int videoChanel;
    public int videoID;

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

    public GameCircleSetVideoSwitchResp() {
        clear();
    }

    /**
     * Resets every field to its default and sets cachedSize to -1, so a size cached before the
     * reset is not reused; returns this so calls can chain. The three byte fields share one
     * zero-length array, which has no content that could change.
     */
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
        this.cachedSize = -1;
        return this;
    }

    /**
     * Sums the encoded sizes: fields 1 to 5 are always counted, even at zero or empty, while 6, 7
     * and 8 count only when nonzero and 9 only when errMsg has content. Each field costs a
     * one-byte tag plus its varint or length-prefixed bytes; for example result = 0 adds 1 + 1 = 2
     * bytes, and a 3-byte uuid adds 1 + 1 + 3 = 5.
     */
    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize() + CodedOutputByteBufferNano.computeUInt32Size(1, this.result) + CodedOutputByteBufferNano.computeBytesSize(2, this.uuid) + CodedOutputByteBufferNano.computeBytesSize(3, this.sessionid) + CodedOutputByteBufferNano.computeInt32Size(4, this.operType) + CodedOutputByteBufferNano.computeInt32Size(5, this.liveType);
        int videoChanel = this.videoChanel;
        if (videoChanel != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(6, videoChanel);
        }
        int videoID = this.videoID;
        if (videoID != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(7, videoID);
        }
        int sessionGroupid = this.sessionGroupid;
        if (sessionGroupid != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(8, sessionGroupid);
        }
        // Arrays.equals compares contents, so any zero-length errMsg is left out, not only the
        // shared empty instance.
        return !Arrays.equals(this.errMsg, WireFormatNano.EMPTY_BYTES) ? computeSerializedSize + CodedOutputByteBufferNano.computeBytesSize(9, this.errMsg) : computeSerializedSize;
    }

    /**
     * Writes fields in ascending number under exactly the conditions used by
     * computeSerializedSize; a change to one must be mirrored in the other, or a length prefix
     * taken from the computed size will not match the bytes written.
     */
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

    /**
     * Each tag is the field number shifted left three bits plus the wire type: 8 is field 1
     * varint, 18 is field 2 length-delimited, and 74 is field 9 length-delimited (9 << 3 | 2). A
     * field seen twice keeps the later value, and fields absent from the input keep their current
     * values, so merging into a used instance overlays it rather than replacing it.
     */
    @Override // com.google.protobuf.nano.MessageNano
    public GameCircleSetVideoSwitchResp mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            // readTag yields 0 at the end of input, which ends the merge normally.
            if (readTag == 0) {
                return this;
            }
            if (readTag != 8) {
                if (readTag != 18) {
                    if (readTag != 26) {
                        if (readTag != 32) {
                            if (readTag != 40) {
                                if (readTag != 48) {
                                    if (readTag != 56) {
                                        if (readTag != 64) {
                                            if (readTag != 74) {
                                                // Unrecognised tags are skipped. parseUnknownField
                                                // returns false on an end-group tag, which stops
                                                // parsing and returns the message as read so far.
                                                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                                                    return this;
                                                }
                                            } else {
                                                this.errMsg = codedInputByteBufferNano.readBytes();
                                            }
                                        } else {
                                            this.sessionGroupid = codedInputByteBufferNano.readUInt32();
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
                        this.sessionid = codedInputByteBufferNano.readBytes();
                    }
                } else {
                    this.uuid = codedInputByteBufferNano.readBytes();
                }
            } else {
                this.result = codedInputByteBufferNano.readUInt32();
            }
        }
    }

    /**
     * Builds a new instance and fills it from the whole array; malformed bytes surface as
     * InvalidProtocolBufferNanoException.
     */
    public static GameCircleSetVideoSwitchResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GameCircleSetVideoSwitchResp(), data);
    }

    /**
     * Reads from a stream the caller already holds, up to its end or an end-group tag.
     */
    public static GameCircleSetVideoSwitchResp parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new GameCircleSetVideoSwitchResp().mergeFrom(codedInputByteBufferNano);
    }
}
