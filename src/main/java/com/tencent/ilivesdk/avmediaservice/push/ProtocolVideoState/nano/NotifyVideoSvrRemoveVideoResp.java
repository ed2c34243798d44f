/*
 * Holds a seven-field protocol-buffer message and converts it to and from the nano wire format.
 * The constructor calls clear. writeTo and computeSerializedSize apply the same field conditions
 * so that the cached size fits the bytes written. mergeFrom fills fields tag by tag. uuid is field
 * 5 and sessionid is field 6, and both are written in field-number order. result, uin, roomID and
 * videoID are always written, so a cleared instance is 8 bytes.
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

public final class NotifyVideoSvrRemoveVideoResp extends MessageNano
{
    /**
     * Lazily built shared empty array. It is volatile for the unlocked check in emptyArray.
     */
    private static volatile NotifyVideoSvrRemoveVideoResp[] _emptyArray;
    public int result;
    public long uin;
    public long roomID;
    public int videoID;
    public byte[] sessionid;
    public byte[] uuid;
    public int videoKind;

    public static NotifyVideoSvrRemoveVideoResp[] emptyArray()
    {
        if (NotifyVideoSvrRemoveVideoResp._emptyArray == null)
            synchronized (InternalNano.LAZY_INIT_LOCK)
            {
                // The re-check under the lock keeps racing first calls from creating separate
                // arrays.
                if (NotifyVideoSvrRemoveVideoResp._emptyArray == null)
                    NotifyVideoSvrRemoveVideoResp._emptyArray = new NotifyVideoSvrRemoveVideoResp[0];
            }
        return NotifyVideoSvrRemoveVideoResp._emptyArray;
    }

    public NotifyVideoSvrRemoveVideoResp()
    {
        clear();
    }

    /**
     * Resets every field. A cachedSize of -1 tells the size logic to recompute.
     */
    public NotifyVideoSvrRemoveVideoResp clear()
    {
        this.result = 0;
        this.uin = 0L;
        this.roomID = 0L;
        this.videoID = 0;
        this.sessionid = WireFormatNano.EMPTY_BYTES;
        this.uuid = WireFormatNano.EMPTY_BYTES;
        this.videoKind = 0;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException
    {
        // The first four fields are emitted even when zero, at 2 bytes each for small values.
        output.writeUInt32(1, this.result);
        output.writeUInt64(2, this.uin);
        output.writeUInt64(3, this.roomID);
        output.writeUInt32(4, this.videoID);
        // Skipped when the content has length zero, so the decoded default is the same as a
        // non-empty-looking absence.
        if (!Arrays.equals(this.uuid, WireFormatNano.EMPTY_BYTES))
            output.writeBytes(5, this.uuid);
        if (!Arrays.equals(this.sessionid, WireFormatNano.EMPTY_BYTES))
            output.writeBytes(6, this.sessionid);
        if (this.videoKind != 0)
            output.writeUInt32(7, this.videoKind);
        super.writeTo(output);
    }

    public int computeSerializedSize()
    {
        // Must match writeTo exactly. Example: result 0, videoID 5 and an 8-byte sessionid give 8
        // bytes for the first four fields plus 1 tag, 1 length and 8 data bytes, 18 in all.
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano.computeUInt32Size(1, this.result);
        size += CodedOutputByteBufferNano.computeUInt64Size(2, this.uin);
        size += CodedOutputByteBufferNano.computeUInt64Size(3, this.roomID);
        size += CodedOutputByteBufferNano.computeUInt32Size(4, this.videoID);
        if (!Arrays.equals(this.uuid, WireFormatNano.EMPTY_BYTES))
            size += CodedOutputByteBufferNano.computeBytesSize(5, this.uuid);
        if (!Arrays.equals(this.sessionid, WireFormatNano.EMPTY_BYTES))
            size += CodedOutputByteBufferNano.computeBytesSize(6, this.sessionid);
        if (this.videoKind != 0)
            size += CodedOutputByteBufferNano.computeUInt32Size(7, this.videoKind);
        return size;
    }

    public NotifyVideoSvrRemoveVideoResp mergeFrom(CodedInputByteBufferNano input)
            throws IOException
    {
        while (true)
        {
            // 42 is field 5 and 50 is field 6, both length-delimited. 56 is field 7, a varint.
            // Each tag is the field number shifted left three bits plus the wire type. Fields not
            // seen keep their current values.
            int tag = input.readTag();
            switch (tag)
            {
                // A zero tag marks the end of the input.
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
                    this.uuid = input.readBytes();
                    break;
                case 50:
                    this.sessionid = input.readBytes();
                    break;
                case 56:
                    this.videoKind = input.readUInt32();
                    break;
                default:
                    // Unknown fields are skipped. Parsing ends when this returns false.
                    if (!WireFormatNano.parseUnknownField(input, tag))
                        return this;
                    break;
            }
        }
    }

    public static NotifyVideoSvrRemoveVideoResp parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException
    {
        // Malformed bytes raise InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new NotifyVideoSvrRemoveVideoResp(), data);
    }

    public static NotifyVideoSvrRemoveVideoResp parseFrom(CodedInputByteBufferNano input)
            throws IOException
    {
        // Reads until the input ends or a zero tag appears.
        return new NotifyVideoSvrRemoveVideoResp().mergeFrom(input);
    }
}
