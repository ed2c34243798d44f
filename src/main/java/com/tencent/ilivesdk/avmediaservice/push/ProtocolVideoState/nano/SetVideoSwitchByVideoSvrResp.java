/*
 * Holds a reply message of nine fields and converts it to and from protobuf wire bytes with the
 * nano runtime. Fields 1 to 6 are always encoded, videoChanel and videoID only when nonzero, and
 * errMsg only when it holds at least one byte. computeSerializedSize and writeTo apply the same
 * conditions in the same field order. mergeFrom decodes tags until the input ends and stores every
 * recognized value without range checks, with errMsg as field 8 and videoID as field 9.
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
 * Plain public fields with no synchronization; callers read or fill them directly and use the
 * size, write and merge methods below.
 */
public final class SetVideoSwitchByVideoSvrResp extends MessageNano {
    private static volatile SetVideoSwitchByVideoSvrResp[] _emptyArray;
    public int clientType;
    /**
     * Raw bytes, not decoded to text; the shared empty array set by clear is also the value the
     * encoder treats as absent.
     */
    public byte[] errMsg;
    public int liveType;
    public int operType;
    public int result;
    public long roomID;
    public long uin;
    public int videoChanel;
    public int videoID;

    public static SetVideoSwitchByVideoSvrResp[] emptyArray() {
        // Double-checked lazy creation: the outer check skips the lock once the array exists, and
        // the inner one stops two racing threads from each creating one.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SetVideoSwitchByVideoSvrResp[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Calling clear gives a new instance the same defaults that the encoder treats as absent, with
     * the size cache marked unknown.
     */
    public SetVideoSwitchByVideoSvrResp() {
        clear();
    }

    public SetVideoSwitchByVideoSvrResp clear() {
        this.result = 0;
        this.uin = 0;
        this.roomID = 0;
        this.clientType = 0;
        this.operType = 0;
        this.liveType = 0;
        this.videoChanel = 0;
        this.errMsg = WireFormatNano.EMPTY_BYTES;
        this.videoID = 0;
        // -1 tells the base class the cached size is stale, so it will be recomputed on the next
        // query.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        // Fields 1-6 are counted even at zero; with everything at default, each costs one tag byte
        // and one value byte, 12 bytes before the conditional fields. operType and liveType use
        // int32 sizing, so a negative value costs 10 varint bytes.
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
        // Arrays.equals compares contents, so any zero-length errMsg counts as empty and is
        // omitted, not only the shared constant.
        if (!Arrays.equals(this.errMsg, WireFormatNano.EMPTY_BYTES)) {
            computeSerializedSize += CodedOutputByteBufferNano
                    .computeBytesSize(8, this.errMsg);
        }
        int videoID = this.videoID;
        return videoID != 0 ? computeSerializedSize + CodedOutputByteBufferNano
                .computeUInt32Size(9, videoID) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // Written in field-number order, with the same unconditional fields counted in
        // computeSerializedSize.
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
        // Must mirror the check in computeSerializedSize exactly, or the declared size would
        // differ from the bytes produced.
        if (!Arrays.equals(this.errMsg, WireFormatNano.EMPTY_BYTES)) {
            codedOutputByteBufferNano.writeBytes(8, this.errMsg);
        }
        int videoID = this.videoID;
        if (videoID != 0) {
            codedOutputByteBufferNano.writeUInt32(9, videoID);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    public static SetVideoSwitchByVideoSvrResp parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new SetVideoSwitchByVideoSvrResp().mergeFrom(codedInputByteBufferNano);
    }

    public static SetVideoSwitchByVideoSvrResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (SetVideoSwitchByVideoSvrResp) MessageNano.mergeFrom(new SetVideoSwitchByVideoSvrResp(), data);
    }

    /**
     * The nested checks act as a dispatch on tag: 8 is field 1 as a varint, 66 is field 8 as
     * length-delimited (64 plus 2), and 72 is field 9 as a varint. A field seen twice keeps its
     * last value, and absent fields keep the instance's current values.
     */
    public SetVideoSwitchByVideoSvrResp mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            // Tag 0 means end of input, the normal exit.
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
                                        if (readTag != 66) {
                                            if (readTag != 72) {
                                                // Unknown fields are skipped and not kept; a false
                                                // return from the skip call stops parsing and
                                                // returns the fields read so far.
                                                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                                                    return this;
                                                }
                                            } else {
                                                this.videoID = codedInputByteBufferNano.readUInt32();
                                            }
                                        } else {
                                            this.errMsg = codedInputByteBufferNano.readBytes();
                                        }
                                    } else {
                                        this.videoChanel = codedInputByteBufferNano.readUInt32();
                                    }
                                } else {
                                    // Unlike SetVideoSwitchByVideoSvrReq, liveType and operType
                                    // here are stored with no check on their value.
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
