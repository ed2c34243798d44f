/*
 * Holds one request message and converts it to and from the nano protobuf wire format: two uint64
 * fields, four uint32 fields and two byte-string fields. mergeFrom decodes tags until the input
 * ends, and each scalar or bytes tag it meets overwrites the field, so the last occurrence wins;
 * parseFrom runs it on a fresh instance. Fields 1 to 5 are always encoded, even at 0. Fields 6 to
 * 8 are encoded only when they differ from the default, and computeSerializedSize and writeTo
 * apply the same rule so the size matches the bytes written.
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

public final class NotifyRemoveVideoByVideoSvrReq extends MessageNano {
    /**
     * Shared zero-length array, lazily created under the library lock by emptyArray.
     */
    private static volatile NotifyRemoveVideoByVideoSvrReq[] _emptyArray;
    /**
     * A uint64 held in a signed long, so values at or above 2^63 read back negative; uin behaves
     * the same.
     */
    public long roomID;
    public byte[] sessionid;
    public long uin;
    public byte[] uuid;
    public int videoID;
    public int videoKind;
    /**
     * A uint32 held in a signed int, written as field 4 even when 0.
     */
    public int videosvrInnerIP;
    public int videosvrOuterIP;

    public NotifyRemoveVideoByVideoSvrReq() {
        clear();
    }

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
        return MessageNano.mergeFrom(new NotifyRemoveVideoByVideoSvrReq(), data);
    }

    public static NotifyRemoveVideoByVideoSvrReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new NotifyRemoveVideoByVideoSvrReq().mergeFrom(input);
    }

    /**
     * Both byte fields reset to the library's empty array, which is what the Arrays.equals checks
     * compare against to decide whether to omit them.
     */
    public NotifyRemoveVideoByVideoSvrReq clear() {
        uin = 0L;
        roomID = 0L;
        videoID = 0;
        videosvrInnerIP = 0;
        videosvrOuterIP = 0;
        sessionid = WireFormatNano.EMPTY_BYTES;
        uuid = WireFormatNano.EMPTY_BYTES;
        videoKind = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Varint sizes: a 0 value costs one tag byte plus one value byte, so fields 1 to 5 at
        // their defaults add 10 bytes.
        size += CodedOutputByteBufferNano.computeUInt64Size(1, uin);
        size += CodedOutputByteBufferNano.computeUInt64Size(2, roomID);
        size += CodedOutputByteBufferNano.computeUInt32Size(3, videoID);
        size += CodedOutputByteBufferNano.computeUInt32Size(4, videosvrInnerIP);
        size += CodedOutputByteBufferNano.computeUInt32Size(5, videosvrOuterIP);
        // Arrays.equals compares contents, so any zero-length array is omitted, not only the
        // shared one.
        if (!Arrays.equals(sessionid, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(6, sessionid);
        }
        if (!Arrays.equals(uuid, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(7, uuid);
        }
        if (videoKind != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(8, videoKind);
        }
        return size;
    }

    @Override
    public NotifyRemoveVideoByVideoSvrReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Fields 6 and 7 are length-delimited (tags 50 and 58) and the rest are varints; for
            // example 64 is 8 shifted left three bits with wire type 0, which is field 8.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Skips fields this message does not know; a false result means an end-group
                    // tag and ends parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    uin = input.readUInt64();
                    break;
                }
                case 16: {
                    roomID = input.readUInt64();
                    break;
                }
                case 24: {
                    videoID = input.readUInt32();
                    break;
                }
                case 32: {
                    videosvrInnerIP = input.readUInt32();
                    break;
                }
                case 40: {
                    videosvrOuterIP = input.readUInt32();
                    break;
                }
                case 50: {
                    // A repeated field-6 tag replaces the earlier bytes instead of appending to
                    // them.
                    sessionid = input.readBytes();
                    break;
                }
                case 58: {
                    uuid = input.readBytes();
                    break;
                }
                case 64: {
                    videoKind = input.readUInt32();
                    break;
                }
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Written unconditionally, matching the unconditional size terms for fields 1 to 5.
        output.writeUInt64(1, uin);
        output.writeUInt64(2, roomID);
        output.writeUInt32(3, videoID);
        output.writeUInt32(4, videosvrInnerIP);
        output.writeUInt32(5, videosvrOuterIP);
        if (!Arrays.equals(sessionid, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(6, sessionid);
        }
        if (!Arrays.equals(uuid, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(7, uuid);
        }
        if (videoKind != 0) {
            output.writeUInt32(8, videoKind);
        }
        super.writeTo(output);
    }
}
