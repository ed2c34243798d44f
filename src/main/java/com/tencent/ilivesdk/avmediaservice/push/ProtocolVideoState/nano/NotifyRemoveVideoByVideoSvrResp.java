/*
 * Holds one response message and converts it to and from the nano protobuf wire format: a uint32
 * result, two uint64 fields, two more uint32 fields and two byte-string fields. Its field numbers
 * differ from the request message: here sessionid is field 5 and uuid field 6. mergeFrom reads
 * tags until the input ends, and the last occurrence of a tag wins. Fields 1 to 4 are always
 * encoded, while the byte fields and videoKind are skipped at their defaults, the same way in
 * computeSerializedSize and writeTo.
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

public final class NotifyRemoveVideoByVideoSvrResp extends MessageNano {
    /**
     * Shared zero-length array, lazily created by emptyArray.
     */
    private static volatile NotifyRemoveVideoByVideoSvrResp[] _emptyArray;
    /**
     * Field 1, a uint32 in a signed int, always encoded even when 0.
     */
    public int result;
    public long roomID;
    public byte[] sessionid;
    public long uin;
    public byte[] uuid;
    public int videoID;
    public int videoKind;

    public NotifyRemoveVideoByVideoSvrResp() {
        clear();
    }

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
        return MessageNano.mergeFrom(new NotifyRemoveVideoByVideoSvrResp(), data);
    }

    public static NotifyRemoveVideoByVideoSvrResp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new NotifyRemoveVideoByVideoSvrResp().mergeFrom(input);
    }

    /**
     * Resets to defaults, with empty byte arrays rather than null, and marks the cached size stale
     * with -1.
     */
    public NotifyRemoveVideoByVideoSvrResp clear() {
        result = 0;
        uin = 0L;
        roomID = 0L;
        videoID = 0;
        sessionid = WireFormatNano.EMPTY_BYTES;
        uuid = WireFormatNano.EMPTY_BYTES;
        videoKind = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // These four terms are unconditional: at their defaults they cost 2 bytes each, 8 bytes in
        // total.
        size += CodedOutputByteBufferNano.computeUInt32Size(1, result);
        size += CodedOutputByteBufferNano.computeUInt64Size(2, uin);
        size += CodedOutputByteBufferNano.computeUInt64Size(3, roomID);
        size += CodedOutputByteBufferNano.computeUInt32Size(4, videoID);
        // A zero-length byte array is treated as absent and adds nothing.
        if (!Arrays.equals(sessionid, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(5, sessionid);
        }
        if (!Arrays.equals(uuid, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(6, uuid);
        }
        if (videoKind != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(7, videoKind);
        }
        return size;
    }

    @Override
    public NotifyRemoveVideoByVideoSvrResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Tag mapping: 42 is field 5 length-delimited, 50 is field 6 length-delimited, and 56
            // is field 7 as a varint.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Unknown fields are skipped; an end-group tag makes parseUnknownField return
                    // false and ends the merge.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    result = input.readUInt32();
                    break;
                }
                case 16: {
                    uin = input.readUInt64();
                    break;
                }
                case 24: {
                    roomID = input.readUInt64();
                    break;
                }
                case 32: {
                    videoID = input.readUInt32();
                    break;
                }
                case 42: {
                    sessionid = input.readBytes();
                    break;
                }
                case 50: {
                    uuid = input.readBytes();
                    break;
                }
                case 56: {
                    videoKind = input.readUInt32();
                    break;
                }
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Field order and conditions must match computeSerializedSize so the precomputed size
        // equals the bytes written.
        output.writeUInt32(1, result);
        output.writeUInt64(2, uin);
        output.writeUInt64(3, roomID);
        output.writeUInt32(4, videoID);
        if (!Arrays.equals(sessionid, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(5, sessionid);
        }
        if (!Arrays.equals(uuid, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(6, uuid);
        }
        if (videoKind != 0) {
            output.writeUInt32(7, videoKind);
        }
        super.writeTo(output);
    }
}
