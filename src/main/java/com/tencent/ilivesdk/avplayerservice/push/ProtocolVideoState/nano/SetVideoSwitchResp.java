/*
 * Encodes and decodes a response message with the nano protocol buffer runtime. Fields 1 to 6 are
 * always written; videoChanel (7) and videoID (8) only when nonzero, and errMsg (9) only when it
 * has content. computeSerializedSize and writeTo apply the same tests in the same order, and
 * mergeFrom fills fields in whatever order their tags arrive.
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

public final class SetVideoSwitchResp extends MessageNano {
    /**
     * Zero-length array shared by all callers of emptyArray(); volatile for the double-checked
     * initialisation.
     */
    private static volatile SetVideoSwitchResp[] _emptyArray;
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
        // Counts the six always-present fields; operType and liveType use signed int32 sizing, so
        // negatives take 10 bytes.
        int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeUInt32Size(1, this.result) + CodedOutputByteBufferNano.computeUInt64Size(2, this.uin) + CodedOutputByteBufferNano.computeUInt64Size(3, this.roomID) + CodedOutputByteBufferNano.computeUInt32Size(4, this.clientType) + CodedOutputByteBufferNano.computeInt32Size(5, this.operType) + CodedOutputByteBufferNano.computeInt32Size(6, this.liveType);
        int videoChanel = this.videoChanel;
        if (videoChanel != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(7, videoChanel);
        }
        int videoID = this.videoID;
        if (videoID != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(8, videoID);
        }
        // errMsg counts only when non-empty by content; a 5-byte message adds 1 tag, 1 length and
        // 5 data bytes, 7 in all.
        return !Arrays.equals(this.errMsg, WireFormatNano.EMPTY_BYTES) ? size + CodedOutputByteBufferNano.computeBytesSize(9, this.errMsg) : size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public SetVideoSwitchResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // 64 is field 8 as a varint and 74 is field 9 length-delimited; these numbers differ from
        // the other response in this package, where errMsg is field 8. Absent fields keep their
        // prior values.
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
                // operType and liveType are stored without any range check.
                this.operType = input.readInt32();
            } else if (readTag == 48) {
                this.liveType = input.readInt32();
            } else if (readTag == 56) {
                this.videoChanel = input.readUInt32();
            } else if (readTag == 64) {
                this.videoID = input.readUInt32();
            } else if (readTag == 74) {
                this.errMsg = input.readBytes();
            } else if (!WireFormatNano.parseUnknownField(input, readTag)) {
                return this;
            }
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Writes in the order and under the conditions that computeSerializedSize assumes; a
        // mismatch breaks the size the runtime reserved.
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
        int videoID = this.videoID;
        if (videoID != 0) {
            output.writeUInt32(8, videoID);
        }
        if (!Arrays.equals(this.errMsg, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(9, this.errMsg);
        }
        super.writeTo(output);
    }

    /**
     * Returns one lazily built zero-length array; later calls skip the lock.
     */
    public static SetVideoSwitchResp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SetVideoSwitchResp[0];
                }
            }
        }
        return _emptyArray;
    }

    public static SetVideoSwitchResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Merges the full byte array into a fresh instance, raising
        // InvalidProtocolBufferNanoException on malformed data.
        return MessageNano.mergeFrom(new SetVideoSwitchResp(), data);
    }

    public static SetVideoSwitchResp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SetVideoSwitchResp().mergeFrom(input);
    }

    /**
     * Restores defaults and returns this; errMsg goes back to the shared empty array so it is not
     * written.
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
        // -1 tells the runtime the cached size is stale.
        this.cachedSize = -1;
        return this;
    }

    public SetVideoSwitchResp() {
        clear();
    }
}
