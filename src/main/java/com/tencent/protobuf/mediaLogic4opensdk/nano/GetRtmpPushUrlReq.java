/*
 * Holds a request with a refer string, a 64-bit room id, an optional PushUrlParams message and two
 * int flags, and encodes and decodes it with the nano protobuf runtime. The size and write code
 * skip each field at its default value, in field order 1 through 5. mergeFrom reads the fields
 * back by tag and merges repeated field-3 occurrences into one PushUrlParams object.
 */
package com.tencent.protobuf.mediaLogic4opensdk.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetRtmpPushUrlReq extends MessageNano {
    private static volatile GetRtmpPushUrlReq[] _emptyArray;
    public String refer;
    public long roomid;
    public PushUrlParams params;
    public int roomOnly;
    public int busiType;

    public static GetRtmpPushUrlReq[] emptyArray() {
        if(_emptyArray == null) {
            synchronized(InternalNano.LAZY_INIT_LOCK) {
                if(_emptyArray == null) {
                    _emptyArray = new GetRtmpPushUrlReq[0];
                }
            }
        }

        return _emptyArray;
    }

    public GetRtmpPushUrlReq() {
        this.clear();
    }

    public GetRtmpPushUrlReq clear() {
        // refer starts as the empty string, not null, because the size and write code call equals
        // on it; params starts null, which means absent.
        this.refer = "";
        this.roomid = 0L;
        this.params = null;
        this.roomOnly = 0;
        this.busiType = 0;
        this.cachedSize = -1;
        return this;
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if(!this.refer.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.refer);
        }

        if(this.roomid != 0L) {
            // roomid is encoded as an unsigned varint: 300 takes 2 value bytes plus 1 tag byte,
            // and a value with the sign bit set takes 10.
            size += CodedOutputByteBufferNano.computeUInt64Size(2, this.roomid);
        }

        if(this.params != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.params);
        }

        if(this.roomOnly != 0) {
            // roomOnly and busiType use int32 encoding, so a negative value is sign-extended to a
            // 10-byte varint.
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.roomOnly);
        }

        if(this.busiType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.busiType);
        }

        return size;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if(!this.refer.equals("")) {
            output.writeString(1, this.refer);
        }

        if(this.roomid != 0L) {
            output.writeUInt64(2, this.roomid);
        }

        if(this.params != null) {
            output.writeMessage(3, this.params);
        }

        if(this.roomOnly != 0) {
            output.writeInt32(4, this.roomOnly);
        }

        if(this.busiType != 0) {
            output.writeInt32(5, this.busiType);
        }

        super.writeTo(output);
    }

    public static GetRtmpPushUrlReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GetRtmpPushUrlReq(), data);
    }

    public static GetRtmpPushUrlReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return (new GetRtmpPushUrlReq()).mergeFrom(input);
    }

    public GetRtmpPushUrlReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            int tag = input.readTag();
            // Tags: 10 is field 1 length-delimited, 16 is field 2 varint, 26 is field 3
            // length-delimited, and 32 and 40 are fields 4 and 5 varints; 0 marks the end of
            // input.
            switch(tag) {
                case 0:
                    return this;
                case 10:
                    this.refer = input.readString();
                    break;
                case 16:
                    this.roomid = input.readUInt64();
                    break;
                case 26:
                    // The params object is created only when missing, so a second field-3
                    // occurrence is merged into the first.
                    if(this.params == null) {
                        this.params = new PushUrlParams();
                    }

                    input.readMessage(this.params);
                    break;
                case 32:
                    this.roomOnly = input.readInt32();
                    break;
                case 40:
                    this.busiType = input.readInt32();
                    break;
                default:
                    if(!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
            }
        }
    }
}
