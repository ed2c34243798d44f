/*
 * Holds a six-field protocol-buffer message and converts it to and from the nano wire format.
 * clear is run by the constructor, and writeTo and computeSerializedSize share the same presence
 * rules. mergeFrom decodes tags in a loop until the input ends. Here uuid is field 4 and sessionid
 * is field 5, and both are written in field-number order. uin, roomID and videoID always appear,
 * so a cleared instance encodes to 6 bytes.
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

public final class NotifyVideoSvrRemoveVideoReq extends MessageNano
{
    /**
     * Shared zero-length array built lazily. It is volatile so the unlocked read in emptyArray
     * sees a complete object.
     */
    private static volatile NotifyVideoSvrRemoveVideoReq[] _emptyArray;
    public long uin;
    public long roomID;
    public int videoID;
    public byte[] sessionid;
    public byte[] uuid;
    public int videoKind;

    public static NotifyVideoSvrRemoveVideoReq[] emptyArray()
    {
        if (NotifyVideoSvrRemoveVideoReq._emptyArray == null)
            synchronized (InternalNano.LAZY_INIT_LOCK)
            {
                // The second check under the lock prevents two threads from each creating an
                // array.
                if (NotifyVideoSvrRemoveVideoReq._emptyArray == null)
                    NotifyVideoSvrRemoveVideoReq._emptyArray = new NotifyVideoSvrRemoveVideoReq[0];
            }
        return NotifyVideoSvrRemoveVideoReq._emptyArray;
    }

    public NotifyVideoSvrRemoveVideoReq()
    {
        clear();
    }

    /**
     * Restores the defaults. Setting cachedSize to -1 invalidates any earlier size calculation.
     */
    public NotifyVideoSvrRemoveVideoReq clear()
    {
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
        // These three fields are emitted unconditionally, so zero values still take 2 bytes each.
        output.writeUInt64(1, this.uin);
        output.writeUInt64(2, this.roomID);
        output.writeUInt32(3, this.videoID);
        // Written only when non-empty by content, which keeps the wire free of zero-length entries
        // that would decode to the same default.
        if (!Arrays.equals(this.uuid, WireFormatNano.EMPTY_BYTES))
            output.writeBytes(4, this.uuid);
        if (!Arrays.equals(this.sessionid, WireFormatNano.EMPTY_BYTES))
            output.writeBytes(5, this.sessionid);
        if (this.videoKind != 0)
            output.writeUInt32(6, this.videoKind);
        super.writeTo(output);
    }

    public int computeSerializedSize()
    {
        // Any condition changed here must be changed in writeTo too. Example: uin 0, roomID 0,
        // videoID 0 and a 16-byte uuid give 6 bytes plus 1 tag, 1 length and 16 data bytes, for 24
        // in all.
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano.computeUInt64Size(1, this.uin);
        size += CodedOutputByteBufferNano.computeUInt64Size(2, this.roomID);
        size += CodedOutputByteBufferNano.computeUInt32Size(3, this.videoID);
        if (!Arrays.equals(this.uuid, WireFormatNano.EMPTY_BYTES))
            size += CodedOutputByteBufferNano.computeBytesSize(4, this.uuid);
        if (!Arrays.equals(this.sessionid, WireFormatNano.EMPTY_BYTES))
            size += CodedOutputByteBufferNano.computeBytesSize(5, this.sessionid);
        if (this.videoKind != 0)
            size += CodedOutputByteBufferNano.computeUInt32Size(6, this.videoKind);
        return size;
    }

    public NotifyVideoSvrRemoveVideoReq mergeFrom(CodedInputByteBufferNano input)
            throws IOException
    {
        while (true)
        {
            // 34 is field 4 and 42 is field 5, both length-delimited (type 2). 48 is field 6 as a
            // varint. Fields absent from the input are left unchanged.
            int tag = input.readTag();
            switch (tag)
            {
                // A zero tag ends the message.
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
                    // Skips unknown fields. A false return stops reading.
                    if (!WireFormatNano.parseUnknownField(input, tag))
                        return this;
                    break;
            }
        }
    }

    public static NotifyVideoSvrRemoveVideoReq parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException
    {
        // Malformed data raises InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new NotifyVideoSvrRemoveVideoReq(), data);
    }

    public static NotifyVideoSvrRemoveVideoReq parseFrom(CodedInputByteBufferNano input)
            throws IOException
    {
        // Reads to the end of the input or to a zero tag.
        return new NotifyVideoSvrRemoveVideoReq().mergeFrom(input);
    }
}
