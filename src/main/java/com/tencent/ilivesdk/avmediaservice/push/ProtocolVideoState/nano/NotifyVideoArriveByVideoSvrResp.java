/*
 * Holds a seven-field protocol-buffer message and converts it to and from the nano wire format.
 * clear sets the defaults, writeTo and computeSerializedSize apply matching rules, and mergeFrom
 * decodes one tag at a time. Fields 1 to 4 are always emitted. Fields 5 to 7 appear only when they
 * are non-empty or non-zero, so a freshly cleared instance encodes to 8 bytes.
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

public final class NotifyVideoArriveByVideoSvrResp extends MessageNano
{
    /**
     * Lazily created shared empty array. It is volatile because emptyArray reads it once without
     * holding the lock.
     */
    private static volatile NotifyVideoArriveByVideoSvrResp[] _emptyArray;
    public int result;
    public long uin;
    public long roomID;
    public int videoID;
    public byte[] sessionid;
    public byte[] uuid;
    public int videoKind;

    public static NotifyVideoArriveByVideoSvrResp[] emptyArray()
    {
        if (NotifyVideoArriveByVideoSvrResp._emptyArray == null)
            synchronized (InternalNano.LAZY_INIT_LOCK)
            {
                // Re-checked under the lock so that concurrent first calls create only one array.
                if (NotifyVideoArriveByVideoSvrResp._emptyArray == null)
                    NotifyVideoArriveByVideoSvrResp._emptyArray = new NotifyVideoArriveByVideoSvrResp[0];
            }
        return NotifyVideoArriveByVideoSvrResp._emptyArray;
    }

    public NotifyVideoArriveByVideoSvrResp()
    {
        clear();
    }

    /**
     * Called by the constructor, so every new instance starts at defaults. Setting cachedSize to
     * -1 forces the next size query to recompute.
     */
    public NotifyVideoArriveByVideoSvrResp clear()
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
        // result through videoID are written even when zero, so a reader always receives them
        // explicitly.
        output.writeUInt32(1, this.result);
        output.writeUInt64(2, this.uin);
        output.writeUInt64(3, this.roomID);
        output.writeUInt32(4, this.videoID);
        // The comparison is by content, so any zero-length array is skipped.
        if (!Arrays.equals(this.sessionid, WireFormatNano.EMPTY_BYTES))
            output.writeBytes(5, this.sessionid);
        if (!Arrays.equals(this.uuid, WireFormatNano.EMPTY_BYTES))
            output.writeBytes(6, this.uuid);
        if (this.videoKind != 0)
            output.writeUInt32(7, this.videoKind);
        super.writeTo(output);
    }

    public int computeSerializedSize()
    {
        // Must stay in step with writeTo. Example: result 1 with everything else cleared gives
        // four fields of 2 bytes each, 8 in all. A 3-byte sessionid adds 1 tag byte, 1 length byte
        // and 3 data bytes, for 13 in total.
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano.computeUInt32Size(1, this.result);
        size += CodedOutputByteBufferNano.computeUInt64Size(2, this.uin);
        size += CodedOutputByteBufferNano.computeUInt64Size(3, this.roomID);
        size += CodedOutputByteBufferNano.computeUInt32Size(4, this.videoID);
        if (!Arrays.equals(this.sessionid, WireFormatNano.EMPTY_BYTES))
            size += CodedOutputByteBufferNano.computeBytesSize(5, this.sessionid);
        if (!Arrays.equals(this.uuid, WireFormatNano.EMPTY_BYTES))
            size += CodedOutputByteBufferNano.computeBytesSize(6, this.uuid);
        if (this.videoKind != 0)
            size += CodedOutputByteBufferNano.computeUInt32Size(7, this.videoKind);
        return size;
    }

    public NotifyVideoArriveByVideoSvrResp mergeFrom(CodedInputByteBufferNano input)
            throws IOException
    {
        while (true)
        {
            // Tags decode as field shifted left three bits plus wire type. For example, 42 is
            // field 5 length-delimited and 56 is field 7 varint. Fields not present keep their
            // prior values.
            int tag = input.readTag();
            switch (tag)
            {
                // A tag of 0 signals the end of the input.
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
                    // Unknown fields are skipped. A false result stops parsing with the fields
                    // read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag))
                        return this;
                    break;
            }
        }
    }

    public static NotifyVideoArriveByVideoSvrResp parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException
    {
        // Malformed bytes raise InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new NotifyVideoArriveByVideoSvrResp(), data);
    }

    public static NotifyVideoArriveByVideoSvrResp parseFrom(CodedInputByteBufferNano input)
            throws IOException
    {
        // Consumes the input until its end or a zero tag.
        return new NotifyVideoArriveByVideoSvrResp().mergeFrom(input);
    }
}
