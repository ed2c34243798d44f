/*
 * Defines a protobuf-nano message of seven fields (three uint32, two uint64 and two byte strings)
 * and converts it to and from the protobuf wire format. Fields 1 to 4 are always emitted, byte
 * fields 5 and 6 only when non-empty, and uint32 field 7 only when nonzero.
 * computeSerializedSize() and writeTo() apply these rules identically. mergeFrom() reads tags
 * until end of input, overwriting each field it meets.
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

public final class NotifyRemoveVideoByVideoSvrResp extends MessageNano {
    private static volatile NotifyRemoveVideoByVideoSvrResp[] _emptyArray;
    /**
     * Field 1, written even when 0; unsigned on the wire, so values above 2147483647 appear
     * negative in this int.
     */
    public int result;
    public long roomID;
    public byte[] sessionid;
    public long uin;
    public byte[] uuid;
    public int videoID;
    public int videoKind;

    /**
     * Double-checked lazy creation of the shared zero-length array; volatile publishes it safely
     * across threads.
     */
    public static NotifyRemoveVideoByVideoSvrResp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NotifyRemoveVideoByVideoSvrResp[0];
                }
            }
        }
        return _emptyArray;
    }

    public static NotifyRemoveVideoByVideoSvrResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (NotifyRemoveVideoByVideoSvrResp) MessageNano.mergeFrom(new NotifyRemoveVideoByVideoSvrResp(), data);
    }

    public NotifyRemoveVideoByVideoSvrResp() {
        clear();
    }

    /**
     * cachedSize -1 forces the next size query to recompute instead of reusing a size from before
     * the reset.
     */
    public NotifyRemoveVideoByVideoSvrResp clear() {
        this.result = 0;
        this.uin = 0;
        this.roomID = 0;
        this.videoID = 0;
        byte[] emptyBytes = WireFormatNano.EMPTY_BYTES;
        this.uuid = emptyBytes;
        this.sessionid = emptyBytes;
        this.videoKind = 0;
        this.cachedSize = -1;
        return this;
    }

    public int computeSerializedSize() {
        // Fields 1 to 4 are always counted, so a default instance gets 8 bytes from them: one tag
        // byte and one zero varint byte each.
        int computeSerializedSize = super.computeSerializedSize() + CodedOutputByteBufferNano.computeUInt32Size(1, this.result) + CodedOutputByteBufferNano.computeUInt64Size(2, this.uin) + CodedOutputByteBufferNano.computeUInt64Size(3, this.roomID) + CodedOutputByteBufferNano.computeUInt32Size(4, this.videoID);
        byte[] currentSessionid = this.sessionid;
        byte[] emptyBytes = WireFormatNano.EMPTY_BYTES;
        // Content comparison: any zero-length byte array is treated as unset and left out,
        // matching writeTo.
        if (!Arrays.equals(currentSessionid, emptyBytes)) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBytesSize(5, this.sessionid);
        }
        if (!Arrays.equals(this.uuid, emptyBytes)) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBytesSize(6, this.uuid);
        }
        int kind = this.videoKind;
        return kind != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeUInt32Size(7, kind) : computeSerializedSize;
    }

    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // Mirrors computeSerializedSize in order and conditions so the output length equals the
        // cached size.
        codedOutputByteBufferNano.writeUInt32(1, this.result);
        codedOutputByteBufferNano.writeUInt64(2, this.uin);
        codedOutputByteBufferNano.writeUInt64(3, this.roomID);
        codedOutputByteBufferNano.writeUInt32(4, this.videoID);
        byte[] currentSessionid = this.sessionid;
        byte[] emptyBytes = WireFormatNano.EMPTY_BYTES;
        if (!Arrays.equals(currentSessionid, emptyBytes)) {
            codedOutputByteBufferNano.writeBytes(5, this.sessionid);
        }
        if (!Arrays.equals(this.uuid, emptyBytes)) {
            codedOutputByteBufferNano.writeBytes(6, this.uuid);
        }
        int kind = this.videoKind;
        if (kind != 0) {
            codedOutputByteBufferNano.writeUInt32(7, kind);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    public static NotifyRemoveVideoByVideoSvrResp parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new NotifyRemoveVideoByVideoSvrResp().mergeFrom(codedInputByteBufferNano);
    }

    /**
     * Tags 8 to 32 are fields 1 to 4 as varints, 42 and 50 are fields 5 and 6 as bytes, and 56 is
     * field 7. The numbering differs from NotifyRemoveVideoByVideoSvrReq; for example, tag 50 is
     * uuid here but sessionid there. Each class must therefore parse only bytes written for it.
     */
    public NotifyRemoveVideoByVideoSvrResp mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 8) {
                this.result = codedInputByteBufferNano.readUInt32();
            } else if (readTag == 16) {
                this.uin = codedInputByteBufferNano.readUInt64();
            } else if (readTag == 24) {
                this.roomID = codedInputByteBufferNano.readUInt64();
            } else if (readTag == 32) {
                this.videoID = codedInputByteBufferNano.readUInt32();
            } else if (readTag == 42) {
                this.sessionid = codedInputByteBufferNano.readBytes();
            } else if (readTag == 50) {
                this.uuid = codedInputByteBufferNano.readBytes();
            } else if (readTag != 56) {
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            } else {
                this.videoKind = codedInputByteBufferNano.readUInt32();
            }
        }
    }
}
