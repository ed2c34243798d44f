/*
 * Protobuf-nano response with a string `wording` as field 1 and a uint32 `relation` as field 2.
 * Serialization omits default values; parsing overwrites each field with the last value seen. The
 * static `parseFrom` methods wrap `mergeFrom` on a new cleared instance.
 */
package com.tencent.ilivesdk.avmediaservice.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetPrivateMsgWordingRsp extends MessageNano {
    private static volatile GetPrivateMsgWordingRsp[] _emptyArray;
    public int relation;
    public String wording;

    public static GetPrivateMsgWordingRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GetPrivateMsgWordingRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetPrivateMsgWordingRsp() {
        clear();
    }

    public GetPrivateMsgWordingRsp clear() {
        // `wording` starts as an empty string rather than null because `writeTo` and
        // `computeSerializedSize` call `equals` on it. It must stay non-null.
        this.wording = "";
        this.relation = 0;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // An empty string is the default and is left out of the output.
        if (!this.wording.equals("")) {
            output.writeString(1, this.wording);
        }
        int rel = this.relation;
        if (rel != 0) {
            output.writeUInt32(2, rel);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.wording.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.wording);
        }
        int rel = this.relation;
        // Field 2's size is added only for a nonzero `relation`, mirroring the write condition.
        return rel != 0 ? size + CodedOutputByteBufferNano.computeUInt32Size(2, rel) : size;
    }

    public GetPrivateMsgWordingRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // Tag 10 is field 1 as a length-delimited value and tag 16 is field 2 as a varint.
                // Anything else is skipped as an unknown field.
                if (tag == 10) {
                    this.wording = input.readString();
                } else if (tag != 16) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.relation = input.readUInt32();
                }
            } else {
                return this;
            }
        }
    }

    public static GetPrivateMsgWordingRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GetPrivateMsgWordingRsp(), data);
    }

    public static GetPrivateMsgWordingRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GetPrivateMsgWordingRsp().mergeFrom(input);
    }
}
