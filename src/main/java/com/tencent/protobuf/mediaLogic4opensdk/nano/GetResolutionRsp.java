/*
 * Holds a response with a result code, an error message and a list of ResContext entries, and
 * converts it to and from protocol buffer wire format with the nano runtime. computeSerializedSize
 * and writeTo apply the same skip rules in the same field order, so the reported size matches the
 * bytes written. mergeFrom overwrites the two scalars and appends list entries, and the parseFrom
 * helpers run it on a new instance.
 */
package com.tencent.protobuf.mediaLogic4opensdk.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetResolutionRsp extends MessageNano {
    private static volatile GetResolutionRsp[] _emptyArray;
    public int result;
    public String errmsg;
    public ResContext[] resList;

    public static GetResolutionRsp[] emptyArray() {
        if(_emptyArray == null) {
            synchronized(InternalNano.LAZY_INIT_LOCK) {
                if(_emptyArray == null) {
                    _emptyArray = new GetResolutionRsp[0];
                }
            }
        }

        return _emptyArray;
    }

    public GetResolutionRsp() {
        this.clear();
    }

    public GetResolutionRsp clear() {
        this.result = 0;
        // errmsg must stay non-null because the size and write code call equals on it, so clear
        // uses the empty string.
        this.errmsg = "";
        // Starts from the shared zero-length array; mergeFrom copies the existing entries into a
        // new array rather than writing into this one.
        this.resList = ResContext.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // A zero result and an empty errmsg are left out of the encoding, and null list entries
        // are skipped; writeTo follows the same rules.
        if(this.result != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.result);
        }

        if(!this.errmsg.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.errmsg);
        }

        if(this.resList != null && this.resList.length > 0) {
            for(int i = 0; i < this.resList.length; ++i) {
                ResContext element = this.resList[i];
                if(element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                }
            }
        }

        return size;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if(this.result != 0) {
            output.writeInt32(1, this.result);
        }

        if(!this.errmsg.equals("")) {
            output.writeString(2, this.errmsg);
        }

        if(this.resList != null && this.resList.length > 0) {
            for(int i = 0; i < this.resList.length; ++i) {
                ResContext element = this.resList[i];
                if(element != null) {
                    output.writeMessage(3, element);
                }
            }
        }

        super.writeTo(output);
    }

    public static GetResolutionRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GetResolutionRsp(), data);
    }

    public static GetResolutionRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return (new GetResolutionRsp()).mergeFrom(input);
    }

    public GetResolutionRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            int tag = input.readTag();
            switch(tag) {
                case 0:
                    return this;
                case 8:
                    this.result = input.readInt32();
                    break;
                case 18:
                    this.errmsg = input.readString();
                    break;
                case 26:
                    // Grows resList once per run of consecutive field-3 entries. Example: an empty
                    // list and one entry give a one-slot array; the loop body is skipped and the
                    // single entry is read after it, leaving the next tag for the outer readTag.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int i = this.resList == null?0:this.resList.length;
                    ResContext[] newArray = new ResContext[i + arrayLength];
                    if(i != 0) {
                        System.arraycopy(this.resList, 0, newArray, 0, i);
                    }

                    while(i < newArray.length - 1) {
                        newArray[i] = new ResContext();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        ++i;
                    }

                    newArray[i] = new ResContext();
                    input.readMessage(newArray[i]);
                    this.resList = newArray;
                    break;
                default:
                    // Skips unknown fields; a false return ends the message.
                    if(!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
            }
        }
    }
}
