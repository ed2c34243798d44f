/*
 * Carries a request to change an anchor's status as a nano protobuf message with sixteen fields
 * numbered 1 to 16: unsigned ids and type codes, two strings, a nested Extinfo and a repeated
 * KvPair list. Each scalar and string is left off the wire while it holds 0 or an empty string,
 * and extinfo while it is null. computeSerializedSize and writeTo must keep the same checks in the
 * same field order. mergeFrom dispatches on the raw tag value, which is the field number shifted
 * left three bits plus the wire type. clear restores every default and is what the constructor
 * runs.
 */
package com.tencent.protobuf.mediaLogic4opensdk.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ChangeAnchorStatusReq extends MessageNano
{
    private static volatile ChangeAnchorStatusReq[] _emptyArray;
    /**
     * Field 16; each mergeFrom appends to this array instead of replacing it.
     */
    public KvPair backPrvtKvList[];
    public int clientType;
    public int enableLinkMic;
    /**
     * Field 6; null means absent, and mergeFrom fills an existing instance in place.
     */
    public Extinfo extinfo;
    public int liveType;
    /**
     * Fields 1, 7, 12 and 13 travel as uint64 but are held in a signed long, so values at or above
     * 2^63 show up negative in Java.
     */
    public long masterAnchor;
    public long mode;
    public int reportType;
    public int roomGameType;
    public long roomid;
    public String sceneId;
    public int sdkType;
    public long u64Roomid;
    public int upstreamType;
    public String usersig;
    /**
     * Field 9, declared last but encoded between enableLinkMic and roomGameType.
     */
    public int avType;
    public static ChangeAnchorStatusReq[] emptyArray()
    {
        if(_emptyArray == null)
            synchronized(InternalNano.LAZY_INIT_LOCK)
            {
                if(_emptyArray == null)
                    _emptyArray = new ChangeAnchorStatusReq[0];
            }
        return _emptyArray;
    }

    public static ChangeAnchorStatusReq parseFrom(byte data[])
        throws InvalidProtocolBufferNanoException
    {
        return MessageNano.mergeFrom(new ChangeAnchorStatusReq(), data);
    }

    public ChangeAnchorStatusReq()
    {
        clear();
    }

    //对类成员变量进行初始化
    public ChangeAnchorStatusReq clear()
    {
        roomid = 0L;
        clientType = 0;
        liveType = 0;
        // Strings start empty, not null; sizing and writing call equals on them, so they must stay
        // non-null.
        usersig = "";
        sdkType = 0;
        // Null rather than an empty instance, so field 6 is omitted until set or parsed.
        extinfo = null;
        masterAnchor = 0L;
        enableLinkMic = 0;
        avType = 0;
        roomGameType = 0;
        sceneId = "";
        u64Roomid = 0L;
        mode = 0L;
        upstreamType = 0;
        reportType = 0;
        backPrvtKvList = KvPair.emptyArray();
        // Invalidates any size cached before clear so it is recomputed from the reset fields.
        cachedSize = -1;
        return this;
    }
    //用二进制格式对消息进行编码并返回编码后的消息中可能出现的字节
    @Override
    public int computeSerializedSize()
    {
        int i = super.computeSerializedSize();
        if(roomid != 0L)
            i += CodedOutputByteBufferNano.computeUInt64Size(1, roomid);
        if(clientType != 0)
            i += CodedOutputByteBufferNano.computeUInt32Size(2, clientType);
        if(liveType != 0)
            i += CodedOutputByteBufferNano.computeUInt32Size(3, liveType);
        // An empty usersig is omitted, so empty and absent decode the same.
        if(!usersig.equals(""))
            i += CodedOutputByteBufferNano.computeStringSize(4, usersig);
        if(sdkType != 0)
            i += CodedOutputByteBufferNano.computeUInt32Size(5, sdkType);
        if(extinfo != null)
            i += CodedOutputByteBufferNano.computeMessageSize(6, extinfo);
        if(masterAnchor != 0L)
            i += CodedOutputByteBufferNano.computeUInt64Size(7, masterAnchor);
        if(enableLinkMic != 0)
            i += CodedOutputByteBufferNano.computeUInt32Size(8, enableLinkMic);
        if(avType != 0)
            i += CodedOutputByteBufferNano.computeUInt32Size(9, avType);
        if(roomGameType != 0)
            i += CodedOutputByteBufferNano.computeUInt32Size(10, roomGameType);
        if(!sceneId.equals(""))
            i += CodedOutputByteBufferNano.computeStringSize(11, sceneId);
        if(u64Roomid != 0L)
            i += CodedOutputByteBufferNano.computeUInt64Size(12, u64Roomid);
        if(mode != 0L)
            i += CodedOutputByteBufferNano.computeUInt64Size(13, mode);
        if(upstreamType != 0)
            i += CodedOutputByteBufferNano.computeUInt32Size(14, upstreamType);
        if(reportType != 0)
            i += CodedOutputByteBufferNano.computeUInt32Size(15, reportType);
        // Each non-null KvPair adds its tag, length prefix and body; tag 130 for field 16 takes
        // two varint bytes, one more than fields 1 to 15.
        if(backPrvtKvList != null && backPrvtKvList.length > 0)
        {
            for(int j = 0; j < backPrvtKvList.length; j++)
            {
                KvPair kvpair = backPrvtKvList[j];
                if(kvpair != null)
                    i += CodedOutputByteBufferNano.computeMessageSize(16, kvpair);
            }

        }
        return i;
    }
    //将消息编码并写入到一个CodedOutputByteBufferNano对象中
    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException
    {
        // Writes fields in number order with the same default checks as computeSerializedSize; if
        // the two disagree, the precomputed size will not match the bytes written.
        if(roomid != 0L)
            output.writeUInt64(1, roomid);
        if(clientType != 0)
            output.writeUInt32(2, clientType);
        if(liveType != 0)
            output.writeUInt32(3, liveType);
        if(!usersig.equals(""))
            output.writeString(4, usersig);
        if(sdkType != 0)
            output.writeUInt32(5, sdkType);
        if(extinfo != null)
            output.writeMessage(6, extinfo);
        if(masterAnchor != 0L)
            output.writeUInt64(7, masterAnchor);
        if(enableLinkMic != 0)
            output.writeUInt32(8, enableLinkMic);
        if(avType != 0)
            output.writeUInt32(9, avType);
        if(roomGameType != 0)
            output.writeUInt32(10, roomGameType);
        if(!sceneId.equals(""))
            output.writeString(11, sceneId);
        if(u64Roomid != 0L)
            output.writeUInt64(12, u64Roomid);
        if(mode != 0L)
            output.writeUInt64(13, mode);
        if(upstreamType != 0)
            output.writeUInt32(14, upstreamType);
        if(reportType != 0)
            output.writeUInt32(15, reportType);
        if(backPrvtKvList != null && backPrvtKvList.length > 0)
        {
            for(int i = 0; i < backPrvtKvList.length; i++)
            {
                KvPair kvpair = backPrvtKvList[i];
                if(kvpair != null)
                    output.writeMessage(16, kvpair);
            }

        }
        super.writeTo(output);
    }

    public static ChangeAnchorStatusReq parseFrom(CodedInputByteBufferNano input)
        throws IOException
    {
        return (new ChangeAnchorStatusReq()).mergeFrom(input);
    }

    //将CodedInputByteBufferNano中的信息解码并merge到当前消息中，返回当前消息
    @Override
    public ChangeAnchorStatusReq mergeFrom(CodedInputByteBufferNano input)
        throws IOException
    {
        do
        {
            int i = input.readTag();
            switch(i)
            {
            default:
                // Unknown fields are skipped and dropped; an end-group tag makes parseUnknownField
                // return false and ends parsing.
                if(!WireFormatNano.parseUnknownField(input, i))
                    return this;
                break;

            case 0: // '\0'
                return this;

            case 8: // '\b'
                // Tag 8 is field 1 as a varint (1 << 3 | 0); each field number adds 8 to the tag,
                // and length-delimited fields add 2 more, as in 34, 50 and 90.
                roomid = input.readUInt64();
                break;

            case 16: // '\020'
                clientType = input.readUInt32();
                break;

            case 24: // '\030'
                liveType = input.readUInt32();
                break;

            case 34: // '"'
                // A later occurrence of a scalar or string field overwrites an earlier one.
                usersig = input.readString();
                break;

            case 40: // '('
                sdkType = input.readUInt32();
                break;

            case 50: // '2'
                // Merges into any existing Extinfo, so repeated field-6 occurrences combine
                // instead of replacing.
                if(extinfo == null)
                    extinfo = new Extinfo();
                input.readMessage(extinfo);
                break;

            case 56: // '8'
                masterAnchor = input.readUInt64();
                break;

            case 64: // '@'
                enableLinkMic = input.readUInt32();
                break;

            case 72: // 'H'
                avType = input.readUInt32();
                break;

            case 80: // 'P'
                roomGameType = input.readUInt32();
                break;

            case 90: // 'Z'
                sceneId = input.readString();
                break;

            case 96: // '`'
                u64Roomid = input.readUInt64();
                break;

            case 104: // 'h'
                mode = input.readUInt64();
                break;

            case 112: // 'p'
                upstreamType = input.readUInt32();
                break;

            case 120: // 'x'
                reportType = input.readUInt32();
                break;

            case 130: // '\202'
                // Tag 130 is field 16, length-delimited (16 << 3 | 2); the count covers this entry
                // and the identical tags right after it.
                int j = WireFormatNano.getRepeatedFieldArrayLength(input, 130);
                int k = backPrvtKvList != null ? backPrvtKvList.length : 0;
                // Example: with 1 pair held and 2 incoming, the array gets 3 slots; the loop reads
                // index 1 and consumes the next 130, then index 2 is read after the loop.
                KvPair pairs[] = new KvPair[j + k];
                if(k != 0)
                    System.arraycopy(backPrvtKvList, 0, pairs, 0, k);
                for(; k < pairs.length - 1; k++)
                {
                    pairs[k] = new KvPair();
                    input.readMessage(pairs[k]);
                    input.readTag();
                }

                // The last pair is read without reading a tag, so the outer loop gets the next
                // one.
                pairs[k] = new KvPair();
                input.readMessage(pairs[k]);
                backPrvtKvList = pairs;
                break;
            }
        } while(true);
    }
}
