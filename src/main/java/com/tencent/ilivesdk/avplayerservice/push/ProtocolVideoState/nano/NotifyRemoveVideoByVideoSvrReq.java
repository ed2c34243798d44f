/*
 * Defines a protobuf-nano message of eight fields (two uint64, four uint32 and two byte strings)
 * and converts it to and from the protobuf wire format. computeSerializedSize() and writeTo()
 * share one rule: fields 1 to 5 are always emitted, while byte fields 6 and 7 are emitted only
 * when non-empty and uint32 field 8 only when nonzero. mergeFrom() reads tags until end of input
 * and overwrites each field it meets, and both parseFrom overloads run it on a new instance.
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

public final class NotifyRemoveVideoByVideoSvrReq extends MessageNano {
    private static volatile NotifyRemoveVideoByVideoSvrReq[] _emptyArray;
    /**
     * uint64 on the wire held in a signed long, so values at or above 2^63 read back as negative.
     */
    public long roomID;
    public byte[] sessionid;
    public long uin;
    public byte[] uuid;
    public int videoID;
    public int videoKind;
    public int videosvrInnerIP;
    public int videosvrOuterIP;

    /**
     * Double-checked lazy creation of the shared zero-length array; the volatile field makes the
     * finished array visible to other threads.
     */
    public static NotifyRemoveVideoByVideoSvrReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NotifyRemoveVideoByVideoSvrReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public static NotifyRemoveVideoByVideoSvrReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (NotifyRemoveVideoByVideoSvrReq) MessageNano.mergeFrom(new NotifyRemoveVideoByVideoSvrReq(), data);
    }

    public NotifyRemoveVideoByVideoSvrReq() {
        clear();
    }

    public NotifyRemoveVideoByVideoSvrReq clear() {
        this.uin = 0;
        this.roomID = 0;
        this.videoID = 0;
        this.videosvrInnerIP = 0;
        this.videosvrOuterIP = 0;
        // Both byte fields start as the same zero-length array, which the size and write methods
        // treat as absent.
        byte[] emptyBytes = WireFormatNano.EMPTY_BYTES;
        this.sessionid = emptyBytes;
        this.uuid = emptyBytes;
        this.videoKind = 0;
        this.cachedSize = -1;
        return this;
    }

    public int computeSerializedSize() {
        // Fields 1 to 5 are counted even when zero. A default instance therefore gets 10 bytes
        // from them: one tag byte plus one varint byte per field.
        int computeSerializedSize = super.computeSerializedSize() + CodedOutputByteBufferNano.computeUInt64Size(1, this.uin) + CodedOutputByteBufferNano.computeUInt64Size(2, this.roomID) + CodedOutputByteBufferNano.computeUInt32Size(3, this.videoID) + CodedOutputByteBufferNano.computeUInt32Size(4, this.videosvrInnerIP) + CodedOutputByteBufferNano.computeUInt32Size(5, this.videosvrOuterIP);
        byte[] currentSessionid = this.sessionid;
        byte[] emptyBytes = WireFormatNano.EMPTY_BYTES;
        // Arrays.equals compares content, so any zero-length array, not only the shared one, is
        // left out here and in writeTo alike.
        if (!Arrays.equals(currentSessionid, emptyBytes)) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBytesSize(6, this.sessionid);
        }
        if (!Arrays.equals(this.uuid, emptyBytes)) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBytesSize(7, this.uuid);
        }
        int kind = this.videoKind;
        return kind != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeUInt32Size(8, kind) : computeSerializedSize;
    }

    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // Same order and skip rules as computeSerializedSize, so the bytes written match the
        // cached size.
        codedOutputByteBufferNano.writeUInt64(1, this.uin);
        codedOutputByteBufferNano.writeUInt64(2, this.roomID);
        codedOutputByteBufferNano.writeUInt32(3, this.videoID);
        codedOutputByteBufferNano.writeUInt32(4, this.videosvrInnerIP);
        codedOutputByteBufferNano.writeUInt32(5, this.videosvrOuterIP);
        byte[] currentSessionid = this.sessionid;
        byte[] emptyBytes = WireFormatNano.EMPTY_BYTES;
        if (!Arrays.equals(currentSessionid, emptyBytes)) {
            codedOutputByteBufferNano.writeBytes(6, this.sessionid);
        }
        if (!Arrays.equals(this.uuid, emptyBytes)) {
            codedOutputByteBufferNano.writeBytes(7, this.uuid);
        }
        int kind = this.videoKind;
        if (kind != 0) {
            codedOutputByteBufferNano.writeUInt32(8, kind);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    public static NotifyRemoveVideoByVideoSvrReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new NotifyRemoveVideoByVideoSvrReq().mergeFrom(codedInputByteBufferNano);
    }

    /**
     * Tags are field number times eight plus wire type. Tags 8 to 40 are fields 1 to 5 as varints,
     * 50 and 58 are fields 6 and 7 as length-delimited bytes, and 64 is field 8. A field seen
     * twice keeps the later value.
     */
    public NotifyRemoveVideoByVideoSvrReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 8) {
                this.uin = codedInputByteBufferNano.readUInt64();
            } else if (readTag == 16) {
                this.roomID = codedInputByteBufferNano.readUInt64();
            } else if (readTag == 24) {
                this.videoID = codedInputByteBufferNano.readUInt32();
            } else if (readTag == 32) {
                this.videosvrInnerIP = codedInputByteBufferNano.readUInt32();
            } else if (readTag == 40) {
                this.videosvrOuterIP = codedInputByteBufferNano.readUInt32();
            } else if (readTag == 50) {
                this.sessionid = codedInputByteBufferNano.readBytes();
            } else if (readTag == 58) {
                this.uuid = codedInputByteBufferNano.readBytes();
            } else if (readTag != 64) {
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            } else {
                this.videoKind = codedInputByteBufferNano.readUInt32();
            }
        }
    }
}
