/*
 * Holds a response message for the nano protocol buffer runtime and encodes or decodes it. Fields
 * 1 to 6 are always written, while videoChanel (7), errMsg (8) and videoID (9) appear only when
 * they differ from their defaults, and computeSerializedSize mirrors writeTo case for case.
 * mergeFrom stores every known field exactly as read, with no allowed-value check on operType or
 * liveType. clear() supplies the defaults the constructor starts from.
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

public final class SetVideoSwitchByVideoSvrResp extends MessageNano {
    private static volatile SetVideoSwitchByVideoSvrResp[] _emptyArray;
    public int clientType;
    public byte[] errMsg;
    public int liveType;
    public int operType;
    public int result;
    public long roomID;
    public long uin;
    public int videoChanel;
    public int videoID;

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        // Always-present fields; operType and liveType are sized as signed int32, so a negative
        // value costs 10 bytes while 0 costs 1.
        int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeUInt32Size(1, this.result) + CodedOutputByteBufferNano.computeUInt64Size(2, this.uin) + CodedOutputByteBufferNano.computeUInt64Size(3, this.roomID) + CodedOutputByteBufferNano.computeUInt32Size(4, this.clientType) + CodedOutputByteBufferNano.computeInt32Size(5, this.operType) + CodedOutputByteBufferNano.computeInt32Size(6, this.liveType);
        int videoChanel = this.videoChanel;
        if (videoChanel != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(7, videoChanel);
        }
        // Arrays.equals compares contents, so any zero-length errMsg is omitted, not only the
        // shared empty array.
        if (!Arrays.equals(this.errMsg, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(8, this.errMsg);
        }
        int videoID = this.videoID;
        return videoID != 0 ? size + CodedOutputByteBufferNano.computeUInt32Size(9, videoID) : size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public SetVideoSwitchByVideoSvrResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Tags combine field number and wire type: 66 is field 8 length-delimited and 72 is field
        // 9 as a varint. Fields absent from the input keep their prior values.
        while (true) {
            int readTag = input.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 8) {
                this.result = input.readUInt32();
            } else if (readTag == 16) {
                this.uin = input.readUInt64();
            } else if (readTag == 24) {
                this.roomID = input.readUInt64();
            } else if (readTag == 32) {
                this.clientType = input.readUInt32();
            } else if (readTag == 40) {
                // Stored as read; any int32 is accepted here.
                this.operType = input.readInt32();
            } else if (readTag == 48) {
                this.liveType = input.readInt32();
            } else if (readTag == 56) {
                this.videoChanel = input.readUInt32();
            } else if (readTag == 66) {
                this.errMsg = input.readBytes();
            } else if (readTag == 72) {
                this.videoID = input.readUInt32();
            } else if (!WireFormatNano.parseUnknownField(input, readTag)) {
                return this;
            }
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Output order and presence checks must stay in step with computeSerializedSize, or the
        // written length will not match the size the runtime reserved.
        output.writeUInt32(1, this.result);
        output.writeUInt64(2, this.uin);
        output.writeUInt64(3, this.roomID);
        output.writeUInt32(4, this.clientType);
        output.writeInt32(5, this.operType);
        output.writeInt32(6, this.liveType);
        int videoChanel = this.videoChanel;
        if (videoChanel != 0) {
            output.writeUInt32(7, videoChanel);
        }
        if (!Arrays.equals(this.errMsg, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(8, this.errMsg);
        }
        int videoID = this.videoID;
        if (videoID != 0) {
            output.writeUInt32(9, videoID);
        }
        super.writeTo(output);
    }

    /**
     * Lazily creates one shared zero-length array, guarded by the library's lazy-init lock and a
     * volatile read.
     */
    public static SetVideoSwitchByVideoSvrResp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SetVideoSwitchByVideoSvrResp[0];
                }
            }
        }
        return _emptyArray;
    }

    public static SetVideoSwitchByVideoSvrResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SetVideoSwitchByVideoSvrResp(), data);
    }

    /**
     * Reads from the current position of input until end of input or a tag that cannot be skipped.
     */
    public static SetVideoSwitchByVideoSvrResp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SetVideoSwitchByVideoSvrResp().mergeFrom(input);
    }

    /**
     * Restores defaults; errMsg goes back to the shared empty array, so writeTo will skip it.
     */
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
        // Invalidates the cached serialized size so it is recomputed on the next query.
        this.cachedSize = -1;
        return this;
    }

    public SetVideoSwitchByVideoSvrResp() {
        clear();
    }
}
