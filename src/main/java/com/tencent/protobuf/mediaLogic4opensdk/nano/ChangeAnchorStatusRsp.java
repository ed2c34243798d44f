/*
 * Holds the reply to a status change as a nano protobuf message whose only field is an unsigned
 * result code, field 1. computeSerializedSize and writeTo both include it with no zero check, so
 * every encoding carries it. mergeFrom reads tag 8 (field 1, varint) into result and skips any
 * other field.
 */
package com.tencent.protobuf.mediaLogic4opensdk.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ChangeAnchorStatusRsp extends MessageNano
{
    private static volatile ChangeAnchorStatusRsp[] _emptyArray;
    public int result;

    public static ChangeAnchorStatusRsp[] emptyArray()
    {
        if(_emptyArray == null)
            synchronized(InternalNano.LAZY_INIT_LOCK)
            {
                if(_emptyArray == null)
                    _emptyArray = new ChangeAnchorStatusRsp[0];
            }
        return _emptyArray;
    }

    public static ChangeAnchorStatusRsp parseFrom(byte data[])
        throws InvalidProtocolBufferNanoException
    {
        return MessageNano.mergeFrom(new ChangeAnchorStatusRsp(), data);
    }

    public ChangeAnchorStatusRsp()
    {
        clear();
    }

    public ChangeAnchorStatusRsp clear()
    {
        // Resets to 0 and drops the cached size so the next size query recomputes it.
        result = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize()
    {
        int i = super.computeSerializedSize();
        // Always counted: a result of 0 gives 2 bytes (tag plus one varint byte), while a negative
        // int is encoded as unsigned with a 5-byte varint, 6 bytes in all.
        i += CodedOutputByteBufferNano.computeUInt32Size(1, result);
        return i;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException
    {
        output.writeUInt32(1, result);
        super.writeTo(output);
    }

    public static ChangeAnchorStatusRsp parseFrom(CodedInputByteBufferNano input)
        throws IOException
    {
        return (new ChangeAnchorStatusRsp()).mergeFrom(input);
    }

    @Override
    public ChangeAnchorStatusRsp mergeFrom(CodedInputByteBufferNano input)
        throws IOException
    {
        do
        {
            int i = input.readTag();
            switch(i)
            {
            default:
                // Other fields are skipped and discarded; an end-group tag stops parsing.
                if(!WireFormatNano.parseUnknownField(input, i))
                    return this;
                break;

            case 0: // '\0'
                return this;

            case 8: // '\b'
                // A later occurrence overwrites an earlier one.
                result = input.readUInt32();
                break;
            }
        } while(true);
    }
}
