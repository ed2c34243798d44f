/*
 * Protocol-buffer nano message of seven fields: a 32-bit result first, then two 64-bit values, a
 * 32-bit videoID, two byte arrays and a 32-bit videoKind. Its numbering matches
 * NotifyVideoArriveByVideoSvrResp except that uuid and sessionid swap places as fields 5 and 6.
 * Encoding sizes then writes; decoding merges tags into a cleared instance.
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

public final class NotifyVideoSvrRemoveVideoResp extends MessageNano {
    private static volatile NotifyVideoSvrRemoveVideoResp[] _emptyArray;
    public int videoID;
    public int videoKind;
    public int result;
    public long roomID;
    public long uin;
    public byte[] uuid;
    public byte[] sessionid;

    public NotifyVideoSvrRemoveVideoResp() {
        this.clear();
    }

    /**
     * Returns a single zero-length array shared across calls, created lazily under the
     * library-wide lock with a second null check.
     */
    public static NotifyVideoSvrRemoveVideoResp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NotifyVideoSvrRemoveVideoResp[0];
                }
            }
        }

        return _emptyArray;
    }

    public static NotifyVideoSvrRemoveVideoResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NotifyVideoSvrRemoveVideoResp(), data);
    }

    /**
     * Restores defaults so the object can be reused, and sets the cached size to -1 so it is
     * recomputed on the next encode.
     */
    public NotifyVideoSvrRemoveVideoResp clear() {
        this.result = 0;
        this.uin = 0L;
        this.roomID = 0L;
        this.videoID = 0;
        this.sessionid = this.uuid = WireFormatNano.EMPTY_BYTES;
        this.videoKind = 0;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Result, uin, roomID and videoID are always counted, so the minimum encoding is 8 bytes; the
     * remaining three fields add nothing while empty or zero.
     */
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano.computeUInt32Size(1, this.result);
        size += CodedOutputByteBufferNano.computeUInt64Size(2, this.uin);
        size += CodedOutputByteBufferNano.computeUInt64Size(3, this.roomID);
        size += CodedOutputByteBufferNano.computeUInt32Size(4, this.videoID);
        // A 36-byte uuid adds 38 bytes: one tag byte, a one-byte length prefix and the data.
        if (!Arrays.equals(this.uuid, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(5, this.uuid);
        }

        if (!Arrays.equals(this.sessionid, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(6, this.sessionid);
        }

        if (this.videoKind != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(7, this.videoKind);
        }

        return size;
    }

    /**
     * Writes in field-number order with the same skip rules as computeSerializedSize, then any
     * base-class output.
     */
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeUInt32(1, this.result);
        output.writeUInt64(2, this.uin);
        output.writeUInt64(3, this.roomID);
        output.writeUInt32(4, this.videoID);
        if (!Arrays.equals(this.uuid, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(5, this.uuid);
        }

        if (!Arrays.equals(this.sessionid, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(6, this.sessionid);
        }

        if (this.videoKind != 0) {
            output.writeUInt32(7, this.videoKind);
        }

        super.writeTo(output);
    }

    public static NotifyVideoSvrRemoveVideoResp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return (new NotifyVideoSvrRemoveVideoResp()).mergeFrom(input);
    }

    /**
     * Consumes tags until tag 0; each known tag overwrites its field, so a field sent twice keeps
     * the last value and absent fields keep what they held.
     */
    public NotifyVideoSvrRemoveVideoResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            int tag = input.readTag();
            switch(tag) {
                case 0:
                    return this;
                case 8:
                    this.result = input.readUInt32();
                    break;
                case 16:
                    this.uin = input.readUInt64();
                    break;
                case 24:
                    this.roomID = input.readUInt64();
                    break;
                case 32:
                    this.videoID = input.readUInt32();
                    break;
                // 42 = 5 × 8 + 2: field 5, length-delimited, read into uuid; 50 is field 6 for
                // sessionid.
                case 42:
                    this.uuid = input.readBytes();
                    break;
                case 50:
                    this.sessionid = input.readBytes();
                    break;
                case 56:
                    this.videoKind = input.readUInt32();
                    break;
                default:
                    // Other tags are skipped; an end-group tag ends the parse early.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
            }
        }
    }
}
