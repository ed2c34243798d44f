/*
 * Holds a response with an unsigned result code and an optional StreamInfo message, and encodes
 * and decodes it with the nano protobuf runtime; mergeFrom fills the fields from a tag stream
 * until the input ends.
 */
package com.tencent.protobuf.mediaLogic4opensdk.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetLiveInfoRsp extends MessageNano {
    private static volatile GetLiveInfoRsp[] _emptyArray;
    public int result;
    public StreamInfo info;

    public static GetLiveInfoRsp[] emptyArray() {
        if(_emptyArray == null) {
            synchronized(InternalNano.LAZY_INIT_LOCK) {
                if(_emptyArray == null) {
                    _emptyArray = new GetLiveInfoRsp[0];
                }
            }
        }

        return _emptyArray;
    }

    public GetLiveInfoRsp() {
        this.clear();
    }

    public GetLiveInfoRsp clear() {
        this.result = 0;
        // A null info means field 2 is absent, and both size and write code then skip it.
        this.info = null;
        this.cachedSize = -1;
        return this;
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Unlike the optional info, result is counted and written even when 0, so an encoded
        // message is never shorter than 2 bytes (tag 8 plus a one-byte value); writeTo must keep
        // the same rule.
        size += CodedOutputByteBufferNano.computeUInt32Size(1, this.result);
        if(this.info != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.info);
        }

        return size;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeUInt32(1, this.result);
        if(this.info != null) {
            output.writeMessage(2, this.info);
        }

        super.writeTo(output);
    }

    public static GetLiveInfoRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GetLiveInfoRsp(), data);
    }

    public static GetLiveInfoRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return (new GetLiveInfoRsp()).mergeFrom(input);
    }

    public GetLiveInfoRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            int tag = input.readTag();
            switch(tag) {
                case 0:
                    return this;
                case 8:
                    this.result = input.readUInt32();
                    break;
                case 18:
                    // The StreamInfo is created only when missing, so repeated field-2 occurrences
                    // are read into the same instance, each one merged into it rather than
                    // replacing it.
                    if(this.info == null) {
                        this.info = new StreamInfo();
                    }

                    input.readMessage(this.info);
                    break;
                default:
                    // Unknown fields are skipped; a false return, for an end-group tag, stops
                    // parsing.
                    if(!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
            }
        }
    }
}
