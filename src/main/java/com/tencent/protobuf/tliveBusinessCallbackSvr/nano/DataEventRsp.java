/*
 * Models a reply carrying an int32 errCode as field 1 and a string errMsg as field 2, serialized
 * and parsed with the nano protobuf runtime. Defaults (0 and the empty string) are never written
 * and add nothing to the computed size, so an all-default instance encodes to zero bytes. Parsing
 * reads tags until readTag returns 0 and overwrites each field with the latest value found.
 */
package com.tencent.protobuf.tliveBusinessCallbackSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class DataEventRsp extends MessageNano {
    private static volatile DataEventRsp[] _emptyArray;
    public int errCode;
    public String errMsg;

    public static DataEventRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new DataEventRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public DataEventRsp() {
        clear();
    }

    public DataEventRsp clear() {
        this.errCode = 0;
        // Kept non-null: the size and write paths call errMsg.equals, which would throw
        // NullPointerException if errMsg were null.
        this.errMsg = "";
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int code = this.errCode;
        if (code != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, code);
        }
        if (!this.errMsg.equals("")) {
            return size + CodedOutputByteBufferNano.computeStringSize(2, this.errMsg);
        }
        return size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int code = this.errCode;
        if (code != 0) {
            output.writeInt32(1, code);
        }
        if (!this.errMsg.equals("")) {
            output.writeString(2, this.errMsg);
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public DataEventRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                // A repeated field 1 entry overwrites the earlier errCode; a negative int32
                // travels as a sign-extended 10-byte varint and reads back as the same negative
                // value.
                this.errCode = input.readInt32();
            } else if (tag == 18) {
                this.errMsg = input.readString();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static DataEventRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new DataEventRsp(), data);
    }

    public static DataEventRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new DataEventRsp().mergeFrom(input);
    }
}
