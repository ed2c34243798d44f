/*
 * Describes a co-play setup as a nano protobuf message: a master CoPlayStruct (field 1), a
 * repeated CoPlayStruct list (field 2), an unsigned crossLink value (field 3), a linkMicId string
 * (field 4) and a signed mode (field 5). Defaults (null master, zero numbers, empty string, empty
 * list) are left off the wire. computeSerializedSize mirrors writeTo field by field, so a size
 * computed before writing matches the output. mergeFrom merges into master rather than replacing
 * it and appends to coPlay, so parsing twice into one instance accumulates entries.
 */
package com.tencent.protobuf.mediaLogic4opensdk.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class CoPlayInfo extends MessageNano
{
    private static volatile CoPlayInfo[] _emptyArray;
    /**
     * Field 2; holds the shared empty array after clear rather than null.
     */
    public CoPlayStruct coPlay[];
    public int crossLink;
    public String linkMicId;
    /**
     * Field 1; null means absent.
     */
    public CoPlayStruct master;
    /**
     * Field 5, encoded as int32, so a negative value takes ten varint bytes plus the tag.
     */
    public int mode;

    public static CoPlayInfo[] emptyArray()
    {
        if(_emptyArray == null)
            synchronized(InternalNano.LAZY_INIT_LOCK)
            {
                if(_emptyArray == null)
                    _emptyArray = new CoPlayInfo[0];
            }
        return _emptyArray;
    }

    public static CoPlayInfo parseFrom(byte data[])
        throws InvalidProtocolBufferNanoException
    {
        return MessageNano.mergeFrom(new CoPlayInfo(), data);
    }

    public CoPlayInfo()
    {
        clear();
    }

    public CoPlayInfo clear()
    {
        master = null;
        // mergeFrom never writes into this shared zero-length array; it only copies from it into a
        // new array.
        coPlay = CoPlayStruct.emptyArray();
        crossLink = 0;
        // Must stay non-null, since sizing and writing call equals on it.
        linkMicId = "";
        mode = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize()
    {
        int i = super.computeSerializedSize();
        if(master != null)
            i += CodedOutputByteBufferNano.computeMessageSize(1, master);
        if(coPlay != null && coPlay.length > 0)
        {
            for(int j = 0; j < coPlay.length; j++)
            {
                CoPlayStruct coplaystruct = coPlay[j];
                if(coplaystruct != null)
                    i += CodedOutputByteBufferNano.computeMessageSize(2, coplaystruct);
            }

        }
        if(crossLink != 0)
            i += CodedOutputByteBufferNano.computeUInt32Size(3, crossLink);
        if(!linkMicId.equals(""))
            i += CodedOutputByteBufferNano.computeStringSize(4, linkMicId);
        // mode -1 adds 11 bytes here: one tag byte and ten for the sign-extended varint.
        if(mode != 0)
            i += CodedOutputByteBufferNano.computeInt32Size(5, mode);
        return i;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException
    {
        if(master != null)
            output.writeMessage(1, master);
        if(coPlay != null && coPlay.length > 0)
        {
            for(int i = 0; i < coPlay.length; i++)
            {
                CoPlayStruct coplaystruct = coPlay[i];
                if(coplaystruct != null)
                    output.writeMessage(2, coplaystruct);
            }

        }
        if(crossLink != 0)
            output.writeUInt32(3, crossLink);
        if(!linkMicId.equals(""))
            output.writeString(4, linkMicId);
        if(mode != 0)
            output.writeInt32(5, mode);
        super.writeTo(output);
    }

    public static CoPlayInfo parseFrom(CodedInputByteBufferNano input)
        throws IOException
    {
        return (new CoPlayInfo()).mergeFrom(input);
    }

    @Override
    public CoPlayInfo mergeFrom(CodedInputByteBufferNano input)
        throws IOException
    {
        do
        {
            int i = input.readTag();
            switch(i)
            {
            default:
                if(!WireFormatNano.parseUnknownField(input, i))
                    return this;
                break;

            case 0: // '\0'
                return this;

            case 10: // '\n'
                // Reuses an existing master, so a second field-1 occurrence merges into it.
                if(master == null)
                    master = new CoPlayStruct();
                input.readMessage(master);
                break;

            case 18: // '\022'
                // Tag 18 is field 2, length-delimited; the count covers the run of consecutive
                // field-2 entries starting with this one.
                int j = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                int k = coPlay != null ? coPlay.length : 0;
                // Example: with coPlay empty (k 0) and 3 entries arriving, there are 3 slots;
                // indexes 0 and 1 are read in the loop, each followed by consuming the next 18,
                // and index 2 is read after it.
                CoPlayStruct structs[] = new CoPlayStruct[j + k];
                if(k != 0)
                    System.arraycopy(coPlay, 0, structs, 0, k);
                for(; k < structs.length - 1; k++)
                {
                    structs[k] = new CoPlayStruct();
                    input.readMessage(structs[k]);
                    input.readTag();
                }

                // Reading the last entry without a tag leaves the next tag for the outer readTag.
                structs[k] = new CoPlayStruct();
                input.readMessage(structs[k]);
                coPlay = structs;
                break;

            case 24: // '\030'
                crossLink = input.readUInt32();
                break;

            case 34: // '"'
                linkMicId = input.readString();
                break;

            case 40: // '('
                // readInt32 recovers negative values from the sign-extended varint.
                mode = input.readInt32();
                break;
            }
        } while(true);
    }
}
