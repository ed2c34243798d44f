/*
 * Holds a batch anchor-info reply as a nano protobuf message with an int32 result code as field 1
 * and a repeated AnchorUrlPair list as field 2. The constructor calls clear to set defaults.
 * computeSerializedSize and writeTo walk the fields in the same order with the same skip rules, so
 * the reported size matches the bytes written. mergeFrom reads tags until input ends and appends
 * list entries, so a reused instance keeps its old entries unless clear runs first.
 */
package com.tencent.protobuf.mediaLogic4opensdk.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class BatchGetAnchorInfoRsp extends MessageNano
{
    /**
     * Shared zero-length array created lazily under InternalNano.LAZY_INIT_LOCK; volatile so the
     * unlocked first check in emptyArray sees a fully published value.
     */
    private static volatile BatchGetAnchorInfoRsp[] _emptyArray;
    public AnchorUrlPair[] anchorInfo;
    public int result;

    public static BatchGetAnchorInfoRsp[] emptyArray()
    {
        if(_emptyArray == null)
            synchronized(InternalNano.LAZY_INIT_LOCK)
            {
                // The second check inside the lock stops two threads that both saw null from each
                // creating an array.
                if(_emptyArray == null)
                    _emptyArray = new BatchGetAnchorInfoRsp[0];
            }
        return _emptyArray;
    }

    public static BatchGetAnchorInfoRsp parseFrom(byte data[])
        throws InvalidProtocolBufferNanoException
    {
        // Throws InvalidProtocolBufferNanoException when data is not a well-formed encoding.
        return MessageNano.mergeFrom(new BatchGetAnchorInfoRsp(), data);
    }

    public BatchGetAnchorInfoRsp()
    {
        clear();
    }

    public BatchGetAnchorInfoRsp clear()
    {
        result = 0;
        anchorInfo = AnchorUrlPair.emptyArray();
        // Marks the cached serialized size as unknown so the next size query recomputes it after
        // fields change.
        cachedSize = -1;
        return this;
    }
    //用二进制格式对消息进行编码并返回编码后的消息中可能出现的字节
    @Override
    public int computeSerializedSize()
    {
        int i = super.computeSerializedSize();
        // Result has no zero check, so it is always encoded: 0 costs 2 bytes (tag 8 plus one
        // varint byte), while a negative int32 is sign-extended to ten varint bytes, 11 in all.
        i += CodedOutputByteBufferNano.computeInt32Size(1, result);
        if(anchorInfo != null && anchorInfo.length > 0)
        {
            for(int j = 0; j < anchorInfo.length; j++)
            {
                AnchorUrlPair anchorpair = anchorInfo[j];
                // Null slots are skipped here and in writeTo alike, keeping the size in step with
                // what is written.
                if(anchorpair != null)
                    i += CodedOutputByteBufferNano.computeMessageSize(2, anchorpair);
            }

        }
        return i;
    }

    //将消息编码并写入到一个CodedOutputByteBufferNano对象中
    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException
    {
        output.writeInt32(1, result);
        if(anchorInfo != null && anchorInfo.length > 0)
        {
            for(int i = 0; i < anchorInfo.length; i++)
            {
                AnchorUrlPair anchorpair = anchorInfo[i];
                if(anchorpair != null)
                    output.writeMessage(2, anchorpair);
            }

        }
        super.writeTo(output);
    }

    public static BatchGetAnchorInfoRsp parseFrom(CodedInputByteBufferNano input)
        throws IOException
    {
        return (new BatchGetAnchorInfoRsp()).mergeFrom(input);
    }

    //将CodedInputByteBufferNano中的信息解码并merge到当前消息中，返回当前消息
    @Override
    public BatchGetAnchorInfoRsp mergeFrom(CodedInputByteBufferNano input)
        throws IOException
    {
        do
        {
            int i = input.readTag();
            switch(i)
            {
            default:
                // Unknown fields are skipped and dropped; parseUnknownField returns false on an
                // end-group tag, which ends this message.
                if(!WireFormatNano.parseUnknownField(input, i))
                    return this;
                break;

            case 0: // '\0'
                return this;

            case 8: // '\b'
                // A later occurrence of field 1 overwrites an earlier one.
                result = input.readInt32();
                break;

            case 18: // '\022'
                // Tag 18 is field 2, length-delimited (2 << 3 | 2); the count covers this entry
                // and every identical tag directly after it.
                int j = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                int k = anchorInfo != null ? anchorInfo.length : 0;
                // New entries go after the ones already held: with 2 held and 3 incoming, the
                // array has 5 slots and reading starts at index 2.
                AnchorUrlPair pairs[] = new AnchorUrlPair[j + k];
                if(k != 0)
                    System.arraycopy(anchorInfo, 0, pairs, 0, k);
                for(; k < pairs.length - 1; k++)
                {
                    pairs[k] = new AnchorUrlPair();
                    input.readMessage(pairs[k]);
                    // Consumes the next tag, which the count says is another 18, so the next
                    // readMessage starts at its payload.
                    input.readTag();
                }

                // The last entry is read without consuming a tag, leaving the following tag for
                // the outer loop.
                pairs[k] = new AnchorUrlPair();
                input.readMessage(pairs[k]);
                anchorInfo = pairs;
                break;
            }
        } while(true);
    }
}
