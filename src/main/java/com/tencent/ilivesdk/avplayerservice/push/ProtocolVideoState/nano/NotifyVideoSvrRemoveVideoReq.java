/*
 * Protocol-buffer nano message with two 64-bit values, 32-bit videoID and videoKind, and two byte
 * arrays. Unlike NotifyVideoArriveByVideoSvrReq, uuid is field 4 and sessionid field 5 here, so
 * the tags in mergeFrom and the numbers in writeTo must stay paired for this class alone. A new
 * instance is cleared; sizing and writing share the same inclusion rules.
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

public final class NotifyVideoSvrRemoveVideoReq extends MessageNano {
    private static volatile NotifyVideoSvrRemoveVideoReq[] _emptyArray;
    public int videoID;
    public int videoKind;
    public long roomID;
    public long uin;
    public byte[] uuid;
    public byte[] sessionid;

    public NotifyVideoSvrRemoveVideoReq() {
        this.clear();
    }

    /**
     * Double-checked lazy creation of a shared zero-length array; the volatile field plus the
     * library lock mean only one is ever published.
     */
    public static NotifyVideoSvrRemoveVideoReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NotifyVideoSvrRemoveVideoReq[0];
                }
            }
        }

        return _emptyArray;
    }

    public static NotifyVideoSvrRemoveVideoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NotifyVideoSvrRemoveVideoReq(), data);
    }

    /**
     * Points both byte fields at the library's empty array, which the encoders treat as absent,
     * and marks the cached size unknown with -1.
     */
    public NotifyVideoSvrRemoveVideoReq clear() {
        this.uin = 0L;
        this.roomID = 0L;
        this.videoID = 0;
        this.sessionid = this.uuid = WireFormatNano.EMPTY_BYTES;
        this.videoKind = 0;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Fields 1 to 3 are always counted, giving 6 bytes for an all-default message. A roomID of
     * 1,000,000 needs a 3-byte varint, so field 2 then costs 4 bytes.
     */
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano.computeUInt64Size(1, this.uin);
        size += CodedOutputByteBufferNano.computeUInt64Size(2, this.roomID);
        size += CodedOutputByteBufferNano.computeUInt32Size(3, this.videoID);
        // Arrays.equals compares content, so any zero-length array is omitted, not just the shared
        // empty instance.
        if (!Arrays.equals(this.uuid, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(4, this.uuid);
        }

        if (!Arrays.equals(this.sessionid, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(5, this.sessionid);
        }

        if (this.videoKind != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(6, this.videoKind);
        }

        return size;
    }

    /**
     * Order and conditions mirror computeSerializedSize exactly; keep the two in step.
     */
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeUInt64(1, this.uin);
        output.writeUInt64(2, this.roomID);
        output.writeUInt32(3, this.videoID);
        if (!Arrays.equals(this.uuid, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(4, this.uuid);
        }

        if (!Arrays.equals(this.sessionid, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(5, this.sessionid);
        }

        if (this.videoKind != 0) {
            output.writeUInt32(6, this.videoKind);
        }

        super.writeTo(output);
    }

    public static NotifyVideoSvrRemoveVideoReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return (new NotifyVideoSvrRemoveVideoReq()).mergeFrom(input);
    }

    /**
     * Reads tag after tag until tag 0; each known tag sets one field, later occurrences
     * overwriting earlier ones, and fields not present keep the values already held.
     */
    public NotifyVideoSvrRemoveVideoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            int tag = input.readTag();
            switch(tag) {
                case 0:
                    return this;
                case 8:
                    this.uin = input.readUInt64();
                    break;
                case 16:
                    this.roomID = input.readUInt64();
                    break;
                case 24:
                    this.videoID = input.readUInt32();
                    break;
                // 34 is field 4 with wire type 2 (4 × 8 + 2), the length-delimited uuid.
                case 34:
                    this.uuid = input.readBytes();
                    break;
                case 42:
                    this.sessionid = input.readBytes();
                    break;
                case 48:
                    this.videoKind = input.readUInt32();
                    break;
                default:
                    // Unknown fields are skipped; an end-group tag stops the parse.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
            }
        }
    }
}
