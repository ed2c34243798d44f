/*
 * Holds a two-field protocol-buffer message, with uin as field 1 and gameid as field 2, and
 * converts it to and from the nano wire format. Both fields are always written, even when zero. A
 * cleared instance therefore encodes to 4 bytes: one tag byte and one varint byte per field.
 * mergeFrom accepts the fields in any order and skips unknown ones.
 */
package com.tencent.ilivesdk.avmediaservice.push.ProtocolVideoState.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class PcGameLiveSdkOpenVideoAuthReq extends MessageNano
{
    /**
     * Shared zero-length array, created on first use. It is volatile so the unlocked check sees a
     * fully constructed array.
     */
    private static volatile PcGameLiveSdkOpenVideoAuthReq[] _emptyArray;
    public long uin;
    public int gameid;

    public static PcGameLiveSdkOpenVideoAuthReq[] emptyArray()
    {
        if (PcGameLiveSdkOpenVideoAuthReq._emptyArray == null)
            synchronized (InternalNano.LAZY_INIT_LOCK)
            {
                // The check under the lock keeps concurrent callers from creating two arrays.
                if (PcGameLiveSdkOpenVideoAuthReq._emptyArray == null)
                    PcGameLiveSdkOpenVideoAuthReq._emptyArray = new PcGameLiveSdkOpenVideoAuthReq[0];
            }
        return PcGameLiveSdkOpenVideoAuthReq._emptyArray;
    }

    public PcGameLiveSdkOpenVideoAuthReq()
    {
        clear();
    }

    public PcGameLiveSdkOpenVideoAuthReq clear()
    {
        // Both fields return to zero. The cachedSize of -1 below forces the size to be recomputed.
        this.uin = 0L;
        this.gameid = 0;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException
    {
        output.writeUInt64(1, this.uin);
        output.writeUInt32(2, this.gameid);
        super.writeTo(output);
    }

    public int computeSerializedSize()
    {
        int size = super.computeSerializedSize();
        // No presence checks, so the size depends only on varint lengths. Example: uin 300 and
        // gameid 1 give 1 + 2 and 1 + 1, 5 bytes in all.
        size += CodedOutputByteBufferNano.computeUInt64Size(1, this.uin);
        size += CodedOutputByteBufferNano.computeUInt32Size(2, this.gameid);
        return size;
    }

    public PcGameLiveSdkOpenVideoAuthReq mergeFrom(CodedInputByteBufferNano input)
            throws IOException
    {
        while (true)
        {
            // Tag 8 is field 1 and tag 16 is field 2, both varints. A field missing from the input
            // keeps its previous value.
            int tag = input.readTag();
            switch (tag)
            {
                case 0:
                    return this;
                case 8:
                    this.uin = input.readUInt64();
                    break;
                case 16:
                    this.gameid = input.readUInt32();
                    break;
                default:
                    // Unknown fields are skipped. A false return ends parsing early.
                    if (!WireFormatNano.parseUnknownField(input, tag))
                        return this;
                    break;
            }
        }
    }

    public static PcGameLiveSdkOpenVideoAuthReq parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException
    {
        // Malformed data raises InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new PcGameLiveSdkOpenVideoAuthReq(), data);
    }

    public static PcGameLiveSdkOpenVideoAuthReq parseFrom(CodedInputByteBufferNano input)
            throws IOException
    {
        // Reads until the end of the input or a zero tag.
        return new PcGameLiveSdkOpenVideoAuthReq().mergeFrom(input);
    }
}
