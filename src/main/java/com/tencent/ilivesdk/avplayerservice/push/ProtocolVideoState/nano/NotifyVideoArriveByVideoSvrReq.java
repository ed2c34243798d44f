/*
 * Protocol-buffer nano message with two 64-bit values, six 32-bit integers and two byte arrays. A
 * new instance starts cleared; callers set the public fields, then the library sizes a buffer with
 * computeSerializedSize before writeTo fills it, so those two methods must agree field by field.
 * parseFrom decodes by creating a cleared instance and letting mergeFrom overwrite fields tag by
 * tag.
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

public final class NotifyVideoArriveByVideoSvrReq extends MessageNano {
    /**
     * Shared zero-length array handed out by emptyArray; volatile so the double-checked lazy
     * initialization publishes it to other threads, and every caller gets the same instance.
     */
    private static volatile NotifyVideoArriveByVideoSvrReq[] _emptyArray;
    public int videoID;
    public int videoKind;
    public int videoRate;
    public int videosvrInnerIP;
    public int videosvrOuterIP;
    public int willTransFlag;
    public long roomID;
    public long uin;
    public byte[] sessionid;
    public byte[] uuid;

    public NotifyVideoArriveByVideoSvrReq() {
        this.clear();
    }

    public static NotifyVideoArriveByVideoSvrReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NotifyVideoArriveByVideoSvrReq[0];
                }
            }
        }

        return _emptyArray;
    }

    public static NotifyVideoArriveByVideoSvrReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NotifyVideoArriveByVideoSvrReq(), data);
    }

    public NotifyVideoArriveByVideoSvrReq clear() {
        this.uin = 0L;
        this.roomID = 0L;
        this.videoID = 0;
        this.videosvrInnerIP = 0;
        this.videosvrOuterIP = 0;
        this.videoRate = 0;
        // Both byte fields share the library's empty array; computeSerializedSize and writeTo
        // compare against it by content, so an empty array leaves the field off the wire.
        this.uuid = this.sessionid = WireFormatNano.EMPTY_BYTES;
        this.videoKind = 0;
        this.willTransFlag = 0;
        // -1 marks the cached encoded size as unknown, so the library recomputes it instead of
        // reusing a stale value.
        this.cachedSize = -1;
        return this;
    }

    /**
     * Sums one tag byte plus the varint or length-prefixed data for each field writeTo emits. An
     * all-default message costs 10 bytes, two for each of fields 1 to 5, which are counted even
     * when zero.
     */
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano.computeUInt64Size(1, this.uin);
        size += CodedOutputByteBufferNano.computeUInt64Size(2, this.roomID);
        size += CodedOutputByteBufferNano.computeUInt32Size(3, this.videoID);
        size += CodedOutputByteBufferNano.computeUInt32Size(4, this.videosvrInnerIP);
        size += CodedOutputByteBufferNano.computeUInt32Size(5, this.videosvrOuterIP);
        // Fields 6 to 10 count only when non-zero or non-empty; a 16-byte sessionid adds 18 bytes
        // (tag, one-byte length, data).
        if (this.videoRate != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(6, this.videoRate);
        }

        if (!Arrays.equals(this.sessionid, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(7, this.sessionid);
        }

        if (!Arrays.equals(this.uuid, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(8, this.uuid);
        }

        if (this.videoKind != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(9, this.videoKind);
        }

        if (this.willTransFlag != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(10, this.willTransFlag);
        }

        return size;
    }

    /**
     * Writes fields in ascending number order under the same inclusion rules as
     * computeSerializedSize; changing a condition in only one of the two breaks the size match.
     */
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeUInt64(1, this.uin);
        output.writeUInt64(2, this.roomID);
        output.writeUInt32(3, this.videoID);
        output.writeUInt32(4, this.videosvrInnerIP);
        output.writeUInt32(5, this.videosvrOuterIP);
        if (this.videoRate != 0) {
            output.writeUInt32(6, this.videoRate);
        }

        if (!Arrays.equals(this.sessionid, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(7, this.sessionid);
        }

        if (!Arrays.equals(this.uuid, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(8, this.uuid);
        }

        if (this.videoKind != 0) {
            output.writeUInt32(9, this.videoKind);
        }

        if (this.willTransFlag != 0) {
            output.writeUInt32(10, this.willTransFlag);
        }

        super.writeTo(output);
    }

    public static NotifyVideoArriveByVideoSvrReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return (new NotifyVideoArriveByVideoSvrReq()).mergeFrom(input);
    }

    /**
     * Loops reading tags; fields missing from the input keep their prior values and a repeated
     * field overwrites the earlier one. A tag is field number times 8 plus wire type: 58 is field
     * 7 as type 2 (length-delimited), 80 is field 10 as type 0 (varint).
     */
    public NotifyVideoArriveByVideoSvrReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // readUInt32 keeps the raw 32 bits, so a value of 2^31 or more is held as a
                    // negative int and re-encodes as a 5-byte varint.
                    this.videoID = input.readUInt32();
                    break;
                case 32:
                    this.videosvrInnerIP = input.readUInt32();
                    break;
                case 40:
                    this.videosvrOuterIP = input.readUInt32();
                    break;
                case 48:
                    this.videoRate = input.readUInt32();
                    break;
                case 58:
                    this.sessionid = input.readBytes();
                    break;
                case 66:
                    this.uuid = input.readBytes();
                    break;
                case 72:
                    this.videoKind = input.readUInt32();
                    break;
                case 80:
                    this.willTransFlag = input.readUInt32();
                    break;
                default:
                    // Unknown tags are skipped and discarded; parsing returns early only if
                    // skipping reports an end-group tag.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
            }
        }
    }
}
