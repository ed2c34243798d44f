/*
 * Protocol-buffer nano message of seven fields: a 32-bit result, two 64-bit values, two more
 * 32-bit values and two byte arrays. Its numbering differs from NotifyVideoArriveByVideoSvrReq,
 * with result as field 1 and uin as field 2, so tags cannot be copied across the two classes.
 * Sizing and writeTo must match; parseFrom feeds mergeFrom a cleared instance.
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

public final class NotifyVideoArriveByVideoSvrResp extends MessageNano {
    private static volatile NotifyVideoArriveByVideoSvrResp[] _emptyArray;
    public int result;
    public int videoID;
    public int videoKind;
    public long roomID;
    public long uin;
    public byte[] sessionid;
    public byte[] uuid;

    public NotifyVideoArriveByVideoSvrResp() {
        this.clear();
    }

    /**
     * Returns one shared zero-length array, built at most once under the library-wide lazy-init
     * lock after a second null check.
     */
    public static NotifyVideoArriveByVideoSvrResp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NotifyVideoArriveByVideoSvrResp[0];
                }
            }
        }

        return _emptyArray;
    }

    /**
     * Decodes a whole byte array into a fresh instance; malformed input is reported as
     * InvalidProtocolBufferNanoException.
     */
    public static NotifyVideoArriveByVideoSvrResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NotifyVideoArriveByVideoSvrResp(), data);
    }

    /**
     * Resets every field to its default and the cached size to -1, so a reused object encodes only
     * what is set afterwards.
     */
    public NotifyVideoArriveByVideoSvrResp clear() {
        this.result = 0;
        this.uin = 0L;
        this.roomID = 0L;
        this.videoID = 0;
        this.uuid = this.sessionid = WireFormatNano.EMPTY_BYTES;
        this.videoKind = 0;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Fields 1 to 4 are always counted, so an all-default message encodes to 8 bytes. A result of
     * 300 takes 3 bytes: one tag byte and a two-byte varint, since 300 needs nine bits.
     */
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano.computeUInt32Size(1, this.result);
        size += CodedOutputByteBufferNano.computeUInt64Size(2, this.uin);
        size += CodedOutputByteBufferNano.computeUInt64Size(3, this.roomID);
        size += CodedOutputByteBufferNano.computeUInt32Size(4, this.videoID);
        // Byte fields and videoKind are left out when empty or zero, here and in writeTo alike.
        if (!Arrays.equals(this.sessionid, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(5, this.sessionid);
        }

        if (!Arrays.equals(this.uuid, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(6, this.uuid);
        }

        if (this.videoKind != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(7, this.videoKind);
        }

        return size;
    }

    /**
     * Emits fields 1 to 7 in order under the same conditions used for sizing.
     */
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeUInt32(1, this.result);
        output.writeUInt64(2, this.uin);
        output.writeUInt64(3, this.roomID);
        output.writeUInt32(4, this.videoID);
        if (!Arrays.equals(this.sessionid, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(5, this.sessionid);
        }

        if (!Arrays.equals(this.uuid, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(6, this.uuid);
        }

        if (this.videoKind != 0) {
            output.writeUInt32(7, this.videoKind);
        }

        super.writeTo(output);
    }

    public static NotifyVideoArriveByVideoSvrResp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return (new NotifyVideoArriveByVideoSvrResp()).mergeFrom(input);
    }

    /**
     * Matches tags to fields: 8, 16, 24, 32 and 56 are varint fields 1 to 4 and 7; 42 and 50 are
     * length-delimited fields 5 and 6. Tag 0 ends the loop.
     */
    public NotifyVideoArriveByVideoSvrResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                case 42:
                    this.sessionid = input.readBytes();
                    break;
                case 50:
                    this.uuid = input.readBytes();
                    break;
                case 56:
                    this.videoKind = input.readUInt32();
                    break;
                default:
                    // Skips any other field; stops only when the skip hits an end-group tag.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
            }
        }
    }
}
