/*
 * Holds one protocol-buffer message of ten fields and converts it to and from the nano wire
 * format. The constructor resets every field through clear. writeTo emits the fields in
 * field-number order, and computeSerializedSize must count exactly the same fields under the same
 * conditions. mergeFrom reads tags until the input ends. Fields 1 to 5 are always written, even
 * when zero, while fields 6 to 10 are skipped when zero or empty. A freshly cleared message
 * therefore serializes to 10 bytes: five fields of one tag byte plus one zero varint byte each.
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

public final class NotifyVideoArriveByVideoSvrReq extends MessageNano
{
    /**
     * Shared zero-length array, created on the first call to emptyArray. It is volatile so that
     * the unlocked first check in emptyArray sees a fully built array.
     */
    private static volatile NotifyVideoArriveByVideoSvrReq[] _emptyArray;
    public long uin;
    public long roomID;
    public int videoID;
    /**
     * Unsigned 32-bit on the wire but held in a signed int. A value above 2^31 - 1 shows as
     * negative in Java and is written back with the same bits.
     */
    public int videosvrInnerIP;
    public int videosvrOuterIP;
    public int videoRate;
    public byte[] sessionid;
    public byte[] uuid;
    public int videoKind;
    public int willTransFlag;

    public static NotifyVideoArriveByVideoSvrReq[] emptyArray()
    {
        // The first check skips the lock once the array exists. The second check, under
        // InternalNano.LAZY_INIT_LOCK, makes sure that two racing threads build only one array.
        if (NotifyVideoArriveByVideoSvrReq._emptyArray == null)
            synchronized (InternalNano.LAZY_INIT_LOCK)
            {
                if (NotifyVideoArriveByVideoSvrReq._emptyArray == null)
                    NotifyVideoArriveByVideoSvrReq._emptyArray = new NotifyVideoArriveByVideoSvrReq[0];
            }
        return NotifyVideoArriveByVideoSvrReq._emptyArray;
    }

    public NotifyVideoArriveByVideoSvrReq()
    {
        clear();
    }

    /**
     * Resets every field to its protobuf default. Setting cachedSize to -1 makes the next size
     * request recompute the length instead of reusing a stale one.
     */
    public NotifyVideoArriveByVideoSvrReq clear()
    {
        this.uin = 0L;
        this.roomID = 0L;
        this.videoID = 0;
        this.videosvrInnerIP = 0;
        this.videosvrOuterIP = 0;
        this.videoRate = 0;
        // The defaults are empty arrays rather than null, because writeTo and
        // computeSerializedSize compare these fields against EMPTY_BYTES.
        this.sessionid = WireFormatNano.EMPTY_BYTES;
        this.uuid = WireFormatNano.EMPTY_BYTES;
        this.videoKind = 0;
        this.willTransFlag = 0;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException
    {
        // Fields 1 to 5 go out unconditionally, so a zero value still costs two bytes on the wire.
        output.writeUInt64(1, this.uin);
        output.writeUInt64(2, this.roomID);
        output.writeUInt32(3, this.videoID);
        output.writeUInt32(4, this.videosvrInnerIP);
        output.writeUInt32(5, this.videosvrOuterIP);
        // From here on, zero and zero-length values are omitted. A reader that receives nothing
        // for them keeps its defaults, so the decoded message still matches.
        if (this.videoRate != 0)
            output.writeUInt32(6, this.videoRate);
        // Arrays.equals compares contents, so any zero-length array is left out, not only
        // EMPTY_BYTES itself.
        if (!Arrays.equals(this.sessionid, WireFormatNano.EMPTY_BYTES))
            output.writeBytes(7, this.sessionid);
        if (!Arrays.equals(this.uuid, WireFormatNano.EMPTY_BYTES))
            output.writeBytes(8, this.uuid);
        if (this.videoKind != 0)
            output.writeUInt32(9, this.videoKind);
        if (this.willTransFlag != 0)
            output.writeUInt32(10, this.willTransFlag);
        super.writeTo(output);
    }

    public int computeSerializedSize()
    {
        // Mirrors writeTo condition for condition, otherwise the cached size would not match the
        // bytes written. Example: uin 300 takes 1 tag byte plus 2 varint bytes, so that message is
        // 11 bytes in total.
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano.computeUInt64Size(1, this.uin);
        size += CodedOutputByteBufferNano.computeUInt64Size(2, this.roomID);
        size += CodedOutputByteBufferNano.computeUInt32Size(3, this.videoID);
        size += CodedOutputByteBufferNano.computeUInt32Size(4, this.videosvrInnerIP);
        size += CodedOutputByteBufferNano.computeUInt32Size(5, this.videosvrOuterIP);
        if (this.videoRate != 0)
            size += CodedOutputByteBufferNano.computeUInt32Size(6, this.videoRate);
        if (!Arrays.equals(this.sessionid, WireFormatNano.EMPTY_BYTES))
            size += CodedOutputByteBufferNano.computeBytesSize(7, this.sessionid);
        if (!Arrays.equals(this.uuid, WireFormatNano.EMPTY_BYTES))
            size += CodedOutputByteBufferNano.computeBytesSize(8, this.uuid);
        if (this.videoKind != 0)
            size += CodedOutputByteBufferNano.computeUInt32Size(9, this.videoKind);
        if (this.willTransFlag != 0)
            size += CodedOutputByteBufferNano.computeUInt32Size(10, this.willTransFlag);
        return size;
    }

    public NotifyVideoArriveByVideoSvrReq mergeFrom(CodedInputByteBufferNano input)
            throws IOException
    {
        // Each tag is the field number shifted left three bits plus the wire type. For example, 58
        // is field 7 with type 2 (length-delimited) and 80 is field 10 with type 0 (varint).
        // Nothing is cleared first, so fields absent from the input keep their current values.
        int tag;
        while (true)
        {
            tag = input.readTag();
            switch (tag)
            {
                // A tag of 0 means the input is exhausted.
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
                    // Unrecognized fields are skipped. A false return ends parsing and keeps what
                    // has been read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag))
                        return this;
                    break;
            }
        }
    }

    public static NotifyVideoArriveByVideoSvrReq parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException
    {
        // Throws InvalidProtocolBufferNanoException when the bytes are malformed.
        return MessageNano.mergeFrom(new NotifyVideoArriveByVideoSvrReq(), data);
    }

    public static NotifyVideoArriveByVideoSvrReq parseFrom(CodedInputByteBufferNano input)
            throws IOException
    {
        // Reads until the end of the input or a zero tag, so the input must be bounded to this one
        // message.
        return new NotifyVideoArriveByVideoSvrReq().mergeFrom(input);
    }
}
