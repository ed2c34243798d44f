/*
 * Holds a response with a result code, a default domain string, a list of DomainMap entries and
 * two int counters, and converts it to and from protocol buffer wire format with the nano runtime.
 * The constructor resets every field through clear. computeSerializedSize and writeTo apply the
 * same skip rules in field order 1 to 5, so the reported size matches the bytes written. mergeFrom
 * reads tags until the input ends, overwriting scalars and appending list entries.
 */
package com.tencent.protobuf.mediaLogic4opensdk.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetDomainMapInfoRsp extends MessageNano {
    /**
     * Zero-length array shared by all callers, built once under the library's lazy-init lock;
     * volatile lets the unlocked first check see a fully built array.
     */
    private static volatile GetDomainMapInfoRsp[] _emptyArray;
    public DomainMap[] mapperInfo;
    public int result;
    public String defaultDomain;
    public int totalSize;
    public int isEnd;

    public static GetDomainMapInfoRsp[] emptyArray() {
        if(_emptyArray == null) {
            synchronized(InternalNano.LAZY_INIT_LOCK) {
                if(_emptyArray == null) {
                    _emptyArray = new GetDomainMapInfoRsp[0];
                }
            }
        }

        return _emptyArray;
    }

    public GetDomainMapInfoRsp() {
        this.clear();
    }

    /**
     * defaultDomain is set to the empty string, not null, because the size and write code call
     * equals on it; cachedSize -1 marks the cached byte count as stale.
     */
    public GetDomainMapInfoRsp clear() {
        this.result = 0;
        this.defaultDomain = "";
        this.mapperInfo = DomainMap.emptyArray();
        this.totalSize = 0;
        this.isEnd = 0;
        this.cachedSize = -1;
        return this;
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // A zero int or an empty string adds nothing. Example: result 5 costs one tag byte and one
        // value byte, 2 in all.
        if(this.result != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.result);
        }

        if(!this.defaultDomain.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.defaultDomain);
        }

        int i;
        if(this.mapperInfo != null && this.mapperInfo.length > 0) {
            for(i = 0; i < this.mapperInfo.length; ++i) {
                DomainMap element = this.mapperInfo[i];
                // Null entries in mapperInfo are skipped here and in writeTo alike, so the counted
                // and written bytes agree.
                if(element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                }
            }
        }

        if(this.totalSize != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.totalSize);
        }

        if(this.isEnd != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.isEnd);
        }

        return size;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if(this.result != 0) {
            output.writeInt32(1, this.result);
        }

        if(!this.defaultDomain.equals("")) {
            output.writeString(2, this.defaultDomain);
        }

        int i;
        if(this.mapperInfo != null && this.mapperInfo.length > 0) {
            for(i = 0; i < this.mapperInfo.length; ++i) {
                DomainMap element = this.mapperInfo[i];
                if(element != null) {
                    output.writeMessage(3, element);
                }
            }
        }

        if(this.totalSize != 0) {
            output.writeInt32(4, this.totalSize);
        }

        if(this.isEnd != 0) {
            output.writeInt32(5, this.isEnd);
        }

        super.writeTo(output);
    }

    public static GetDomainMapInfoRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GetDomainMapInfoRsp(), data);
    }

    public static GetDomainMapInfoRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return (new GetDomainMapInfoRsp()).mergeFrom(input);
    }

    public GetDomainMapInfoRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            // A tag is the field number times 8 plus the wire type: 8, 32 and 40 are varint fields
            // 1, 4 and 5; 18 and 26 are length-delimited fields 2 and 3; 0 means the input is
            // exhausted.
            int tag = input.readTag();
            switch(tag) {
                case 0:
                    return this;
                case 8:
                    this.result = input.readInt32();
                    break;
                case 18:
                    this.defaultDomain = input.readString();
                    break;
                case 26:
                    // Counts the run of consecutive field-3 entries and grows the array once.
                    // Example: with 2 entries held and 3 in the run, the array gets 5 slots; slots
                    // 2 and 3 are each followed by readTag to consume the next field-3 tag, and
                    // slot 4 is read after the loop, leaving the following tag for the outer
                    // readTag.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int i = this.mapperInfo == null?0:this.mapperInfo.length;
                    DomainMap[] newArray = new DomainMap[i + arrayLength];
                    if(i != 0) {
                        System.arraycopy(this.mapperInfo, 0, newArray, 0, i);
                    }

                    while(i < newArray.length - 1) {
                        newArray[i] = new DomainMap();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        ++i;
                    }

                    newArray[i] = new DomainMap();
                    input.readMessage(newArray[i]);
                    this.mapperInfo = newArray;
                    break;
                case 32:
                    this.totalSize = input.readInt32();
                    break;
                case 40:
                    this.isEnd = input.readInt32();
                    break;
                default:
                    // Unknown fields are skipped; false means an end-group tag, which ends the
                    // message.
                    if(!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
            }
        }
    }
}
